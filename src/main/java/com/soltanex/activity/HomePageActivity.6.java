package com.soltanex.activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.browser.customtabs.CustomTabsIntent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltanex.BaseActivity;
import com.soltanex.middleware.MiddlewareInterface;

/**
 * Home screen whose menu taps are routed by index. What each index opens depends on which
 * dispatcher handles the tap, so the menu order and these branches must change together.
 */
public class HomePageActivity extends BaseActivity {
    FirebaseAnalytics firebaseAnalytics;
    ProgressBar progressBar;
    /**
     * The menu dispatchers below only ever hide these two views; they never show them again.
     */
    TextView verseofday_txt,verseofday_txt_book;

    // Menu positions depend on whether the quiz entry is placed at the top or the bottom
    private void quizWithoutAd(final int i) {
        // Index 3 holds the quiz here, and every entry from 4 to 22 is one index higher than its
        // counterpart under "bottom". For example, Continue is 4 here but 3 under "bottom". A
        // placement other than "top" or "bottom" (case ignored) makes every tap a no-op, and a
        // null placement throws here.
        if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
            // Positions 0 and 1 both open list view 0, so the first two menu rows lead to the same
            // screen in every layout.
            if (i == 0){
                callListView(0);
                // Each branch hides the verse-of-the-day text and its book line as a pair. Only
                // the first view's visibility is checked, so the two must stay in step.
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 1) {
                callListView(0);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 2) {
                callListView(1);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 3) {
                showQurekaQuiz(i);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 4) {
                callContinue();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 5) {
                callQuickBible();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 6) {
                verseOftheHistory();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }
            else if (i == 7) {
                // The progress bar is made visible first and ReadingPlan is posted 500 ms later.
                // This gives the bar a chance to draw before the plan loads on the same thread.
                if (progressBar.getVisibility() == View.GONE){
                    progressBar.setVisibility(View.VISIBLE);
                }
                // new Handler() binds to the calling thread's looper, so this must be reached from
                // the main thread. An exception from ReadingPlan is only logged under the
                // "execeptio" tag, and the progress bar is not hidden in this method.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try { ReadingPlan(); } catch (Exception e) { Log.d("execeptio",e.toString());
                        }
                    }
                }, 500);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 8){
                Audioplay();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }}
            else if (i == 9){
                playList();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }}
            else if (i == 10){
                quiz();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }  else if (i == 11) {
                chatCall();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 12) {
                // The online check guards only the forum call. The verse text is hidden either
                // way, even when the toast is shown instead.
                if (!MiddlewareInterface.isOnline(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                }else {
                    callForum(1);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 13){
                showSearch();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 14) {
                wallpaper();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }else if (i == 15) {
                Reminder();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 16){
                showNotes();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }else if (i == 17){
                showBookmark();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 18){
                showHighlight();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 19){
                showSettings();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 20){
                showSupport();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (i == 21) {
                if (!MiddlewareInterface.isOnline(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                }else {
                    // ourwebsite is opened with an implicit view intent, so the system picks which
                    // app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MiddlewareInterface.ourwebsite)));
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 22) {
                if (!MiddlewareInterface.isOnline(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                }else {
                    callForum(3);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 23 && !MiddlewareInterface.bAdFree) {
                callInApp();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }
        } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
            // Here the quiz moves to 22, so indices 3 to 21 hold the entries that sit at 4 to 22
            // under "top".
            if (i == 0) {
                callListView(0);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 1) {
                callListView(0);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 2) {
                callListView(1);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 3) {
                callContinue();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 4) {
                callQuickBible();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 5) {
                verseOftheHistory();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 6) {
                // Same deferred start as the top layout: show the progress bar, then run
                // ReadingPlan 500 ms later on this thread.
                if (progressBar.getVisibility() == View.GONE){
                    progressBar.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try { ReadingPlan(); } catch (Exception e) { Log.d("execeptio",e.toString());
                        }
                    }
                }, 500);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }else if (i == 7){
                Audioplay();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }}
            else if (i == 8){
                playList();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }}
            else if (i == 9){
                quiz();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 10) {
                chatCall();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 11) {
                if (!MiddlewareInterface.isOnline(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                }else {
                    callForum(1);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 12){
                showSearch();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (i == 13) {
                wallpaper();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }else if (i == 14) {
                Reminder();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 15){
                showNotes();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }else if (i == 16){
                showBookmark();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 17){
                showHighlight();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 18){
                showSettings();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 19){
                showSupport();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }else if (i == 20) {
                if (!MiddlewareInterface.isOnline(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                }else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MiddlewareInterface.ourwebsite)));
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 21) {
                if (!MiddlewareInterface.isOnline(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                }else {
                    callForum(3);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 22) {
                // The quiz sits at 22 in this layout, and that value is what gets logged as its
                // item id.
                showQurekaQuiz(i);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 23 && !MiddlewareInterface.bAdFree) {
                callInApp();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * In this layout an ad entry takes the quiz's place. Indices 3 to 6 match the bottom layout, 7
     * opens the ad, and 8 to 23 hold the same entries as the top layout. For example, Audio is 8
     * in both.
     */
    private void withoutQuizWithAd(int i) {
        if (i == 0){
            callListView(0);
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 1) {
            callListView(0);
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 2) {
            callListView(1);
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 3) {
            callContinue();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 4) {
            callQuickBible();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 5) {
            verseOftheHistory();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 6) {
            if (progressBar.getVisibility() == View.GONE){
                progressBar.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try { ReadingPlan(); } catch (Exception e) { Log.d("execeptio",e.toString());
                    }
                }
            }, 500);
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 7) {
            // The menu index is passed through only so it can be logged as the ad's item id, which
            // is "7" here.
            showMatrimony(i);
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 8){
            Audioplay();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }}
        else if (i == 9){
            playList();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }}
        else if (i == 10){
            quiz();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 11) {
            chatCall();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 12) {
            if (!MiddlewareInterface.isOnline(getApplicationContext())){
                Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
            }else {
                callForum(1);
            }
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 13){
            showSearch();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }

        } else if (i == 14) {
            wallpaper();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        }else if (i == 15) {
            Reminder();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 16){
            showNotes();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 17){
            showBookmark();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }

        }else if (i == 18){
            showHighlight();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }

        }else if (i == 19){
            showSettings();;
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }

        }else if (i == 20){
            showSupport();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }

        } else if (i == 21) {
            if (!MiddlewareInterface.isOnline(getApplicationContext())){
                Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
            }else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MiddlewareInterface.ourwebsite)));
            }
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 22) {
            if (!MiddlewareInterface.isOnline(getApplicationContext())){
                Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
            }else {
                callForum(3);
            }
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        } else if (i == 23 && !MiddlewareInterface.bAdFree) {
            callInApp();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens quizURL in a Custom Tab with a green toolbar, then records a select_content event
     * whose name, type and category are all the quiz label.
     */
    public void showQurekaQuiz(int i) {
        try {
            // Chrome is pinned when installed so the tab opens there. Otherwise the intent is left
            // unpinned and the system chooses the browser that handles the URL.
            if (isAppInstalled("com.android.chrome",getApplicationContext())) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The toolbar color is a fixed hex literal, so parseColor gets the same valid
                // input on every call.
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // FLAG_ACTIVITY_NEW_TASK is needed because the tab is launched from the
                // application context, not this activity. Starting an activity from a non-activity
                // context without that flag throws.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));
            } else{
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));
            }
            // Analytics is logged only after launchUrl returns. If launching throws, for example
            // when no app can open the URL, control jumps to the catch and no event is recorded.
            Bundle params = new Bundle();
            // The item id is the menu index as a string. The same quiz entry reports "3" under the
            // top layout and "22" under the bottom one.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "" +i );
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Qureka Quiz");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Qureka Quiz");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Qureka Quiz");
            // firebaseAnalytics must be assigned before this runs. If it is null, this call throws
            // after the tab has already opened and the catch below swallows it, so the user sees
            // the quiz but nothing is logged.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the quiz launcher above, but it opens adUrl. The event name comes from adTitle,
     * and the content type and category are "Advertisement".
     */
    public void showMatrimony(int i) {
        try {
            if (isAppInstalled("com.android.chrome",getApplicationContext())) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.adUrl));
            } else{
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.adUrl));
            }
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "" +i );
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, MiddlewareInterface.adTitle);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Advertisement");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Advertisement");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    /**
     * Resolves the package manager from the given context and delegates the lookup.
     */
    public boolean isAppInstalled(String packageName,Context context) {
        PackageManager pm = context.getPackageManager();
        return isPackageInstalled(packageName, pm);
    }
    /**
     * getPackageInfo with flags 0 is used only as an existence test. NameNotFoundException means
     * the package is absent or not visible to this app under the platform's package visibility
     * rules, and both cases return false.
     */
    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

   }

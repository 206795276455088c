package com.soltanex.activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.soltanex.BaseActivity;
import com.soltanex.middleware.MiddlewareInterface;

/**
 * Home screen menu dispatch. Positions are plain integers with no shared constants, so adding or
 * moving an entry means renumbering every later branch in that layout.
 */
public class HomePageActivity extends BaseActivity {
    /**
     * The two verse views are always hidden as a pair when a menu screen opens. changeBg sets both
     * backgrounds together.
     */
    TextView verseofday_txt, verseofday_txt_book;
    /**
     * Made visible before the reading plan loads. Neither showActivity nor quizImp hides it again.
     */
    ProgressBar progressBar;

    /**
     * Sets both verse views to a white background together. Their visibility is left unchanged.
     */
    public void changeBg() {
        verseofday_txt.setBackgroundColor(Color.WHITE);
        verseofday_txt_book.setBackgroundColor(Color.WHITE);
    }

    // Opens the screen for the given menu position; the item layout depends on the quiz and ad flags.
    private void showActivity(int item) {
        // Ads are refreshed on every tap, before any flag is read. A position that matches no
        // branch, or a dispatch that throws, still triggers a refresh.
        RefreshAds();
        // Any exception from the dispatch below is caught here and dropped without a log. This
        // includes a null flag string or a launch that fails. The rest of that branch, such as
        // hiding the verse views, is then skipped.
        try {
            // Only the text "1" turns a flag on. "0", an empty string or any other value takes the
            // other branch.
            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                // Four layouts: quiz and ads on go to quizImp, quiz alone to quizWithoutAd, and
                // ads alone to withoutQuizWithAd. With both off, the table below is used, covering
                // positions 0 to 22.
                if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    quizImp(item);
                } else {
                    quizWithoutAd(item);
                }
            } else {
                if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    withoutQuizWithAd(item);
                } else {
                    // In this layout positions 0 and 1 both open list 0, and position 2 opens list
                    // 1. A position outside 0 to 22 opens nothing and leaves the verse views as
                    // they are.
                    if (item == 0) {
                        callListView(0);
                        // Every branch hides both verse views after its action. Only the first
                        // view's visibility is checked, so the book view is assumed to share its
                        // state.
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    }

                    else if (item == 1) {
                        callListView(0);
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    }

                    else if (item == 2) {
                        callListView(1);
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 3) {

                        callContinue();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 4) {
                        callQuickBible();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 5) {

                        verseOftheHistory();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 6) {

                        // The bar is shown before the delayed task is posted, so it is visible
                        // during the whole 500 ms wait.
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        // Give the progress bar time to show before the reading plan loads
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // This runs about 500 ms after showActivity has returned, so the
                                // try around the menu dispatch no longer covers it. A failure in
                                // ReadingPlan is only logged, and nothing here hides the progress
                                // bar again.
                                try {

                                    ReadingPlan();

                                } catch (Exception e) {
                                    Log.d("execeptio", e.toString());
                                }
                            }
                        }, 500);
                        // The verse views are hidden right away, before the delayed reading plan
                        // has run.
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 7) {

                        Audioplay();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 8) {

                        playList();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 9) {
                        quiz();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 10) {

                        chatCall();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 11) {

                        // When offline, only a toast appears and no forum opens. The verse views
                        // are hidden either way.
                        if (MiddlewareInterface
                                .isOnline(getApplicationContext()) == false) {

                            Toast.makeText(getApplicationContext(),
                                    "No internet connection...",
                                    Toast.LENGTH_LONG).show();

                        } else {
                            // Position 11 opens forum 1, and position 21 opens forum 3.
                            callForum(1);
                        }
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 12) {

                        showSearch();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 13) {
                        wallpaper();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 14) {

                        Reminder();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 15) {

                        showNotes();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 16) {

                        showBookmark();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 17) {

                        showHighlight();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 18) {
                        showSettings();

                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 19) {

                        showSupport();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 20) {

                        if (MiddlewareInterface
                                .isOnline(getApplicationContext()) == false) {

                            Toast.makeText(getApplicationContext(),
                                    "No internet connection...",
                                    Toast.LENGTH_LONG).show();

                        } else {

                            // If no installed app can handle this ACTION_VIEW intent,
                            // startActivity throws ActivityNotFoundException. The outer catch
                            // swallows it, and the verse views stay visible.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(MiddlewareInterface.ourwebsite));
                            startActivity(intent);
                        }
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 21) {
                        if (MiddlewareInterface
                                .isOnline(getApplicationContext()) == false) {

                            Toast.makeText(getApplicationContext(),
                                    "No internet connection...",
                                    Toast.LENGTH_LONG).show();

                        } else {
                            callForum(3);
                        }
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    } else if (item == 22) {

                        // Here the in-app purchase screen opens without checking bAdFree, unlike
                        // position 24 in quizImp.
                        callInApp();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    // Menu with the quiz item; its position depends on the configured quiz placement.
    private void quizImp(int item) {

        // quizPlacement is compared case-insensitively with "top" and "bottom". Any other value
        // makes every position do nothing. A null value throws, which the catch in showActivity
        // absorbs.
        if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {

            // With the quiz on top, the quiz sits at 3 and matrimony at 7, so later entries move
            // down compared with the no-quiz table in showActivity. For example, continue is at 4
            // instead of 3, the reading plan at 8 instead of 6, and in-app purchase at 24 instead
            // of 22.
            if (item == 0) {
                callListView(0);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }

            else if (item == 1) {
                callListView(0);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }

            else if (item == 2) {
                callListView(1);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }

			else if (item == 3) {

                // showQurekaQuiz receives the raw position. That is 3 here but 22 in the bottom
                // layout, so it must not rely on one fixed value.
                showQurekaQuiz(item);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 4) {

                callContinue();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 5) {

                callQuickBible();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 6) {

                verseOftheHistory();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 7) {
                // showMatrimony receives 7 in both placements.
                showMatrimony(item);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 8) {

                // The bar is shown before posting, so it covers the full 500 ms wait.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // Give the progress bar time to show before the reading plan loads
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Runs after showActivity has returned, outside its catch, so failures
                        // must be handled here. They are only logged, and the progress bar is left
                        // as it is.
                        try {

                            ReadingPlan();

                        } catch (Exception e) {
                            Log.d("execeptio", e.toString());
                        }
                    }
                }, 500);

                // Hidden immediately, not after the reading plan has loaded.
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 9) {

                Audioplay();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 10) {

                playList();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 11) {
                quiz();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 12) {

                chatCall();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 13) {

                // When offline, only a toast is shown and forum 1 is not opened. The verse views
                // are hidden in both cases.
                if (MiddlewareInterface
                        .isOnline(getApplicationContext()) == false) {

                    Toast.makeText(getApplicationContext(),
                            "No internet connection...",
                            Toast.LENGTH_LONG).show();

                } else {
                    callForum(1);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 14) {

                showSearch();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 15) {
                wallpaper();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 16) {

                Reminder();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 17) {

                showNotes();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 18) {

                showBookmark();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 19) {

                showHighlight();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 20) {
                showSettings();

                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 21) {

                showSupport();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 22) {

                if (MiddlewareInterface
                        .isOnline(getApplicationContext()) == false) {

                    Toast.makeText(getApplicationContext(),
                            "No internet connection...",
                            Toast.LENGTH_LONG).show();

                } else {

                    // A missing handler for this intent throws, and the catch in showActivity
                    // absorbs it. The hiding step below is then skipped.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(MiddlewareInterface.ourwebsite));
                    startActivity(intent);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 23) {
                if (MiddlewareInterface
                        .isOnline(getApplicationContext()) == false) {

                    Toast.makeText(getApplicationContext(),
                            "No internet connection...",
                            Toast.LENGTH_LONG).show();

                } else {
                    callForum(3);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 24) {
                // When bAdFree is true, position 24 does nothing at all. The verse views then stay
                // visible, because the hiding sits inside this check.
                if (!MiddlewareInterface.bAdFree) {
                    callInApp();
                    if (verseofday_txt.getVisibility() == View.VISIBLE) {
                        verseofday_txt.setVisibility(View.GONE);
                        verseofday_txt_book.setVisibility(View.GONE);
                    }

                }
            }

        } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
            // Positions 0 to 6 match the no-quiz table. Matrimony at 7 pushes audio from 7 to 8.
            // The quiz sits at 22, between the website at 21 and forum 3 at 23, so in-app purchase
            // ends at 24 instead of 22.
            if (item == 0) {
                callListView(0);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }

            else if (item == 1) {
                callListView(0);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            }

            else if (item == 2) {
                callListView(1);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 3) {

                callContinue();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 4) {

                callQuickBible();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 5) {

                verseOftheHistory();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 6) {

                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // Give the progress bar time to show before the reading plan loads
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Same delayed run as the other placements: outside the caller's catch,
                        // failures only logged, progress bar not hidden here.
                        try {

                            ReadingPlan();

                        } catch (Exception e) {
                            Log.d("execeptio", e.toString());
                        }
                    }
                }, 500);
                // Hidden immediately, not after the delayed reading plan has run.
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 7) {
                showMatrimony(item);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 8) {

                Audioplay();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 9) {

                playList();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 10) {
                quiz();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 11) {
                chatCall();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 12) {
                // When offline, only a toast is shown. The verse views are hidden regardless.
                if (MiddlewareInterface
                        .isOnline(getApplicationContext()) == false) {

                    Toast.makeText(getApplicationContext(),
                            "No internet connection...",
                            Toast.LENGTH_LONG).show();

                } else {
                    callForum(1);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (item == 13) {
                showSearch();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (item == 14) {
                wallpaper();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (item == 15) {

                Reminder();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 16) {

                showNotes();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 17) {

                showBookmark();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 18) {

                showHighlight();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 19) {
                showSettings();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (item == 20) {
                showSupport();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (item == 21) {

                if (MiddlewareInterface
                        .isOnline(getApplicationContext()) == false) {

                    Toast.makeText(getApplicationContext(),
                            "No internet connection...",
                            Toast.LENGTH_LONG).show();

                } else {

                    // If startActivity throws because nothing handles the intent, the remaining
                    // hiding step is skipped.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(MiddlewareInterface.ourwebsite));
                    startActivity(intent);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 22) {

                // The same call as in the top layout, but the position passed is 22 rather than 3.
                showQurekaQuiz(item);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 23) {
                if (MiddlewareInterface
                        .isOnline(getApplicationContext()) == false) {

                    Toast.makeText(getApplicationContext(),
                            "No internet connection...",
                            Toast.LENGTH_LONG).show();

                } else {
                    callForum(3);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 24) {
                // With bAdFree set, this position does nothing and the verse views stay visible.
                if (!MiddlewareInterface.bAdFree) {
                    callInApp();
                    if (verseofday_txt.getVisibility() == View.VISIBLE) {
                        verseofday_txt.setVisibility(View.GONE);
                        verseofday_txt_book.setVisibility(View.GONE);
                    }

                }
            }

        }
    }

}

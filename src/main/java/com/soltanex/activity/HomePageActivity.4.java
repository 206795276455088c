package com.soltanex.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.encrypt.Crypto;
import com.soltanex.gujaratibible.BibleApplication;
import com.soltanex.gujaratibible.R;
import com.soltanex.iab.IapConnector;
import com.soltanex.middleware.MiddlewareInterface;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class HomePageActivity extends BaseActivity {

    private DataBaseHelper db;


    public IapConnector iapConnector;


    View homeSettingLayout;
    TextView viewProfileTV, loginTV;

    private Cursor gcursor;
    short version, book, chapter;

    TextView verseofday_txt, verseofday_txt_book;
    RelativeLayout relativeLayout;
    public static LinearLayout linearad;
    Context context;
    Handler handler;
    public static boolean continue_condtn;

    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    String data_verse;
    String data1_book_ch;


    static boolean isFirstLoad = false;

    private class SearchTask extends AsyncTask<String, Void, String> {

        ProgressDialog prog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            prog = new ProgressDialog(HomePageActivity.this);
            prog.setTitle("Please wait..");
            prog.setIndeterminate(true);
            // The dialog can be cancelled with back. onPostExecute still dismisses it, guarded
            // against a null dialog.
            prog.setCancelable(true);
            prog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (prog != null) {
                prog.dismiss();
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Runs on every start, so whichever activity launched this one gets result code 2 when
            // it finishes.
            setResult(2, new Intent());
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is checked for any request; showSettings() starts Settings with request
        // code 1.
        if ((resultCode == 1)) {
            showgrid();
        }
        if (MiddlewareInterface.bAdFree) {
            // linearad is static and shared. Clearing it here also drops a banner that was added
            // before the purchase.
            linearad.removeAllViews();
        }


        // Request code 5 comes from showSupport() (the About screen). Purchasing needs a connected
        // iapConnector.
        if ((requestCode == 5) && (resultCode == RESULT_OK)) {
            if(iapConnector!=null){
                purchaseItem();
            }
        }
    }

    private void callInApp() {
        try {
            purchaseItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree) {
                return;
            }

            // Only banner type "1" is reloaded here, and only if adView already exists.
            if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")) {
                AdRequest.Builder AdBuilder = new AdRequest.Builder();

                if (MiddlewareInterface.adView != null) {
                    MiddlewareInterface.adView.loadAd(AdBuilder.build());
                }
            }


        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        try {
            if (homeSettingLayout != null) {
                homeSettingLayout.setVisibility(View.GONE);
            }


            if (loginTV != null) {
                boolean isLoggedIn = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("login", false);
                if (isLoggedIn) {
                    viewProfileTV.setVisibility(View.VISIBLE);
                    loginTV.setText("Logout");

                } else {
                    viewProfileTV.setVisibility(View.GONE);
                    loginTV.setText("Login");

                }
            }


            // Ads refresh before super.onResume(); any exception in this method is only logged, so
            // the rest of resume still runs.
            RefreshAds();
            super.onResume();
            // isFirstLoad is static, so the app-open ad is tried once per process. The flag is set
            // even when no ad was available to show.
            if (!isFirstLoad && !MiddlewareInterface.bAdFree) {
                // Show the app-open ad (if available) once per process.
                ((BibleApplication) getApplication())
                        .showAdIfAvailable(this, new BibleApplication.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {


                            }
                        });
                isFirstLoad = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void callListView(int flag) {
        try {

            Intent intent = new Intent(HomePageActivity.this, BibleListView.class);

            Bundle extras = new Bundle();
            extras.putInt("flag", flag);
            // pos -1 and spos 0 open the list with no book chosen.
            extras.putInt("pos", -1);
            extras.putInt("spos", 0);
            extras.putString("title", "title");
            intent.putExtras(extras);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void callQuickBible() {
        try {
            Intent quickbible = new Intent(this, QuickBibleActivity.class);
            startActivity(quickbible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void wallpaper() {


        try {
            Intent wallpaper = new Intent(getApplicationContext(), WallpaperActivity.class);
            startActivity(wallpaper);
        } catch (Exception e) {

        }
    }

    private void callContinue() {

        try {
            SearchTask search = new SearchTask();
            // The task's background step returns null at once, so the progress dialog is dismissed
            // almost as soon as it appears.
            search.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            // This static flag stays true after this call; it is also sent in the bundle as
            // "continue_Key".
            continue_condtn = true;
            SharedPreferences mSharedPreference0 = PreferenceManager.getDefaultSharedPreferences(this);

            // Restores the last reading position. Each value defaults to 0 when nothing was saved.
            int bibleflag = mSharedPreference0.getInt("bibleflag", 0);
            int biblepos = mSharedPreference0.getInt("biblepos", 0);
            int biblespos = mSharedPreference0.getInt("biblespos", 0);
            Intent intent = new Intent(HomePageActivity.this, BibleListView.class);

            // positions saved under flag 1 are offset by 39
            if (bibleflag == 1)
                biblepos = biblepos - 39;
            Bundle extras = new Bundle();
            extras.putInt("flag", bibleflag);
            // For example, a stored biblepos of 45 under flag 1 is sent as 6.
            extras.putInt("pos", biblepos);
            extras.putInt("spos", biblespos);
            extras.putBoolean("continue_Key", continue_condtn);
            extras.putString("title", "title");
            intent.putExtras(extras);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void callForum(int flag_forum) {
        try {
            SearchTask search = new SearchTask();
            search.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            Intent intent = new Intent(HomePageActivity.this, ForumActivity.class);
            // NEW_TASK starts the forum in a separate task from this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = new Bundle();
            extras.putInt("flag_forum", flag_forum);
            intent.putExtras(extras);
            startActivity(intent);
        } catch (Exception e) {

        }
    }



    public static String getAndroidVersion() {
        // For example, SDK 30 on release "11" returns "30 (11)".
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion + " (" + release + ")";
    }


    private void showSupport() {
        try {
            Intent support = new Intent(this,
                    AboutusActivity.class);
            // Started for a result with code 5, which onActivityResult() uses to continue a
            // purchase.
            startActivityForResult(support, 5);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
            int adCount = preferences.getInt("AboutusAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                // The interstitial is requested while this screen's stored count is below the
                // configured limit. For example, with a limit of "3", counts 0–2 load an ad tagged
                // "AboutusAd", and a count of 3 loads nothing. A non-numeric limit throws here;
                // the catch swallows it after the screen has already opened.
                if (adCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    // Provider "1" uses the Google interstitial; any other value uses the Facebook
                    // one.
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "AboutusAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "AboutusAd");
                    }

                } else {
                    // With a limit of "0" an ad is still loaded, but under the blank tag " "
                    // instead of the screen key.
                    if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {

                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                            AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
                        } else {
                            AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, " ");
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void showNotes() {

        try {
            Intent intent = new Intent(this, NotesActivity.class);
            // NEW_TASK places the notes screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
            // Uses the same ad rules as showSupport(), keyed on "NotesAd".
            int adCount = preferences.getInt("NotesAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                if (adCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "NotesAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "NotesAd");
                    }

                } else {
                    if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {

                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                            AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
                        } else {
                            AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, " ");
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    private void showBookmark() {

        try {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            Intent intent = new Intent(this, BookmarkActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
            // Uses the same ad rules as showSupport(), keyed on "BookmarkAd".
            int adCount = preferences.getInt("BookmarkAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                if (adCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "BookmarkAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "BookmarkAd");
                    }

                } else {
                    if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {

                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                            AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
                        } else {
                            AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, " ");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("Bookmark Exception", e.toString());
        }

    }


    private void showSettings() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            // Resources are reloaded before Settings opens.
            AMI.loadresource(getApplicationContext());
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtras(bundle);
            // Request code 1; a result code of 1 makes onActivityResult() redraw the grid.
            startActivityForResult(intent, 1);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
            int adCount = preferences.getInt("SettingsAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                if (adCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "SettingsAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "SettingsAd");
                    }

                } else {
                    if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {

                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                            AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
                        } else {
                            AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, " ");
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    private void Audioplay() {
        try {
            Intent play = null;
            Bundle bundle = new Bundle();

            play = new Intent(this, AudioBibleActivity.class);

            // "condition" false is passed to the audio screen on every launch from here.
            bundle.putBoolean("condition", false);

            play.putExtras(bundle);
            startActivity(play);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void playList() {
        try {
            List playlist = db.getplaylist();

            // The list is turned into a String[] because it travels in the Bundle as a string
            // array. A non-String element throws, and the catch drops the navigation.
            String[] chapter_playlist = (String[]) playlist.toArray(new String[playlist.size()]);
            Intent intent = new Intent(getApplicationContext(), PlayListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArray("some chapter", chapter_playlist);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    private void showSearch() {
        try {
            Intent intent = null;
            Bundle bundle = new Bundle();
            intent = new Intent(this, SearchActivity.class);
            bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
            // Uses the same ad rules as showSupport(), keyed on "SearchAd".
            int adCount = preferences.getInt("SearchAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                if (adCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "SearchAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "SearchAd");
                    }

                } else {
                    if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {

                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                            AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
                        } else {
                            AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, " ");
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Loads the verse for the current book, chapter and version, decrypts it, and stores the text
     * and its reference in default preferences.
     */
    private void GoodVerseValues() {

        Cursor mCursor;
        // The cursor is read straight away, so getBible() must return it already positioned on a
        // row.
        mCursor = db.getBible(book, chapter, version);

        gcursor = mCursor;
        data_verse = "";
        data_verse = mCursor.getString(mCursor.getColumnIndex("TB"));

        // Decrypt........
        String untext = "data";

        try {
            Crypto crypto = new Crypto(context);
            untext = crypto.armorDecrypt(data_verse);
            // Every "$" in the decrypted text becomes a comma.
            untext = untext.replace("$", ",");
        } catch (InvalidKeyException e) {
            Log.e("SE3", "Exception in StoreData: " + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.e("SE3", "Exception in StoreData: " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            Log.e("SE3", "Exception in StoreData: " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            Log.e("SE3", "Exception in StoreData: " + e.getMessage());
        } catch (BadPaddingException e) {
            Log.e("SE3", "Exception in StoreData: " + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            Log.e("SE3", "Exception in StoreData: " + e.getMessage());
        } catch (Exception e) {
            Log.d("decryptdata", e.toString());
        }

        data_verse = untext;


        // The book array is zero-based, so book must be between 1 and its length. For example,
        // book 1, chapter 3, version 16 gives " <first book name> 3:16 ", with a space on each
        // side.
        data1_book_ch = " " + getResources().getStringArray(R.array.Book)[book - 1] + " " + chapter + ":" + version + " ";

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
        editor.putString("widgetVersenum", data1_book_ch);
        // commit() writes synchronously, so the value is on disk before the next key is written.
        editor.commit();

        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
        // Stored under "widgetVerse", next to "widgetVersenum" for the reference.
        editor1.putString("widgetVerse", data_verse);
        editor1.commit();
    }

    public void expand(final RelativeLayout v) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        // Height is zeroed before the view is made visible, so the first drawn frame is empty
        // rather than full height.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT instead of the measured
                // pixel value, so the block can still resize if its text changes later.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is the height in dp plus 40 ms. For example, 300 px at density 2.0 gives
        // 150 + 40 = 190 ms, so taller blocks animate longer at the same speed.
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);

    }


    public void collapse(final RelativeLayout v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view becomes GONE with its height left at the last frame's
                    // value; expand() resets the height to 0 before showing it again.
                    v.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly from the starting height. At interpolatedTime 0.5 with 200
                    // px it sets 200 - 100 = 100 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Same timing rule as expand(): starting height in dp plus 40 ms.
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);

    }



    /**
     * Toggles the verse-of-the-day block. It relies on GoodVerseValues() having filled data_verse
     * and data1_book_ch, because the text is only set on the expand branch.
     */
    private void showQote() {

        try {

            relativeLayout = (RelativeLayout) findViewById(R.id.le_layout);
            verseofday_txt = (TextView) findViewById(R.id.verseofday_txt);
            verseofday_txt.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            verseofday_txt_book = (TextView) findViewById(R.id.verseofday_txt_book);
            verseofday_txt_book.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            RefreshAds();

            final ImageView down_arow = (ImageView) findViewById(R.id.down_arow);
            final ImageView up_arow = (ImageView) findViewById(R.id.up_arow);

            verseofday_txt.setVisibility(View.VISIBLE);
            verseofday_txt_book.setVisibility(View.VISIBLE);

            final Boolean verseofday_check = true;

            // A visible block collapses and shows the down arrow. Otherwise it expands and shows
            // the up arrow.
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                collapse(relativeLayout);
                down_arow.setVisibility(View.VISIBLE);
                up_arow.setVisibility(View.GONE);
            } else {

                expand(relativeLayout);
                verseofday_txt.setBackgroundColor(Color.WHITE);
                verseofday_txt_book.setBackgroundColor(Color.WHITE);
                verseofday_txt.setTextColor(getResources().getColor(R.color.colorBlue));
                verseofday_txt_book.setTextColor(getResources().getColor(R.color.colorBlue));
                verseofday_txt_book.setTypeface(Typeface.DEFAULT_BOLD);
                verseofday_txt.setText(Html.fromHtml(data_verse));
                verseofday_txt_book.setText(Html.fromHtml(data1_book_ch));
                down_arow.setVisibility(View.GONE);
                up_arow.setVisibility(View.VISIBLE);
            }

            verseofday_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both views get the pressed colour before the detail screen opens; changeBg()
                    // runs 1000 ms later to restore them.
                    verseofday_txt.setBackgroundColor(Color.parseColor("#DED5CE"));
                    verseofday_txt_book.setBackgroundColor(Color.parseColor("#DED5CE"));

                    Intent Good = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                    Bundle extras = new Bundle();
                    // "Bindex" is sent as a String, while "Bspos" and "flag_verse" are ints.
                    extras.putString("Bindex", "" + book);
                    extras.putInt("Bspos", chapter);
                    extras.putInt("flag_verse", version);
                    extras.putBoolean("verseofday_check", verseofday_check);
                    Good.putExtras(extras);
                    startActivity(Good);
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        public void run() {
                            changeBg();
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
            });
            verseofday_txt_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verseofday_txt.setBackgroundColor(Color.parseColor("#DED5CE"));
                    verseofday_txt_book.setBackgroundColor(Color.parseColor("#DED5CE"));

                    Intent Good2 = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                    Bundle extras2 = new Bundle();
                    extras2.putString("Bindex", "" + book);
                    extras2.putInt("Bspos", chapter);
                    extras2.putInt("flag_verse", version);
                    extras2.putBoolean("verseofday_check", verseofday_check);
                    Good2.putExtras(extras2);
                    startActivity(Good2);
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        public void run() {
                            changeBg();
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
            });
            verseofday_txt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press on the verse text disables both views, and a long press on the
                    // reference enables them, before sharing.
                    verseofday_txt.setEnabled(false);
                    verseofday_txt_book.setEnabled(false);
                    share_types(v);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });


            verseofday_txt_book.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    verseofday_txt.setEnabled(true);
                    verseofday_txt_book.setEnabled(true);
                    share_types(v);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

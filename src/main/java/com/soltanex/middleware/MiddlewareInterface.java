/*
 * Shared app-wide state and helpers: static ad and server settings with defaults, device checks,
 * preference-backed user settings, and banner and interstitial loaders. The ad methods read
 * bAdFree, which loadresource sets from the default preferences, so loadresource must run before
 * any ad call for an ad-free user to see none. Settings live in two stores: the default
 * SharedPreferences for font colour, ad-free, speech and version values, and the private
 * MiddlewarePrefs file that countUp reaches through SharedPreferenceUtility. Everything is static;
 * the object GetInstance returns holds no state of its own.
 */
package com.soltanex.middleware;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.soltanex.gujaratibible.R;

import java.util.List;

public class MiddlewareInterface {

    /**
     * Created on the first GetInstance call and reused afterwards.
     */
    static MiddlewareInterface instance;

    // Settings from the server (GetAdnewsforumValues); these are its defaults when it has no answer.
    public static String strForumUrl = "https://forum.example/apps/smf/index.php?board=10.0";
    public static String strNewsurl = "";
    public static String serviceProvider = "1";
    public static String nativeBigadenable = "0";
    public static String applicationId = "ADMOB_APP_ID";
    public static String nativeSmalladenable = "0";
    public static String adInterval = "1";
    public static String interstitialAdEnable = "0";
    public static String interstitialAdPresentCount = "0";
    public static String bannerType = "1";
    public static String listAdEnable = "0";
    public static String listAdType = "0";
    public static String rowCount = "0";
    public static String googleBannerAd = "ADMOB_BANNER_AD_UNIT_ID";
    public static String googleInterstitialAd = "ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String googleNativeSmallAd = "ADMOB_NATIVE_SMALL_AD_UNIT_ID";
    public static String googleNativeBigAd = "ADMOB_NATIVE_BIG_AD_UNIT_ID";
    public static String googleAdaptiveAd = "ADMOB_ADAPTIVE_AD_UNIT_ID";
    public static String fbBannerAd = "FB_BANNER_PLACEMENT_ID";
    public static String fbInterstitialAd = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fbNativeSmallAd = "FB_NATIVE_PLACEMENT_ID";
    public static String fbNativeBigAd = "FB_NATIVE_PLACEMENT_ID";
    public static String fbAdaptiveAd = "";
    public static String quizPlacement = "bottom";
    public static String quizEnable = "0";
    public static String quizURL = "https://372.set.qureka.com/";
    public static String collapsible_banner = "0";
    public static String adEnable = "0";
    public static String adTitle = "";
    public static String adUrl = "";
    public static String adImage = "";
    public static String appVersion;
    public static String appVersionInfo;
    public static int version_code_value;

    // The app's own server: a setting pointing at this machine.
    public static String baseURL = "http://127.0.0.1:8765/";
    /**
     * These three are built from baseURL once, when the class loads. Assigning baseURL later
     * leaves them unchanged, so change it through setBaseURL.
     */
    public static String strAdsenseuserapi = baseURL + "adsenseuserapi";
    public static String userbackupdata = baseURL + "userbackupdata";
    public static String restorebackupdata = baseURL + "restorebackupdata";
    public static String ourwebsite = "https://www.example.com/";

    public static final String KEY_PURCHASE_TOKEN = "purchase_token";
    public static final String responseUserid = "responseUserid";

    /**
     * In this class bAdFree is only ever set to true, by loadresource. While it is true, both
     * banner methods hide their container and both interstitial loaders return at once.
     */
    public static boolean bAdFree = false;
    public static boolean restoreClick = false;
    public static boolean isBackground = false;
    public static boolean bInterstitial = false;
    public static int lIntlanguage = 0;
    public static int Font_color = 0;

    public static Typeface tf;
    public static Typeface tf_MyriadPro;
    /**
     * adView keeps the most recent Google banner from showGoogleAd. googleInterstitialAdView holds
     * the last interstitial that finished loading.
     */
    public static AdView adView;
    public static InterstitialAd googleInterstitialAdView;

    public static MiddlewareInterface GetInstance() {
        if (instance == null) {
            instance = new MiddlewareInterface();
        }
        return instance;
    }

    /**
     * Keeps the derived endpoints in step with baseURL. url must end in a slash, because each path
     * name is appended with no separator.
     */
    public static void setBaseURL(String url) {
        baseURL = url;
        strAdsenseuserapi = baseURL + "adsenseuserapi";
        userbackupdata = baseURL + "userbackupdata";
        restorebackupdata = baseURL + "restorebackupdata";
    }

    public static boolean isOnline(Context context) {
        // A missing ConnectivityManager and no active network both count as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout. SIZE_LARGE is 3 and SIZE_XLARGE is 4, so large
        // and extra-large screens count as tablets, while normal (2) and small (1) do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isBackgroundRunning(Context context) {
        // Finds the process whose name equals the package name and returns true when its
        // importance is anything but foreground. No matching process, or no system service or
        // process list, gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (context.getPackageName().equals(process.processName)) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static String ShareString(Context context) {
        // The parts are joined with an HTML line break, so the receiver must render the text as
        // HTML for the break to show.
        return context.getString(R.string.app_name) + "<br/>" + context.getString(R.string.playurl);
    }

    public static void loadresource(Context context) {
        // Reads from the default preferences. fontcolor defaults to 0, and adfree can only switch
        // bAdFree on, never reset it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Font_color = prefs.getInt("fontcolor", 0);
        if (prefs.getBoolean("adfree", false)) {
            bAdFree = true;
        }
        // A missing or unreadable font asset is only logged. tf and tf_MyriadPro then keep
        // whatever they held before, which is null on a first run.
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/tf.ttf");
            tf_MyriadPro = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFontColor(Context context, int color) {
        // Updates the in-memory value and the stored one together, so Font_color matches what
        // loadresource will read next time. apply writes in the background.
        Font_color = color;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("fontcolor", color).apply();
    }

    public static float getSpeechRate(Context context) {
        // Stored as an int and widened to float. It is 100 when never set, the same default
        // getPitch uses.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("speechrate", 100);
    }

    public static float getPitch(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pitch", 100);
    }

    public static void setSpeechRate(Context context, int rate) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("speechrate", rate).apply();
    }

    public static void setPitch(Context context, int pitch) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pitch", pitch).apply();
    }

    public static void setversioncode(Context context, int versionCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("availableVersionCode", versionCode).apply();
    }

    // Banners: the ad stand-ins show a plain "Ad" strip in the container.
    public static void showGoogleAd(Context context, LinearLayout container, String adUnitId, String type) {
        // A null container is ignored. Otherwise old views are removed first, so repeated calls
        // never stack banners.
        if (container == null) {
            return;
        }
        container.removeAllViews();
        // Ad-free users get the container hidden, not merely emptied.
        if (bAdFree) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView banner = new AdView(context);
        banner.setAdUnitId(adUnitId);
        // The request starts before the banner is attached. The banner stays in the container and
        // in adView whether or not the load succeeds.
        banner.loadAd(new AdRequest.Builder().build());
        container.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        adView = banner;
    }

    public static void setGoogleBannerBigAd(Context context, LinearLayout container, String adUnitId) {
        showGoogleAd(context, container, adUnitId, "2");
    }

    public static void showFbAd(Context context, LinearLayout container, String placementId, String type) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (bAdFree) {
            container.setVisibility(View.GONE);
            return;
        }
        // Mirrors showGoogleAd with the Facebook banner class, but the new banner is not kept in
        // any static field.
        com.facebook.ads.AdView banner = new com.facebook.ads.AdView(context, placementId);
        banner.loadAd();
        container.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
    }

    public static void setFbBannerBigAd(Context context, LinearLayout container) {
        // Always uses the fbBannerAd placement, whatever value the server settings have put there.
        showFbAd(context, container, fbBannerAd, "2");
    }

    // Interstitials: each load counts up the day's counter under the key it is given.
    public static void loadGoogleInterstitialAd(final Context context, String adUnitId, final String counterKey) {
        // Returns before any request when the user is ad-free, so no counter moves either.
        if (bAdFree) {
            return;
        }
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Runs only on a successful load. The new ad replaces any earlier one and the
                // counter goes up by one; a failed load changes neither.
                googleInterstitialAdView = interstitialAd;
                countUp(context, counterKey);
            }
        });
    }

    public static void setFbInterstitialAd(Context context, String placementId, String counterKey) {
        if (bAdFree) {
            return;
        }
        // Load and show are called back to back, and the counter rises at once without waiting for
        // any load result.
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
        interstitialAd.loadAd();
        interstitialAd.show();
        countUp(context, counterKey);
    }

    static void countUp(Context context, String counterKey) {
        // A null, empty or whitespace-only key is skipped, so callers can pass none to avoid
        // counting.
        if (counterKey == null || counterKey.trim().length() == 0) {
            return;
        }
        SharedPreferenceUtility preferences = SharedPreferenceUtility.getInstance(context);
        // Read-then-write on the MiddlewarePrefs file. A key never written reads 0, so the first
        // count stores 1 and the next stores 2.
        preferences.putInt(counterKey, preferences.getInt(counterKey) + 1);
    }

    public static class SharedPreferenceUtility {
        /**
         * getInstance makes a new wrapper on each call, but every wrapper opens this same private
         * file, so values written through one can be read through another.
         */
        static final String PREFS_NAME = "MiddlewarePrefs";
        SharedPreferences prefs;

        SharedPreferenceUtility(Context context) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        public static SharedPreferenceUtility getInstance(Context context) {
            return new SharedPreferenceUtility(context);
        }

        public void putString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public String getString(String key) {
            // Missing keys read as an empty string here, and as 0 from getInt.
            return prefs.getString(key, "");
        }

        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }

        public int getInt(String key) {
            return prefs.getInt(key, 0);
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}

package com.soltanex.activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.LinearLayout;
import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Home screen activity. Its background task loads the ad and feature settings into the static
 * fields of MiddlewareInterface, then shows the banner and the grid on the UI thread.
 */
public class HomePageActivity extends BaseActivity {


    /**
     * Sent as "bundleid" in the settings request. It must be assigned before GetAdnewsforumValues
     * runs, or the request carries a null value.
     */
    public String PACKAGE_NAME;
    /**
     * Sent as "version" in the settings request. It has the same precondition as PACKAGE_NAME.
     */
    String versions;
    public static LinearLayout linearad;
    /**
     * Shared MiddlewareInterface instance used to build the banner view.
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    /**
     * Sent as "deviceid" in the settings request. It has the same precondition as PACKAGE_NAME.
     */
    String device_id;
    private SharedPreferences.Editor editor;

    /**
     * Resolves the settings in one of three ways: a fresh server response, the response cached
     * under "adresponse" in the default SharedPreferences, or the literal defaults below. It then
     * builds the banner and grid on the UI thread.
     */
    private class GetAdnewsforumValues
            extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread, so network access and the synchronous commit() are allowed
         * here. The args are not read.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                // When there is no connection, the server is never asked and only the cache or the
                // defaults are used.
                if (MiddlewareInterface.isOnline(HomePageActivity.this.getApplicationContext())) {
                    String _response = "";
                    // This holds Build.MODEL despite the variable name.
                    final String manufacturer = Build.MODEL;
                    final String osVersion = Build.VERSION.RELEASE;
                    Map<String, String> variables = new HashMap<String, String>();

                    variables.put("bundleid", PACKAGE_NAME);
                    variables.put("version", versions);
                    variables.put("deviceos", "Android");
                    variables.put("deviceid", device_id);
                    // Combines model and release with "~", for example "Pixel 7~14".
                    variables.put("devicemodel", manufacturer + "~" + osVersion);
                    variables.put("onapp", "live");
                    try {
                        // An IOException is turned into an empty response. That sends control to
                        // the cached-response branch below rather than aborting the task.
                        _response = post(MiddlewareInterface.strAdsenseuserapi, variables);
                    } catch (IOException e) {
                        e.printStackTrace();
                        _response = "";
                    }

                    String strAdresponse = _response;
                    Log.d("strAdresponse", strAdresponse);
                    String adresponse = "";

                    // Any non-empty body counts as a valid response here.
                    if (!strAdresponse.equalsIgnoreCase("")) {
                        // Cache the fresh response so it can be used when offline
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                        editor.putString("adresponse", strAdresponse);
                        // commit() writes synchronously, so the read-back on the next line already
                        // sees the new value.
                        editor.commit();
                        adresponse = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse",
                                strAdresponse);
                        // getString throws JSONException when a key is missing. The exception
                        // propagates to the outer catch, so the UI block at the end never runs for
                        // this call.
                        JSONObject json_data = new JSONObject(adresponse);


                        String version = json_data.getString("version");
                        String info = json_data.getString("info");
                        String forumurl = json_data.getString("forumurl");
                        String newsurl = json_data.getString("newsurl");
                        String app_id = json_data.getString("app_id");
                        String service_provider = json_data.getString("service_provider");
                        String nativebigadenable = json_data.getString("nativebigadenable");
                        String nativesmalladenable = json_data.getString("nativesmalladenable");
                        String adinterval = json_data.getString("adinterval");
                        String interstitial_ad = json_data.getString("interstitial_ad");
                        String interstitial_ad_once_aday = json_data.getString("interstitial_ad_once_aday");
                        String bannertype = json_data.getString("bannertype");
                        String listAd = json_data.getString("list_ad");
                        String rowCount = json_data.getString("rowcount");
                        String listbannertype = json_data.getString("list_bannertype");

                        String quizEnable = json_data.getString("quiz_enable");
                        String quizPosition = json_data.getString("quiz_position");
                        String quizUrl = json_data.getString("quiz_url");

                        String adTitle = json_data.getString("adv_title");
                        String adEnable = json_data.getString("adv_enable");
                        String adImage = json_data.getString("adv_image");
                        String adUrl = json_data.getString("adv_url");
                        String collapsible_banner = json_data.getString("collapsible_banner");

                        // These fields are assigned before "googleadmob" and "facebookad" are
                        // read. If either nested object is missing, the quiz and advert fields are
                        // already updated while the rest keep their earlier values.
                        MiddlewareInterface.quizPlacement = quizPosition;
                        MiddlewareInterface.quizEnable = quizEnable;
                        MiddlewareInterface.quizURL = quizUrl;

                        MiddlewareInterface.collapsible_banner = collapsible_banner;

                        MiddlewareInterface.adEnable = adEnable;
                        MiddlewareInterface.adTitle = adTitle;
                        MiddlewareInterface.adUrl = adUrl;
                        MiddlewareInterface.adImage = adImage;

                        JSONObject json_google = json_data.getJSONObject("googleadmob");
                        String googlebannerad = json_google.getString("banner_ad");
                        String googleinterstitialad = json_google.getString("interstitial_ad");
                        // native_ad_small and native_ad_big are the only optional keys. They fall
                        // back to an empty string, while every other key is required.
                        String nativeSmallAd = json_google.has("native_ad_small") ? json_google.getString("native_ad_small") : "";
                        String nativeBigAd = json_google.has("native_ad_big") ? json_google.getString("native_ad_big") : "";
                        String adaptivebanner = json_google.getString("adaptive_banner");

                        JSONObject json_fb = json_data.getJSONObject("facebookad");
                        String fbbannerad = json_fb.getString("banner_ad");
                        String fbinterstitialad = json_fb.getString("interstitial_ad");
                        String fbnativeSmallAd = json_fb.has("native_ad_small") ? json_fb.getString("native_ad_small") : "";
                        String fbnativeBigAd = json_fb.has("native_ad_big") ? json_fb.getString("native_ad_big") : "";
                        String fbadaptivebanner = json_fb.getString("adaptive_banner");

                        MiddlewareInterface.appVersion = version;
                        MiddlewareInterface.appVersionInfo = info;
                        MiddlewareInterface.strForumUrl = forumurl;
                        MiddlewareInterface.applicationId = app_id;
                        MiddlewareInterface.strNewsurl = newsurl;
                        MiddlewareInterface.serviceProvider = service_provider;

                        MiddlewareInterface.nativeBigadenable = nativebigadenable;
                        MiddlewareInterface.nativeSmalladenable = nativesmalladenable;
                        MiddlewareInterface.adInterval = adinterval;
                        MiddlewareInterface.interstitialAdEnable = interstitial_ad;
                        // The "interstitial_ad_once_aday" value is what feeds
                        // interstitialAdPresentCount.
                        MiddlewareInterface.interstitialAdPresentCount = interstitial_ad_once_aday;
                        MiddlewareInterface.bannerType = bannertype;

                        MiddlewareInterface.listAdEnable = listAd;
                        MiddlewareInterface.listAdType = listbannertype;

                        MiddlewareInterface.rowCount = rowCount;

                        MiddlewareInterface.googleBannerAd = googlebannerad;
                        MiddlewareInterface.googleInterstitialAd = googleinterstitialad;
                        MiddlewareInterface.googleNativeSmallAd = nativeSmallAd;
                        MiddlewareInterface.googleNativeBigAd = nativeBigAd;
                        MiddlewareInterface.googleAdaptiveAd = adaptivebanner;

                        MiddlewareInterface.fbBannerAd = fbbannerad;
                        MiddlewareInterface.fbInterstitialAd = fbinterstitialad;
                        MiddlewareInterface.fbNativeSmallAd = fbnativeSmallAd;
                        MiddlewareInterface.fbNativeBigAd = fbnativeBigAd;
                        MiddlewareInterface.fbAdaptiveAd = fbadaptivebanner;

                    } else {
                        // Empty server response: fall back to the cached response
                        adresponse = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse",
                                strAdresponse);

                        // Reached only when the server sent nothing. A stored response is parsed
                        // with the same required keys as a fresh one.
                        if (!adresponse.equalsIgnoreCase("")) {
                            JSONObject json_data = new JSONObject(adresponse);

                            String version = json_data.getString("version");
                            String info = json_data.getString("info");
                            String forumurl = json_data.getString("forumurl");
                            String newsurl = json_data.getString("newsurl");
                            String app_id = json_data.getString("app_id");
                            String service_provider = json_data.getString("service_provider");
                            String nativebigadenable = json_data.getString("nativebigadenable");
                            String nativesmalladenable = json_data.getString("nativesmalladenable");
                            String adinterval = json_data.getString("adinterval");
                            String interstitial_ad = json_data.getString("interstitial_ad");
                            String interstitial_ad_once_aday = json_data.getString("interstitial_ad_once_aday");
                            String bannertype = json_data.getString("bannertype");
                            String listAd = json_data.getString("list_ad");
                            String listbannertype = json_data.getString("list_bannertype");
                            String rowCount = json_data.getString("rowcount");

                            String quizEnable = json_data.getString("quiz_enable");
                            String quizPosition = json_data.getString("quiz_position");
                            String quizUrl = json_data.getString("quiz_url");

                            String adTitle = json_data.getString("adv_title");
                            String adEnable = json_data.getString("adv_enable");
                            String adImage = json_data.getString("adv_image");
                            String adUrl = json_data.getString("adv_url");
                            String collapsible_banner = json_data.getString("collapsible_banner");

                            MiddlewareInterface.quizPlacement = quizPosition;
                            MiddlewareInterface.quizEnable = quizEnable;
                            MiddlewareInterface.quizURL = quizUrl;

                            MiddlewareInterface.collapsible_banner = collapsible_banner;

                            MiddlewareInterface.adEnable = adEnable;
                            MiddlewareInterface.adTitle = adTitle;
                            MiddlewareInterface.adUrl = adUrl;
                            MiddlewareInterface.adImage = adImage;

                            JSONObject json_google = json_data.getJSONObject("googleadmob");
                            String googlebannerad = json_google.getString("banner_ad");
                            String googleinterstitialad = json_google.getString("interstitial_ad");
                            String nativeSmallAd = json_google.has("native_ad_small") ? json_google.getString("native_ad_small") : "";
                            String nativeBigAd = json_google.has("native_ad_big") ? json_google.getString("native_ad_big") : "";
                            String adaptivebanner = json_google.getString("adaptive_banner");

                            JSONObject json_fb = json_data.getJSONObject("facebookad");
                            String fbbannerad = json_fb.getString("banner_ad");
                            String fbinterstitialad = json_fb.getString("interstitial_ad");
                            String fbnativeSmallAd = json_fb.has("native_ad_small") ? json_fb.getString("native_ad_small") : "";
                            String fbnativeBigAd = json_fb.has("native_ad_big") ? json_fb.getString("native_ad_big") : "";
                            String fbadaptivebanner = json_fb.getString("adaptive_banner");


                            MiddlewareInterface.appVersion = version;
                            MiddlewareInterface.appVersionInfo = info;
                            MiddlewareInterface.strForumUrl = forumurl;
                            MiddlewareInterface.applicationId = app_id;
                            MiddlewareInterface.strNewsurl = newsurl;
                            MiddlewareInterface.serviceProvider = service_provider;

                            MiddlewareInterface.nativeBigadenable = nativebigadenable;
                            MiddlewareInterface.nativeSmalladenable = nativesmalladenable;
                            MiddlewareInterface.adInterval = adinterval;
                            MiddlewareInterface.interstitialAdEnable = interstitial_ad;
                            MiddlewareInterface.interstitialAdPresentCount = interstitial_ad_once_aday;
                            MiddlewareInterface.bannerType = bannertype;

                            MiddlewareInterface.listAdEnable = listAd;
                            MiddlewareInterface.listAdType = listbannertype;

                            MiddlewareInterface.rowCount = rowCount;

                            MiddlewareInterface.googleBannerAd = googlebannerad;
                            MiddlewareInterface.googleInterstitialAd = googleinterstitialad;
                            MiddlewareInterface.googleNativeSmallAd = nativeSmallAd;
                            MiddlewareInterface.googleNativeBigAd = nativeBigAd;
                            MiddlewareInterface.googleAdaptiveAd = adaptivebanner;

                            MiddlewareInterface.fbBannerAd = fbbannerad;
                            MiddlewareInterface.fbInterstitialAd = fbinterstitialad;
                            MiddlewareInterface.fbNativeSmallAd = fbnativeSmallAd;
                            MiddlewareInterface.fbNativeBigAd = fbnativeBigAd;
                            MiddlewareInterface.fbAdaptiveAd = fbadaptivebanner;

                        } else {
                            // No cached response either: use built-in defaults

                            MiddlewareInterface.strForumUrl = "https://forum.example/apps/smf/index.php?board=10.0";
                            // These defaults apply when neither the server nor the cache has a
                            // response. They turn off native, interstitial, list, quiz, advert and
                            // collapsible banners with "0".
                            MiddlewareInterface.strNewsurl = "";
                            // "1" selects the Google banner path in the UI block below.
                            MiddlewareInterface.serviceProvider = "1";
                            MiddlewareInterface.nativeBigadenable = "0";
                            MiddlewareInterface.applicationId = "ADMOB_APP_ID";
                            MiddlewareInterface.nativeSmalladenable = "0";
                            // appVersion and appVersionInfo are not assigned in this branch, so
                            // they keep the values they held before.
                            MiddlewareInterface.adInterval = "1";
                            MiddlewareInterface.interstitialAdEnable = "0";
                            MiddlewareInterface.interstitialAdPresentCount = "0";
                            MiddlewareInterface.bannerType = "1";
                            MiddlewareInterface.listAdEnable = "0";
                            MiddlewareInterface.listAdType = "0";
                            MiddlewareInterface.rowCount = "0";

                            MiddlewareInterface.googleBannerAd = "ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.googleInterstitialAd = "ADMOB_INTERSTITIAL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeSmallAd = "ADMOB_NATIVE_SMALL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeBigAd = "ADMOB_NATIVE_BIG_AD_UNIT_ID";
                            MiddlewareInterface.googleAdaptiveAd = "ADMOB_ADAPTIVE_AD_UNIT_ID";

                            MiddlewareInterface.fbBannerAd = "FB_BANNER_PLACEMENT_ID";
                            MiddlewareInterface.fbInterstitialAd = "FB_INTERSTITIAL_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeSmallAd = "FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeBigAd = "FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbAdaptiveAd = "";

                            MiddlewareInterface.quizPlacement = "bottom";
                            MiddlewareInterface.quizEnable = "0";
                            MiddlewareInterface.quizURL = "https://372.set.qureka.com/";

                            MiddlewareInterface.collapsible_banner = "0";


                            MiddlewareInterface.adEnable = "0";
                            MiddlewareInterface.adTitle = "";
                            MiddlewareInterface.adUrl = "";
                            MiddlewareInterface.adImage = "";

                        }


                    }

                } else {
                    // Offline: use the cached response, or defaults if there is none
                    try {
                        // The cache read defaults to an empty string, so a first run without a
                        // connection goes straight to the literal defaults.
                        String adresponse = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", "");

                        // The cached response is parsed with the same key names as in the online
                        // path.
                        if (!adresponse.equalsIgnoreCase("")) {
                            JSONObject json_data = new JSONObject(adresponse);

                            String version = json_data.getString("version");
                            String info = json_data.getString("info");
                            String forumurl = json_data.getString("forumurl");
                            String newsurl = json_data.getString("newsurl");
                            String app_id = json_data.getString("app_id");
                            String service_provider = json_data.getString("service_provider");
                            String nativebigadenable = json_data.getString("nativebigadenable");
                            String nativesmalladenable = json_data.getString("nativesmalladenable");
                            String adinterval = json_data.getString("adinterval");
                            String interstitial_ad = json_data.getString("interstitial_ad");
                            String interstitial_ad_once_aday = json_data.getString("interstitial_ad");
                            String bannertype = json_data.getString("bannertype");
                            String listAd = json_data.getString("list_ad");
                            String rowCount = json_data.getString("rowcount");

                            String quizEnable = json_data.getString("quiz_enable");
                            String quizPosition = json_data.getString("quiz_position");
                            String quizUrl = json_data.getString("quiz_url");

                            String adTitle = json_data.getString("adv_title");
                            String adEnable = json_data.getString("adv_enable");
                            String adImage = json_data.getString("adv_image");
                            String adUrl = json_data.getString("adv_url");
                            String collapsible_banner = json_data.getString("collapsible_banner");

                            MiddlewareInterface.quizPlacement = quizPosition;
                            MiddlewareInterface.quizEnable = quizEnable;
                            MiddlewareInterface.quizURL = quizUrl;

                            MiddlewareInterface.collapsible_banner = collapsible_banner;

                            MiddlewareInterface.adEnable = adEnable;
                            MiddlewareInterface.adTitle = adTitle;
                            MiddlewareInterface.adUrl = adUrl;
                            MiddlewareInterface.adImage = adImage;

                            JSONObject json_google = json_data.getJSONObject("googleadmob");
                            String googlebannerad = json_google.getString("banner_ad");
                            String googleinterstitialad = json_google.getString("interstitial_ad");
                            String nativeSmallAd = json_google.has("native_ad_small") ? json_google.getString("native_ad_small") : "";
                            String nativeBigAd = json_google.has("native_ad_big") ? json_google.getString("native_ad_big") : "";
                            String adaptivebanner = json_google.getString("adaptive_banner");

                            JSONObject json_fb = json_data.getJSONObject("facebookad");
                            String fbbannerad = json_fb.getString("banner_ad");
                            String fbinterstitialad = json_fb.getString("interstitial_ad");
                            String fbnativeSmallAd = json_fb.has("native_ad_small") ? json_fb.getString("native_ad_small") : "";
                            String fbnativeBigAd = json_fb.has("native_ad_big") ? json_fb.getString("native_ad_big") : "";
                            String fbadaptivebanner = json_fb.getString("adaptive_banner");


                            MiddlewareInterface.appVersion = version;
                            MiddlewareInterface.appVersionInfo = info;
                            MiddlewareInterface.strForumUrl = forumurl;
                            MiddlewareInterface.applicationId = app_id;
                            MiddlewareInterface.strNewsurl = newsurl;
                            MiddlewareInterface.serviceProvider = service_provider;

                            MiddlewareInterface.nativeBigadenable = nativebigadenable;
                            MiddlewareInterface.nativeSmalladenable = nativesmalladenable;
                            MiddlewareInterface.adInterval = adinterval;
                            MiddlewareInterface.interstitialAdEnable = interstitial_ad;
                            MiddlewareInterface.interstitialAdPresentCount = interstitial_ad_once_aday;
                            MiddlewareInterface.bannerType = bannertype;

                            MiddlewareInterface.listAdEnable = listAd;
                            MiddlewareInterface.rowCount = rowCount;

                            MiddlewareInterface.googleBannerAd = googlebannerad;
                            MiddlewareInterface.googleInterstitialAd = googleinterstitialad;
                            MiddlewareInterface.googleNativeSmallAd = nativeSmallAd;
                            MiddlewareInterface.googleNativeBigAd = nativeBigAd;
                            MiddlewareInterface.googleAdaptiveAd = adaptivebanner;

                            MiddlewareInterface.fbBannerAd = fbbannerad;
                            MiddlewareInterface.fbInterstitialAd = fbinterstitialad;
                            MiddlewareInterface.fbNativeSmallAd = fbnativeSmallAd;
                            MiddlewareInterface.fbNativeBigAd = fbnativeBigAd;
                            MiddlewareInterface.fbAdaptiveAd = fbadaptivebanner;

                        } else {
                            // These are the same defaults as the online branch with no cache.
                            MiddlewareInterface.strForumUrl = "https://forum.example/apps/smf/index.php?board=10.0";
                            MiddlewareInterface.strNewsurl = "";
                            MiddlewareInterface.serviceProvider = "1";
                            MiddlewareInterface.nativeBigadenable = "0";
                            MiddlewareInterface.applicationId = "ADMOB_APP_ID";
                            MiddlewareInterface.nativeSmalladenable = "0";
                            MiddlewareInterface.adInterval = "1";
                            MiddlewareInterface.interstitialAdEnable = "0";
                            MiddlewareInterface.interstitialAdPresentCount = "0";
                            MiddlewareInterface.bannerType = "1";
                            MiddlewareInterface.listAdEnable = "0";
                            MiddlewareInterface.listAdType = "0";
                            MiddlewareInterface.rowCount = "0";

                            MiddlewareInterface.googleBannerAd = "ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.googleInterstitialAd = "ADMOB_INTERSTITIAL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeSmallAd = "ADMOB_NATIVE_SMALL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeBigAd = "ADMOB_NATIVE_BIG_AD_UNIT_ID";
                            MiddlewareInterface.googleAdaptiveAd = "ADMOB_ADAPTIVE_AD_UNIT_ID";

                            MiddlewareInterface.fbBannerAd = "FB_BANNER_PLACEMENT_ID";
                            MiddlewareInterface.fbInterstitialAd = "FB_INTERSTITIAL_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeSmallAd = "FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeBigAd = "FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbAdaptiveAd = "";

                            MiddlewareInterface.quizPlacement = "bottom";
                            MiddlewareInterface.quizEnable = "0";
                            MiddlewareInterface.quizURL = "https://372.set.qureka.com/";

                            MiddlewareInterface.collapsible_banner = "0";


                            MiddlewareInterface.adEnable = "0";
                            MiddlewareInterface.adTitle = "";
                            MiddlewareInterface.adUrl = "";
                            MiddlewareInterface.adImage = "";

                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }


                }

                // View lookup and ad view creation must happen on the main thread. The fields
                // above are assigned before this is posted, so the UI reads finished values.
                runOnUiThread(new Runnable() {
                                  public void run() {

                                      try {


                                          // With list ads off, rowCount is forced to "0" whatever
                                          // the response said.
                                          if(MiddlewareInterface.listAdEnable.equalsIgnoreCase("0")) {
                                              MiddlewareInterface.rowCount = "0";
                                          }
                                          // linear_ad is looked up on every run and published
                                          // through the static field.
                                          linearad = findViewById(R.id.linear_ad);


                                          // Only "1", compared case-insensitively, selects Google.
                                          // Any other value, including an empty string from the
                                          // server, selects the Facebook path.
                                          if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {

                                              // The banner goes into linear_ad, using the ad unit
                                              // and bannerType resolved above.
                                              AMI.showGoogleAd(HomePageActivity.this, linearad,
                                                      MiddlewareInterface.googleBannerAd,
                                                      MiddlewareInterface.bannerType);
                                          } else {

                                              AMI.showFbAd(HomePageActivity.this, linearad,
                                                      MiddlewareInterface.fbBannerAd,
                                                      MiddlewareInterface.bannerType);
                                          }

                                          // The grid is shown after the banner call. If either
                                          // banner call throws, the grid is skipped.
                                          showgrid();


                                      } catch (Exception e) {
                                         // A failure inside the UI block is logged and the screen
                                         // is left without the banner or grid.
                                         e.printStackTrace();
                                      }
                                  }
                              }

                );
            } catch (final Exception e) {

                // This catches every exception from the online path, including JSONException from
                // a missing key, despite the log message text.
                Log.e("HttpManager", "ClientProtocolException thrown" + e);

            }
            // This always returns null. The UI work is posted from inside doInBackground instead.
            return null;
        }
    }
}

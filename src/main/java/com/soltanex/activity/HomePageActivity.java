/*
 * Drives the app's home screen from launch to exit. Settings come from GetAdnewsforumValues, or
 * from a cached copy or built-in defaults. Through bAdFree, quizEnable, adEnable and quizPlacement
 * they decide which pair of parallel icon and name arrays showgrid installs, and showActivity
 * hands a tapped position to the dispatcher for the same flags. Launchers open screens and may
 * load an interstitial capped by daily counters that callIntestitialAd resets. The verse of the
 * day is read from the database, decrypted and shown by showQote; reading plans become per-day
 * chapter lists with dates; backup and restore go through post().
 */
package com.soltanex.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.LoginAndBackup.LoginActivity;
import com.soltanex.LoginAndBackup.LoginOTPActivity;
import com.soltanex.LoginAndBackup.ViewProfile;
import com.soltanex.ReadingPlans.ReadingPlan;
import com.soltanex.ReadingPlans.ReadingPlanDBHelper;
import com.soltanex.ReadingPlans.ReadingPlanDetails1;
import com.soltanex.Reminder.activities.MainActivity;
import com.soltanex.adapter.HomepageShareAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.encrypt.Crypto;
import com.soltanex.gujaratibible.BibleAdApplications;
import com.soltanex.gujaratibible.R;
import com.soltanex.iab.DataWrappers;
import com.soltanex.iab.IapConnector;
import com.soltanex.iab.PurchaseServiceListener;
import com.soltanex.login.LoginActivitys;
import com.soltanex.middleware.MiddlewareInterface;
import com.soltanex.pushnotification.ServerUtilities;
import com.soltanex.pushnotification.WakeLocker;
import com.soltanex.quiz.QuizSplashActivity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import org.json.JSONObject;

/**
 * Home screen: builds the menu grid and wires the login, backup and restore panel, plus update,
 * notification and location checks.
 * <p>
 * Home screen menu dispatch. Positions are plain integers with no shared constants, so adding or
 * moving an entry means renumbering every later branch in that layout.
 * <p>
 * Home screen whose menu taps are routed by index. What each index opens depends on which
 * dispatcher handles the tap, so the menu order and these branches must change together.
 * <p>
 * Home screen actions that open the highlight, chat, reminder and reading-plan screens; some of
 * them may also load an interstitial ad.
 * <p>
 * Home screen activity. Its background task loads the ad and feature settings into the static
 * fields of MiddlewareInterface, then shows the banner and the grid on the UI thread.
 */
public class HomePageActivity extends BaseActivity {
    /**
     * Static, so it outlives this instance. It is assigned only in the UI block of
     * GetAdnewsforumValues, and onActivityResult, itemOwned and AdBannerListener all act on
     * whatever it holds at that moment.
     */
    public static LinearLayout linearad;
    /**
     * Same text as the action string that mHandleMessageReceiver is registered for.
     */
    public static final String DISPLAY_MESSAGE_ACTION = "com.pushnotification.DISPLAY_MESSAGE";
    /**
     * Extra key under which displayMessage puts the message text.
     */
    public static final String EXTRA_MESSAGE = "message";
    /**
     * Key under which onLocationChanged stores the longitude. The listener writes the same literal
     * rather than this constant, so the two strings must stay equal.
     */
    public static final String LANG_KEY = "Lagtitude";
    /**
     * Key for the latitude written by onLocationChanged; the listener uses the literal, which must
     * match this value.
     */
    public static final String LAT_KEY = "Latitude";
    /**
     * Unit is metres; it is passed with MIN_TIME_BW_UPDATE, in milliseconds, to
     * requestLocationUpdates in getLogAndLang.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATE = 10L;
    private static final long MIN_TIME_BW_UPDATE = 60000L;
    /**
     * Request code that getNotificationPermission passes with POST_NOTIFICATIONS.
     * onRequestPermissionsResult acts only on this code; the storage request made with code 1 gets
     * no handling there.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 123;
    /**
     * Plain layout names, 23 entries, paired index by index with MENU_ID. GridImageAdapter reads
     * only the length of a name array, as its row count, so the icon array decides what each row
     * shows and the names fix how many rows there are.
     */
    static final String[] MENU_ID_NAME = {"Bible", "Old Testament", "New Testament", "Continue Reading", "quick bible",
            "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum", "Search",
            "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us", "Our Website",
            "Nearby Church", "Ad Free"};
    /**
     * Quiz layouts add one entry, 24 in all. The same names serve both placements, although
     * MENU_ID_QUIZ_BOTTOM puts the quiz slot at index 22 rather than 3; only the count matters to
     * the adapter.
     */
    static final String[] MENU_ID_NAME_QUIZ = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz",
            "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church", "Ad Free"};
    /**
     * Paid plain names: MENU_ID_NAME without its final Ad Free entry, 22 rows. Positions 0 to 21
     * dispatch exactly as in the free layout, and position 22 is never tapped.
     */
    static final String[] MENU_ID_NAME_PAID = {"Bible", "Old Testament", "New Testament", "Continue Reading",
            "quick bible", "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum",
            "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us",
            "Our Website", "Nearby Church"};
    /**
     * Paid quiz names, 23 entries: MENU_ID_NAME_QUIZ without Ad Free, so the Ad Free branch at 23
     * in quizWithoutAd cannot be reached from this grid.
     */
    static final String[] MENU_ID_NAME_PAID_QUIZ = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz",
            "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church"};
    /**
     * Icons for the paid plain grid. Each index must match the branch of the same number in the
     * inline part of showActivity; for example, 11 opens the forum with flag 1 and 21 the forum
     * with flag 3.
     */
    static final int[] MENU_ID_PAID = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.continue_selector, R.drawable.quick_bible_selector, R.drawable.historyverseofday_selector,
            R.drawable.reading_plan_selector, R.drawable.audio_bible, R.drawable.playlist_main_icon,
            R.drawable.quiz_selector, R.drawable.chat_selector, R.drawable.forum_selector, R.drawable.search_selector,
            R.drawable.wallpaper_selector, R.drawable.reminder_selector, R.drawable.notes_selector,
            R.drawable.fav_selector, R.drawable.highlight_selector, R.drawable.settings_selector,
            R.drawable.aboutus_selector, R.drawable.ourwebsite_selector, R.drawable.map_selector};
    /**
     * Paid grid with the quiz slot at index 3, 23 icons. At the quiz slot GridImageAdapter hides
     * the normal icon layout and shows the flipper images, so the icon stored at index 3 is set on
     * a hidden view.
     */
    static final int[] MENU_ID_PAID_QUIZ_TOP = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.aboutus_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector};
    /**
     * Paid grid with the quiz at the bottom, at index 22. This matches quizPosition 22 in
     * GridImageAdapter and the showQurekaQuiz branch at 22 in the bottom part of quizWithoutAd.
     */
    static final int[] MENU_ID_PAID_QUIZ_BOTTOM = {R.drawable.bible_new, R.drawable.old_selector,
            R.drawable.new_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector, R.drawable.aboutus_selector};
    /**
     * Free grid with the quiz on top, 24 icons. Index 23 is Ad Free, which quizWithoutAd routes to
     * callInApp only while bAdFree is false.
     */
    static final int[] MENU_ID_QUIZ_TOP = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.aboutus_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector, R.drawable.adfree_selector};
    /**
     * Free grid with the quiz at the bottom. The quiz slot sits at 22, so Nearby Church stays at
     * 21 and Ad Free moves to 23, as in the bottom branch of quizWithoutAd.
     */
    static final int[] MENU_ID_QUIZ_BOTTOM = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.continue_selector, R.drawable.quick_bible_selector, R.drawable.historyverseofday_selector,
            R.drawable.reading_plan_selector, R.drawable.audio_bible, R.drawable.playlist_main_icon,
            R.drawable.quiz_selector, R.drawable.chat_selector, R.drawable.forum_selector, R.drawable.search_selector,
            R.drawable.wallpaper_selector, R.drawable.reminder_selector, R.drawable.notes_selector,
            R.drawable.fav_selector, R.drawable.highlight_selector, R.drawable.settings_selector,
            R.drawable.aboutus_selector, R.drawable.ourwebsite_selector, R.drawable.map_selector,
            R.drawable.aboutus_selector, R.drawable.adfree_selector};
    /**
     * Quiz on top with the in-grid ad: 25 icons, quiz slot 3 and ad slot 7. GridImageAdapter draws
     * the ad row from MiddlewareInterface.adImage with the icon view hidden, so the icon stored at
     * 7 is not drawn. Every entry after 7 sits one place further on than in MENU_ID_QUIZ_TOP.
     */
    static final int[] MENU_ID_QUIZ_TOP_AD_ENB = {R.drawable.bible_new, R.drawable.old_selector,
            R.drawable.new_selector, R.drawable.aboutus_selector, R.drawable.continue_selector,
            R.drawable.quick_bible_selector, R.drawable.historyverseofday_selector, R.drawable.aboutus_selector,
            R.drawable.reading_plan_selector, R.drawable.audio_bible, R.drawable.playlist_main_icon,
            R.drawable.quiz_selector, R.drawable.chat_selector, R.drawable.forum_selector, R.drawable.search_selector,
            R.drawable.wallpaper_selector, R.drawable.reminder_selector, R.drawable.notes_selector,
            R.drawable.fav_selector, R.drawable.highlight_selector, R.drawable.settings_selector,
            R.drawable.aboutus_selector, R.drawable.ourwebsite_selector, R.drawable.map_selector,
            R.drawable.adfree_selector};
    /**
     * Quiz at the bottom with the ad at 7. The bottom branch of quizImp expects the quiz at 22,
     * Nearby Church at 23 and Ad Free at 24, the order these 25 entries follow.
     */
    static final int[] MENU_ID_QUIZ_BOTTOM_AD_ENB = {R.drawable.bible_new, R.drawable.old_selector,
            R.drawable.new_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.aboutus_selector,
            R.drawable.audio_bible, R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.aboutus_selector, R.drawable.map_selector,
            R.drawable.adfree_selector};
    /**
     * Paid counterpart of MENU_ID_QUIZ_TOP_AD_ENB: the same 24 leading icons without Ad Free, so
     * the top branch of quizImp serves both.
     */
    static final int[] MENU_ID_PAID_QUIZ_TOP_AD_ENB = {R.drawable.bible_new, R.drawable.old_selector,
            R.drawable.new_selector, R.drawable.aboutus_selector, R.drawable.continue_selector,
            R.drawable.quick_bible_selector, R.drawable.historyverseofday_selector, R.drawable.aboutus_selector,
            R.drawable.reading_plan_selector, R.drawable.audio_bible, R.drawable.playlist_main_icon,
            R.drawable.quiz_selector, R.drawable.chat_selector, R.drawable.forum_selector, R.drawable.search_selector,
            R.drawable.wallpaper_selector, R.drawable.reminder_selector, R.drawable.notes_selector,
            R.drawable.fav_selector, R.drawable.highlight_selector, R.drawable.settings_selector,
            R.drawable.aboutus_selector, R.drawable.ourwebsite_selector, R.drawable.map_selector};
    /**
     * Paid counterpart of MENU_ID_QUIZ_BOTTOM_AD_ENB with Ad Free removed, 24 icons, the quiz slot
     * still at 22.
     */
    static final int[] MENU_ID_PAID_QUIZ_BOTTOM_AD_ENB = {R.drawable.bible_new, R.drawable.old_selector,
            R.drawable.new_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.aboutus_selector,
            R.drawable.audio_bible, R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.aboutus_selector, R.drawable.map_selector};
    /**
     * Paid grid with the ad at 7 and no quiz, 23 icons. withoutQuizWithAd maps 7 to showMatrimony
     * and 22 to the forum with flag 3.
     */
    static final int[] MENU_ID_PAID_AD_ENB = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.continue_selector, R.drawable.quick_bible_selector, R.drawable.historyverseofday_selector,
            R.drawable.reading_plan_selector, R.drawable.aboutus_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector};
    /**
     * Free plain grid, 23 icons, used when neither the quiz nor the in-grid ad is enabled. Its
     * dispatch is the inline chain at the end of showActivity.
     */
    static final int[] MENU_ID = {
        R.drawable.bible_new,R.drawable.old_selector, R.drawable.new_selector,
        R.drawable.continue_selector,R.drawable.quick_bible_selector,
        R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.audio_bible,
        R.drawable.playlist_main_icon, R.drawable.quiz_selector,R.drawable.chat_selector,
        R.drawable.forum_selector, R.drawable.search_selector,
        R.drawable.wallpaper_selector, R.drawable.reminder_selector, R.drawable.notes_selector,
        R.drawable.fav_selector, R.drawable.highlight_selector, R.drawable.settings_selector,
        R.drawable.aboutus_selector, R.drawable.ourwebsite_selector, R.drawable.map_selector,
        R.drawable.adfree_selector};
    /**
     * Free grid with the ad at index 7 and no quiz, 24 icons. Ad Free is at 23, the index
     * withoutQuizWithAd guards with bAdFree.
     */
    static final int[] MENU_ID_AD_ENB = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.continue_selector, R.drawable.quick_bible_selector, R.drawable.historyverseofday_selector,
            R.drawable.reading_plan_selector, R.drawable.aboutus_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector, R.drawable.adfree_selector};
    /**
     * Names for both paid quiz grids with the ad, 24 entries; only the count is used, and it
     * equals the length of MENU_ID_PAID_QUIZ_TOP_AD_ENB and MENU_ID_PAID_QUIZ_BOTTOM_AD_ENB.
     */
    static final String[] MENU_ID_NAME_PAID_QUIZ_AD_ENB = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Ad", "Reading Plan", "Audio Bible", "Playlist",
            "Quiz", "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church"};
    /**
     * Names for MENU_ID_PAID_AD_ENB, 23 entries, the "Ad" entry at 7 marking the ad row.
     */
    static final String[] MENU_ID_NAME_PAID_AD_ENB = {"Bible", "Old Testament", "New Testament", "Continue Reading",
            "quick bible", "Verse of the Day", "Reading Plan", "Ad", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum",
            "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us",
            "Our Website", "Nearby Church"};
    /**
     * Names for both free quiz grids with the ad, 25 entries, the count of either free quiz ad
     * icon array.
     */
    static final String[] MENU_ID_NAME_QUIZ_AD_ENB = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Ad", "Reading Plan", "Audio Bible", "Playlist",
            "Quiz", "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church", "Ad Free"};
    /**
     * Names for MENU_ID_AD_ENB, 24 entries, with "Ad" at 7 and "Ad Free" last.
     */
    static final String[] MENU_ID_NAME_AD_ENB = {"Bible", "Old Testament", "New Testament", "Continue Reading",
            "quick bible", "Verse of the Day", "Reading Plan", "Ad", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum",
            "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us",
            "Our Website", "Nearby Church", "Ad Free"};
    /**
     * Static. onCreate and itemOwned resize it to the length of the icon array in use; onCreate
     * fills only indices 0 to 11 and leaves the rest null. showgrid passes it along as it stands
     * and never resizes it.
     */
    static String[] MENU_DESC;
    public static String name = "bible";
    public static final String SERVER_URL = "https://notifications.example/biblenotification/notification_api/home/addAndroidGCMUserData";

    public static final String SENDER_ID = "YOUR_SENDER_ID";
    /**
     * Set by serviceConnection once MusicService binds; onDestroy reads it to stop speech and the
     * foreground state. Static, so any code that reads HomePageActivity.musicService sees the last
     * bound instance.
     */
    public static MusicService musicService;
    /**
     * Set to true by callContinue and dailyReading before they open a reading screen, and passed
     * on as "continue_Key"; this class never sets it back to false.
     */
    public static boolean continue_condtn = false;
    Context context;
    /**
     * Shared MiddlewareInterface instance used for the interstitial loads, resource loading and
     * banner calls; the settings these read are the static fields filled by GetAdnewsforumValues.
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    TextView loginTV;
    private String messageToPost;
    RelativeLayout loginLayout;
    RelativeLayout loginLayout1;
    TextView viewProfileTV;
    AdView adviews;
    IMBanner bannerAdView;
    private AdBannerListener adBannerListener;
    private DataBaseHelper db;
    int check_ttsComplete;
    ListView mDrawerList;
    DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    String deviceType;
    /**
     * Token saved under MiddlewareInterface.KEY_PURCHASE_TOKEN; read in onCreate and replaced by
     * itemOwned when a purchase or restore of the ad-free product arrives.
     */
    private String strPurchaseToken;
    boolean permission_post_notificatiion = false;
    /**
     * Registered while the activity is being constructed, which satisfies the Activity Result API
     * rule that registration happen before the activity is started. The callback only records
     * whether the user granted the permission.
     */
    private ActivityResultLauncher<String> requestPermissionLauncherNotification = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    permission_post_notificatiion = true;
                } else {
                    permission_post_notificatiion = false;
                }
            });

    /**
     * Holds 1, the same request code permissionImg passes as a literal for the storage permission.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * versionName of the installed package; sent as "version" in the settings request and used by
     * VerifyVersion as the stored version when none is saved yet.
     */
    String versions;
    /**
     * Read from the launch intent; without a verse there, GoodVerse() chooses the day's verse.
     */
    short version;
    /**
     * 1-based book of the verse in the verse-of-the-day block. The intent default of -1 means no
     * verse was sent, which makes onCreate call GoodVerse to pick the day's verse.
     */
    short book;
    /**
     * Chapter of that verse, from the intent or from GoodVerse; passed as "Bspos" when the verse
     * is opened.
     */
    short chapter;
    String[] bookName;
    /**
     * HTML verse text and its " Book chapter:verse " label, both set by GoodVerseValues and reused
     * by showQote, the share popup and Others_Share.
     */
    String data_verse = "", data1_book_ch = "";
    /**
     * Static, so it survives the activity being recreated; onResume sets it right after the first
     * app-open ad request.
     */
    static boolean isFirstLoad=false;
    public Intent playIntent;
    public boolean musicBound = false;
    /**
     * Editor of prefshowQuote, used to write the launch counter.
     */
    private SharedPreferences.Editor editor;
    /**
     * Latest version code from the Play update check, kept so the Cancel button of
     * app_alertmeassage can hand it to AMI.setversioncode.
     */
    int playstoreversion;

    /**
     * Package name of this build, sent as "bundleid" by GetAdnewsforumValues.
     */
    public String PACKAGE_NAME;
    /**
     * Device details sent with the settings, backup and restore posts. onCreate fills them in one
     * try block, so a failure there leaves the later ones null, and post() sends a null value as
     * the text "null".
     */
    String OS;
    String ipAdderss;
    String devideId;
    String strVersion, strRestoreinfo;
    PackageInfo pInfo = null;
    /**
     * Activity-private preferences from getPreferences, holding the launch "counter" that decides
     * when the verse panel toggles by itself; on a new day clear() wipes them.
     */
    private SharedPreferences prefshowQuote;
    int appupdate_value;
    SharedPreferences appupdate_prefs, appupdatecheck_prefs;
    Animation animationfab_open, animationfab_close;
    /**
     * Popup animations played when the share panel opens and closes.
     */
    Animation share_show, share_hide;
    ProgressDialog progressinapp;
    /**
     * Shared busy indicator. The reading-plan branches show it before posting ReadingPlan, and the
     * network tasks show it in onPreExecute and hide it when they finish.
     */
    ProgressBar progressBar;
    /**
     * The two verse views are always hidden as a pair when a menu screen opens. changeBg sets both
     * backgrounds together.
     * <p>
     * The menu dispatchers below only ever hide these two views; they never show them again.
     */
    TextView verseofday_txt, verseofday_txt_book;
    TextView ml_title, mml_title, mtxt_quote;

    /**
     * Buttons of the inflated_push prompt; yes closes the prompt, runs the update check and stores
     * "notify" as true.
     */
    Button No, yes;
    /**
     * Billing helper built by initPurchase; stays null if initPurchase threw, which
     * onActivityResult checks before starting a purchase.
     */
    public IapConnector iapConnector;
    /**
     * Product ids handed to IapConnector at construction; the purchase listener acts only on
     * "pro_001".
     */
    List<String> consumablesList;
    List<String> nonConsumablesList;
    List<String> subsList;
    private Cursor gcursor;
    /**
     * Logs SELECT_CONTENT events from showQurekaQuiz and showMatrimony.
     */
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Container for the large banner placed in onCreate.
     */
    LinearLayout homeNativeAd;
    LinearLayout pushalertlayout;
    /**
     * Single entry, read at index 0 by requestPermissionNotificatiion. POST_NOTIFICATIONS is a
     * runtime permission only from API 33, which is why its callers check the SDK level.
     */
    String[] permissioins = {
        Manifest.permission.POST_NOTIFICATIONS};
    private String str_values;

    TextView share_Qs;
     ActivityResultLauncher<String> requestPermissionLauncher = null;

    /**
     * Play in-app update manager. onCreate registers installStateUpdatedListener on it and
     * onDestroy unregisters it, so the listener does not outlive the activity.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Set in consentInformation(); the success callback reads it again to ask whether ads may be
     * requested.
     */
    private ConsentInformation consentInformation;
    /**
     * From the launch intent: "flags" sends the user straight to the daily reading, and "local"
     * opens the verse named by the book, chapter and version extras.
     */
    Boolean dailymsg;
    Boolean localmsg;
    String facebookMessage;
    FrameLayout framrlayout;
    private Geocoder geocoder;
    /**
     * Kept so onDestroy can remove the updates. getLogAndLang creates it even when no location
     * permission is held, in which case no updates were requested and the removal has nothing to
     * stop.
     */
    private LocationListener locationListener;
    private LocationManager locationManager;
    /**
     * Filled from the restore response in postRestoreValues.doInBackground and consumed by
     * restoreBookmark, restoreNotes and restoreChapter on the UI thread. Entries are separated by
     * ^, and fields inside an entry by : or ~.
     */
    String getBackupChapter;
    String getBackupDate;
    String getBackupID;
    String getBookmarkBackup;
    String getNotesBackup;
    /**
     * Backup payload gathered by getBookMarkAndNotes on the UI thread in
     * postBookmarkBackup.onPreExecute, then posted from doInBackground.
     */
    String requestChapterBackup;
    String requestNotesbackup;
    /**
     * Starts null; getBookmark rebuilds it on each backup as "book:chapter:version" entries.
     */
    String backupBookmark = null;
    /**
     * Menu grid; its adapter is replaced by showgrid and itemOwned whenever the layout flags
     * change.
     */
    GridView gridView;
    /**
     * Reused for every delayed post; each assignment replaces the reference, but runnables posted
     * through earlier handlers still run.
     */
    Handler handler;
    /**
     * The login, backup and restore panel; toggled by menuicon and loginLayout1, and hidden by
     * every panel action and by onResume.
     */
    View homeSettingLayout;
    View inflated_push;
    /**
     * Share popup. While it is visible, the grid, menu icon, quote title and verse views are
     * disabled, and onBackPressed closes it first.
     */
    View inflated_share;
    ImageView menuicon;
    AsyncTask<Void, Void, Void> mRegisterTask;
    /**
     * Book names from R.array.Book, indexed by book number minus 1.
     */
    String[] readingPlanBooksArr;
    private ReadingPlanDBHelper readingdb;
    RelativeLayout relativeLayout;
    /**
     * Launch counter read from prefshowQuote and incremented once per onCreate.
     */
    private int totalCount = 0;

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Play calls this as the install state changes; on DOWNLOADED it offers a snackbar whose
     * button finishes the install.
     */
    private InstallStateUpdatedListener installStateUpdatedListener = new
        InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    showCompleteUpdate();
                }
            }
        };
	// Receiver for push messages
    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        // A receiver registered without a handler gets onReceive on the main thread, so
        // runOnUiThread runs the toast at once, inside the time the wake lock is held, and the
        // lock is released after it.
        @Override
        public void onReceive(Context context, Intent intent) {
            WakeLocker.acquire(getApplicationContext());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "New Message: message", Toast.LENGTH_LONG).show();
                }
            });
            WakeLocker.release();
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // bindService delivers this on the main thread after onCreate returns. By then
            // onCreate has created db, so MusicService.serviceDB receives the helper unless an
            // earlier exception in onCreate skipped that step.
            musicService = ((MusicService.MusicBinder) binder).getService();
            MusicService.serviceDB = db;
            musicBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process dies; musicService keeps its last value, but
            // musicBound false makes onDestroy skip the unbind and cleanup.
            musicBound = false;
        }
    };


    @Override
    protected String getScreenName() {
        return "HomePageActivity";
    }

    /**
     * Most steps sit in their own try blocks, so a failure in one leaves the others running. The
     * large first block is the exception: a failure there skips everything after the failing line
     * up to its catch, including the drawer, the panel and the database helpers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: every findViewById below looks up views in this layout and would return
        // null without it.
        setContentView(R.layout.mainpage);
        try{
            PACKAGE_NAME = getApplicationContext().getPackageName();

           // versionName from this lookup feeds VerifyVersion and the "version" field of the
           // settings request.
           pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);


            versions = pInfo.versionName;

            homeNativeAd = (LinearLayout) findViewById(R.id.homeNativeAd);

            // context is this activity; GoodVerseValues builds its Crypto from it and
            // DrawerItemMenuAdapter inflates rows with it, so it must be set before either runs.
            context = this;

            // Asks for notification permission on API 33 and above; the answer arrives later in
            // onRequestPermissionsResult.
            getNotificationPermission();

            // Uses MiddlewareInterface.googleBannerAd as it stands now. GetAdnewsforumValues,
            // started further down, may replace that value later, but this banner is not reloaded
            // when it does.
            MiddlewareInterface.setGoogleBannerBigAd(getApplicationContext(), homeNativeAd, MiddlewareInterface.googleBannerAd);



             progressBar = (ProgressBar) findViewById(R.id.progressBar);
            loginLayout = (RelativeLayout) findViewById(R.id.loginhomeLayout1);
            loginLayout1 = (RelativeLayout) findViewById(R.id.loginhomeLayout2);
            homeSettingLayout = findViewById(R.id.inflateLoginLayout);
            animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
            animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);

            menuicon = (ImageView) findViewById(R.id.slidingmenu);

            geocoder = new Geocoder(this);

            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mDrawerList = (ListView) findViewById(R.id.left_drawer);

            // Drawer titles; DrawerItemClickListener acts on positions 0 to 9 in this same order,
            // so a new title needs a matching branch at the same position.
            String[] optionsTitleGujarati={
                "To receive verse daily","Settings","About us","Bible Website",
                "Adfree","Rate the App","Refer your Friends",
                "Feedback","Share the App","Our Apps"};

            DrawerItemMenuAdapter drawerAdapter = new DrawerItemMenuAdapter(this, optionsTitleGujarati);
            // Item taps go to DrawerItemClickListener, which works from the position alone.
            mDrawerList.setAdapter(drawerAdapter);
            mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

            inflated_push = findViewById(R.id.inflatedpush_mainpage);

            pushalertlayout = (LinearLayout) findViewById(R.id.pushalertlayout);
            No = (Button) findViewById(R.id.no);
            yes = (Button) findViewById(R.id.yes);

            mDrawerLayout.addDrawerListener(mDrawerToggle);

            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            strPurchaseToken = sharedPreferences.getString(MiddlewareInterface.KEY_PURCHASE_TOKEN, "");
            // consentInformation() itself stores false under this key before requesting consent,
            // and this class never stores true.
            Boolean isConsentCondition = sharedPreferences.getBoolean("consentCondition", false);
            if (!isConsentCondition && MiddlewareInterface.isOnline(getApplicationContext()))
            try{
                consentInformation();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Binds and starts MusicService before db exists; the binding callback runs after
            // onCreate returns, once db has been set further down.
            startControlService();
            
            try{
                
                // Starts location updates only when a location permission is already held; no
                // permission request is made from here.
                getLogAndLang();
            }catch (Exception e){
                e.printStackTrace();
            }
            
            try {
                // Device details for the backup and restore posts. devideId also goes out with
                // GetAdnewsforumValues, which is why these are set before that task starts.
                if (MiddlewareInterface.isTablet(getApplicationContext())) {
                    deviceType = "Tablet";
                } else {
                    deviceType = "Mobile";
                }

                devideId = getDeviceID();
                OS = "Android";
                strVersion = getAndroidVersion();
                ipAdderss = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs on the AsyncTask serial executor. Its UI block later sets linearad, shows the
            // banner and calls showgrid again with whatever flags it loaded.
            new GetAdnewsforumValues().execute();

            // Wires the login, backup, restore, profile and about entries of the settings panel.
            loginBackup();
          
            // GoodVerse, GoodVerseValues, the playlist and the reading-plan builders all read
            // these helpers, so they must be created before any of them runs.
            db = new DataBaseHelper(this);
            readingdb = new ReadingPlanDBHelper(this);
             // Version checking runs only once MiddlewareInterface.appVersion has a value.
             if( MiddlewareInterface.appVersion !=null)
            {
                VerifyVersion(versions);
                
            }

           String isfirstRun = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("bfirstrun", "false");
            try {
                if (isfirstRun.equalsIgnoreCase("false")) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Intent intent = getIntent();
                // getBooleanExtra and getShortExtra return the defaults when an extra is absent,
                // so a plain launch yields false, false and -1 for book, chapter and version.
                dailymsg = intent.getBooleanExtra("flags", false);
                localmsg = intent.getBooleanExtra("local", false);
                book = intent.getShortExtra("book",(short)-1);
                chapter = intent.getShortExtra("chapter",(short)-1);
                version = intent.getShortExtra("version",(short)-1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dailymsg) {
                // dailyReading starts DailyReadingActivity and calls finish itself. finish only
                // schedules the close, so onCreate still runs to its end after this.
                dailyReading();
                finish();
            }
            if (localmsg) {
                // Opens the verse sent in the intent. The book goes as a string under "Bindex",
                // the same form that showQote's click listeners send.
                Intent localintent = new Intent(this, BibleDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("Bindex", ""+book);
                b.putInt("Bspos", chapter);
                b.putInt("flag_verse", version);
                b.putBoolean("verseofday_check",true);
                localintent.putExtras(b);
                startActivity(localintent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // A book below 1, including the -1 default, means no verse came with the intent, so
            // the day's verse is chosen; otherwise the intent's book, chapter and version are
            // shown as given.
            if (book < 1) {
                GoodVerse();
            }
            // Reads, decrypts and stores the verse for the widget. If db is null because the first
            // block failed, this throws, and the catch below logs it.
            GoodVerseValues();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Toggles the settings panel. loginLayout is disabled while the panel shows and enabled
        // again when it hides, the same toggle loginLayout1 performs.
        menuicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                    homeSettingLayout.setVisibility(View.GONE);
                    loginLayout.setEnabled(true);
                } else {
                    homeSettingLayout.setVisibility(View.VISIBLE);
                    loginLayout.setEnabled(false);
                }
            }
        });
        try {
            // Throws if the singleton were null, so the purchase setup below would be skipped and
            // logged rather than run without it.
            Objects.requireNonNull(AMI);
            nonConsumablesList = Collections.singletonList("pro_001"); // for non consumable purchases
            consumablesList = Collections.singletonList("consume"); // for consumable purchases
            subsList = Collections.singletonList("subscription"); // for subscriptions
            // Must follow the three lists, which IapConnector takes at construction.
            initPurchase();

        }catch (Exception e){
            e.printStackTrace();
        }

      // Loaded before the MiddlewareInterface typefaces are applied to the title views below.
      try {  AMI.loadresource(this);
        mml_title = (TextView) findViewById(R.id.ml_title);
        mml_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

        mtxt_quote = (TextView) findViewById(R.id.txt_quote);
        mtxt_quote.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
        mtxt_quote.setText("ઓફ ધ ડે શ્લોક");
        // Replaces the bold typeface set just above, so the quote title is drawn in
        // MiddlewareInterface.tf.
        mtxt_quote.setTypeface(MiddlewareInterface.tf);

        inflated_share = findViewById(R.id.inflatedshare_mainpage);



        share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
        share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);


        // LAST_LAUNCH_DATE lives in this file as yyyyMMdd; comparing it with today's string
        // decides whether this is the first launch of the day.
        SharedPreferences goodprefs = getSharedPreferences(
                "MyPrefsFile", MODE_PRIVATE);
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString = sdf.format(date);


        // Resets the per-screen interstitial counters when the stored date differs from today.
        callIntestitialAd();
        // Asks for READ_EXTERNAL_STORAGE with request code 1 when it is not already granted.
        permissionImg();

        try {
            // The runtime request is only made on API 33 and above.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                requestPermissionNotificatiion();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        prefshowQuote = getPreferences(MODE_PRIVATE);
        editor = prefshowQuote.edit();
        // Counter trace. On a day's first launch the date branch below clears these preferences
        // after the increment, runs showQote and records the date. The next launch reads 0 and
        // writes 1, the one after writes 2, and both run showQote; from the fourth launch that day
        // it is not called until the date changes.
        totalCount = prefshowQuote.getInt("counter", 0);
        totalCount++;
        editor.putInt("counter", totalCount);
        editor.apply();
         if (goodprefs.getString("LAST_LAUNCH_DATE", "nodate").contains(dateString)) {
          if (totalCount == 1 || totalCount == 2) {

          // Delayed by one second. expand measures against the parent's width, which is 0 until
          // the first layout pass has run.
          handler = new Handler();
          final Runnable r = new Runnable() {
              public void run() {
                  showQote();
              }
          };

          handler.postDelayed(r, 1 * 1000);
          }

         }else {
             try{
                 // Clears every key of the activity-private preferences, which here means the
                 // counter just written, so the next launch today starts counting from 1.
                 if (totalCount != 0)
                 prefshowQuote.edit().clear().commit();


                 handler = new Handler();
                 final Runnable r = new Runnable() {
                     public void run() {
                         showQote();
                     }
                 };

                 handler.postDelayed(r, 1 * 1000);
                // Recording today after the clear makes the next launch today take the same-day
                // branch.
                SharedPreferences.Editor editor = goodprefs.edit();
                editor.putString("LAST_LAUNCH_DATE", dateString);
                editor.commit();
            }catch (Exception e)
            {
                e.printStackTrace();
            }

         }



          // Tapping the title runs the same showQote toggle: collapse when the panel is open,
          // expand otherwise.
          mtxt_quote.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  showQote();
              }
          });
              // Sizes MENU_DESC with the same flag tests and arrays showgrid uses below, so its
              // length equals the grid's icon count. A quizPlacement other than "top" or "bottom"
              // leaves it as it was; if that is still null, the loop throws and the catch skips
              // the grid setup.
              if (MiddlewareInterface.bAdFree && MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                  if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                      if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                          MENU_DESC = new String[MENU_ID_PAID_QUIZ_TOP_AD_ENB.length];
                      } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                          MENU_DESC = new String[MENU_ID_PAID_QUIZ_BOTTOM_AD_ENB.length];
                      }
                  } else{
                      if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                      MENU_DESC = new String[MENU_ID_PAID_QUIZ_TOP.length];
                       } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                      MENU_DESC = new String[MENU_ID_PAID_QUIZ_BOTTOM.length];
                       }
                  }
              } else if (MiddlewareInterface.bAdFree) {
                if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    MENU_DESC = new String[MENU_ID_PAID_AD_ENB.length];
                } else {
                    MENU_DESC = new String[MENU_ID_PAID.length];
                }

            } else if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                        MENU_DESC = new String[MENU_ID_QUIZ_TOP_AD_ENB.length];
                    } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                        MENU_DESC = new String[MENU_ID_QUIZ_BOTTOM_AD_ENB.length];
                    }
                } else{
                    if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("Top")) {
                        MENU_DESC = new String[MENU_ID_QUIZ_TOP.length];
                    } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                        MENU_DESC = new String[MENU_ID_QUIZ_BOTTOM.length];
                    }
                }
            } else if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                MENU_DESC = new String[MENU_ID_AD_ENB.length];
            }else {
                MENU_DESC = new String[MENU_ID.length];
            }

            // Only indices 0 to 11 get text; longer arrays keep null in the remaining slots.
            for (int i = 0; i < MENU_DESC.length; i++) {

                if (i == 0) {
                    MENU_DESC[i] = getString(R.string.title_hindi);

                } else if (i == 1) {
                    MENU_DESC[i] = getString(R.string.otitle);



                } else if (i == 2) {

                    MENU_DESC[i] = getString(R.string.ntitle);

                } else if (i == 3) {

                    MENU_DESC[i] = getString(R.string.audiobible);
                }else if (i == 4) {

                    MENU_DESC[i] = "Notes";
                } else if (i == 5) {
                    MENU_DESC[i] =getString(R.string.continue_tamil);

                }else if (i == 6) {
                    MENU_DESC[i] = "Search";

                } else if (i == 7) {
                    MENU_DESC[i] = getString(R.string.forum_tamil);

                } else if (i == 8)
                {

                    MENU_DESC[i] = "bookmark";
                } else if (i == 9) {

                    MENU_DESC[i] = "settings";
                } else if (i == 10) {
                    MENU_DESC[i] = "support us";
                } else if (i == 11) {
                      MENU_DESC[i] = "In App";
                  }
        }

  

        // showgrid runs now with the flags MiddlewareInterface holds at this moment, and again
        // once GetAdnewsforumValues has loaded fresh ones.
        gridView = (GridView) findViewById(R.id.gridView1);
        showgrid();

        // Hands the raw grid position to showActivity, which reads it against the layout chosen
        // from the same flags.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent,
                                    View v, int position, long id) {
                showActivity(position);
            }
        });

       } catch (Exception e) {
            e.printStackTrace();
        }

        // app update
        appupdate_value=0;
        appupdate_prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        appupdate_prefs.edit().putInt("appupdate",appupdate_value).commit();


       // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Registered here and unregistered in onDestroy; the listener reacts only to
        // InstallStatus.DOWNLOADED.
        appUpdateManager.registerListener(installStateUpdatedListener);
        // When "alertshow" is true the Play update check runs at the end of onCreate; otherwise it
        // waits for the yes button of the push prompt.
        Boolean isDialog = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("alertshow",false);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{

                    // Closing the push prompt re-enables the grid, quote title and menu icon, then
                    // checks for an update.
                    if (inflated_push.getVisibility() == View.VISIBLE) {
                        inflated_push.setVisibility(View.GONE);
                        gridView.setEnabled(true);
                        mtxt_quote.setEnabled(true);
                        menuicon.setEnabled(true);
                        menuicon.setEnabled(true);
                        checkForAppUpdate();
                    }

                    // Stores the yes as "notify" true, the same key that getNotificationPermission
                    // and onRequestPermissionsResult write.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("notify", true);
                    editor.commit();

                }catch (Exception e){
                   // Rethrown unchecked, so a failure here is not absorbed the way the other
                   // handlers in this class absorb theirs.
                   throw new RuntimeException(e);
                }
            }
        });

        strPurchaseToken = PreferenceManager.getDefaultSharedPreferences(this).getString(MiddlewareInterface.KEY_PURCHASE_TOKEN, "");
        if(isDialog){
            checkForAppUpdate();
        }

  }

    /**
     * Records an existing grant at once; otherwise launches the system prompt, whose answer lands
     * in the callback of requestPermissionLauncherNotification.
     */
    public void requestPermissionNotificatiion() {
        if (ContextCompat.checkSelfPermission(this, permissioins[0]) ==
                PackageManager.PERMISSION_GRANTED) {
            permission_post_notificatiion = true;
        } else {
            // Launch the permission request.
            requestPermissionLauncherNotification.launch(permissioins[0]);
        }
    }


  /**
   * Stores false under "consentCondition", then requests a consent update. On success the consent
   * form is loaded and shown only when the platform says one is required. Inside the lambdas this
   * is still the activity, since Java lambdas have no this of their own.
   */
  public  void consentInformation(){
            
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    // Get the SharedPreferences editor
    SharedPreferences.Editor editor = preferences.edit();
     // Store the boolean
     editor.putBoolean("consentCondition", false);
     editor.commit();
       
        try{ 
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

          // Request consent update
        consentInformation.requestConsentInfoUpdate(
        this,
         params,
        () -> {
          // Consent information updated, now check if consent form needs to be shown
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                 this,
                loadAndShowError -> {
                // Consent form loaded and shown (or not required)
                    if (consentInformation.canRequestAds()) {
                        // Reached after the form closes or when none was needed; canRequestAds now
                        // reflects the consent just stored.
                        initializeMobileAdsSdk();
                    }
                    
                }
         );
        },
        requestConsentError -> {
            // Failed to update consent information; ignored
        }
     );
            // Always try to initialize ads if consent allows
       if (consentInformation.canRequestAds()) {
          // Runs right after the request is sent, without waiting for it, so it reads the consent
          // stored by an earlier session.
          initializeMobileAdsSdk();
      }
        }catch (Exception e){
            e.printStackTrace();
        }
 }
 
 
 
 /**
  * Only a success listener is attached, so a failed query does nothing. The surrounding try
  * catches only errors in registering the listener, because the callback runs later.
  */
 private void checkForAppUpdate() {

    Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
    try {

        appUpdateInfoTask.addOnSuccessListener(info -> {

            try{
                // Play must report an update and allow the IMMEDIATE type; the dialog that follows
                // then opens the store page rather than starting an in-app flow.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // The prompt appears only when the stored "availableVersionCode" (0 if absent)
                    // is below it. For example, stored 0 and Play 45 shows the alert, while stored
                    // 45 and Play 45 does not.
                    playstoreversion = info.availableVersionCode();

                    MiddlewareInterface.version_code_value = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("availableVersionCode",0);
                    if(MiddlewareInterface.version_code_value < playstoreversion)
                    {
                        app_alertmeassage();
                    }

                }
            }catch (Exception e){
                throw new RuntimeException(e);
            }

        });

    }catch (Exception e){
        throw new RuntimeException(e);
    }
    }

    private void askpermission() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionLauncher();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPermissionLauncher() {
        try {
            requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

                if (!isGranted) {
                    // Send the user to the notification settings when permission is refused
                    Intent intent;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    startActivity(intent);

                }
            });
            if (requestPermissionLauncher != null) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Non-cancelable, so back does not close it; the user must pick Update or Cancel.
     */
    private void app_alertmeassage() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.icon);
            builder.setTitle(R.string.app_name);
            builder.setMessage("Gujarati Bible latest Updated Version is on Playstore");
            builder.setCancelable(false);
            builder.setPositiveButton("Update",
                    (dialogInterface, i) -> {
                // Update opens the store listing through startAppUpdate rather than the in-app
                // update flow.
                startAppUpdate();
                appupdate_value = 0;
                appupdate_prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                appupdate_prefs.edit().putInt("appupdate", appupdate_value).commit();
            });
            builder.setNegativeButton("Cancel",
                    (dialogInterface, i) -> {
                dialogInterface.cancel();
                appupdate_value = 0;
                appupdate_prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                appupdate_prefs.edit().putInt("appupdate", appupdate_value).commit();
                // Cancel passes the offered version code to AMI.setversioncode. checkForAppUpdate
                // shows this dialog again only while the stored "availableVersionCode" is lower
                // than Play's.
                AMI.setversioncode(this,playstoreversion);
            });
            builder.create().show();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens R.string.playurl with ACTION_VIEW, and rethrows any failure unchecked.
     */
    private void startAppUpdate() {
        try {
            String url = getString(R.string.playurl);
            Intent appstoreintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A null resolveActivity means no installed app handles the URL, and then nothing is
            // opened.
            if (appstoreintent.resolveActivity(getPackageManager()) != null) {
                startActivity(appstoreintent);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Shown once the flexible download finishes. LENGTH_INDEFINITE keeps it until the user acts,
     * and completeUpdate restarts the app to install the downloaded update.
     */
    private void showCompleteUpdate() {
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
        );
        snackbar.setAction("Install", view -> appUpdateManager.completeUpdate());
        snackbar.show();
    }

    /**
     * Below API 33 nothing happens and "notify" is not written. On 33 and above an existing grant
     * writes true at once; otherwise the request is answered in onRequestPermissionsResult under
     * code 123.
     */
    private void getNotificationPermission() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            NOTIFICATION_PERMISSION_REQUEST_CODE);
                } else {
                    SharedPreferences prefs =
                            PreferenceManager.getDefaultSharedPreferences(
                                    getApplicationContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("notify", true);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Settings.Secure.ANDROID_ID, sent as "deviceid" in the settings, backup and restore posts.
     */
    private String getDeviceID() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Looks up the panel views, sets the login label from the "login" preference and wires each
     * entry. onResume refreshes the same label each time the screen returns.
     */
    private void loginBackup() {

        try {
            homeSettingLayout = findViewById(R.id.inflateLoginLayout);
            loginTV = findViewById(R.id.loginTV);
            viewProfileTV = findViewById(R.id.viewProfileTV);
            TextView backUpTV = findViewById(R.id.backUpTV);
            TextView restoreTV = findViewById(R.id.restoreTV);
            TextView aboutusTV = findViewById(R.id.aboutusTV);
            TextView manageTV = findViewById(R.id.manageTV);
            Boolean bLogin = PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext()).getBoolean("login", false);
            if (bLogin) {
                viewProfileTV.setVisibility(View.VISIBLE);
                loginTV.setText("Logout");
            } else{
                viewProfileTV.setVisibility(View.GONE);
                loginTV.setText("Login");
            }

            loginTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Logged in: logs out through postSignout when online, or toasts when offline.
                    // Logged out: opens LoginOTPActivity.
                    try {
                        Boolean bLogin = PreferenceManager.getDefaultSharedPreferences(
                                getApplicationContext()).getBoolean("login", false);
                        if (bLogin) {
                            Boolean mNetworkStateIsConnected = MiddlewareInterface.isOnline(getApplicationContext());
                            if (mNetworkStateIsConnected == true) {
                                new postSignout().execute();
                            } else {
                                Toast.makeText(
                                        getApplicationContext(),
                                        "No Network Connection Available !!!",
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // restoreClick is false here and from the backup entry, and true only
                            // from the restore entry.
                            MiddlewareInterface.restoreClick = false;
                            Intent login = new Intent(HomePageActivity.this, LoginOTPActivity.class);
                            startActivity(login);
                            homeSettingLayout.setVisibility(View.GONE);
                        }

                        // Covers the logged-in path, which does not hide the panel itself.
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            viewProfileTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        Intent viewProfile = new Intent(HomePageActivity.this, ViewProfile.class);
                        startActivity(viewProfile);
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same target as viewProfileTV: both open ViewProfile and then hide the panel.
            manageTV.setOnClickListener(v -> {
                try {
                    Intent viewProfile = new Intent(HomePageActivity.this, ViewProfile.class);
                    startActivity(viewProfile);
                    if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                        homeSettingLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Logged in and online: posts bookmarks, chapter bookmarks and notes through
            // postBookmarkBackup. Not logged in: opens LoginActivity with restoreClick false. The
            // panel hides in every case.
            backUpTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Boolean bLogin = PreferenceManager.getDefaultSharedPreferences(
                            getApplicationContext()).getBoolean("login", false);
                    if (bLogin) {
                        Boolean isInternetPresent = MiddlewareInterface.isOnline(getApplicationContext());
                        if (isInternetPresent) {
                            new postBookmarkBackup().execute("");
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "No internet connection...", Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        MiddlewareInterface.restoreClick = false;
                        Intent backUp = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(backUp);
                    }
                    homeSettingLayout.setVisibility(View.GONE);
                }
            });

            // Same shape as backup, but posts through postRestoreValues and sets restoreClick to
            // true when login is needed first.
            restoreTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Boolean bLogin = PreferenceManager.getDefaultSharedPreferences(
                            getApplicationContext()).getBoolean("login", false);
                    if (bLogin) {
                        Boolean isInternetPresent = MiddlewareInterface.isOnline(getApplicationContext());
                        if (isInternetPresent) {
                            new postRestoreValues().execute("");
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "No internet connection...", Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        MiddlewareInterface.restoreClick = true;
                        Intent restore = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(restore);
                    }
                    homeSettingLayout.setVisibility(View.GONE);
                }
            });

            aboutusTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent settings = new Intent(HomePageActivity.this, AboutusActivity.class);
                    startActivity(settings);
                    homeSettingLayout.setVisibility(View.GONE);

                }
            });


            // Same toggle as menuicon, so either control opens and closes the panel.
            loginLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                        homeSettingLayout.setVisibility(View.GONE);
                        loginLayout.setEnabled(true);
                    } else {
                        homeSettingLayout.setVisibility(View.VISIBLE);
                        loginLayout.setEnabled(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A DELETE on /me/permissions revokes the app's Graph permissions. logOut then clears the
     * local session inside the callback, which runs whether or not the request succeeded.
     */
    public void disconnectFromFacebook() {

        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {

                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    /**
     * Compares the stored "versionname" with MiddlewareInterface.appVersion as floats. Example:
     * stored "4.1" and server "4.2" shows the dialog and stores "4.2", so the next launch compares
     * 4.2 with 4.2 and stays quiet until the server value rises. A value that does not parse
     * throws NumberFormatException, which is logged and no dialog appears.
     */
    private void VerifyVersion(String ver) {
        try {
            SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
            // With nothing stored yet, the installed versionName stands in, so a fresh install
            // compares its own version with the server's.
            String restoredText = prefs.getString("versionname", ver);
            String curversion = MiddlewareInterface.appVersion;
            String curversioninfo = MiddlewareInterface.appVersionInfo;

            Float cur_ver = Float.parseFloat(restoredText);
            Float new_ver = Float.parseFloat(MiddlewareInterface.appVersion);

            if (cur_ver < new_ver) {
                AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
                alert_box.setTitle(getResources().getString(R.string.app_name))
                        .setMessage(curversioninfo).setCancelable(false)
                        .setNegativeButton("Ignore",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                })
                        .setPositiveButton("Update",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        String url = getResources()
                                                .getString(R.string.playurl);
                                        Intent i = new Intent(
                                                Intent.ACTION_VIEW, Uri
                                                .parse(url));
                                        startActivity(i);
                                        dialog.cancel();
                                    }
                                }).setIcon(R.drawable.icon);

                AlertDialog alert = alert_box.create();
                alert.show();
                // Saved right after the dialog is shown, so the stored version changes whichever
                // button the user picks.
                SharedPreferences.Editor editor = getSharedPreferences(
                        "MY_PREFS_NAME", MODE_PRIVATE).edit();
                editor.putString("versionname", curversion);
                editor.commit();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the listener and, if fine or coarse location is already granted, asks the network
     * provider for updates. Each fix overwrites the stored coordinates.
     */
    private void getLogAndLang() {
        //---use the LocationManager
        // class to obtain network locations...---
        locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Coordinates are kept as strings under the literal keys that LAT_KEY and LANG_KEY
                // also hold.
                MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString("Latitude", String.valueOf(location.getLatitude()));
                MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString("Lagtitude", String.valueOf(location.getLongitude()));
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };


        // Returns before requesting only when neither location permission is held; either one is
        // enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //provider which is the Network Location Provider,
        // a minimum time interval (here 60 seconds) between location updates,
        // a minimum distance interval (here 10 meters) between location updates,
        // and a LocationListener object.
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATE, MIN_DISTANCE_CHANGE_FOR_UPDATE, locationListener);

    }

    private void getAddress(Location location) {

        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Address address = addresses.get(0);
            StringBuilder addressText = new StringBuilder();
            addressText.append(address.getAddressLine(0));
            addressText.append(", ").append(address.getSubLocality());
            addressText.append(", ").append(address.getLocality());
            addressText.append(", ").append(address.getSubAdminArea());
            addressText.append(", ").append(address.getAdminArea());
            addressText.append(" ").append(address.getPostalCode());
            addressText.append(", ").append(address.getCountryName());
            addressText.append(", ").append(address.getCountryCode());
        } catch (Exception e) {

        }
    }

    /**
     * Once per calendar day, judged by the dd-MMM-yyyy string in the default locale, it writes
     * today's date, zeroes the nine per-screen counters and sets "Interstitialshow" to true. Later
     * launches the same day leave it false.
     */
    public void callIntestitialAd() {
        try {
            // Get an instance of the Calendar.
            Calendar calendar = Calendar.getInstance();
            // Tells the date of the Calendar.
            Date date = calendar.getTime();
            // format the date
            SimpleDateFormat format2 = new SimpleDateFormat("dd-MMM-yyyy",
                    Locale.getDefault());
            String currentDate = format2.format(date);

            // Reset to false first, so it ends true only on the launch that starts a new day.
            MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", false);
            String spDate = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString("InterstitialDate");

            // An empty stored date means first use; this block does the same work as the new-day
            // block below.
            if (TextUtils.isEmpty(spDate)) {
                MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString("InterstitialDate", currentDate);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("VerseAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("QuizAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("SearchAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("ReminderAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("NotesAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("BookmarkAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("HighlightAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("SettingsAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("AboutusAd", 0);

                MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", true);
            } else if (!TextUtils.isEmpty(spDate) && !spDate.equalsIgnoreCase(currentDate)) {
                MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString("InterstitialDate", currentDate);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("VerseAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("QuizAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("SearchAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("ReminderAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("NotesAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("BookmarkAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("HighlightAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("SettingsAd", 0);
                MiddlewareInterface.SharedPreferenceUtility
                        .getInstance(getApplicationContext())
                        .putInt("AboutusAd", 0);

                MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Chooses the icon and name arrays from bAdFree, quizEnable, adEnable and quizPlacement and
 * installs a new adapter. With the quiz on but a placement other than "top" or "bottom", the grid
 * keeps its previous adapter. MENU_DESC is passed as it is, so onCreate or itemOwned must already
 * have sized it.
 */
private void showgrid(){

    // Paid layouts are the free ones without the final Ad Free icon, so the dispatchers, which do
    // not choose by bAdFree, still line up position for position.
    if (MiddlewareInterface.bAdFree && MiddlewareInterface.quizEnable.equalsIgnoreCase("1")){
        if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")){
            if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")){
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP_AD_ENB, MENU_ID_NAME_PAID_QUIZ_AD_ENB));

            } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM_AD_ENB, MENU_ID_NAME_PAID_QUIZ_AD_ENB));

            }
        } else {
            if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ));

            } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ));

            }
        }
    } else if (MiddlewareInterface.bAdFree) {
            if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")){
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_AD_ENB, MENU_ID_NAME_PAID_AD_ENB));
            }else {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));
            }
    } else if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")){
        if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")){
            if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")){
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_TOP_AD_ENB, MENU_ID_NAME_QUIZ_AD_ENB));

            } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_BOTTOM_AD_ENB, MENU_ID_NAME_QUIZ_AD_ENB));

            }
        } else {
            if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_TOP, MENU_ID_NAME_QUIZ));

            } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_BOTTOM, MENU_ID_NAME_QUIZ));

            }
        }
    } else {
        if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")){
            gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_AD_ENB, MENU_ID_NAME_AD_ENB));
        }else  {
            gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID, MENU_ID_NAME));
        }
    }
}

    /**
     * Each start sets result code 2 with an empty intent, which a caller that started this
     * activity for a result receives.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            setResult(2, new Intent());
        } catch (Exception e) {

        }
    }

    /**
     * A result code of 1, from any request, rebuilds the grid. With bAdFree the banner container
     * is emptied, and request 5 from showSupport with RESULT_OK starts the purchase when
     * iapConnector exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == 1)) {
            showgrid();
        }
        if (MiddlewareInterface.bAdFree) {
            // linearad is static and is only set once GetAdnewsforumValues has posted its UI
            // block.
            linearad.removeAllViews();
        }


        // Request 5 is the AboutusActivity launch from showSupport.
        if ((requestCode == 5) && (resultCode == RESULT_OK)) {
            if(iapConnector!=null){
                purchaseItem();
            }
        }
    }

    /**
     * Wraps purchaseItem, so a null iapConnector, left by a failed initPurchase, ends in a logged
     * exception instead of escaping to the caller.
     */
    private void callInApp() {
        try {
            purchaseItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing for ad-free users. For banner type "1" it reloads the shared
     * MiddlewareInterface.adView with a fresh request; other banner types keep their current ad.
     * Any exception, such as a null bannerType before settings load, is dropped.
     */
    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree) {
                return;
            }

            if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")) {
                AdRequest.Builder AdBuilder = new AdRequest.Builder();

                if (MiddlewareInterface.adView != null) {
                    MiddlewareInterface.adView.loadAd(AdBuilder.build());
                }
            }


        } catch (Exception e) {

        }
    }


    /**
     * Hides the settings panel, refreshes the login label, reloads the banner, and on the first
     * resume in this process shows an app-open ad unless the user is ad-free.
     */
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


            // Runs before super.onResume, so the banner is reloaded every time the screen comes
            // back.
            RefreshAds();
            super.onResume();
            // isFirstLoad is set right after asking, whether or not an ad was shown, so later
            // resumes in this process do not ask again.
            if (!isFirstLoad && !MiddlewareInterface.bAdFree) {
                // Show the app-open ad (if available) once per process.
                ((BibleAdApplications) getApplication())
                        .showAdIfAvailable(this, new BibleAdApplications.OnShowAdCompleteListener() {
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

    /**
     * Opens BibleListView at its start: pos -1 and spos 0. In every layout, grid positions 0 and 1
     * pass flag 0 and position 2 passes 1.
     */
    private void callListView(int flag) {
        try {

            Intent intent = new Intent(HomePageActivity.this, BibleListView.class);

            Bundle extras = new Bundle();
            extras.putInt("flag", flag);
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

    /**
     * Reopens BibleListView at the last position stored under "bibleflag", "biblepos" and
     * "biblespos", each 0 when absent. SearchTask only flashes a progress dialog, since its
     * background step returns at once.
     */
    private void callContinue() {

        try {
            SearchTask search = new SearchTask();
            search.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            continue_condtn = true;
            SharedPreferences mSharedPreference0 = PreferenceManager.getDefaultSharedPreferences(this);

            int bibleflag = mSharedPreference0.getInt("bibleflag", 0);
            int biblepos = mSharedPreference0.getInt("biblepos", 0);
            int biblespos = mSharedPreference0.getInt("biblespos", 0);
            Intent intent = new Intent(HomePageActivity.this, BibleListView.class);

            // positions saved under flag 1 are offset by 39
            if (bibleflag == 1)
                biblepos = biblepos - 39;
            // Example: bibleflag 1 with biblepos 42 opens pos 3, while with flag 0 the stored
            // position goes through unchanged.
            Bundle extras = new Bundle();
            extras.putInt("flag", bibleflag);
            extras.putInt("pos", biblepos);
            extras.putInt("spos", biblespos);
            extras.putBoolean("continue_Key", continue_condtn);
            extras.putString("title", "title");
            intent.putExtras(extras);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Flag 1 comes from the Forum entry and 3 from Nearby Church; every caller checks connectivity
     * before calling.
     */
    private void callForum(int flag_forum) {
        try {
            SearchTask search = new SearchTask();
            search.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            Intent intent = new Intent(HomePageActivity.this, ForumActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = new Bundle();
            extras.putInt("flag_forum", flag_forum);
            intent.putExtras(extras);
            startActivity(intent);
        } catch (Exception e) {

        }
    }



    /**
     * Example: SDK 33 on release "13" gives "33 (13)"; sent as "osversion" with backup and
     * restore.
     */
    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion + " (" + release + ")";
    }


    /**
     * Opens AboutusActivity for request 5, whose RESULT_OK starts the purchase, then applies the
     * daily interstitial gate. With interstitials enabled and today's "AboutusAd" count below
     * interstitialAdPresentCount, an ad loads tagged with the key. Example: limit "2" and count 2
     * load nothing, while limit "0" never passes the test and loads an ad tagged " " instead.
     * Provider "1" selects the Google loader, anything else the Facebook one.
     */
    private void showSupport() {
        try {
            Intent support = new Intent(this,
                    AboutusActivity.class);
            startActivityForResult(support, 5);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
            int adCount = preferences.getInt("AboutusAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                // parseInt throws on a non-numeric limit; the catch below drops it after the
                // screen has already opened.
                if (adCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "AboutusAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "AboutusAd");
                    }

                } else {
                    // Reached when the count is at or above the limit; only a limit of "0" still
                    // loads an ad, with a blank tag.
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
     * Opens NotesActivity, then the same gate as showSupport keyed "NotesAd". The screen opens
     * first, so an ad failure never blocks it.
     */
    private void showNotes() {

        try {
            Intent intent = new Intent(this, NotesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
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

    /**
     * Opens BookmarkActivity with flag 2, then the interstitial gate keyed "BookmarkAd"; any
     * exception is logged under a debug tag.
     */
    private void showBookmark() {

        try {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            Intent intent = new Intent(this, BookmarkActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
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


    /**
     * Reloads MiddlewareInterface resources before opening SettingsActivity for request 1, then
     * applies the gate keyed "SettingsAd". A result code of 1 on return makes onActivityResult
     * rebuild the grid.
     */
    private void showSettings() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            AMI.loadresource(getApplicationContext());
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtras(bundle);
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


    /**
     * Opens AudioBibleActivity with "condition" false.
     */
    private void Audioplay() {
        try {
            Intent play = null;
            Bundle bundle = new Bundle();

            play = new Intent(this, AudioBibleActivity.class);

            bundle.putBoolean("condition", false);

            play.putExtras(bundle);
            startActivity(play);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the playlist rows from db into a String[] under the key "some chapter". An element
     * that is not a String makes toArray throw ArrayStoreException, which is caught silently.
     */
    private void playList() {
        try {
            List playlist = db.getplaylist();

            String[] chapter_playlist = (String[]) playlist.toArray(new String[playlist.size()]);
            Intent intent = new Intent(getApplicationContext(), PlayListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArray("some chapter", chapter_playlist);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Opens SearchActivity with an empty bundle, then the gate keyed "SearchAd".
     */
    private void showSearch() {
        try {
            Intent intent = null;
            Bundle bundle = new Bundle();
            intent = new Intent(this, SearchActivity.class);
            bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            MiddlewareInterface.SharedPreferenceUtility preferences = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext());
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
     * Loads the TB column for book, chapter and version, decrypts it with Crypto and turns each $
     * into a comma; on any failure the text stays "data". It then builds the reference label and
     * saves both strings for the widget.
     */
    private void GoodVerseValues() {

        Cursor mCursor;
        mCursor = db.getBible(book, chapter, version);

        gcursor = mCursor;
        data_verse = "";
        data_verse = mCursor.getString(mCursor.getColumnIndex("TB"));
        // Closed right after reading the single column.
        mCursor.close();

        // Decrypt........
        String untext = "data";

        try {
            Crypto crypto = new Crypto(context);
            untext = crypto.armorDecrypt(data_verse);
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


        // R.array.Book is 0-based and book 1-based, hence book - 1. Example: book 1, chapter 3,
        // version 16 gives " <name at index 0> 3:16 ".
        data1_book_ch = " " + getResources().getStringArray(R.array.Book)[book - 1] + " " + chapter + ":" + version + " ";

        // Saved under "widgetVersenum" and "widgetVerse" in default preferences, each with its own
        // synchronous commit.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
        editor.putString("widgetVersenum", data1_book_ch);
        editor.commit();

        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
        editor1.putString("widgetVerse", data_verse);
        editor1.commit();
    }

    /**
     * Measures v at its parent's exact width with unbounded height to find its full height, then
     * animates the height from 0 to that value.
     */
    public void expand(final RelativeLayout v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        // Starts at height 0 so the view grows from nothing once it becomes visible.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime is exactly 1 on the last frame, where WRAP_CONTENT replaces the
                // fixed height so later content changes resize the panel.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Duration is the height in dp plus 40 ms: 320 px at density 2 is 160 dp, so 200 ms.
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);

    }


    /**
     * Shrinks from the current measured height to 0 and hides the view with GONE on the last
     * frame; the duration follows the same dp rule as expand.
     */
    public void collapse(final RelativeLayout v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);

    }



    /**
     * Looks up the verse views again on each call, reloads the banner, then toggles the panel:
     * collapse if it shows, otherwise expand it and fill it from data_verse and data1_book_ch. The
     * click and long-click listeners are registered again on every call, each replacing the last.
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

            // The panel's current visibility decides the direction, so repeated calls alternate
            // between open and closed.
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
                    // The tan background marks the tap; changeBg restores white one second after
                    // the detail screen is launched.
                    verseofday_txt.setBackgroundColor(Color.parseColor("#DED5CE"));
                    verseofday_txt_book.setBackgroundColor(Color.parseColor("#DED5CE"));

                    Intent Good = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                    Bundle extras = new Bundle();
                    // Same extras as the "local" launch in onCreate, plus verseofday_check true.
                    extras.putString("Bindex", "" + book);
                    extras.putInt("Bspos", chapter);
                    extras.putInt("flag_verse", version);
                    extras.putBoolean("verseofday_check", verseofday_check);
                    Good.putExtras(extras);
                    startActivity(Good);
                    // changeBg runs one second later on the main thread even if the detail screen
                    // is then in front.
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
                    // Both verse views stay disabled while the share popup is open; close_Popup,
                    // the close button and onBackPressed enable them again.
                    verseofday_txt.setEnabled(false);
                    verseofday_txt_book.setEnabled(false);
                    share_types(v);
                    return false;
                }
            });


            verseofday_txt_book.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Enables both views first, but share_types disables them again straight away.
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

    /**
     * Undoes the tap highlight set by the verse click listeners.
     */
    public void changeBg() {
        verseofday_txt.setBackgroundColor(Color.WHITE);
        verseofday_txt_book.setBackgroundColor(Color.WHITE);
    }

    // Opens the screen for the given menu position; the item layout depends on the quiz and ad flags.
    private void showActivity(int item) {
        // Reloads the banner on every tap, before any dispatch.
        RefreshAds();
        // Any exception from the dispatch below is caught here and printed. This includes a null
        // flag string or a launch that fails. The rest of that branch, such as hiding the verse
        // views, is then skipped.
        try {
            // The dispatcher is chosen by quizEnable and adEnable only. Ad-free grids are the same
            // layouts without the last entry, so they share the dispatcher.
            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    quizImp(item);
                } else {
                    quizWithoutAd(item);
                }
            } else {
                if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    withoutQuizWithAd(item);
                } else {
                    // From here on the plain layout, MENU_ID or MENU_ID_PAID, is handled inline,
                    // positions 0 to 22.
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

                        // The bar shows at once; ReadingPlan runs 500 ms later on the main thread
                        // and hides the bar when it is done.
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        // Give the progress bar time to show before the reading plan loads
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                try {

                                    ReadingPlan();

                                } catch (Exception e) {
                                    Log.d("execeptio", e.toString());
                                }
                            }
                        }, 500);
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

                        // Forum and website entries check connectivity first and toast instead of
                        // opening when offline; the verse views are hidden either way.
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

                            // Opens MiddlewareInterface.ourwebsite with ACTION_VIEW.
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

                        // Index 22 is Ad Free only in the 23-row free layout; the paid layout has
                        // 22 rows, so it never sends 22.
                        callInApp();
                        if (verseofday_txt.getVisibility() == View.VISIBLE) {
                            verseofday_txt.setVisibility(View.GONE);
                            verseofday_txt_book.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Menu with the quiz item; its position depends on the configured quiz placement.
    private void quizImp(int item) {

        // Layout MENU_ID_QUIZ_TOP_AD_ENB or its paid copy: quiz slot 3, ad slot 7, and every later
        // entry one place further on than in the plain order.
        if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {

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

                // The tapped position is passed on and logged as the analytics item id.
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
                // Position 7 is the in-grid ad row; showMatrimony opens MiddlewareInterface.adUrl.
                showMatrimony(item);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 8) {

                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // Give the progress bar time to show before the reading plan loads
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {

                            ReadingPlan();

                        } catch (Exception e) {
                            Log.d("execeptio", e.toString());
                        }
                    }
                }, 500);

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
                // Guarded by bAdFree; the paid layouts have 24 rows, 0 to 23, so 24 exists only in
                // the free grid.
                if (!MiddlewareInterface.bAdFree) {
                    callInApp();
                    if (verseofday_txt.getVisibility() == View.VISIBLE) {
                        verseofday_txt.setVisibility(View.GONE);
                        verseofday_txt_book.setVisibility(View.GONE);
                    }

                }
            }

        } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
            // Layout MENU_ID_QUIZ_BOTTOM_AD_ENB or its paid copy: ad slot 7, quiz slot 22, Nearby
            // Church 23 and Ad Free 24.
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
                        try {

                            ReadingPlan();

                        } catch (Exception e) {
                            Log.d("execeptio", e.toString());
                        }
                    }
                }, 500);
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

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(MiddlewareInterface.ourwebsite));
                    startActivity(intent);
                }
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }

            } else if (item == 22) {

                // Bottom placement puts the quiz at 22, matching quizPosition 22 in
                // GridImageAdapter.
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

    // Menu positions depend on whether the quiz entry is placed at the top or the bottom
    private void quizWithoutAd(final int i) {
        // Layout MENU_ID_QUIZ_TOP or MENU_ID_PAID_QUIZ_TOP: only the quiz slot at 3 shifts later
        // entries, each by one place against the plain order.
        if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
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
                // The reading plan is at 7 here, the index the ad layouts give to the ad row.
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
                // With bAdFree true, a tap at 23 matches no branch and does nothing; the paid grid
                // has only 23 rows, 0 to 22.
                callInApp();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }
        } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
            // Layout MENU_ID_QUIZ_BOTTOM or MENU_ID_PAID_QUIZ_BOTTOM: positions 0 to 21 follow the
            // plain order and the quiz sits at 22.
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
                // Quiz slot for the bottom placement, the same index GridImageAdapter draws with
                // the flipper images.
                showQurekaQuiz(i);
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            } else if (i == 23 && !MiddlewareInterface.bAdFree) {
                // Ad Free follows the quiz, at 23, in the free bottom layout.
                callInApp();
                if (verseofday_txt.getVisibility() == View.VISIBLE) {
                    verseofday_txt.setVisibility(View.GONE);
                    verseofday_txt_book.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Routes taps for MENU_ID_AD_ENB or MENU_ID_PAID_AD_ENB: the plain order with the ad row
     * inserted at 7, so audio moves to 8, Nearby Church to 22 and Ad Free to 23.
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
            // Ad row: opens the advertised URL and logs it under the ad title.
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
            // With bAdFree true, a tap at 23 falls through and does nothing; the paid grid has
            // only 23 rows anyway.
            callInApp();
            if (verseofday_txt.getVisibility() == View.VISIBLE) {
                verseofday_txt.setVisibility(View.GONE);
                verseofday_txt_book.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens MiddlewareInterface.quizURL in a Custom Tab with a green toolbar, pinned to one
     * browser package when isAppInstalled finds it and left to the default handler otherwise.
     * FLAG_ACTIVITY_NEW_TASK is set because the launch uses the application context, which has no
     * task of its own.
     */
    public void showQurekaQuiz(int i) {
        try {
            if (isAppInstalled("com.android.chrome",getApplicationContext())) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = builder.build();
                // setPackage makes the intent resolve only to that package.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));
            } else{
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));
            }
            // Logged after the launch, so a launch that throws records no event.
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "" +i );
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Qureka Quiz");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Qureka Quiz");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Qureka Quiz");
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
     * Same launch as showQurekaQuiz but for MiddlewareInterface.adUrl, logged with adTitle as the
     * item name and Advertisement as type and category.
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
     * Delegates to isPackageInstalled with the given context's PackageManager.
     */
    public boolean isAppInstalled(String packageName,Context context) {
        PackageManager pm = context.getPackageManager();
        return isPackageInstalled(packageName, pm);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false.
     */
    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

	/**
	 * Opens Highlight, then the interstitial gate keyed "HighlightAd". There is no try here, so a
	 * non-numeric limit reaches the catch in showActivity, after the screen has opened.
	 */
	private void showHighlight() {
		Intent intent = new Intent(this, Highlight.class);
		startActivity(intent);

		int clickCount = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("HighlightAd");
		if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
			if (clickCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
				if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
					AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "HighlightAd");
				} else {
					AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "HighlightAd");
				}
			} else {
				if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {
					if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
					} else {
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "");
					}
				}
			}
		}
	}

	/**
	 * Chat starts at the LoginActivitys screen.
	 */
	public void chatCall() {
		try {
			Intent intent = new Intent(this, LoginActivitys.class);
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the reminder MainActivity, then the gate keyed "ReminderAd".
	 */
	public void Reminder() {
		try {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);

			int clickCount = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("ReminderAd");
			if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
				if (clickCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
					if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "ReminderAd");
					} else {
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "ReminderAd");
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
			e.printStackTrace();
		}

	}

	/**
	 * With no plan started ("planstart" false) it opens the plan chooser. Otherwise it stores
	 * today as "lastdayofappopen" in d/M/yyyy and builds the plan named by "plantypes". Either way
	 * the progress bar shown by the dispatcher is hidden.
	 */
	private void ReadingPlan() {
		try {
			SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
			Boolean Planstart = sharedPreference.getBoolean("planstart", false);
			if (!Planstart) {

				Intent intent = new Intent(this, ReadingPlan.class);
				startActivity(intent);

			} else {

				Date d = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("d/M/yyyy");
				String todayDate = dateFormat.format(d);
				SharedPreferences sharedPreferenced = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
				SharedPreferences.Editor edit = sharedPreferenced.edit();
				edit.putString("lastdayofappopen", todayDate);
				edit.commit();
				sharedPreference.getString("planduration", null);
				String planname = sharedPreference.getString("plantypes", null);
				// A null name, when "plantypes" was never written, makes getReadingPlanData do
				// nothing but hide the bar.
				getReadingPlanData(planname);
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the named plan into one list of "BookName~chapter" strings per day, then hands the
	 * lists to GetReadingPlanStartDetailsWithDate. A name matching no branch opens nothing.
	 */
	public void getReadingPlanData(String planname) {
		try {
			readingPlanBooksArr = getResources().getStringArray(R.array.Book);
			ArrayList<String> chapterList = new ArrayList<>();
			ArrayList<ArrayList<String>> allChapter = new ArrayList<>();
			if (planname != null) {
				if (planname.equalsIgnoreCase("CanonicalTwoYear")) {
					try {
						// 730 days, one query each; the day numbers passed to the helper are
						// 1-based strings.
						for (int i = 0; i < 730; i++) {
							Cursor dayCursor = readingdb.getTwoyearplan(String.valueOf(i + 1));

							if (dayCursor != null && dayCursor.moveToFirst()) {
								do {
									String book = dayCursor.getString(dayCursor.getColumnIndex("Book"));
									// Rows whose Book is "-", "null" or empty add nothing, so that
									// day may end up with an empty list.
									if (!book.equalsIgnoreCase("-") && !book.equalsIgnoreCase("null") && !book.equalsIgnoreCase("")) {
										int bo = Integer.parseInt(book);
										String bookName = readingPlanBooksArr[bo - 1];
										String fromchapter = dayCursor.getString(dayCursor.getColumnIndex("Fromchapter"));
										String tochapter = dayCursor.getString(dayCursor.getColumnIndex("Tochapter"));
										if (fromchapter != null && !fromchapter.equalsIgnoreCase("") && !fromchapter.equalsIgnoreCase("null")) {
											try {
												fromchapter = fromchapter.replace("\n", "").trim();
												if (tochapter != null && !tochapter.equalsIgnoreCase("") && !tochapter.equalsIgnoreCase("null")) {
													tochapter = tochapter.replace("\n", "").trim();
													int fromChap = Integer.parseInt(fromchapter);
													int toChap = Integer.parseInt(tochapter);
													// Range expansion: from 3 to 5 adds chapters 3, 4
													// and 5, while from 7 to 7 or from 9 to 2 adds only
													// the first chapter.
													if (fromChap < toChap) {
														for (int j = fromChap; j <= toChap; j++) {
															chapterList.add(bookName + "~" + j);
														}
													} else {
														chapterList.add(bookName + "~" + fromChap);
													}
												} else {
													// No end chapter: only the start is added, as the
													// trimmed text.
													chapterList.add(bookName + "~" + fromchapter);
												}
											} catch (Exception ex) {
												ex.printStackTrace();
											}
										} else {
											try {
												// No start chapter: the whole book, one entry per
												// element getChapterDetails returns, numbered from
												// 1.
												ArrayList<String> getChapter = db.getChapterDetails(bo);
												if (getChapter.size() > 0) {
													for (int j = 1; j <= getChapter.size(); j++) {
														chapterList.add(bookName + "~" + j);
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								} while (dayCursor.moveToNext());
							}
							if (dayCursor != null)
								dayCursor.close();
							// Each day's list is added and then replaced with a fresh one, so
							// later days never share it.
							allChapter.add(chapterList);
							chapterList = new ArrayList<>();
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("CanonicalOneYear")) {
					try {
						// Columns of the one-year plan: index 2 holds book numbers, 3 start
						// chapters and 4 end chapters, each indexed by day; 364 days are read.
						ArrayList<ArrayList<String>> getFiftyTwoWeekReadingPlan = readingdb.getFiftyTwoWeekReadingPlan();
						for (int j = 0; j < 364; j++) {
							String book = getFiftyTwoWeekReadingPlan.get(2).get(j);
							if (!book.equalsIgnoreCase("-") && !book.equalsIgnoreCase("null") && !book.equalsIgnoreCase("")) {
								int bookNo = Integer.parseInt(book);
								String fromchapter = getFiftyTwoWeekReadingPlan.get(3).get(j);
								String tochapter = getFiftyTwoWeekReadingPlan.get(4).get(j);
								String bookNamee = readingPlanBooksArr[bookNo - 1];
								if (fromchapter != null && !fromchapter.equalsIgnoreCase("") && !fromchapter.equalsIgnoreCase("null")) {
									String fc = fromchapter.replace("\n", "").trim();
									if (tochapter != null && !tochapter.equalsIgnoreCase("") && !tochapter.equalsIgnoreCase("null")) {
										String tc = tochapter.replace("\n", "").trim();
										int f = Integer.parseInt(fc);
										int t = Integer.parseInt(tc);
										if (f < t) {
											while (f <= t) {
												chapterList.add(bookNamee + "~" + f);
												f++;
											}
										} else {
											chapterList.add(bookNamee + "~" + f);
										}
									} else {
										chapterList.add(bookNamee + "~" + fc);
									}
								} else {
									ArrayList<String> chapter = db.getChapterDetails(bookNo);
									for (int k = 1; k <= chapter.size(); k++) {
										chapterList.add(bookNamee + "~" + k);
									}
								}
							}
							// As in the other plans, one list is added per day, even if it is
							// empty, so list index = day number - 1.
							allChapter.add(chapterList);
							chapterList = new ArrayList<>();
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("CanonicalDays")) {
					try {
						// This plan comes already grouped by day from the database helper.
						GetReadingPlanStartDetailsWithDate(readingdb.getFiveDayReadingPlan1(), planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Chronological")) {
					try {
						// 365 days. Unlike the two-year plan there is no check for "-" or empty
						// Book values, so a non-numeric Book throws out of the loop, the catch
						// logs it and no screen opens.
						for (int b = 0; b < 365; b++) {
							int k = b + 1;
							Cursor dayCursor = readingdb.getChronologicalplan("" + k);
							if (dayCursor.moveToFirst()) {
								do {
									int bookNo = Integer.parseInt(dayCursor.getString(dayCursor.getColumnIndex("Book")));
									String fromchapter = dayCursor.getString(dayCursor.getColumnIndex("Fromchapter"));
									String tochapter = dayCursor.getString(dayCursor.getColumnIndex("Tochapter"));
									String bookNamee = readingPlanBooksArr[bookNo - 1];
									if (fromchapter != null && !fromchapter.equalsIgnoreCase("null") && !fromchapter.equalsIgnoreCase("")) {
										if (tochapter != null && !tochapter.equalsIgnoreCase("null") && !tochapter.equalsIgnoreCase("")) {
											int f = Integer.parseInt(fromchapter);
											int t = Integer.parseInt(tochapter);
											if (f < t) {
												while (f <= t) {
													chapterList.add(bookNamee + "~" + f);
													f++;
												}
											} else {
												chapterList.add(bookNamee + "~" + f);
											}
										} else {
											chapterList.add(bookNamee + "~" + fromchapter);
										}
									} else {
										ArrayList<String> chapter = db.getChapterDetails(bookNo);
										for (int i = 1; i <= chapter.size(); i++) {
											chapterList.add(bookNamee + "~" + i);
										}
									}
								} while (dayCursor.moveToNext());
							}
							dayCursor.close();
							allChapter.add(chapterList);
							chapterList = new ArrayList<>();
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Historical")) {
					try {
						// Same 365-day build as the chronological plan, read from the historical
						// table.
						for (int b = 0; b < 365; b++) {
							int k = b + 1;
							Cursor dayCursor = readingdb.getHistoricalplan("" + k);
							if (dayCursor.moveToFirst()) {
								do {
									int bookNo = Integer.parseInt(dayCursor.getString(dayCursor.getColumnIndex("Book")));
									String fromchapter = dayCursor.getString(dayCursor.getColumnIndex("Fromchapter"));
									String tochapter = dayCursor.getString(dayCursor.getColumnIndex("Tochapter"));
									String bookNamee = readingPlanBooksArr[bookNo - 1];
									if (fromchapter != null && !fromchapter.equalsIgnoreCase("null") && !fromchapter.equalsIgnoreCase("")) {
										if (tochapter != null && !tochapter.equalsIgnoreCase("") && !tochapter.equalsIgnoreCase("null")) {
											int f = Integer.parseInt(fromchapter);
											int t = Integer.parseInt(tochapter);
											if (f < t) {
												while (f <= t) {
													chapterList.add(bookNamee + "~" + f);
													f++;
												}
											} else {
												chapterList.add(bookNamee + "~" + f);
											}
										} else {
											chapterList.add(bookNamee + "~" + fromchapter);
										}
									} else {
										ArrayList<String> chapter = db.getChapterDetails(bookNo);
										for (int i = 1; i <= chapter.size(); i++) {
											chapterList.add(bookNamee + "~" + i);
										}
									}
								} while (dayCursor.moveToNext());
							}
							dayCursor.close();
							allChapter.add(chapterList);
							chapterList = new ArrayList<>();
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Psalms")) {
					try {
						// Book 19, three chapters per day through countChapter.
						countChapter(19, 3, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Matthew")) {
					try {
						ArrayList<String> matthew = new ArrayList<>();
						// Fixed day ranges for book 40: "1~2" is day one with chapters 1 and 2.
						matthew.add("1~2");
						matthew.add("3~5");
						matthew.add("6~8");
						matthew.add("9~12");
						matthew.add("13~15");
						matthew.add("16~19");
						matthew.add("20~22");
						matthew.add("23~24");
						matthew.add("25~26");
						matthew.add("27~28");
						mChapterForPlan(matthew, 40, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("John")) {
					try {
						ArrayList<String> john = new ArrayList<>();
						john.add("1~2");
						john.add("3~4");
						john.add("5~6");
						john.add("7~8");
						john.add("9~10");
						john.add("11~12");
						john.add("13~14");
						john.add("15~16");
						john.add("17~19");
						john.add("20~21");
						mChapterForPlan(john, 43, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Romans")) {
					try {
						// Book 45, two chapters per day.
						countChapter(45, 2, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Proverbs")) {
					try {
						ArrayList<String> proverbs1 = new ArrayList<>();
						proverbs1.add("1~2");
						proverbs1.add("3~4");
						proverbs1.add("5~6");
						proverbs1.add("7~8");
						proverbs1.add("9~10");
						proverbs1.add("11~12");
						proverbs1.add("13~14");
						proverbs1.add("15~16");
						proverbs1.add("17~18");
						proverbs1.add("19~20");
						proverbs1.add("21~22");
						proverbs1.add("23~24");
						proverbs1.add("25~26");
						proverbs1.add("27~28");
						proverbs1.add("29~31");
						mChapterForPlan(proverbs1, 20, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Genesis")) {
					try {
						ArrayList<String> Genesis = new ArrayList<>();
						Genesis.add("1~2");
						Genesis.add("3~4");
						Genesis.add("5~6");
						Genesis.add("7~9");
						Genesis.add("10~12");
						Genesis.add("13~14");
						Genesis.add("15~17");
						Genesis.add("18~19");
						Genesis.add("20~22");
						Genesis.add("23~25");
						Genesis.add("26~28");
						Genesis.add("29~31");
						Genesis.add("32~34");
						Genesis.add("35~36");
						Genesis.add("37~38");
						Genesis.add("39~40");
						Genesis.add("41~42");
						Genesis.add("43~45");
						Genesis.add("46~48");
						Genesis.add("49~50");
						mChapterForPlan(Genesis, 1, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Luke")) {
					try {
						ArrayList<String> luke = new ArrayList<>();
						luke.add("1~2");
						luke.add("3~5");
						luke.add("6~8");
						luke.add("9~10");
						luke.add("11~12");
						luke.add("13~15");
						luke.add("16~19");
						luke.add("20~21");
						// A single number is a day with one chapter.
						luke.add("22");
						luke.add("23~24");
						mChapterForPlan(luke, 42, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("1 Corinthians")) {
					try {
						// Book 46, two chapters per day.
						countChapter(46, 2, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Isaiah")) {
					try {
						ArrayList<String> isaiah1 = new ArrayList<>();
						isaiah1.add("1~2");
						isaiah1.add("3~4");
						isaiah1.add("5~6");
						isaiah1.add("7~9");
						isaiah1.add("10~12");
						isaiah1.add("13~14");
						isaiah1.add("15~17");
						isaiah1.add("18~19");
						isaiah1.add("20~22");
						isaiah1.add("23~25");
						isaiah1.add("26~28");
						isaiah1.add("29~31");
						isaiah1.add("32~34");
						isaiah1.add("35~36");
						isaiah1.add("37~38");
						isaiah1.add("39~40");
						isaiah1.add("41~42");
						isaiah1.add("43~45");
						isaiah1.add("46~48");
						isaiah1.add("49~50");
						isaiah1.add("51");
						isaiah1.add("52~53");
						isaiah1.add("54~55");
						isaiah1.add("56");
						isaiah1.add("57~58");
						isaiah1.add("59~60");
						isaiah1.add("61~62");
						isaiah1.add("63");
						isaiah1.add("64~65");
						isaiah1.add("66");
						mChapterForPlan(isaiah1, 23, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Acts")) {
					try {
						ArrayList<String> acts = new ArrayList<>();
						acts.add("1~2");
						acts.add("3~5");
						acts.add("6~9");
						acts.add("10~12");
						acts.add("13~14");
						acts.add("15~17");
						acts.add("18~19");
						acts.add("20~22");
						acts.add("23~25");
						acts.add("26~28");
						mChapterForPlan(acts, 44, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Hides the bar even after a caught failure, so a failed build still clears the spinner.
		progressBar.setVisibility(View.GONE);
	}

	// Splits the book's chapters into daily readings of nChapter chapters each
	private void countChapter(int bookNo, int nChapter, String planname) {
		ArrayList<String> chapter = new ArrayList<>();
		ArrayList<ArrayList<String>> plan = new ArrayList<>();
		bookName = getResources().getStringArray(R.array.Book);
		String bName = bookName[bookNo - 1];
		ArrayList<String> getChapter = db.getChapterDetails(bookNo);
		// count is the integer quotient: 150 chapters in threes give 50 days of 3 entries each.
		// Entries use the values getChapterDetails returns, at index j - 1.
		int count = getChapter.size() / nChapter;
		int j = 1;
		for (int i = 1; i <= count; i++) {
			int end = nChapter * i;

			for (; j <= end; j++) {
				chapter.add(bName + "~" + getChapter.get(j - 1));
			}
			plan.add(chapter);
			chapter = new ArrayList<>();
			// j already equals end + 1 after the inner loop; the assignment keeps the next day
			// starting at the following chapter.
			j = end + 1;

		}
		GetReadingPlanStartDetailsWithDate(plan, planname);
	}


	/**
	 * Each isArrayLists entry is "first~last" or a single chapter number, for the 1-based book
	 * bookNo. Example: "3~5" becomes one group ["Name~3","Name~4","Name~5"]. "7", "7~7"
	 * and "9~2" each become one group holding only the first chapter. An empty or non-numeric
	 * entry throws, is caught below, and no plan screen opens.
	 */
	private void mChapterForPlan(ArrayList<String> isArrayLists, int bookNo, String planname) {
		try{

			// ArrayList For Match String In This 'isArrayLists'

			ArrayList<String> isArrayListsInnerChapter = new ArrayList<>();
			// ArrayList for Crate Count Chapter

			ArrayList<ArrayList<String>> isArrayListsChapterCount = new ArrayList<>();

			// Book names are 0-based and bookNo 1-based, hence bookNo - 1 below.
			bookName = getResources().getStringArray(R.array.Book);
			// ------- BookName --------//
			String BookName1 = bookName[bookNo - 1];

			for (int a = 0; a < isArrayLists.size(); a++) {

				String isStr = String.valueOf(isArrayLists.get(a));

				String[] chapterRange = isStr.split("~");

				// For Chapter String And ID

				int first_chapter = 0, last_chapter = 0;

				if(chapterRange.length > 0){
					first_chapter = Integer.parseInt(chapterRange[0]);
				}

				if(chapterRange.length > 1){
					last_chapter = Integer.parseInt(chapterRange[1]);
				}

				// Crate Array For Chapter Count

				if (first_chapter > 0 && first_chapter < last_chapter) {

					for (int firstChap = first_chapter; firstChap <= last_chapter; firstChap++) {

						isArrayListsInnerChapter.add(BookName1 + "~"
								+ firstChap);

					}

					isArrayListsChapterCount.add(isArrayListsInnerChapter);

					isArrayListsInnerChapter = new ArrayList<>();

				} else {

					isArrayListsInnerChapter.add(BookName1 + "~"
							+ first_chapter);

					isArrayListsChapterCount.add(isArrayListsInnerChapter);

					isArrayListsInnerChapter = new ArrayList<>();
				}

			}

			// Call Method For FeatchGetStartDay

			GetReadingPlanStartDetailsWithDate(isArrayListsChapterCount,
					planname);

		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds one d/M/yyyy date per day list, counting from "planstartdate", and opens
	 * ReadingPlanDetails1 with the lists, the dates and the plan name.
	 */
	@SuppressWarnings("deprecation")
	/* Top Plan View Daywise displayed Logic Part */
	private void GetReadingPlanStartDetailsWithDate(ArrayList<ArrayList<String>> isArrayListsChapterCount, String planname) {
		try {

			// ArrayList Crate For Send One activity to Another

			ArrayList<String> isArrayListsDates = new ArrayList<>();

			ArrayList<String> isArrayListsMonths = new ArrayList<>();

			ArrayList<String> isArrayListsMonthNumbers = new ArrayList<>();

			ArrayList<String> isArrayListsYears = new ArrayList<>();

			ArrayList<String> isArrayListsDays = new ArrayList<>();


			SimpleDateFormat daf = new SimpleDateFormat("d/M/yyyy");

			String todayStr = daf.format(new Date());

			SharedPreferences sharedPrefer = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());

			// Start date as stored in d/M/yyyy; today is used when none is stored.
			String storedPlanStartDate = sharedPrefer.getString("planstartdate", todayStr);

			Date date = null;
			Date sys_date = null;

			// A stored value that does not parse leaves date null; formatting it below throws and
			// the outer catch opens nothing.
			try {
				// Parsing Date
				date = daf.parse(storedPlanStartDate);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");

			SimpleDateFormat daystart = new SimpleDateFormat("EEEE");

			// One date per entry, counted from the plan start date

			for (int dateCount = 0; dateCount < isArrayListsChapterCount.size(); dateCount++) {


				// Formatting and re-parsing drops the time of day, so each day is counted from
				// midnight of the start date. dff changes pattern after the first pass, but each
				// pass formats and parses with the same pattern.
				String todaySt = dff.format(date);
				Calendar c = Calendar.getInstance();

				c.setTime(dff.parse(todaySt));

				// Day index 0 is the start date and index 1 the next day; Calendar.add rolls over
				// month and year ends.
				c.add(Calendar.DATE, dateCount);

				dff = new SimpleDateFormat("d/M/yyyy");

				sys_date = new Date(c.getTimeInMillis());

				String ArrayListsDatesStr = dff.format(sys_date);


				daystart.format(sys_date);

				isArrayListsDates.add(ArrayListsDatesStr);

			}

			// Failures here still open the plan details
			try {
				// Getting A Start Reading Day
				// Crate Given Date
				Calendar cal = new GregorianCalendar();
				// With an empty plan sys_date is still null, so this block throws and its catch
				// lets the screen open with empty lists.
				cal.setTime(date);

				// Last plan date
				Calendar cal2 = new GregorianCalendar();
				cal2.setTime(sys_date);
				SimpleDateFormat dfstart = new SimpleDateFormat("d");
				String getDays = dfstart.format(date);

				int diffNum = (cal2.get(Calendar.YEAR) - cal.get(Calendar.YEAR))
						* 12 + (cal2.get(Calendar.MONTH) - cal.get(Calendar.MONTH));


				// Add Preivous one day
				int numOfMonth = diffNum + 1;

				if (Integer.parseInt(getDays) == 1) {

					for (int monthCount = 0; monthCount < diffNum; monthCount++) {


						String todaySt = dff.format(date);


						Calendar c = Calendar.getInstance();


						c.setTime(dff.parse(todaySt));


						c.add(Calendar.MONTH, monthCount);


						dff = new SimpleDateFormat("MMM yyyy");

						SimpleDateFormat dbMonths = new SimpleDateFormat("M");

						SimpleDateFormat dbYears = new SimpleDateFormat("yyyy");

						SimpleDateFormat dfDays = new SimpleDateFormat("d");

						Date monthDate = new Date(c.getTimeInMillis());

						String strDateDB = dff.format(monthDate);

						String strMonthDB = dbMonths.format(monthDate);

						String strYearDB = dbYears.format(monthDate);

						String dayStart = dfDays.format(monthDate);

						isArrayListsMonths.add(strDateDB);

						isArrayListsMonthNumbers.add(strMonthDB);

						isArrayListsYears.add(strYearDB);

						if (monthCount == 0)
							isArrayListsDays.add(dayStart);
						else
							isArrayListsDays.add("1");

					}
				} else {

					for (int monthCount = 0; monthCount < numOfMonth; monthCount++) {

						String todaySt = dff.format(date);


						Calendar c = Calendar.getInstance();

						c.setTime(dff.parse(todaySt));

						c.add(Calendar.MONTH, monthCount);

						dff = new SimpleDateFormat("MMM yyyy");

						SimpleDateFormat dbMonths = new SimpleDateFormat("M");

						SimpleDateFormat dbYears = new SimpleDateFormat("yyyy");

						SimpleDateFormat dfDays = new SimpleDateFormat("d");

						Date monthDate = new Date(c.getTimeInMillis());

						String strDateDB = dff.format(monthDate);

						String strMonthDB = dbMonths.format(monthDate);

						String strYearDB = dbYears.format(monthDate);

						String dayStart = dfDays.format(monthDate);

						isArrayListsMonths.add(strDateDB);

						isArrayListsMonthNumbers.add(strMonthDB);

						isArrayListsYears.add(strYearDB);

						if (monthCount == 0)
							isArrayListsDays.add(dayStart);
						else
							isArrayListsDays.add("1");

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			Intent mIntent = new Intent(HomePageActivity.this,
					ReadingPlanDetails1.class);
			// ArrayList is Serializable, so the nested day lists travel as a Serializable extra.
			mIntent.putExtra("isArrayListsCountChap", isArrayListsChapterCount);
			mIntent.putExtra("isArrayListCountDates", isArrayListsDates);
			mIntent.putExtra("isStart", planname);
			startActivity(mIntent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens VerseHistoryActivity, then the interstitial gate keyed "VerseAd".
	 */
	private void verseOftheHistory() {
		try{
			Intent i = new Intent(HomePageActivity.this, VerseHistoryActivity.class);

			startActivity(i);

			//for Show InterstitialAd
			{
				int VerseCount=MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("VerseAd");

				if(MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1"))
				{
					if(VerseCount<Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount))
					{
						if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
						{
							AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd,"VerseAd");
						}
						else
						{
							AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd,"VerseAd");
						}
					}
					else if(MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0"))
					{
						if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
						{
							AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd," ");
						}
						else
						{
							AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd," ");
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens DailyReadingActivity at the stored daily book, chapter and verse, each defaulting to
	 * 1, with a fixed default message and "dailyflag" true, then finishes this activity; onCreate
	 * calls finish again after it returns.
	 */
	private void dailyReading() {
		try{
			SearchTask mSearchTask = new SearchTask();

			mSearchTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

			continue_condtn = true;
			short CHAPTER_STATIC=1,BOOK_STATIC=1,VERSE_STATIC=1;
			String MESSAGE_STATIC="Genesis 1:chapter 1";
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this);
			int tempChapter = sharedPref.getInt("daily_chapter", CHAPTER_STATIC);
			int tempBook = sharedPref.getInt("daily_book", BOOK_STATIC);
			int tempVerse = sharedPref.getInt("daily_verse", VERSE_STATIC);
			String tempData_Message = sharedPref.getString("message", MESSAGE_STATIC);

			Intent daily_reading = new Intent(this, DailyReadingActivity.class);
			Bundle detail_message = new Bundle();
			detail_message.putInt("chapter_daily",tempChapter);
			detail_message.putInt("book_daily",tempBook);
			detail_message.putInt("verse_daily",tempVerse);
			detail_message.putBoolean("dailyflag", true);
			detail_message.putString("message_daily",tempData_Message);
			daily_reading.putExtras(detail_message);
			startActivity(daily_reading);
			finish();
		}catch (Exception e) {
		}
	}

	private void searchwords() {
		Intent i = new Intent(HomePageActivity.this, WordsearchActivity.class);
		startActivity(i);
	}

	/**
	 * Opens QuizSplashActivity, then the gate keyed "QuizAd"; with no try of its own, a parse
	 * failure reaches the caller's catch.
	 */
	private void quiz() {
		Intent i = new Intent(HomePageActivity.this, QuizSplashActivity.class);
		startActivity(i);
		{
			int QuizCount=MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("QuizAd");

			if(MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1"))
			{
				if(QuizCount<Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount))
				{
					if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
					{
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd,"QuizAd");
					}
					else
					{
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd,"QuizAd");
					}
				}
				else if(MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0"))
				{
					if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
					{
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd," ");
					}
					else
					{
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd," ");
					}
				}
			}
		}
	}

	/**
	 * Reads bounds first, then picks inSampleSize: it starts at 2, grows while both scaled sides
	 * stay above the target, then steps back by one. Example: 400x300 at 100x100 stops at 3 and
	 * decodes with 2, giving 200x150; 100x100 at 100x100 ends at 1, full size. The decoder rounds
	 * any sample size down to a power of two. A resource that is not a bitmap file, such as an XML
	 * selector, leaves the bounds at -1, and null is returned.
	 */
	public static Bitmap loadResizedBitmap(Resources res, int resId,
										   int reqWidth, int reqHeight, boolean exactScaling) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		Bitmap result = null;
		if (options.outHeight > 0 && options.outWidth > 0) {
			options.inJustDecodeBounds = false;
			options.inSampleSize = 2;
			while ((options.outWidth / options.inSampleSize) > reqWidth
					&& options.outHeight / options.inSampleSize > reqHeight) {
				options.inSampleSize++;
			}
			options.inSampleSize--;
			result = BitmapFactory.decodeResource(res, resId, options);
			// exactScaling stretches to exactly reqWidth by reqHeight, ignoring the aspect ratio.
			if (result != null && exactScaling)

				result = Bitmap.createScaledBitmap(result, reqWidth, reqHeight,
						false);
		}

		return result;
	}

	/**
	 * Opens the share popup with a single Share entry, fills it with the current verse and label,
	 * and disables the grid, menu icon, quote title and verse views until it closes.
	 */
	private void share_types(View v) {
		try {
			inflated_share.setVisibility(View.VISIBLE);
			inflated_share.startAnimation(share_show);
			gridView.setEnabled(false);
			menuicon.setEnabled(false);
			mtxt_quote.setEnabled(false);
			verseofday_txt.setEnabled(false);
			verseofday_txt_book.setEnabled(false);

			String[] shareLabels = {"Share"};
			int[] shareIcons = {R.drawable.share_selector};

			share_Qs = (TextView) findViewById(R.id.share_verse_txt);

			if(facebookMessage == null){
				facebookMessage = "Message Sharing Test in Android test";
			}

			ListView listView = (ListView) findViewById(R.id.popup_sharingtype_list);
			listView.setAdapter(new HomepageShareAdapter(this, shareIcons, shareLabels));

			// messageToPost is HTML; Html.fromHtml turns its <br/> tags into line breaks for
			// display.
			messageToPost = data_verse + "<br/>"+ data1_book_ch + "<br/>";
			Spanned formattedResultSet = Html.fromHtml(messageToPost);
			share_Qs.setText(formattedResultSet);
			share_Qs.setTypeface(MiddlewareInterface.tf);
			TextView close_btn = (TextView) findViewById(R.id.close_btn_share_type);
			close_btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					inflated_share.setVisibility(View.GONE);
					inflated_share.startAnimation(share_hide);
					gridView.setEnabled(true);
					menuicon.setEnabled(true);
					mtxt_quote.setEnabled(true);
					verseofday_txt.setEnabled(true);
					verseofday_txt_book.setEnabled(true);
				}
			});

			// ------- BookName --------//
			bookName= this.getResources().getStringArray(R.array.Book);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int position, long arg3) {
					// Position 0, the only entry, shares as plain text and closes the popup.
					if(position == 0){
						Others_Share();

						close_Popup();
					}
					else
					{

						//Code for Fb Sharing
						int chapterno = chapter;
						// bookno is 1-based against the Book array.
						int bookno = book;
						String verse = data_verse;

						String name = getResources().getStringArray(R.array.Book)[bookno-1];
						String result = name+"^"+String.valueOf(chapterno)+"^"+verse;

						String url = "https://verse-share.example/appsharing.php?version=KJV&search="+result+"&content=This content is shared from Holy Bible app&downversion=" +
								"KJV&link=com.soltanex.englishbible&hl=en";

						ShareLinkContent contentLink = new ShareLinkContent.Builder()
								.setContentUrl(Uri.parse(url))
								.setQuote(verse)
								.build();
						ShareDialog.show(HomePageActivity.this, contentLink);
						close_Popup();

					}
				}
			});

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the popup and re-enables what share_types disabled; the close button and onBackPressed
	 * repeat these steps.
	 */
	private void close_Popup() {
		inflated_share.setVisibility(View.GONE);
		inflated_share.startAnimation(share_hide);
		gridView.setEnabled(true);
		mtxt_quote.setEnabled(true);
		menuicon.setEnabled(true);
		verseofday_txt.setEnabled(true);
		verseofday_txt_book.setEnabled(true);
	}

	/**
	 * getData keeps the text before the first ~ and appends the app's share string, then the tags
	 * are stripped and <br/> becomes a newline. Example: a verse with no ~ keeps both verse and
	 * label, while with a ~ everything after it, label included, is dropped. Any failure is
	 * silently ignored.
	 */
	private void Others_Share() {
		try{
			String sShareBody = getData(data_verse + "<br/>"
					+ data1_book_ch + "<br/>")
					.replace('~', ' ')
					.replace("<font><strong><small>", "")
					.replace("</small></strong></font>", "")
					.replace("<br/>", "\n")
					.replace("<b/>", "")
					.replace("<b>", "")
					.replace("</b>", "");

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, sShareBody);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(
					sendIntent,
					"Share Application "
							+ getResources().getString(R.string.app_name) + " 4.1"));
		}catch (Exception e) {
		}
	}

	/**
	 * Returns "<br/>" + the part before the first ~ + "<br/>" + the share string; if anything
	 * throws, s comes back unchanged.
	 */
	private String getData(String s) {
		try {

			String shareText="<br/>";

			String[] definition = s.split("[~]");

			shareText = shareText + definition[0];
			shareText = shareText + "<br/>";
			shareText = shareText + MiddlewareInterface.ShareString(HomePageActivity.this);

			s = shareText;

		} catch (Exception e) {
		}

		return s;

	}

	/**
	 * Back first closes an open share popup; otherwise it asks before leaving.
	 */
	@Override
	public void onBackPressed() {
		if(inflated_share.getVisibility() == View.VISIBLE){
			inflated_share.setVisibility(View.GONE);
			inflated_share.startAnimation(share_hide);
			gridView.setEnabled(true);
			mtxt_quote.setEnabled(true);
			menuicon.setEnabled(true);
			verseofday_txt.setEnabled(true);
			verseofday_txt_book.setEnabled(true);
		}else {
			showExitDialogWithBanner();
		}
	}

	/**
	 * Non-cancelable, so back does not dismiss it; Exit dismisses and finishes, Stay only
	 * dismisses. Provider "1" loads a Google banner into the dialog and anything else a Facebook
	 * one; banner types "1" and "2" use the large banner call.
	 */
	private void showExitDialogWithBanner() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogView = inflater.inflate(R.layout.dialog_exit_banner, null);
			builder.setView(dialogView);
			builder.setCancelable(false);

			// Initialize banner ad container inside dialog
			LinearLayout bannerAdContainer = (LinearLayout) dialogView.findViewById(R.id.exitAdContainer);
			
			// Load banner ad in exit dialog
			if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
				if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || 
					MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
					MiddlewareInterface.setGoogleBannerBigAd(this, bannerAdContainer, MiddlewareInterface.googleBannerAd);
				} else {
					MiddlewareInterface.showGoogleAd(this, bannerAdContainer, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
				}
			} else {
				if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || 
					MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
					MiddlewareInterface.setFbBannerBigAd(this, bannerAdContainer);
				} else {
					MiddlewareInterface.showFbAd(this, bannerAdContainer, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
				}
			}

			AlertDialog dialog = builder.create();
			dialog.show();

			// Button click listeners
			dialogView.findViewById(R.id.btn_exit).setOnClickListener(v -> {
				dialog.dismiss();
				finish();
			});

			dialogView.findViewById(R.id.btn_stay).setOnClickListener(v -> {
				dialog.dismiss();
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismisses progressinapp if one is showing and drops the reference.
	 */
	@Override
	protected void onStop(){
		super.onStop();
		if(progressinapp != null){
			progressinapp.dismiss();
			progressinapp=null;
		}
	}

	private void PushNotificatioinTask(){
		try{
			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);

			// Make sure the manifest permissions was properly set
			GCMRegistrar.checkManifest(this);

			registerReceiver(mHandleMessageReceiver, new IntentFilter("com.pushnotification.DISPLAY_MESSAGE"));

			// Get GCM registration id
			final String regId = GCMRegistrar.getRegistrationId(this);

			String _device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);

			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("_device_id", _device_id);
			editor.commit();

			// Check if regid already presents
			if (regId.equals("")) {
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editors = sharedPrefs.edit();
				editors.putBoolean("notification", true);
				editors.commit();
				boolean notificationOn = sharedPrefs.getBoolean("notification", false);
				Log.d("NotificationCheck", notificationOn+"");

			} else {
				// Device is already registered on GCM, check server.
				if(GCMRegistrar.isRegisteredOnServer(this)) {
					// Skips registration.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
				} else {
					// Try to register again, but not in the UI thread.
					final Context context = this;
					mRegisterTask = new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							// Register on our server
							ServerUtilities.register(context, regId);
							return null;
						}
						@Override
						protected void onPostExecute(Void result) {
							mRegisterTask = null;
						}
					};
					mRegisterTask.execute(null, null, null);
				}

			}

		}catch (Exception ex) {
			Log.d("GCM Exception ex", ex.toString());
		}
	}

    /**
     * Unbinds MusicService only if it is bound, then drops the Play update listener and the
     * location updates before calling super.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroyCalled");
            if (musicBound && musicService != null) {
                Log.d(TAG, "onStop: service unbinded here ");
                if (serviceConnection != null) {
                    unbindService(serviceConnection);
                    // Only on API 26 and above are speech, the foreground state, the notifications
                    // and audioPlaying cleaned up here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (musicService.tts.isSpeaking()) {
                            musicService.tts.stop();
                        }
                        musicService.stopForeground(true);
                        Log.d(TAG, "stop foreground called");
                        if (MusicService.notificationManager != null) {
                            MusicService.notificationManager.cancelAll();
                        }
                        MusicService.audioPlaying = false;
                    }
                    musicBound = false;
                }
            }

        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        if (locationListener != null) {
            // Stops the updates requested in getLogAndLang, whose listener holds this activity.
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * Static helper: when the message equals R.string.server_registered it marks "bfirstrun" as
     * "true", then broadcasts the message under action "Message" with the extra "message". A null
     * message throws and is logged.
     */
    public static void displayMessage(Context context, String message) {
        try {

            if (message.equalsIgnoreCase(context.getString(R.string.server_registered))) {
                SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor1 = default_prefs.edit();
                editor1.putString("bfirstrun", "true");
                editor1.commit();
            }
            Intent intent = new Intent("Message");
            intent.putExtra("message", message);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends params as a form-encoded POST and returns the body, joined without line breaks, on
     * HTTP 200, or "" for any other status without reading it. Example: a two-line body "{" and
     * "}" comes back as "{}". A bad URL becomes IllegalArgumentException, and I/O failures
     * disconnect and are rethrown. It blocks, so callers run it from background tasks.
     */
    public String post(String endpoint, Map<String, String> params) throws IOException {


        URL url;
        try {

            url = new URL(endpoint);

        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }

        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            // Keys and values are form-encoded as UTF-8 (a null value goes as the text "null"). For
            // example, {a=1, b=x&y} becomes "a=1&b=x%26y", in the map's iteration order.
            bodyBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            // No & after the last pair.
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }

        String body = bodyBuilder.toString();

        Log.v("ServerUtillis", "Posting '" + body + "' to " + url);

        // After URL encoding the body is plain ASCII, so the platform charset used by getBytes
        // leaves it unchanged.
        byte[] bytes = body.getBytes();

        HttpURLConnection conn = null;
        String response_str = "";
        int status = 0;
        try {
            Log.e("URL", "> " + url);

            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Fixed-length streaming needs the exact byte count, which is why the body is turned
            // into bytes first.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();

            // handle the response
            status = conn.getResponseCode();

            // Only a 200 body is read; for other statuses the response stays "".
            BufferedReader in = null;
            // If response is success
            if (status == HttpURLConnection.HTTP_OK) {
                // read the response
                in = new BufferedReader(new InputStreamReader(
                        conn.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                in.close();
                response_str = response.toString();
            }
            Log.d("statusss", "" + status);

        } catch (Throwable t) {
            if (conn != null) {
                conn.disconnect();
            }
            // Precise rethrow lets this compile under throws IOException: the try body can only
            // throw IOException or unchecked exceptions.
            throw t;
        }
        // The connection is closed on both paths before returning.
        if (status == HttpURLConnection.HTTP_OK) {
            if (conn != null) {
                conn.disconnect();
            }
            return response_str;
        } else {
            if (conn != null) {
                conn.disconnect();
            }
            return "";
        }

    }

    /**
     * Chooses the day's verse for the verse-of-the-day block and records it in the history.
     */
    private void GoodVerse() {
        // Day of year, 1 to 366, selects the row; indices 0 to 2 are book, chapter and version. A
        // non-numeric value throws, and onCreate's catch then skips GoodVerseValues.
        ArrayList<String> verse = db.getDailyVerse(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        book = Short.parseShort(verse.get(0).trim());
        chapter = Short.parseShort(verse.get(1).trim());
        version = Short.parseShort(verse.get(2).trim());
        // dd-MM-yyyy in the English locale, so digits stay Western whatever the device language;
        // list items 3 and 4 go into the history row.
        db.setDailyVerseHistory(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()), verse.get(3), verse.get(4));
    }

    /**
     * Called on the UI thread from postBookmarkBackup.onPreExecute, so all three values are ready
     * before doInBackground posts them.
     */
    private void getBookMarkAndNotes(){
        try {
            getBookmark();
            requestNotesbackup = db.getNotesForBackup();
            requestChapterBackup = db.getChapterForBackup();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    // Builds backupBookmark as "book:chapter:version" entries separated by '^'
    private void getBookmark() {
        // Starts from null each time; with no bookmark rows it stays null, which post() sends as
        // the text "null".
        backupBookmark = null;
        Cursor cursor = null;
        List<Cursor> c = null;
        int arrlen = 0;
        try {
            c = db.getBookMarks();
            arrlen = c.size();

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        try {
            List<String> Tb = new ArrayList<String>();
            List<String> Versions = new ArrayList<String>();
            List<String> Dates = new ArrayList<String>();
            for (int i = 0; i < arrlen; i++) {
                cursor = c.get(i);
                try {
                    if (cursor.moveToFirst()) {

                        do {
                            String strTb = cursor.getString(cursor.getColumnIndex("TB"));
                            strTb = strTb.replace("<br>", "");
                            Tb.add(strTb);
                            String strVer = cursor.getString(cursor.getColumnIndex("Version"));
                            strVer = strVer.replace("<br>", "");
                            Versions.add(strVer);

                            // Book, chapter and version are read as shorts for the backup entry.
                            int bk = cursor.getShort(cursor.getColumnIndex("Book"));
                            int chpt = cursor.getShort(cursor.getColumnIndex("Chapter"));
                            int ver = cursor.getShort(cursor.getColumnIndex("Version"));
                            String bookmarkbackup = bk + ":" + chpt + ":" + ver;

                            // The '^' separator is left off only for the last row of the last
                            // cursor in the list.
                            if (arrlen == i + 1 && cursor.isLast()) {
                                backupBookmark = backupBookmark + bookmarkbackup;
                            } else {
                                backupBookmark = backupBookmark + bookmarkbackup + "^";
                            }
                            // Concatenating onto null yields "null..." and this removes it.
                            // Example: the first row (1,3,2) gives "null1:3:2^", then "1:3:2^".
                            backupBookmark = backupBookmark.replace("null", "");


                        } while (cursor.moveToNext());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each cursor from getBookMarks is closed after its rows are read, including after
                // a row failure.
                cursor.close();
            }
            Cursor data = db.getdate();

            if (data.moveToFirst()) {
                do {
                    String cdate = data.getString(data.getColumnIndex("Date"));
                    Dates.add(cdate);

                } while (data.moveToNext());
            }
            data.close();
            gcursor = cursor;

        } catch (Exception e) {
            Log.d("SSSSS", "111=" + e.toString());
        }


    }

    /**
     * Rebuilds bookmarks from getBookmarkBackup: each "book:chapter:version" between ^ separators
     * goes to db.setBookMark with 0 as the last argument. Example: "1:3:2^4:1:2" restores two
     * bookmarks. A null backup or malformed entry throws and is logged, ending the restore at that
     * point.
     */
    private void restoreBookmark() {
        String[] values;
        try {
            values = getBookmarkBackup.split("^");
            List<String> BookmarkArray = new ArrayList<>();
            for (int i = 0; i < values.length; i++) {
                try {
                    final String strBookmarkarray = values[i];
                    if (!strBookmarkarray.equalsIgnoreCase("")) {
                        BookmarkArray.add(strBookmarkarray);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String[] listString = new String[BookmarkArray.size()];
            for (int i = 0; i < BookmarkArray.size(); i++) {
                listString[i] = BookmarkArray.get(i);
            }
            for (int i = 0; i < listString.length; i++) {
                final String get_item = listString[i];
                if (!get_item.equalsIgnoreCase("")) {
                    // The ^ is escaped here, so this split separates the entries.
                    String[] parts = get_item.split("\\^");
                    for (int j = 0; j < parts.length; j++) {
                        final String part = parts[j];
                        if (!part.equalsIgnoreCase("")) {
                            String[] data = part.split(":");
                            final int b = Integer.parseInt(data[0]);
                            final int c = Integer.parseInt(data[1]);
                            final int v = Integer.parseInt(data[2]);
                            db.setBookMark(b, c, v, 0);
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entries "heading~text" separated by ^. Each is inserted only when db.getNotestStatus returns
     * -1 for it, so notes already present are not added twice. An entry without ~ throws and stops
     * the remaining ones.
     */
    private void restoreNotes() {
        try {
            String[] outer_split = getNotesBackup.split("\\^");
            for (int i = 0; i < outer_split.length; i++) {
                String[] inner_split = outer_split[i].split("~");
                String sub_heading = inner_split[0];
                String notes = inner_split[1];
                // -1 means no matching note exists yet.
                int check_notes_if_exist = db.getNotestStatus(notes, sub_heading);
                if (check_notes_if_exist == -1) {
                    db.setResoreNotes(sub_heading, notes);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Entries "chapter~paragraph", both integers, stored with db.setChpaterBookmark and 0 as the
     * last argument; the first bad entry ends the loop.
     */
    private void restoreChapter() {
        try {
            String[] outer_split = getBackupChapter.split("\\^");
            for (int i = 0; i < outer_split.length; i++) {
                String[] inner_split = outer_split[i].split("~");
                String chapter = inner_split[0];
                String paragraph = inner_split[1];
                int chapterint = Integer.parseInt(chapter);
                int paragraphint = Integer.parseInt(paragraph);
                db.setChpaterBookmark(chapterint, paragraphint, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Creates the billing connector with the three product lists and a listener: a purchase or
     * restore of "pro_001" makes the app ad-free through itemOwned and is then acknowledged.
     */
    public void initPurchase(){
        iapConnector = new IapConnector(this, nonConsumablesList, consumablesList, subsList, "YOUR_PLAY_LICENSE_PUBLIC_KEY", true);
        iapConnector.addPurchaseListener(new PurchaseServiceListener() {
            @Override
            public void onPricesUpdated(Map iapKeyPrices) {

            }

            @Override
            public void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                // Only this product id is handled; other products reach the listener and are
                // ignored.
                if (purchaseInfo.getSku().equals("pro_001")) {
                    itemOwned(purchaseInfo.getPurchaseToken());
                    iapConnector.getBillingService().purchaseAcknowledgement(purchaseInfo);
                }
            }

            @Override
            public void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                if (purchaseInfo.getSku().equals("pro_001")) {
                    itemOwned(purchaseInfo.getPurchaseToken());
                    iapConnector.getBillingService().purchaseAcknowledgement(purchaseInfo);
                }
            }

        });
    }

    /**
     * Starts the billing flow for "pro_001"; throws if iapConnector is null, which callInApp
     * catches.
     */
    public void purchaseItem(){
        this.iapConnector.purchase(this, "pro_001");
    }

    /**
     * Switches on ad-free: sets bAdFree, hides the banner, saves the token and "adfree", and swaps
     * the grid to the paid layout for the current quiz and ad flags, resizing MENU_DESC to match.
     * A MENU_DESC created here has no text filled in.
     */
    public void itemOwned(String purchaseToken) {
        try {
            MiddlewareInterface.bAdFree = true;
            linearad.setVisibility(View.GONE);
            strPurchaseToken = purchaseToken;

            SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = default_prefs.edit();
            editor.putString(MiddlewareInterface.KEY_PURCHASE_TOKEN, purchaseToken);
            editor.putBoolean("adfree", true);
            // apply writes in the background; the in-memory preferences see the new values at
            // once.
            editor.apply();


            // Same choice as showgrid, but limited to the paid arrays; an unmatched quizPlacement
            // leaves the grid as it was.
            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                        MENU_DESC = new String[MENU_ID_PAID_QUIZ_TOP_AD_ENB.length];
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP_AD_ENB, MENU_ID_NAME_PAID_QUIZ_AD_ENB));
                    } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                        MENU_DESC = new String[MENU_ID_PAID_QUIZ_BOTTOM_AD_ENB.length];
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM_AD_ENB, MENU_ID_NAME_PAID_QUIZ_AD_ENB));
                    }
                } else {
                    if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                        MENU_DESC = new String[MENU_ID_PAID_QUIZ_TOP.length];
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ));
                    } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")){
                        MENU_DESC = new String[MENU_ID_PAID_QUIZ_BOTTOM.length];
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ));
                    }
                }
            } else if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                MENU_DESC = new String[MENU_ID_PAID_AD_ENB.length];
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_AD_ENB, MENU_ID_NAME_PAID_AD_ENB));
            } else {
                MENU_DESC = new String[MENU_ID_PAID.length];
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void consumePurchase() {
        try {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(strPurchaseToken)
                    .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Toast.makeText(getApplicationContext(),"consumeFinished",Toast.LENGTH_SHORT).show();
                }
            };

            iapConnector.consumePurchase(consumeParams, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startControlService() {
        try {
            playIntent = new Intent(getApplicationContext(), MusicService.class);
            bindService(playIntent, serviceConnection, BIND_AUTO_CREATE);
            // Starting the service as well as binding keeps it running after onDestroy unbinds,
            // until it is stopped.
            startService(playIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request 123 is acted on: a grant stores "notify" true, and a denial stores false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case NOTIFICATION_PERMISSION_REQUEST_CODE: {
                // Empty results mean the dialog closed without an answer, which lands in the
                // denial branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SharedPreferences shared_pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor preferences_editor = shared_pref.edit();
                    preferences_editor.putBoolean("notify", true);
                    preferences_editor.commit();


                } else {
                    SharedPreferences shared_pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor preferences_editor = shared_pref.edit();
                    preferences_editor.putBoolean("notify", false);
                    preferences_editor.commit();

                }
            }
        }
    }

    /**
     * Requests READ_EXTERNAL_STORAGE with code 1 whenever it is not granted.
     */
    public void permissionImg() {
        try {
            if (ContextCompat.checkSelfPermission(HomePageActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HomePageActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings opens this app's details page; Exit only closes the dialog.
     */
    public void showPermissionDialog(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Alert for permission")
                .setMessage(message)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void initializeMobileAdsSdk() {
    }

    // Shows the ad strip only while an InMobi banner is loaded or on screen
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismissBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onLeaveApplication(IMBanner banner) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerInteraction(IMBanner banner, Map<String, String> params) {
            linearad.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an indeterminate, cancelable dialog and dismisses it as soon as the empty background
     * step returns, so it appears only briefly while a reading screen opens.
     */
    private class SearchTask extends AsyncTask<String, Void, String> {

        ProgressDialog prog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            prog = new ProgressDialog(HomePageActivity.this);
            prog.setTitle("Please wait..");
            prog.setIndeterminate(true);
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

    /**
     * Posts the stored email and package name to baseURL + "logout". Status 1 sets "login" false
     * and updates the panel on the UI thread, and an "info" field is toasted.
     */
    public  class  postSignout extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
          try
          {
              progressBar.setVisibility(View.VISIBLE);
          }
          catch (Exception e)
          {
              e.printStackTrace();
          }
        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                String packageNm = getApplicationContext().getPackageName();
                String email = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString("email");

                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("package_name", packageNm);
                String response = "";

                try {
                    // An IOException leaves the response empty, and nothing below runs.
                    response = post(MiddlewareInterface.baseURL + "logout", params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseSignout", response);
                if (!response.equalsIgnoreCase("")) {
                    String responseUserid = "";
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                    editor.putString("responseSignout",response);
                    editor.commit();

                    // Reads back the value just committed, so response is unchanged.
                    response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("responseSignout", response);


                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.has("userid")) {
                        responseUserid = jsonObj.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString(MiddlewareInterface.responseUserid, responseUserid);
                    }
                    if(jsonObj.has("status")) {
                        // status is parsed as an integer; a non-numeric value throws and ends the
                        // method in the catch.
                        if(Integer.parseInt(jsonObj.getString("status")) == 1){

                            SharedPreferences setSignout = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            // With "login" false, onResume and loginBackup show "Login" the next
                            // time they run.
                            setSignout.edit().putBoolean("login",false).commit();
                            final Boolean isLogin = setSignout.getBoolean("login", false);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(!isLogin)
                                        loginTV.setText("Login");
                                    viewProfileTV.setVisibility(View.GONE);
                                }
                            });



                        }
                    }
                    if (jsonObj.has("info")) {
                        final String infoText = jsonObj.getString("info");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), infoText, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

            }

        } catch (Exception e) {e.printStackTrace();}

            return null;
        }

        @Override
        protected void onPostExecute(String webString) {
            try {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Builds backupBookmark as "book:chapter:version" entries joined by "^"
        private void getBookmark() {
            Cursor cursor = null;
            backupBookmark = null;
            try {
                String value;

                List<Cursor> cursorlist = null;
                int listSize;
                try {
                    cursorlist = db.getBookMarks();
                    listSize = cursorlist.size();
                } catch (Exception e) {
                    e.printStackTrace();
                    listSize = 0;
                }
                List<String> GNKJ = new ArrayList<>();
                List<String> GDATE = new ArrayList<>();
                List<String>GVersion = new ArrayList<>();

                for (int i = 0; i < listSize; i++) {

                    cursor = cursorlist.get(i);
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                value = cursor.getString(cursor.getColumnIndex("NKJ"));

                                 value.replace("<br>", "");
                                GNKJ.add(value);

                                value = cursor.getString(cursor.getColumnIndex("Version"));

                                value.replace("<br>", "");
                                GVersion.add(value);

                                value = (int) cursor.getShort(cursor.getColumnIndex("Book")) +
                                        ":" + (int) cursor.getShort(cursor.getColumnIndex("Chapter")) +
                                        ":" + (int) cursor.getShort(cursor.getColumnIndex("Version"));

                                // Two bookmark rows from separate cursors give "1:3:2^4:1:2". The
                                // "^" is left off only for the last row of the last cursor in the
                                // list.
                                if (listSize == i + 1 && cursor.isLast())
                                    backupBookmark = backupBookmark + value;
                                else
                                    backupBookmark = backupBookmark + value + "^";

                                backupBookmark = backupBookmark.replace("null","");

                            } while (cursor.moveToNext());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursor.close();
                }
                Cursor dateCursor = db.getdate();
                if (dateCursor.moveToFirst()) {
                    do {
                        value = dateCursor.getString(dateCursor.getColumnIndex("Date"));
                        GDATE.add(value);
                    } while (dateCursor.moveToNext());
                }
                dateCursor.close();

                // Holds the last cursor from the bookmark list (closed by now), or null when the
                // list was empty.
                gcursor = cursor;

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("SSSSS", "111=" +e.toString());
            }

        }


    }

    /**
     * Asks the restore endpoint for this user's backup and stores the bookmark, chapter and notes
     * strings in fields; onPostExecute replays them into the database on the UI thread. The fields
     * are not cleared first, so a missing key leaves an earlier value from this activity in place.
     */
    private class postRestoreValues extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                Map<String, String> params = new HashMap<String, String>();
                // userid is the value a previous login or backup response stored.
                params.put("userid", MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid));
                params.put("devicetype", deviceType);
                params.put("deviceid", devideId);
                params.put("deviceos", OS);
                params.put("osversion", strVersion);


                String response = "";

                try {
                    response = post(MiddlewareInterface.restorebackupdata, params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseRestore", response);
                // Empty means the post failed or returned a status other than 200; nothing is
                // parsed then.
                if (!response.equalsIgnoreCase("")) {
                    String responseUserid = "";
                    String status = "";
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseRestore", response);
                    editor.commit();

                    response = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseRestore", response);


                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.has("backupid")) {
                        getBackupID = jsonObj.getString("backupid");
                    }

                    if (jsonObj.has("userid")) {
                        responseUserid = jsonObj.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid, responseUserid);
                    }

                    if (jsonObj.has("bookmarkdata")) {
                        getBookmarkBackup = jsonObj.getString("bookmarkdata");
                    }
                    if (jsonObj.has("chapterdata")) {
                        getBackupChapter = jsonObj.getString("chapterdata");
                    }
                    if (jsonObj.has("notesdata")) {
                        getNotesBackup = jsonObj.getString("notesdata");
                    }
                    if (jsonObj.has("backupdate")) {
                        getBackupDate = jsonObj.getString("backupdate");
                    }
                    if (jsonObj.has("status")) {
                        status = jsonObj.getString("status");
                        Integer.parseInt(status);

                    }
                    if (jsonObj.has("info")) {
                        final String infoText = jsonObj.getString("info");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), infoText, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String webString) {

            try {
                // Runs even when the post failed; each restore method catches its own failure,
                // such as a null field.
                restoreBookmark();
                restoreNotes();
                restoreChapter();
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * onPreExecute collects the backup on the UI thread; doInBackground posts it with the device
     * details to userbackupdata, updates the stored userid and toasts any "info" text.
     */
    private class postBookmarkBackup extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            try
            {
            progressBar.setVisibility(View.VISIBLE);
            // Collected on the UI thread so that doInBackground only posts strings already built.
            getBookMarkAndNotes();
                }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                Map<String, String> params = new HashMap<String, String>();
                params.put("userid", MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid));
                // backupBookmark is null when there are no bookmarks; post() sends that as "null".
                params.put("bookmarkdata", backupBookmark);
                params.put("chapterdata", requestChapterBackup);
                params.put("notesdata", requestNotesbackup);
                params.put("devicetype", deviceType);
                params.put("deviceid", devideId);
                params.put("deviceos", OS);
                params.put("osversion", strVersion);


                String response = "";

                try {
                    response = post(MiddlewareInterface.userbackupdata, params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseUserbackup", response);
                if (!response.equalsIgnoreCase("")) {
                    String responseUserid = "";
                    String status = "";
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseUserbackup", response);
                    editor.commit();

                    response = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseUserbackup", response);


                    JSONObject jsonObj = new JSONObject(response);

                    if (jsonObj.has("userid")) {
                        responseUserid = jsonObj.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid, responseUserid);
                    }
                    if (jsonObj.has("status")) {
                        status = jsonObj.getString("status");
                        Integer.parseInt(status);

                    }
                    if (jsonObj.has("info")) {
                        final String infoText = jsonObj.getString("info");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), infoText, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String webString) {

            try {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Draws one row per entry: an icon row, the quiz row or the ad row. Which row is which comes
     * from the live MiddlewareInterface flags, so they must agree with the arrays passed in.
     */
    public class GridImageAdapter extends BaseAdapter {
        private Context context;
        private final String[] DescValues;
        private final int[] ImageId;
        private final String[] name;
        public GridImageAdapter(Context context, String[] DescValues, int[] imageId,
                                String[] name) {
            this.context = context;
            this.DescValues = DescValues;
            this.ImageId = imageId;
            this.name = name;
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = new View(context);
            rowView = inflater.inflate(R.layout.grid_newitem, null);
            RelativeLayout widgetLL = (RelativeLayout) rowView
                    .findViewById(R.id.widget30);
            ImageView imageView = (ImageView) rowView
                    .findViewById(R.id.grid_item_image);
            ImageView newImage = (ImageView) rowView
                    .findViewById(R.id.new_img);
            TextView adTitle = (TextView) rowView.findViewById(R.id.adTitle);
            ImageView adImage = (ImageView) rowView
                    .findViewById(R.id.grid_ad_image);
            RelativeLayout flipperLayout = (RelativeLayout) rowView.findViewById(R.id.viewflipper_layout);
            RelativeLayout gridLayout = (RelativeLayout) rowView.findViewById(R.id.gridLayout);

            ImageView mFlipperImage = (ImageView) rowView.findViewById(R.id.viewfliper_item_image1);
            ImageView mFlipperImage2 = (ImageView) rowView.findViewById(R.id.viewfliper_item_image2);

            adTitle.setVisibility(View.GONE);
            int adPosition = 0;
            int quizPosition = 0;
            if(MiddlewareInterface.adEnable.equalsIgnoreCase("1"))
            {
                // 7 is the ad row in every ad layout, matching the showMatrimony branches.
                adPosition = 7;
            }
            if(MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    // 3 or 22, the same quiz slots the dispatchers use.
                    quizPosition = 3;
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    quizPosition = 22;
                }
                // The quiz row hides the icon layout and shows the two flipper images instead.
                if (position == quizPosition) {
                    flipperLayout.setVisibility(View.VISIBLE);
                    gridLayout.setVisibility(View.GONE);
                    int[] back = new int[]{R.drawable.quiz_back_blue, R.drawable.quiz_back_purple, R.drawable.quiz_back_red};
                    int[] front = new int[]{R.drawable.quiz_front_red, R.drawable.quiz_front_blue, R.drawable.quiz_front_purple};

                    Random rand = new Random();
                    int randnum = rand.nextInt(3);

                    mFlipperImage.setImageResource(back[randnum]);
                    mFlipperImage2.setImageResource(front[randnum]);

                    if(quizPosition == 3)
                    {
                        flipperLayout.setBackgroundResource(R.drawable.round_corner_grn);
                        mFlipperImage.setBackgroundResource(R.drawable.round_corner_grn);
                        mFlipperImage2.setBackgroundResource(R.drawable.round_corner_grn);
                    }


                } else {
                    try {
                        flipperLayout.setVisibility(View.GONE);
                        gridLayout.setVisibility(View.VISIBLE);

                        if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 || position == 13 || position == 16 || position == 19) {
                            widgetLL.setBackgroundResource(R.drawable.round_corner_grn);
                            imageView.setBackgroundResource(R.drawable.round_corner_grn);
                        }

                        if(position ==4 || position == 9 || position == 6 || position ==7 || position == 10 || position == 13)
                        {
                            newImage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            newImage.setVisibility(View.GONE);
                        }

                        imageView.setImageBitmap(loadResizedBitmap(getResources(), ImageId[position], 100, 100, false));
                        imageView.setImageResource(ImageId[position]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // adPosition 0 means ads are off, so row 0 can never be the ad row. Ads use row 7,
            // while the quiz uses 3 or 22, so the two never claim the same row.
            if (position == adPosition && adPosition != 0) {

                try {
                    flipperLayout.setVisibility(View.GONE);
                    gridLayout.setVisibility(View.VISIBLE);
                    widgetLL.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    adImage.setVisibility(View.VISIBLE);
                    if (MiddlewareInterface.adTitle.length() > 0) {
                        adTitle.setVisibility(View.VISIBLE);
                    } else
                        adTitle.setVisibility(View.GONE);
                    newImage.setVisibility(View.GONE);
                    Glide.with(context).load(MiddlewareInterface.adImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(adImage);
                    adTitle.setText(MiddlewareInterface.adTitle);

                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else {
                if(!MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {
                    if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 || position == 13 || position == 16 || position == 19) {
                        widgetLL.setBackgroundResource(R.drawable.round_corner_grn);
                        imageView.setBackgroundResource(R.drawable.round_corner_grn);
                           }
                }
                else if(MiddlewareInterface.quizEnable.equalsIgnoreCase("1") && MiddlewareInterface.adEnable.equalsIgnoreCase("1"))
                {
                    if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 || position == 13 || position == 16 || position == 19 || position ==22) {
                        widgetLL.setBackgroundResource(R.drawable.round_corner_grn);
                        imageView.setBackgroundResource(R.drawable.round_corner_grn);
                    }
                }
                else if(!MiddlewareInterface.quizEnable.equalsIgnoreCase("1") && MiddlewareInterface.adEnable.equalsIgnoreCase("1"))
                {
                    if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 || position == 13 || position == 16 || position == 19) {
                        widgetLL.setBackgroundResource(R.drawable.round_corner_grn);
                        imageView.setBackgroundResource(R.drawable.round_corner_grn);
                    }
                }
                 newImage.setVisibility(View.GONE);

                if(MiddlewareInterface.quizEnable.equalsIgnoreCase("1") && !MiddlewareInterface.adEnable.equalsIgnoreCase("1"))
                {
                    if(MiddlewareInterface.quizPlacement.equalsIgnoreCase("top"))
                    {
                        if(position ==5 || position == 14)
                        {
                            newImage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            newImage.setVisibility(View.GONE);
                        }

                    }else
                    {
                        if(position ==4 || position == 13)
                        {
                            newImage.setVisibility(View.VISIBLE);
                        }else
                            newImage.setVisibility(View.GONE);
                    }
                }else if(MiddlewareInterface.quizEnable.equalsIgnoreCase("1") && MiddlewareInterface.adEnable.equalsIgnoreCase("1")) {

                    if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                        if (position == 5 || position == 15) {
                            newImage.setVisibility(View.VISIBLE);
                        } else {
                            newImage.setVisibility(View.GONE);
                        }

                    } else {
                        if (position == 4 || position == 14) {
                            newImage.setVisibility(View.VISIBLE);
                        } else
                            newImage.setVisibility(View.GONE);
                    }

                }else if(!MiddlewareInterface.quizEnable.equalsIgnoreCase("1") && MiddlewareInterface.adEnable.equalsIgnoreCase("1"))
                {
                    if (position == 5 || position == 14) {
                        newImage.setVisibility(View.VISIBLE);
                    } else {
                        newImage.setVisibility(View.GONE);
                    }

                }else if(!MiddlewareInterface.quizEnable.equalsIgnoreCase("1") && !MiddlewareInterface.adEnable.equalsIgnoreCase("1")){
                    if(position ==4 || position == 13)
                    {
                        newImage.setVisibility(View.VISIBLE);
                    }else
                        newImage.setVisibility(View.GONE);

                }




                imageView.setImageBitmap(loadResizedBitmap(getResources(), ImageId[position], 100, 100, false));
                imageView.setImageResource(ImageId[position]);
            }
            return rowView;
        }

        @Override
        public int getCount() {
            return name.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    }

    private class GetAdnewsforumValues
            extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... args) {
            try {
                if (MiddlewareInterface.isOnline(HomePageActivity.this.getApplicationContext())) {
                    try {
                    String _response = "";
                    final String deviceModel = Build.MODEL;
                    final String osVersion = Build.VERSION.RELEASE;
                    Map<String, String> variables = new HashMap<String, String>();

                    variables.put("bundleid", PACKAGE_NAME);
                    variables.put("version", versions);
                    variables.put("deviceos", "Android");
                    variables.put("deviceid", devideId);
                    variables.put("devicemodel", deviceModel + "~" + osVersion);
                    variables.put("onapp", "live");
                    try {
                        _response = post(MiddlewareInterface.strAdsenseuserapi, variables);
                    } catch (IOException e) {
                        e.printStackTrace();
                        _response = "";
                    }

                    String strAdresponse = _response;
                    Log.d("strAdresponse", strAdresponse);
                    String adresponse = "";

                    // Any non-empty body is parsed here; it is cached only once all its keys are read.
                    if (!strAdresponse.equalsIgnoreCase("")) {
                        adresponse = strAdresponse;
                        // getString throws JSONException when a key is missing. The catch at the
                        // end of this branch logs it, the cache is left as it was, and the UI
                        // block still runs.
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

                        // Cache the fresh response so it can be used when offline
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                        editor.putString("adresponse", strAdresponse);
                        editor.commit();

                    } else {
                        // Empty server response: fall back to the cached response
                        adresponse = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse",
                                strAdresponse);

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


                    }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                } else {
                    // Offline: use the cached response, or defaults if there is none
                    try {
                        String adresponse = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", "");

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

                runOnUiThread(new Runnable() {
                                  public void run() {

                                      try {


                                          if(MiddlewareInterface.listAdEnable.equalsIgnoreCase("0")) {
                                              MiddlewareInterface.rowCount = "0";
                                          }
                                          linearad = findViewById(R.id.linear_ad);


                                          if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {

                                              AMI.showGoogleAd(HomePageActivity.this, linearad,
                                                      MiddlewareInterface.googleBannerAd,
                                                      MiddlewareInterface.bannerType);
                                          } else {

                                              AMI.showFbAd(HomePageActivity.this, linearad,
                                                      MiddlewareInterface.fbBannerAd,
                                                      MiddlewareInterface.bannerType);
                                          }

                                          showgrid();


                                      } catch (Exception e) {
                                         e.printStackTrace();
                                      }
                                  }
                              }

                );
            } catch (final Exception e) {

                // The online and offline branches catch their own parse failures, such as a
                // JSONException from a missing key, so only a failure to post the UI block ends
                // up here, despite the log message text.
                Log.e("HttpManager", "ClientProtocolException thrown" + e);

            }
            return null;
        }
    }

    private class DrawerItemMenuAdapter extends BaseAdapter {

        Context mContext;
        String[] items;
        int layoutResourceId;


        public DrawerItemMenuAdapter(Context context, String[] items) {
            mContext = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.menuadapter, parent, false);
            RelativeLayout rowLayout = row.findViewById(R.id.adapterlayout);
            rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            ImageView imgicon = row.findViewById(R.id.imgmenu);
            TextView txttitle = row.findViewById(R.id.menutxt);
            txttitle.setText(items[position]);

            txttitle.setTypeface(MiddlewareInterface.tf);
            return row;
        }

    }

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            try {
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }


                if (position == 0) {
                    Intent intentnotification = new Intent(
                            HomePageActivity.this, NotificationActivity.class);
                    startActivity(intentnotification);
                } else if (position == 1) {
                    Intent intentsettings = new Intent(HomePageActivity.this,
                            SettingsActivity.class);

                    startActivity(intentsettings);

                } else if (position == 2) {
                    Intent intentaboutus = new Intent(HomePageActivity.this,
                            AboutusActivity.class);
                    startActivity(intentaboutus);
                } else if (position == 3) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MiddlewareInterface.ourwebsite));
                    startActivity(intent);


                } else if (position == 4) {

                    callInApp();


                } else if (position == 5) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri
                            .parse("market://details?id=com.soltanex.gujaratibible"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else if (position == 6) {

                    String[] emailAddressesList = {""};

                    String strMailText = getString(R.string.facebooktxt1) + "<br/>"
                            + "<br/>" + getString(R.string.facebooktxt2) + "<br/>" + getString(R.string.facebooktxt3);

                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri
                            .parse("mailto:"));
                    email.putExtra(Intent.EXTRA_EMAIL, emailAddressesList);
                    email.putExtra(
                            Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name)
                                    + " 4.1");
                    email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(strMailText));

                    startActivity(Intent.createChooser(email, getResources()
                            .getString(R.string.app_name) + " "));
                } else if (position == 7) {
                    String[] emailAddressesList = {"support@mail.example"};
                    String strDeviceModel = android.os.Build.MODEL;
                    String strVersion = android.os.Build.VERSION.RELEASE;

                    String strMailText = "I am using "
                            + getResources().getString(R.string.app_name)
                            + " 4.1 on an" + " "
                            + strDeviceModel + " running android version "
                            + strVersion + "<br>" + "<br>" + "<br>";
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri
                            .parse("mailto:"));
                    email.putExtra(Intent.EXTRA_EMAIL, emailAddressesList);
                    email.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Feedback:"
                                    + getResources().getString(
                                    R.string.app_name) + " 4.1");
                    email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(strMailText));

                    startActivity(Intent.createChooser(email, getResources()
                            .getString(R.string.app_name) + " "));
                } else if (position == 8) {

                    String strFblikecontent = getString(R.string.facebooktxt1) + "<br/>"
                            + "<br/>" + getString(R.string.facebooktxt2) + "<br/>" + getString(R.string.facebooktxt3);
                    strFblikecontent = strFblikecontent
                            .replace('~', ' ')
                            .replace("<font><strong><small>", "")
                            .replace("</small></strong></font>", "")
                            .replace("<br/>", "\n").replace("<b/>", "");

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, strFblikecontent);
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent,
                            "Share Application " + getResources().getString(
                                    R.string.app_name) + " 4.1"));

                } else if (position == 9) {
                    Intent gotoMyApps = new Intent(Intent.ACTION_VIEW);
                    gotoMyApps.setData(Uri
                            .parse("market://search?q=pub:SOLTANEX"));
                    gotoMyApps.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(gotoMyApps);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

}

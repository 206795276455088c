package com.soltanex.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.ReadingPlans.ReadingPlanDBHelper;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.iab.IapConnector;
import com.soltanex.middleware.MiddlewareInterface;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomePageActivity extends BaseActivity {
    /**
     * Static, so one layout reference is shared by every instance of this activity.
     * AdBannerListener writes to it on every callback, so it must be assigned before a banner can
     * report back, or that callback throws a NullPointerException.
     */
    public static LinearLayout linearad;
    /**
     * A broadcast reaches a receiver only when its filter uses this exact action string, so sender
     * and receiver must change together.
     */
    public static final String DISPLAY_MESSAGE_ACTION = "com.pushnotification.DISPLAY_MESSAGE";
    /**
     * Extra key shared by whoever puts and reads the message. A mismatch returns null rather than
     * failing.
     */
    public static final String EXTRA_MESSAGE = "message";
    public static final String LANG_KEY = "Lagtitude";
    public static final String LAT_KEY = "Latitude";
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATE = 10L;
    /**
     * Read as milliseconds, 60000 is one minute.
     */
    private static final long MIN_TIME_BW_UPDATE = 60000L;
    /**
     * Permission results come back tagged with this code, so it must differ from the activity's
     * other request codes.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 123;
    /**
     * Labels for the plain menu, 23 entries, parallel to MENU_ID: label i is drawn with icon i
     * there. An entry added, removed or moved in one list must be mirrored in the other, or every
     * later label lands on the wrong icon.
     */
    static final String[] MENU_ID_NAME = {"Bible", "Old Testament", "New Testament", "Continue Reading", "quick bible",
            "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum", "Search",
            "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us", "Our Website",
            "Nearby Church", "Ad Free"};
    /**
     * MENU_ID_NAME with "Qureka quiz" inserted at index 3, giving 24 entries. This order matches
     * MENU_ID_QUIZ_TOP, whose index 3 reuses aboutus_selector.
     */
    static final String[] MENU_ID_NAME_QUIZ = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz",
            "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church", "Ad Free"};
    /**
     * Paid labels drop the trailing "Ad Free", leaving 22 entries parallel to MENU_ID_PAID.
     */
    static final String[] MENU_ID_NAME_PAID = {"Bible", "Old Testament", "New Testament", "Continue Reading",
            "quick bible", "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum",
            "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us",
            "Our Website", "Nearby Church"};
    /**
     * Paid quiz labels, 23 entries. "Qureka quiz" at index 3 lines up with the aboutus_selector at
     * index 3 of MENU_ID_PAID_QUIZ_TOP.
     */
    static final String[] MENU_ID_NAME_PAID_QUIZ = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Reading Plan", "Audio Bible", "Playlist", "Quiz",
            "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church"};
    static final int[] MENU_ID_PAID = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.continue_selector, R.drawable.quick_bible_selector, R.drawable.historyverseofday_selector,
            R.drawable.reading_plan_selector, R.drawable.audio_bible, R.drawable.playlist_main_icon,
            R.drawable.quiz_selector, R.drawable.chat_selector, R.drawable.forum_selector, R.drawable.search_selector,
            R.drawable.wallpaper_selector, R.drawable.reminder_selector, R.drawable.notes_selector,
            R.drawable.fav_selector, R.drawable.highlight_selector, R.drawable.settings_selector,
            R.drawable.aboutus_selector, R.drawable.ourwebsite_selector, R.drawable.map_selector};
    static final int[] MENU_ID_PAID_QUIZ_TOP = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.aboutus_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector};
    /**
     * Same 23 icons as MENU_ID_PAID_QUIZ_TOP, but the extra aboutus_selector is appended last
     * rather than placed at index 3. From index 3 on, each icon sits one place before its label in
     * MENU_ID_NAME_PAID_QUIZ.
     */
    static final int[] MENU_ID_PAID_QUIZ_BOTTOM = {R.drawable.bible_new, R.drawable.old_selector,
            R.drawable.new_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector, R.drawable.aboutus_selector};
    static final int[] MENU_ID_QUIZ_TOP = {R.drawable.bible_new, R.drawable.old_selector, R.drawable.new_selector,
            R.drawable.aboutus_selector, R.drawable.continue_selector, R.drawable.quick_bible_selector,
            R.drawable.historyverseofday_selector, R.drawable.reading_plan_selector, R.drawable.audio_bible,
            R.drawable.playlist_main_icon, R.drawable.quiz_selector, R.drawable.chat_selector,
            R.drawable.forum_selector, R.drawable.search_selector, R.drawable.wallpaper_selector,
            R.drawable.reminder_selector, R.drawable.notes_selector, R.drawable.fav_selector,
            R.drawable.highlight_selector, R.drawable.settings_selector, R.drawable.aboutus_selector,
            R.drawable.ourwebsite_selector, R.drawable.map_selector, R.drawable.adfree_selector};
    /**
     * Same 24 icons as MENU_ID_QUIZ_TOP, but the extra aboutus_selector sits second to last, just
     * before adfree_selector, instead of at index 3.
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
     * 25 icons matching MENU_ID_NAME_QUIZ_AD_ENB. aboutus_selector fills both index 3 ("Qureka
     * quiz") and index 7 ("Ad").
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
     * Bottom counterpart of MENU_ID_QUIZ_TOP_AD_ENB, also 25 icons. The "Ad" slot is still index
     * 7, but the quiz slot's aboutus_selector moves to index 22, just before map_selector.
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
     * 24 icons matching MENU_ID_NAME_PAID_QUIZ_AD_ENB, with aboutus_selector at indexes 3 and 7.
     * Paid lists never end in adfree_selector.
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
     * Bottom counterpart of MENU_ID_PAID_QUIZ_TOP_AD_ENB, 24 icons. The quiz slot's
     * aboutus_selector sits at index 22, before map_selector, instead of at index 3.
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
     * 23 icons parallel to MENU_ID_NAME_PAID_AD_ENB. The "Ad" label at index 7 reuses
     * aboutus_selector.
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
     * 23 icons parallel to MENU_ID_NAME, ending with adfree_selector to match "Ad Free".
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
     * 24 icons parallel to MENU_ID_NAME_AD_ENB. The "Ad" label at index 7 reuses aboutus_selector,
     * and adfree_selector stays last.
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
     * 24 labels. "Qureka quiz" is at index 3 and "Ad" at index 7, matching
     * MENU_ID_PAID_QUIZ_TOP_AD_ENB.
     */
    static final String[] MENU_ID_NAME_PAID_QUIZ_AD_ENB = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Ad", "Reading Plan", "Audio Bible", "Playlist",
            "Quiz", "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church"};
    /**
     * 23 labels with "Ad" at index 7, matching MENU_ID_PAID_AD_ENB.
     */
    static final String[] MENU_ID_NAME_PAID_AD_ENB = {"Bible", "Old Testament", "New Testament", "Continue Reading",
            "quick bible", "Verse of the Day", "Reading Plan", "Ad", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum",
            "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us",
            "Our Website", "Nearby Church"};
    /**
     * 25 labels with "Qureka quiz" at index 3 and "Ad" at index 7, matching
     * MENU_ID_QUIZ_TOP_AD_ENB.
     */
    static final String[] MENU_ID_NAME_QUIZ_AD_ENB = {"Bible", "Old Testament", "New Testament", "Qureka quiz",
            "Continue Reading", "quick bible", "Verse of the Day", "Ad", "Reading Plan", "Audio Bible", "Playlist",
            "Quiz", "Chat", "Forum", "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings",
            "About us", "Our Website", "Nearby Church", "Ad Free"};
    /**
     * 24 labels with "Ad" at index 7, matching MENU_ID_AD_ENB.
     */
    static final String[] MENU_ID_NAME_AD_ENB = {"Bible", "Old Testament", "New Testament", "Continue Reading",
            "quick bible", "Verse of the Day", "Reading Plan", "Ad", "Audio Bible", "Playlist", "Quiz", "Chat", "Forum",
            "Search", "wallpaper", "Reminder", "Notes", "Favourites", "Highlight", "Settings", "About us",
            "Our Website", "Nearby Church", "Ad Free"};
    /**
     * Not assigned here, so it stays null until something sets it.
     */
    static String[] MENU_DESC;
    public static String name = "bible";
    public static final String SERVER_URL = "https://notifications.example/biblenotification/notification_api/home/addAndroidGCMUserData";

    public static final String SENDER_ID = "YOUR_SENDER_ID";
    public static MusicService musicService;
    /**
     * Static, so the value outlives this activity instance and is seen by the next one in the same
     * process.
     */
    public static boolean continue_condtn = false;
    Context context;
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
    String device_id;
    String deviceType;
    private String strPurchaseToken;
    boolean permission_post_notificatiion;
    private ActivityResultLauncher<String> requestPermissionLauncherNotification;

    /**
     * Blank final field: every constructor must assign it exactly once, or the class does not
     * compile.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE;
    String versions;
    short version;
    short book;
    short chapter;
    String[] bookName;
    String data_verse, data1_book_ch;
    /**
     * Static like continue_condtn: it keeps its value across activity instances until explicitly
     * reassigned.
     */
    static boolean isFirstLoad=false;
    public Intent playIntent;
    public boolean musicBound = false;
    private SharedPreferences.Editor editor;
    int playstoreversion;

    public String PACKAGE_NAME;
    String OS;
    String ipAdderss;
    String devideId;
    String strVersion, strRestoreinfo;
    PackageInfo pInfo;
    private SharedPreferences prefshowQuote;
    int appupdate_value;
    SharedPreferences appupdate_prefs, appupdatecheck_prefs;
    Animation animationfab_open, animationfab_close;
    Animation share_show, share_hide;
    ProgressDialog progressinapp;
    ProgressBar progressBar;
    TextView verseofday_txt, verseofday_txt_book;
    TextView ml_title, mml_title, mtxt_quote;

    Button No, yes;
    public IapConnector iapConnector;
    List<String> consumablesList;
    List<String> nonConsumablesList;
    List<String> subsList;
    private Cursor gcursor;
    FirebaseAnalytics firebaseAnalytics;
    LinearLayout homeNativeAd;
    LinearLayout pushalertlayout;
    String[] permissioins;
    private String str_values;

    TextView share_Qs;
    ActivityResultLauncher<String> requestPermissionLauncher;

    private AppUpdateManager appUpdateManager;
    private ConsentInformation consentInformation;
    Boolean dailymsg;
    Boolean localmsg;
    String facebookMessage;
    FrameLayout framrlayout;
    private Geocoder geocoder;
    private LocationListener locationListener;
    private LocationManager locationManager;
    String getBackupChapter;
    String getBackupDate;
    String getBackupID;
    String getBookmarkBackup;
    String getNotesBackup;
    String requestChapterBackup;
    String requestNotesbackup;
    String backupBookmark;
    GridView gridView;
    Handler handler;
    View homeSettingLayout;
    View inflated_push;
    View inflated_share;
    ImageView menuicon;
    AsyncTask<Void, Void, Void> mRegisterTask;
    String[] readingPlanBooksArr;
    private ReadingPlanDBHelper readingdb;
    RelativeLayout relativeLayout;
    private int totalCount;

    /**
     * Final reference that every constructor must assign. Only the AtomicBoolean's value can
     * change afterwards, never the object itself.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * Blank final like the fields above, so each constructor must set it exactly once.
     */
    private final BroadcastReceiver mHandleMessageReceiver;
    private ServiceConnection serviceConnection;

    // Shows the ad strip only while an InMobi banner is loaded or on screen
    class AdBannerListener implements IMBannerListener {

        /**
         * Along with onShowBannerScreen, this is the only callback that makes the strip visible.
         */
        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
            // GONE takes no layout space, so a failed request leaves no blank ad strip.
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismissBannerScreen(IMBanner banner) {
            // Closing the full-screen banner hides the strip. It returns only on a later
            // successful request or shown screen.
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onLeaveApplication(IMBanner banner) {
            // Leaving the app through the ad hides the strip as well.
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerInteraction(IMBanner banner, Map<String, String> params) {
            // Any interaction hides the strip, so a tapped banner stays hidden until another
            // request succeeds.
            linearad.setVisibility(View.GONE);
        }
    }

}

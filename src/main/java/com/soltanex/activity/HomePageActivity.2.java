package com.soltanex.activity;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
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
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.tasks.Task;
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
import com.soltanex.BaseActivity;
import com.soltanex.ReadingPlans.ReadingPlanDBHelper;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import com.soltanex.pushnotification.WakeLocker;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomePageActivity extends BaseActivity {
    Context context;
    ProgressBar progressBar;
    View inflated_push;
    String versions;
    String strVersion;
    View inflated_share;
    RelativeLayout loginLayout, loginLayout1;
    int appupdate_value;
    SharedPreferences appupdate_prefs;
    LinearLayout homeNativeAd;
    /**
     * Read from the launch intent, with -1 when the extra is absent.
     */
    short book, chapter, version;
    Boolean dailymsg, localmsg;
    LinearLayout pushalertlayout;
    Button No, yes;
    String[] permissioins = {
        Manifest.permission.POST_NOTIFICATIONS};
    boolean permission_post_notificatiion = false;
    Animation share_show;
    Animation share_hide;
    static String[] MENU_DESC;
    public static MusicService musicService;

    String deviceType;
    String devideId;
    String OS;
    String ipAdderss;
    String backupBookmark = null;
    PackageInfo pInfo = null;
    public boolean musicBound = false;

    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;

    private DataBaseHelper db;

    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    TextView mtxt_quote;
    private Geocoder geocoder;
    private SharedPreferences prefshowQuote;
    TextView mml_title, ml_title;

    GridView gridView;
    private SharedPreferences.Editor editor;
    private String strPurchaseToken;
    Animation animationfab_open, animationfab_close;
    ImageView menuicon;
    View homeSettingLayout;
    public String PACKAGE_NAME;
  
    /**
     * registerForActivityResult has to run before the activity reaches STARTED, and a field
     * initializer meets that.
     */
    private ActivityResultLauncher<String> requestPermissionLauncherNotification = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    permission_post_notificatiion = true;
                } else {
                    permission_post_notificatiion = false;
                }
            });


    FirebaseAnalytics firebaseAnalytics;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    List<String> nonConsumablesList, consumablesList, subsList;
    int playstoreversion;

    Handler handler;
    String data_verse = "", data1_book_ch = "";

    private int totalCount = 0;
    private ReadingPlanDBHelper readingdb;

    private AppUpdateManager appUpdateManager;
     ActivityResultLauncher<String> requestPermissionLauncher = null;
      private ConsentInformation consentInformation;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);


    /**
     * Registered on the update manager in onCreate. It reacts only to DOWNLOADED, and every other
     * install status is ignored.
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

    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The wake lock is released as soon as the toast is posted to the UI thread, not after
            // it is shown.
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
            // Connection callbacks arrive on the main thread after onCreate has returned, so db,
            // created further down in onCreate, is already set when it is handed to MusicService.
            musicService = ((MusicService.MusicBinder) binder).getService();
            MusicService.serviceDB = db;
            musicBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicBound = false;
        }
    };


    @Override
    protected String getScreenName() {
        return "HomePageActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainpage);
        // Any exception in this block skips everything after it, including db and readingdb
        // creation and the view lookups used further down.
        try{
            new GetAdnewsforumValues().execute();
            PACKAGE_NAME = getApplicationContext().getPackageName();

           pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);


            versions = pInfo.versionName;

            homeNativeAd = (LinearLayout) findViewById(R.id.homeNativeAd);

            context = this;

            getNotificationPermission();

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

            String[] optionsTitleGujarati={
                "To receive verse daily","Settings","About us","Bible Website",
                "Adfree","Rate the App","Refer your Friends",
                "Feedback","Share the App","Our Apps"};

            DrawerItemMenuAdapter gujarati = new DrawerItemMenuAdapter(this, optionsTitleGujarati);
            mDrawerList.setAdapter(gujarati);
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
            Boolean isConsentCondition = sharedPreferences.getBoolean("consentCondition", false);
            // Consent is only requested online and while "consentCondition" is unset or false. A
            // failure is logged and startup goes on.
            if (!isConsentCondition && MiddlewareInterface.isOnline(getApplicationContext()))
            try{
                consentInformation();
            }catch (Exception e){
                e.printStackTrace();
            }

            startControlService();
            
            try{
                
                getLogAndLang();
            }catch (Exception e){
                e.printStackTrace();
            }
            
            try {
                if (MiddlewareInterface.isTablet(getApplicationContext())) {
                    deviceType = "Tablet";
                } else {
                    deviceType = "Mobile";
                }

                // A failure here leaves the remaining device fields null.
                devideId = getDeviceID();
                OS = "Android";
                strVersion = getAndroidVersion();
                ipAdderss = "";
            } catch (Exception e) {
                e.printStackTrace();
            }

            loginBackup();
          
            db = new DataBaseHelper(this);
            readingdb = new ReadingPlanDBHelper(this);
             // Version checking runs only once MiddlewareInterface.getversion has a value.
             if( MiddlewareInterface.getversion !=null)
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
                dailymsg = intent.getBooleanExtra("flags", false);
                localmsg = intent.getBooleanExtra("local", false);
                book = intent.getShortExtra("book",(short)-1);
                chapter = intent.getShortExtra("chapter",(short)-1);
                version = intent.getShortExtra("version",(short)-1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // finish() does not end onCreate. The rest of the setup below still runs before the
            // activity is torn down.
            if (dailymsg) {
                dailyReading();
                finish();
            }
            // book, chapter and version fall back to -1 when the extras are missing. The book goes
            // in as a string under "Bindex", while chapter and version go in as ints.
            if (localmsg) {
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
            GoodVerseValues();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Toggles the settings overlay, and loginLayout is disabled while the overlay is visible.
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
            // A null AMI throws here and is caught, so purchase setup is skipped.
            Objects.requireNonNull(AMI);
            nonConsumablesList = Collections.singletonList("pro_001"); // for non consumable purchases
            consumablesList = Collections.singletonList("consume"); // for consumable purchases
            subsList = Collections.singletonList("subscription"); // for subscriptions
            initPurchase();

        }catch (Exception e){
            e.printStackTrace();
        }

      try {  AMI.loadresource(this);
        mml_title = (TextView) findViewById(R.id.ml_title);
        mml_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

        mtxt_quote = (TextView) findViewById(R.id.txt_quote);
        mtxt_quote.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
        mtxt_quote.setText("ઓફ ધ ડે શ્લોક");
        mtxt_quote.setTypeface(MiddlewareInterface.tf);

        inflated_share = findViewById(R.id.inflatedshare_mainpage);



        share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
        share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);


        SharedPreferences goodprefs = getSharedPreferences(
                "MyPrefsFile", MODE_PRIVATE);
        // "yyyyMMdd" gives an eight-digit day key in the device's default time zone, so the day
        // rolls over at local midnight.
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString = sdf.format(date);


        callIntestitialAd();
        permissionImg();

        try {
            // The runtime request is only made on API 31 and above.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                requestPermissionNotificatiion();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // getPreferences is private to this activity, so "counter" is a different store from
        // "MyPrefsFile". It is incremented and saved before the date check, so the new-day branch
        // clears a value already written this launch.
        prefshowQuote = getPreferences(MODE_PRIVATE);
        editor = prefshowQuote.edit();
        totalCount = prefshowQuote.getInt("counter", 0);
        totalCount++;
        editor.putInt("counter", totalCount);
        editor.apply();
         // The quote pops up on its own on the first three launches of a day. On the first launch
         // of a new day the else branch shows it and clears the counter. The next launches count 1
         // and 2 and show it again, and from 3 on it only opens from a tap. The check uses
         // contains, not equals, on the stored "yyyyMMdd" string.
         if (goodprefs.getString("LAST_LAUNCH_DATE", "nodate").contains(dateString)) {
          if (totalCount == 1 || totalCount == 2) {

          handler = new Handler();
          final Runnable r = new Runnable() {
              public void run() {
                  showQote();
              }
          };

          // The quote appears one second after this point, not right away.
          handler.postDelayed(r, 1 * 1000);
          }

         }else {
             try{
                 // This clears every key in the activity preferences, not just "counter", so the
                 // next read starts again from 0.
                 if (totalCount != 0)
                 prefshowQuote.edit().clear().commit();


                 handler = new Handler();
                 final Runnable r = new Runnable() {
                     public void run() {
                         showQote();
                     }
                 };

                 handler.postDelayed(r, 1 * 1000);
                // The date is stored only on the new-day branch, which makes later launches that
                // day take the counter branch.
                SharedPreferences.Editor editor = goodprefs.edit();
                editor.putString("LAST_LAUNCH_DATE", dateString);
                editor.commit();
            }catch (Exception e)
            {
                e.printStackTrace();
            }

         }



          mtxt_quote.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  showQote();
              }
          });
              // The menu size depends on ad-free status, quiz flag, ad flag and quiz placement,
              // compared without case. If quizPlacement matches neither "top" nor "bottom",
              // MENU_DESC keeps what an earlier instance left in this static field, or null. In
              // that case the loop throws and the grid setup below is skipped.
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

            // Labels are set by position. Slots past 11 stay null, and a shorter array simply ends
            // earlier. The grid position is passed as is to showActivity, so the order here must
            // match it.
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

  

        gridView = (GridView) findViewById(R.id.gridView1);
        showgrid();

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

        appUpdateManager.registerListener(installStateUpdatedListener);
        Boolean isDialog = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("alertshow",false);

        // Re-enables the views that the visible push prompt leaves disabled and records "notify"
        // as true. Unlike the rest of onCreate, an exception here is rethrown as a
        // RuntimeException on the UI thread.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{

                    if (inflated_push.getVisibility() == View.VISIBLE) {
                        inflated_push.setVisibility(View.GONE);
                        gridView.setEnabled(true);
                        mtxt_quote.setEnabled(true);
                        menuicon.setEnabled(true);
                        menuicon.setEnabled(true);
                        checkForAppUpdate();
                    }

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("notify", true);
                    editor.commit();

                }catch (Exception e){
                   throw new RuntimeException(e);
                }
            }
        });

        strPurchaseToken = PreferenceManager.getDefaultSharedPreferences(this).getString(MiddlewareInterface.KEY_PURCHASE_TOKEN, "");
        // With "alertshow" false the launch skips the update check. It then runs only after the
        // push prompt is dismissed with yes.
        if(isDialog){
            checkForAppUpdate();
        }

  }

    /**
     * permission_post_notificatiion is set straight away when already granted. Otherwise it is set
     * later by the launcher callback, so it still holds its old value when this method returns.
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


  public  void consentInformation(){
            
    // The flag is written as false before every request.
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
          initializeMobileAdsSdk();
      }
        }catch (Exception e){
            e.printStackTrace();
        }
 }
 
 
 
 private void checkForAppUpdate() {

    Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
    try {

        appUpdateInfoTask.addOnSuccessListener(info -> {

            try{
                // Only updates Play allows as IMMEDIATE are considered, and an available
                // FLEXIBLE-only update is ignored.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // availableVersionCode is narrowed from long to int. The prompt appears only
                    // when the stored "availableVersionCode" (0 if absent) is below it. For
                    // example, stored 0 and Play 45 shows the alert, while stored 45 and Play 45
                    // does not.
                    playstoreversion = (int)(long)info.availableVersionCode();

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


}

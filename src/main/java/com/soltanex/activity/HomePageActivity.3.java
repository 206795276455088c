package com.soltanex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.soltanex.BaseActivity;
import com.soltanex.LoginAndBackup.LoginActivity;
import com.soltanex.LoginAndBackup.LoginOTPActivity;
import com.soltanex.LoginAndBackup.ViewProfile;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home screen: builds the menu grid and wires the login, backup and restore panel, plus update,
 * notification and location checks.
 */
public class HomePageActivity extends BaseActivity {

    /**
     * Static, so the menu descriptions are shared by every instance of this activity.
     */
    static String[] MENU_DESC;

    GridView gridView;
    RelativeLayout loginLayout;
    RelativeLayout loginLayout1;
    View homeSettingLayout;
    TextView loginTV;
    TextView viewProfileTV;
    int playstoreversion;
    int appupdate_value;
    SharedPreferences appupdate_prefs;
    /**
     * Only called from the Install action in showCompleteUpdate, so it must be assigned before
     * that snackbar can be shown.
     */
    private AppUpdateManager appUpdateManager;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private Geocoder geocoder;
    private SharedPreferences.Editor editor;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    ActivityResultLauncher<String> requestPermissionLauncher;

    private void askpermission() {
        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
            // requested.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionLauncher();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, or it throws
     * IllegalStateException; that is rethrown here as a RuntimeException, and askpermission's
     * catch then swallows it.
     */
    private void requestPermissionLauncher() {
        try {
            requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

                // A refusal always opens settings, so the user leaves the app every time the
                // prompt is declined.
                if (!isGranted) {
                    // Send the user to the notification settings when permission is refused
                    Intent intent;
                    // The per-app notification settings screen exists only from API 26, so older
                    // devices fall back to the general app details page for this package.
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
     * Both buttons reset "appupdate" to 0 with commit, which writes synchronously before the
     * handler returns.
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
                // Only the Cancel path records playstoreversion through setversioncode; the Update
                // path does not.
                AMI.setversioncode(this,playstoreversion);
            });
            builder.create().show();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void startAppUpdate() {
        try {
            String url = getString(R.string.playurl);
            Intent appstoreintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Without this check startActivity would throw ActivityNotFoundException when no app
            // handles the store URL; in that case nothing happens.
            if (appstoreintent.resolveActivity(getPackageManager()) != null) {
                startActivity(appstoreintent);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    private void showCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt visible until the user taps Install or it is
        // dismissed.
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
        );
        // completeUpdate installs an update that has already finished downloading and restarts the
        // app.
        snackbar.setAction("Install", view -> appUpdateManager.completeUpdate());
        snackbar.show();
    }

    private void getNotificationPermission() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The grant or refusal is delivered to onRequestPermissionsResult with request
                    // code 123, so that handler must check the same number.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            123);
                } else {
                    // "notify" is written as true only when the permission is already held; a
                    // fresh request leaves it unchanged here.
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

    private String getDeviceID() {
        // ANDROID_ID is a 64-bit hex string; from Android 8 it differs per app signing key and per
        // user on the same device.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * loginLayout and loginLayout1 must be assigned before this runs; otherwise the click handler
     * on loginLayout1 fails and the exception is only printed.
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
                    try {
                        // The login flag is read again on each click rather than reused from
                        // setup, because it changes after the login and logout screens return.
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
                            // restoreClick is set false for login and backup and true only for
                            // restore, so the login screen can tell which action started it.
                            MiddlewareInterface.restoreClick = false;
                            Intent login = new Intent(HomePageActivity.this, LoginOTPActivity.class);
                            startActivity(login);
                            homeSettingLayout.setVisibility(View.GONE);
                        }

                        // After a logout the settings panel is still open, so it is hidden here;
                        // the login path has already hidden it.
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
                        // Restore sets restoreClick to true before opening the login screen,
                        // unlike login and backup.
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


            // loginLayout1 toggles the settings panel, and loginLayout is disabled while the panel
            // is open so it cannot take taps meant for the panel.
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

    public void disconnectFromFacebook() {

        // With no current token there is nothing to revoke and no request is sent.
        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        // The DELETE on /me/permissions revokes the permissions granted to the app; the local
        // logout waits until the request completes, whether it succeeded or not.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {

                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    /**
     * The stored "versionname" is compared with the version held in MiddlewareInterface; on first
     * run nothing is stored, so ver is used instead.
     */
    private void VerifyVersion(String ver) {
        try {
            SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
            String restoredText = prefs.getString("versionname", ver);
            String curversion = MiddlewareInterface.getversion;
            String curversioninfo = MiddlewareInterface.getversioninfo;

            // Both versions are compared as floats, so "2.5" against "2.6" shows the dialog while
            // "2.6" against "2.6" does not; a non-numeric string throws and the catch skips the
            // whole check.
            Float cur_ver = Float.parseFloat(restoredText);
            Float new_ver = Float.parseFloat(MiddlewareInterface.getversion);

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
                // The newer version is saved as soon as the dialog is shown, whichever button is
                // pressed, so the prompt appears once per published version.
                SharedPreferences.Editor editor = getSharedPreferences(
                        "MY_PREFS_NAME", MODE_PRIVATE).edit();
                editor.putString("versionname", curversion);
                editor.commit();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getLogAndLang() {
        //---use the LocationManager
        // class to obtain network locations...---
        locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString("Latitude", String.valueOf(location.getLatitude()));
                // Longitude is stored under the key "Lagtitude"; any reader must use that exact
                // key or it will find nothing.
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


        // Without fine or coarse location permission the listener is built but never registered,
        // so no coordinates are stored and nothing is requested here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //provider which is the Network Location Provider,
        // a minimum time interval (here 60 seconds) between location updates,
        // a minimum distance interval (here 10 meters) between location updates,
        // and a LocationListener object.
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 60000, 10, locationListener);

    }

    private void getAddress(Location location) {

        try {
            // geocoder must be set first; an empty result makes get(0) throw, and the catch
            // ignores it silently.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Address address = addresses.get(0);
            StringBuilder addressText = new StringBuilder();
            String fadress = address.getAddressLine(0);
            addressText.append(fadress);
            // Each part is appended even when the Address has no value for it, in which case
            // StringBuilder adds the text "null"; parts are separated by ", " except the postcode,
            // which uses a single space.
            String state = new StringBuilder(", ").append(address.getSubLocality()).toString();
            addressText.append(state);
            String line2 = new StringBuilder(", ").append(address.getLocality()).toString();
            addressText.append(line2);
            String intgerate = new StringBuilder(", ").append(address.getSubAdminArea()).toString();
            addressText.append(intgerate);
            String adminarea = new StringBuilder(", ").append(address.getAdminArea()).toString();
            addressText.append(adminarea);
            String postcode = new StringBuilder(" ").append(address.getPostalCode()).toString();
            addressText.append(postcode);
            String country = new StringBuilder(", ").append(address.getCountryName()).toString();
            addressText.append(country);
            String countryabv = new StringBuilder(", ").append(address.getCountryCode()).toString();
            addressText.append(countryabv);
        } catch (Exception e) {

        }
    }

    /**
     * Runs on every call: "Interstitialshow" is first set false and becomes true only when the
     * stored day differs from today, so it is true at most for the first call of each calendar
     * day.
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

            MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", false);
            String spDate = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString("InterstitialDate");

            // On first run nothing is stored, so the counters are reset exactly as on a day
            // change.
            if (TextUtils.isEmpty(spDate)) {
                MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString("InterstitialDate", currentDate);
                // The nine per-screen ad counters are reset together; a counter added elsewhere
                // must be added to both branches or it will never reset.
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
 * Picks the menu by priority: ad-free with quiz, ad-free alone, quiz alone, then plain; each
 * branch then chooses the ad-enabled arrays when adEnable is "1".
 */
private void showgrid(){

    // quizEnable, adEnable and quizPlacement must be non-null, since equalsIgnoreCase is called on
    // them and nothing here catches the exception.
    if (MiddlewareInterface.bAdFree && MiddlewareInterface.quizEnable.equalsIgnoreCase("1")){
        if (MiddlewareInterface.adEnable.equalsIgnoreCase("1")){
            // Only "top" or "bottom" (any case) set an adapter; any other placement leaves the
            // grid with whatever adapter it already had.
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
                gridView.setAdapter(new GridImageAdapter(this, MENU_ID_NAME_QUIZ, MENU_ID_QUIZ_TOP, MENU_ID_NAME_QUIZ));

            } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_ID_NAME_QUIZ, MENU_ID_QUIZ_BOTTOM, MENU_ID_NAME_QUIZ));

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

}

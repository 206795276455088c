package com.soltanex.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.iab.DataWrappers;
import com.soltanex.iab.IapConnector;
import com.soltanex.iab.PurchaseServiceListener;
import com.soltanex.middleware.MiddlewareInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomePageActivity extends BaseActivity {

    GridView gridView;
    private AppUpdateManager appUpdateManager;
    private Cursor gcursor;
    private InstallStateUpdatedListener installStateUpdatedListener;
    public static LinearLayout linearad;
    private SharedPreferences.Editor editor;
    public static MusicService musicService;
    public Intent playIntent;
    public boolean musicBound;
    private ServiceConnection serviceConnection;
    private DataBaseHelper db;
    static String[] MENU_DESC;
    public IapConnector iapConnector;

    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    List<String> consumablesList;
    List<String> nonConsumablesList;
    List<String> subsList;
    String getBookmarkBackup;
    String getNotesBackup;
    String getBackupChapter;
    String requestNotesbackup;
    String requestChapterBackup;
    String backupBookmark;
    private String strPurchaseToken;
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroyCalled");
            // Unbinding is attempted only while bound and while the static service reference is
            // set.
            if (musicBound && musicService != null) {
                Log.d(TAG, "onStop: service unbinded here ");
                if (serviceConnection != null) {
                    unbindService(serviceConnection);
                    // On API 26 and above, speech, the foreground state and the notifications are
                    // also torn down here, and audioPlaying is cleared.
                    if (Build.VERSION.SDK_INT >= 26) {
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
                    // Reset only after a real unbind, so that unbinding is not done twice.
                    musicBound = false;
                }
            }

        if (appUpdateManager != null) {
            // Unregistered so the update manager no longer calls back into this destroyed
            // activity.
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        super.onDestroy();
    }

    /**
     * Broadcasts the message under the action "Message". When the message matches the
     * server_registered string, it also records "bfirstrun" as the string "true", not as a
     * boolean.
     */
    public static void displayMessage(Context context, String message) {
        try {

            if (message.equalsIgnoreCase(context.getString(R.string.server_registered))) {
                SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor1 = default_prefs.edit();
                editor1.putString("bfirstrun", "true");
                // commit() writes synchronously, so the flag is stored before the broadcast goes
                // out.
                editor1.commit();
            }
            Intent intent = new Intent("Message");
            intent.putExtra("message", message);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String post(String endpoint, Map<String, String> params) throws IOException {


        URL url;
        try {

            url = new URL(endpoint);

        } catch (MalformedURLException e) {
            // Rethrown as an unchecked exception, so a bad endpoint does not surface as an
            // IOException to callers.
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }

        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            // Keys and values are joined exactly as given, with no encoding. For example, {a=1,
            // b=2} becomes "a=1&b=2", in the map's iteration order.
            bodyBuilder.append(param.getKey()).append('=')
                    .append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }

        String body = bodyBuilder.toString();

        Log.v("ServerUtillis", "Posting '" + body + "' to " + url);

        // Android's default charset is UTF-8, which matches the charset declared in the
        // Content-Type header.
        byte[] bytes = body.getBytes();

        HttpURLConnection conn = null;
        String response_str = "";
        int status = 0;
        try {
            Log.e("URL", "> " + url);

            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The declared length must equal the number of bytes written, so the body is encoded
            // to bytes before the connection is opened.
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

            BufferedReader in = null;
            // If response is success
            if (status == 200) {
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
            throw t;
        }
        // Any status other than 200 returns "", so callers cannot tell a failed request from an
        // empty successful body.
        if (status == 200) {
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

    private void GoodVerse() {
    }

    private void getBookMarkAndNotes(){
        try {
            // Each backup string depends on the previous call succeeding. If an earlier call
            // throws, the later fields keep their old values.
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
        // Reset so a second call does not append to the previous result.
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
            List<String> Te = new ArrayList<String>();
            List<String> Ve = new ArrayList<String>();
            for (int i = 0; i < arrlen; i++) {
                cursor = c.get(i);
                try {
                    if (cursor.moveToFirst()) {

                        do {
                            String strTb = cursor.getString(cursor.getColumnIndex("TB"));
                            strTb = strTb.replace("<br>", "");
                            Tb.add(strTb);
                            String strTe = cursor.getString(cursor.getColumnIndex("Version"));
                            strTe = strTe.replace("<br>", "");
                            Te.add(strTe);

                            int bk = cursor.getShort(cursor.getColumnIndex("Book"));
                            int chpt = cursor.getShort(cursor.getColumnIndex("Chapter"));
                            int ver = cursor.getShort(cursor.getColumnIndex("Version"));
                            String bookmarkbackup = bk + ":" + chpt + ":" + ver;

                            // The '^' separator is left off only for rows read from the last
                            // cursor in the list.
                            if (arrlen == i + 1) {
                                backupBookmark = backupBookmark + bookmarkbackup;
                            } else {
                                backupBookmark = backupBookmark + bookmarkbackup + "^";
                            }
                            // backupBookmark starts as null, and string concatenation turns that
                            // into the text "null". For example, the first pass gives
                            // "null1:3:16^", and this replace trims it to "1:3:16^".
                            backupBookmark = backupBookmark.replace("null", "");


                        } while (cursor.moveToNext());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Cursor data = db.getdate();

            if (data.moveToFirst()) {
                do {
                    String cdate = data.getString(data.getColumnIndex("Date"));
                    Ve.add(cdate);

                } while (data.moveToNext());
            }
            gcursor = cursor;

        } catch (Exception e) {
            Log.d("SSSSS", "111=" + e.toString());
        }


    }
    private void restoreBookmark() {
        String[] values;
        try {
            // In a regex "^" is a start anchor, not a literal, so this split does not cut at the
            // separators and values normally holds the whole backup as one element. The escaped
            // split below does the actual separating.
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
                    String[] parts = get_item.split("\\^");
                    for (int j = 0; j < parts.length; j++) {
                        final String part = parts[j];
                        if (!part.equalsIgnoreCase("")) {
                            String[] data = part.split(":");
                            // Each entry is "book:chapter:version", for example "1:3:16" gives
                            // b=1, c=3, v=16. A malformed entry throws, and the outer catch then
                            // skips all later entries.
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
    private void restoreNotes() {
        try {
            String strTxt_notes = null;
            strTxt_notes = getNotesBackup;
            // The backup holds entries of the form "subheading~note" joined by '^'. An entry
            // without '~' throws on inner_split[1], which ends the loop through the outer catch,
            // so later entries are not restored.
            String[] outer_split = strTxt_notes.split("\\^");
            for (int i = 0; i < outer_split.length; i++) {
                String[] inner_split = outer_split[i].split("~");
                String sub_heading = inner_split[0];
                String notes = inner_split[1];
                int check_notes_if_exist = db.getNotestStatus(notes, sub_heading);
                // Only notes the database reports as absent (-1) are inserted, so restoring twice
                // does not duplicate them.
                if (check_notes_if_exist == -1) {
                    db.setResoreNotes(sub_heading, notes);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    private void restoreChapter() {
        try {
            String strTxt_chapternotes = null;
            strTxt_chapternotes = getBackupChapter;
            // The backup holds entries of the form "chapter~paragraph" joined by '^'. Both parts
            // must parse as ints, or the rest of the restore is skipped.
            String[] outer_split = strTxt_chapternotes.split("\\^");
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

    public void initPurchase(){
        iapConnector = new IapConnector(this, nonConsumablesList, consumablesList, subsList, "YOUR_PLAY_LICENSE_PUBLIC_KEY", true);
        iapConnector.addPurchaseListener(new PurchaseServiceListener() {
            @Override
            public void onPricesUpdated(Map iapKeyPrices) {

            }

            @Override
            public void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                // Only the "pro_001" product unlocks the ad-free mode. A new purchase and a
                // restored purchase are handled the same way, and the purchase is acknowledged
                // after it is granted.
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

    public void purchaseItem(){
        this.iapConnector.purchase(this, "pro_001");
    }

    public void itemOwned(String purchaseToken) {
        try {
            MiddlewareInterface.bAdFree = true;
            // linearad is static. If it is null, this throws, and the catch skips everything
            // below, including saving the token.
            linearad.setVisibility(View.GONE);
            strPurchaseToken = purchaseToken;

            SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = default_prefs.edit();
            // The token is kept for consumePurchase(), and "adfree" persists the unlock across
            // launches.
            editor.putString(MiddlewareInterface.KEY_PURCHASE_TOKEN, purchaseToken);
            editor.putBoolean("adfree", true);
            editor.apply();


            // Rebuilds the menu grid for the paid state based on quizEnable, adEnable and
            // quizPlacement. A quiz placement other than "top" or "bottom" leaves the grid
            // unchanged.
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
            // Uses the token saved by itemOwned(). Consuming a purchase lets Play Billing sell the
            // same product again.
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(strPurchaseToken)
                    .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // The toast shows whatever the billing result is.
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
            // The service is both bound and started, so it keeps running after this activity
            // unbinds.
            bindService(playIntent, serviceConnection, BIND_AUTO_CREATE);
            startService(playIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 123 is handled here. An empty result, as when the request is
        // cancelled, is stored as notify=false.
        switch (requestCode) {
            case 123: {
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
    public void showPermissionDialog(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Alert for permission")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details page in system settings, where the user can
                        // grant the permission manually.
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

}

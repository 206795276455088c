package com.soltanex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class HomePageActivity extends BaseActivity {

    ProgressBar progressBar;
    TextView viewProfileTV, loginTV;
    private SharedPreferences.Editor editor;
    String strVersion;
    String OS ;
    String deviceType;
    Context context;
    String devideId ;
    private DataBaseHelper db;
    String backupBookmark;
    String requestChapterBackup;
    String requestNotesbackup;
    String getBackupID;
    String getBookmarkBackup;
    String getBackupChapter;
    String getNotesBackup;
    String getBackupDate;
    public static String name = "bible";
    private Cursor gcursor;

    /**
     * Logs the stored email out on the server. On status 1 it clears the "login" flag and updates
     * the profile and login views.
     */
    public  class  postSignout extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
          // Guards the progress bar update, since a failure here would otherwise stop the task
          // from starting.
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
                    response = post(MiddlewareInterface.baseURL + "logout", params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseSignout", response);
                // An IOException leaves response as "", which skips parsing and all preference
                // updates.
                if (!response.equalsIgnoreCase("")) {
                    String responseUserid = "";
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                    // commit writes synchronously, so the stored reply is in place before it is
                    // read back and parsed below.
                    editor.putString("responseSignout",response);
                    editor.commit();

                    response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("responseSignout", response);


                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.has("userid")) {
                        responseUserid = jsonObj.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString(MiddlewareInterface.responseUserid, responseUserid);
                    }
                    if(jsonObj.has("status")) {
                        // A non-numeric status throws here and is caught below, so the info toast
                        // is not shown either.
                        if(Integer.parseInt(jsonObj.getString("status")) == 1){

                            SharedPreferences setSignout = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            setSignout.edit().putBoolean("login",false).commit();
                            // Reads back the value just committed, so isLogin is false and the
                            // label always switches to "Login".
                            final Boolean isLogin = setSignout.getBoolean("login", false);
                            // Views may only be touched on the UI thread, and doInBackground runs
                            // on a worker thread.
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

            // The result is always null. onPostExecute only uses the callback to hide the progress
            // bar.
            return null;
        }

        @Override
        protected void onPostExecute(String webString) {
            try {
                // progressBar may be null if the activity's views were never bound.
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
                String colName;

                List<Cursor> cursorlist = null;
                int listSize;
                try {
                    cursorlist = db.getBookMarks();
                    // If fetching the bookmark cursors fails, listSize is 0, the loop is skipped
                    // and backupBookmark stays null.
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
                                colName = cursor.getString(cursor.getColumnIndex("NKJ"));

                                 colName.replace("<br>", "");
                                GNKJ.add(colName);

                                colName = cursor.getString(cursor.getColumnIndex("Version"));

                                colName.replace("<br>", "");
                                GVersion.add(colName);

                                // Book, chapter and version are read as shorts and widened to int,
                                // so book 1, chapter 3, version 2 becomes "1:3:2".
                                colName = (int) cursor.getShort(cursor.getColumnIndex("Book")) +
                                        ":" + (int) cursor.getShort(cursor.getColumnIndex("Chapter")) +
                                        ":" + (int) cursor.getShort(cursor.getColumnIndex("Version"));

                                // Two bookmark rows from separate cursors give "1:3:2^4:1:2". The
                                // "^" is left off for every row taken from the last cursor in the
                                // list.
                                if (listSize == i + 1)
                                    backupBookmark = backupBookmark + colName;
                                else
                                    backupBookmark = backupBookmark + colName + "^";

                                // backupBookmark starts as null, so the first concatenation yields
                                // "null1:3:2^". This strips that prefix. The numeric entries can
                                // never contain "null" themselves.
                                backupBookmark = backupBookmark.replace("null","");

                            } while (cursor.moveToNext());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Cursor dateCursor = db.getdate();
                if (dateCursor.moveToFirst()) {
                    do {
                        colName = dateCursor.getString(dateCursor.getColumnIndex("Date"));
                        GDATE.add(colName);
                    } while (dateCursor.moveToNext());
                }

                // Holds the last cursor from the bookmark list, or null when the list was empty.
                gcursor = cursor;

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure from getdate or a cursor column lookup ends up here, leaving
                // backupBookmark with whatever was built so far.
                Log.d("SSSSS", "111=" +e.toString());
            }

        }


    }
    /**
     * Shows a cancelable indeterminate dialog and dismisses it. The background step does no work
     * and returns null.
     */
    private class SearchTask extends AsyncTask<String, Void, String> {
        ProgressDialog prog;
        @Override
        protected void onPreExecute() {
            prog = new ProgressDialog(HomePageActivity.this);
            prog.setTitle("Please wait..");
            prog.setIndeterminate(true);
            prog.setCancelable(true);
            prog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return null;
        }

        @Override
        protected void onPostExecute(String webString) {
            if(prog != null)
                prog.dismiss();
        }
    }

    private class postRestoreValues extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                Map<String, String> params = new HashMap<String, String>();
                // The user id comes from the preference stored under
                // MiddlewareInterface.responseUserid, which the logout and backup replies may have
                // overwritten.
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
                if (!response.equalsIgnoreCase("")) {
                    String responseQuiz = "";
                    String status = "";
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseRestore", response);
                    editor.commit();

                    response = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseRestore", response);


                    JSONObject jsonObj = new JSONObject(response);
                    // Each backup field is assigned only when its key is present. A missing key
                    // keeps the value from an earlier run, or null.
                    if (jsonObj.has("backupid")) {
                        getBackupID = jsonObj.getString("backupid");
                    }

                    if (jsonObj.has("userid")) {
                        responseQuiz = jsonObj.getString("userid");
                        // A userid returned by the server replaces the stored one, so later
                        // requests send the new id.
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid, responseQuiz);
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
                    // A non-numeric status makes Integer.parseInt throw. The outer catch then
                    // skips the info toast.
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
                // This runs on the UI thread after doInBackground has filled getBookmarkBackup,
                // getNotesBackup and getBackupChapter. An exception in one restore step skips the
                // remaining ones and leaves the progress bar visible.
                restoreBookmark();
                restoreNotes();
                restoreChapter();
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private class postBookmarkBackup extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            try
            {
            progressBar.setVisibility(View.VISIBLE);
            // Runs on the UI thread before doInBackground, which reads backupBookmark,
            // requestChapterBackup and requestNotesbackup. Moving this later would send stale or
            // null data.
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
                // These fields may be null if gathering failed. They are passed on as they are.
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
                    String responseQuiz = "";
                    String status = "";
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseUserbackup", response);
                    editor.commit();

                    response = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseUserbackup", response);


                    JSONObject jsonObj = new JSONObject(response);

                    if (jsonObj.has("userid")) {
                        responseQuiz = jsonObj.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid, responseQuiz);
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

    public class GridImageAdapter extends BaseAdapter {
        private Context context;
        private final String[] DescValues;
        /**
         * Indexed by position, so it must be at least as long as name, which sets getCount.
         */
        private final int[] ImageId;
        /**
         * Inside this adapter, name refers to this array and shadows the activity's static name
         * field.
         */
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
            // A fresh row is inflated on every call, so each row starts from the layout's default
            // visibility rather than a previous row's state.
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
            // adEnable, quizEnable and quizPlacement are read outside any try block, so they must
            // be non-null before the grid is drawn.
            if(MiddlewareInterface.adEnable.equalsIgnoreCase("1"))
            {
                adPosition = 6;
            }
            if(MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    quizPosition = 3;
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    quizPosition = 20;
                }
                // When quizPlacement is neither "top" nor "bottom", quizPosition stays 0 and row 0
                // becomes the quiz tile.
                if (position == quizPosition) {
                    flipperLayout.setVisibility(View.VISIBLE);
                    gridLayout.setVisibility(View.GONE);
                    int[] back = new int[]{R.drawable.quiz_back_blue, R.drawable.quiz_back_purple, R.drawable.quiz_back_red};
                    int[] front = new int[]{R.drawable.quiz_front_red, R.drawable.quiz_front_blue, R.drawable.quiz_front_purple};

                    Random rand = new Random();
                    // Picks index 0..2, which keeps the back and front arrays paired. Both arrays
                    // need at least three entries.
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

            // adPosition 0 means ads are off, so row 0 can never be the ad row. Ads use row 6,
            // while the quiz uses 3 or 20, so the two never claim the same row.
            if (position == adPosition && adPosition != 0) {

                try {
                    flipperLayout.setVisibility(View.GONE);
                    gridLayout.setVisibility(View.VISIBLE);
                    widgetLL.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    adImage.setVisibility(View.VISIBLE);
                    // A null adTitle throws here, and the catch skips the rest of the ad row
                    // setup.
                    if (MiddlewareInterface.adTitle.length() > 0) {
                        adTitle.setVisibility(View.VISIBLE);
                    } else
                        adTitle.setVisibility(View.GONE);
                    newImage.setVisibility(View.GONE);
                    // Glide loads the ad image asynchronously and keeps it in both disk caches, so
                    // later rows reuse the download.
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
                    // Only when both quiz and ads are on does row 22 also get the green
                    // background.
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
                 // Reset before the flag branches below, so a row gets a badge only if one of them
                 // turns it back on.
                 newImage.setVisibility(View.GONE);

                // Rows other than the ad row decide the "new" badge again here, after it was set
                // GONE just above. Any badge choice made in the quiz block earlier is overwritten.
                // Badge positions per flag combination: neither flag 4 and 13; quiz top only 5 and
                // 14; quiz bottom only 4 and 13; quiz top with ads 5 and 15; quiz bottom with ads
                // 4 and 14; ads only 5 and 14.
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
            // No item objects are exposed. Callers must work from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    }




}

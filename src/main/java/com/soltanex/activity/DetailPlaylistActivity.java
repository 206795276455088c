/*
 * Builds a list of verse text read from the database, decrypting each row with Crypto, and reads
 * the same text aloud through a TextToSpeech engine created in onCreate. In playlist mode the
 * intent's Booknum, Chapternum and Versenum lists give one row per entry, and a long press removes
 * an entry from the database and rebuilds the rows. The play toggle joins the decrypted verses
 * with '~' separators, splits them again and queues each piece on the engine, then posts a
 * notification that reopens this screen. The index lists and the current-position fields are
 * static, so they are shared with any other instance. Stopping, destroying or backing out of the
 * screen stops speech, cancels notifications and shuts the engine down.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.adapter.DetailplaylistAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.encrypt.Crypto;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Timer;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Shows a playlist's verses (flag true) or one book/chapter/verse selection (flag false) and reads
 * them aloud with TextToSpeech. db is static, so a new instance replaces whatever an earlier
 * instance set in it.
 */
public class DetailPlaylistActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    /**
     * Play toggle. Checking it starts speech and posts the notification, and unchecking it stops
     * the engine; the engine's onDone callback and the finish handler also uncheck it.
     */
    public ToggleButton Dplay;
    ListView listview;
    String[] strbook_name;
    ArrayList<List<String>> arrayListad;
    private int bookId, chapterId, verseId;
    /**
     * Holds the most recently opened Bible cursor; every code path closes that cursor right after
     * reading its rows.
     */
    private Cursor gcursor, gcursor_chapter;
    private static DataBaseHelper db;
    /**
     * Verses decrypted by the most recent getCurrent_Chapter or getCurrent_ChapterArray call; each
     * query replaces the list rather than appending to it.
     */
    static ArrayList<String> currentVerse_speak;
    /**
     * Book, chapter and verse of the most recent getBible query; they are static, so they keep the
     * last values across instances.
     */
    static int getcurrent_book, getcurrent_chapter, getcurrent_verse;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    /**
     * Overwritten by the intent extras in onCreate; in playlist mode the loops leave them holding
     * the last entry's values.
     */
    int book = -1, verse = -1, chapter = 0;
    /**
     * Static timer that the speech start, finish, destroy and back handlers cancel and clear; it
     * is not scheduled anywhere in this class.
     */
    public static Timer timings;
    int check_ttsComplete;
    Notification notification;
    /**
     * Booknum, Chapternum and Versenum are parallel lists in which index i across all three
     * describes one playlist entry, so every removal must use the same index in all three.
     */
    private static ArrayList<Integer> booknum;
    private static ArrayList<Integer> chapternum;
    private static ArrayList<Integer> versenum;
    NotificationCompat.Builder builder;
    NotificationManager notificationManager;
    public TextToSpeech ptts;

    String name;
    /**
     * Read from the "flag" extra; getBoolean yields false when the extra is absent. True selects
     * playlist mode and false selects the single-selection mode.
     */
    Boolean flag = null;
    Boolean detail = false;
    List<String> getListAds;
    LinearLayout linearad;
    IMBanner bannerAdView;
    private AdBannerListener adBannerListener;
    LinearLayout detailplaylayout;

    @Override
    protected String getScreenName() {
        return "DetailPlaylistActivity";
    }

    /**
     * Inflates the layout, reads the extras, fills the list for the chosen mode, then wires the
     * long-press and play handlers. The TextToSpeech constructor returns before the engine is
     * ready, and onInit sets the language and the progress listener later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure anywhere in this block, for example missing extras, is only printed, and the
        // code after it still attaches the listeners to whatever views exist.
        try {

            setContentView(R.layout.detailplaylist_activity);
            // Replaces the static helper, so an earlier instance's reference is lost when this
            // screen is created again.
            db = new DataBaseHelper(this);

            listview = (ListView) findViewById(R.id.defaulte);
            bookId = -1;
            chapterId = -1;
            verseId = -1;
            final ArrayList<String> mVerse = new ArrayList<>();
            final ArrayList<String> mVersion = new ArrayList<>();
            ArrayList<String> strbookList = new ArrayList<>();
            detailplaylayout = findViewById(R.id.detailplaylayout);

            final TextView txt_heading_name = findViewById(R.id.l_title);
            ImageView imgShareTitle = findViewById(R.id.title_icon);
            ImageView imgShareOption = findViewById(R.id.dash_board);

            Dplay = findViewById(R.id.Txt_ok_play);

            //speech engine
            ptts = new TextToSpeech(this, this);

            // The title icon and the dashboard icon behave the same: both cancel every
            // notification from this app before closing the screen, so no notification is left
            // pointing at a finished screen.
            imgShareTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (notificationManager != null) notificationManager.cancelAll();
                    finish();
                }
            });

            imgShareOption.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (notificationManager != null) notificationManager.cancelAll();
                    finish();
                }
            });

            // Background from Font_color: 0 gives white, 1 gives black, and any other value gives
            // default_bg. onResume repeats the same mapping, so a change made on another screen
            // shows when the user returns.
            if (MiddlewareInterface.Font_color == 0) {
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            } else {
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
            }


            // getExtras() is dereferenced directly. Book, Chapter and Verse fall back to -1 when
            // absent, and the three integer lists are only read when flag is true.
            name = getIntent().getExtras().getString("name");
            book = getIntent().getExtras().getInt("Book", -1);
            chapter = getIntent().getExtras().getInt("Chapter", -1);
            verse = getIntent().getExtras().getInt("Verse", -1);
            flag = getIntent().getExtras().getBoolean("flag");
            booknum = getIntent().getExtras().getIntegerArrayList("Booknum");
            chapternum = getIntent().getExtras().getIntegerArrayList("Chapternum");
            versenum = getIntent().getExtras().getIntegerArrayList("Versenum");
            txt_heading_name.setText(name);

            // The ad setup runs in its own try block so that an ad failure cannot stop the list
            // from being built. A serviceProvider of "1" selects one provider and any other value
            // selects the other.
            try {
                linearad = findViewById(R.id.linear_ad);

                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {  // google = 1
                    MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                } else {// fb ad
                    MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Playlist mode: each index i loads the rows of one saved entry and adds one list row
            // for it.
            if (flag) {
                String verse_no = null;
                for (int i = 0; i < booknum.size(); i++) {
                    book = booknum.get(i);
                    chapter = chapternum.get(i);
                    verse = versenum.get(i);

                    if (MiddlewareInterface.lIntlanguage == 0 || MiddlewareInterface.lIntlanguage == 2)
                    {
                        strbook_name = getResources().getStringArray(R.array.Book);
                    } else {
                        strbook_name = getResources().getStringArray(R.array.Book);
                    }

                    // A chapter below 1, including the -1 default, is raised to 1; for example,
                    // chapter 0 queries chapter 1.
                    if (chapter < 1) {
                        chapter = 1;
                    }

                    // Entries with a book of 0 or below add no row.
                    if (book > 0) {
                        db.getChapter(book).close();        // Get chapters
                        // Each row supplies the encrypted TB column and the Version column.
                        Cursor mBible = db.getBible(book, chapter, verse);    // Get Bible

                        getcurrent_book = book;
                        getcurrent_chapter = chapter;
                        getcurrent_verse = verse;
                        gcursor = mBible;

                        ArrayList<String> mVerseNum = new ArrayList<>();
                        ArrayList<String> mVerstion_Num = new ArrayList<>();
                        ArrayList<String> mVerse_Num = new ArrayList<>();
                        String getverse_text;

                        // moveToFirst is false for an empty cursor. In that case no text is added
                        // and verse_no keeps the previous entry's value, or null for the first
                        // entry.
                        if (mBible.moveToFirst()) {
                            do {

                                getverse_text = gcursor.getString(mBible.getColumnIndex("TB"));
                                // The "<br>" markers are removed before decryption, so they never
                                // reach the cipher input.
                                getverse_text = getverse_text.replace("<br>", "");
                                // If decryption throws, the exception is logged and the
                                // placeholder "data" becomes this verse's text.
                                String decryptdata = "data";
                                try {
                                    decryptdata = new Crypto(this).armorDecrypt(getverse_text);
                                    // Every "$" in the plain text is shown as ",".
                                    decryptdata = decryptdata.replace("$", ",");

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

                                mVerseNum.add(decryptdata);
                                verse_no = gcursor.getString(mBible.getColumnIndex("Version"));

                                verse_no = verse_no.replace("<br>", "");
                                mVerstion_Num.add(verse_no);
                            } while (mBible.moveToNext());
                        }
                        mBible.close();

                        // Concatenating the list calls ArrayList.toString, so one entry's verses
                        // become a single bracketed row; for example, verses "a" and "b" give "[a,
                        // b]".
                        mVerse.add("" + mVerseNum);
                        // The Version of the last row read for this entry.
                        mVersion.add(verse_no);
                        // Book numbers start at 1, so book 1 maps to index 0 of the Book string
                        // array. A book past the end of the array throws, and the outer catch
                        // handles it.
                        String book_name = (strbook_name[book - 1]);
                        mVerse_Num.add(book_name + " : " + chapter);
                        strbookList.add(book_name + " : " + chapter);
                    }

                    // A new adapter is set on every pass while the lists grow, so the one built on
                    // the final pass is what the list displays.
                    DetailplaylistAdapter adapter = new DetailplaylistAdapter(this, mVerse, mVersion, strbookList, flag);
                    listview.setAdapter(adapter);
                }
            }
            if (flag) {

                try {

                    // With no rows, the list is hidden; if booknum is empty, no adapter is ever
                    // set.
                    if (mVerse.size() == 0) {
                        listview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                // Single-selection mode: each database row becomes its own list row instead of
                // being joined into one entry.
                if (MiddlewareInterface.lIntlanguage == 0 || MiddlewareInterface.lIntlanguage == 2)
                {
                    strbook_name = getResources().getStringArray(R.array.Book);
                } else {
                    strbook_name = getResources().getStringArray(R.array.Book);
                }

                if (chapter < 1) {
                    chapter = 1;
                }

                if (book > 0) {
                    db.getChapter(book).close();        // Get chapters
                    Cursor mBible = db.getBible(book, chapter, verse);    // Get Bible

                    getcurrent_book = book;
                    getcurrent_chapter = chapter;
                    getcurrent_verse = verse;
                    gcursor = mBible;

                    ArrayList<String> mVerseNum = new ArrayList<String>();
                    ArrayList<String> mVerstion_Num = new ArrayList<String>();

                    String getverse_text;
                    if (mBible.moveToFirst()) {
                        do {

                            getverse_text = gcursor.getString(mBible.getColumnIndex("TB"));
                            getverse_text = getverse_text.replace("<br>", "");
                            String decryptdata = "data";

                            try {
                                decryptdata = new Crypto(this).armorDecrypt(getverse_text);
                                decryptdata = decryptdata.replace("$", ",");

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

                            mVerseNum.add(decryptdata);
                            // In this mode the Version value fills both the version list and the
                            // third adapter list.
                            String verse_no = gcursor.getString(mBible.getColumnIndex("Version"));
                            verse_no = verse_no.replace("<br>", "");
                            mVerstion_Num.add(verse_no);

                            strbookList.add(verse_no);
                        } while (mBible.moveToNext());
                    }
                    mBible.close();


                    // Unlike playlist mode, the adapter is set once, after all rows have been
                    // read.
                    DetailplaylistAdapter adapter = new DetailplaylistAdapter(this, mVerseNum, mVerstion_Num, strbookList, flag);
                    listview.setAdapter(adapter);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The engine was only just constructed, so both branches only reset it. The toggle is
        // unchecked here, before its change listener is attached below, so this call starts no
        // speech logic.
        try {
            if (ptts != null) {
                if (!ptts.isSpeaking()) {
                    ptts.stop();
                } else {
                    ptts.stop();
                }
                Dplay.setChecked(false);
            }
            // A long press deletes only in playlist mode; returning false leaves the event
            // unconsumed.
            listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                    if (flag)
                        DeletePlaylistitem(i);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked and idle: start speaking and post the notification. Checked while already
        // speaking: stop and uncheck. Unchecked: stop.
        Dplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                try {
                    if (isChecked) {
                        if (!ptts.isSpeaking()) {
                            if (flag) {
                                // The joined playlist text such as "v1~v2~" is split on "~".
                                // StringTokenizer skips empty tokens, so the trailing separator
                                // never queues an empty utterance.
                                StringBuilder array_all = getCurrent_ChapterArray(booknum, chapternum, versenum);
                                // An empty result means no entries, or entries whose queries
                                // returned no rows; the toggle is then reset instead of speaking.
                                if (array_all.length() != 0) {
                                    StringTokenizer token = new StringTokenizer(array_all.toString(), "~");
                                    speak_Chapter(token);
                                    NotificationCall();
                                } else {
                                    Toast.makeText(DetailPlaylistActivity.this, "Please Add verse to play", Toast.LENGTH_LONG).show();
                                    // Unchecking inside the listener re-enters it with isChecked
                                    // false, which only calls stop() on the engine.
                                    Dplay.setChecked(false);

                                }


                            } else {
                                // Single-selection mode speaks the text for the book, chapter and
                                // verse fields read in onCreate.
                                speak_userplaylist();
                                NotificationCall();

                            }

                        } else {
                            if (ptts != null) {
                                try {
                                    ptts.stop();
                                    Dplay.setChecked(false);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        }

                    } else if (ptts != null) {
                        try {
                            ptts.stop();
                            Dplay.setChecked(false);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds and posts the "is Playing" notification under id 0, so each call replaces the earlier
     * one. Tapping it reopens this activity with the original extras plus detail=true.
     */
    private void NotificationCall() {
        // The application context is used so that the notification does not hold a reference to
        // this activity. The manager stored below is the one the close, back and finish handlers
        // use to cancel everything.
        Context notificationContext = getApplicationContext();
        // create intent
        AudioBibleActivity.getDismissIntent(new Random().nextInt(), notificationContext);

        // create notification for lockscreen and titlebar
        notificationManager = (NotificationManager) notificationContext.getSystemService(Context.NOTIFICATION_SERVICE);

        builder = new NotificationCompat.Builder(notificationContext);

        // From Android O onward a notification must name a channel that exists, so channel "ID" is
        // created first; creating an existing channel again only updates its name and importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("ID", "id", importance);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setContentTitle(getString(R.string.app_name))
                    .setChannelId("ID")
                    .setSmallIcon(R.drawable.baseline_menu_book_24)
                    .setAutoCancel(true);

        } else {
            builder.setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.drawable.baseline_menu_book_24)
                    .setAutoCancel(true);
        }
        // The priority setting matters before Android O; from O onward the channel's importance
        // governs instead.
        builder.setPriority(Notification.PRIORITY_HIGH);

        // The text is built from the "name" extra; for example, the name "Morning" gives "Morning
        // is Playing".
        builder.setContentText(name + " is Playing");
        builder.setOngoing(false);
        notification = builder.build();


        Intent backIntent = new Intent(notificationContext, DetailPlaylistActivity.class);
        backIntent.putExtra("detail", true);
        // All extras of the launching intent are copied in, so the reopened screen can rebuild the
        // same list from the same Booknum, Chapternum and Versenum values.
        backIntent.putExtras(getIntent());
        backIntent.setAction(Intent.ACTION_MAIN);
        backIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Android 12 and later require a mutability flag on pending intents. FLAG_UPDATE_CURRENT
        // makes the existing request-code-0 intent take these new extras.
        PendingIntent intent = PendingIntent.getActivity(notificationContext, 0, backIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notification.contentIntent = intent;

        // With auto-cancel set, the notification is removed when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(0, notification);
    }

    /**
     * Asks for confirmation, then deletes the entry from the database and the three index lists.
     * It then rebuilds the rows for the remaining entries in the same way onCreate does.
     */
    private void DeletePlaylistitem(final int position) {

        final ArrayList<String> mVerseNum_play = new ArrayList<>();
        final ArrayList<String> mVerstion_Num_play = new ArrayList<>();
        final ArrayList<String> strbookList_play = new ArrayList<>();

        AlertDialog.Builder builder = new AlertDialog.Builder(DetailPlaylistActivity.this);
        builder.setMessage("Delete this verse?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The database delete reads the values at position before the removals
                        // below, so it has to run first.
                        db.Deleteplaylistverse(booknum.get(position), chapternum.get(position), versenum.get(position));

                        // Because position is an int, ArrayList.remove(int) removes by index
                        // rather than by value. Removing the same index from all three lists keeps
                        // them aligned.
                        booknum.remove(position);
                        chapternum.remove(position);
                        versenum.remove(position);

                        // Every remaining entry is queried again from the database; the earlier
                        // rows are not reused.
                        for (int i = 0; i < booknum.size(); i++) {
                            book = booknum.get(i);
                            chapter = chapternum.get(i);
                            verse = versenum.get(i);

                            if (MiddlewareInterface.lIntlanguage == 0 || MiddlewareInterface.lIntlanguage == 2)
                            {
                                strbook_name = getResources().getStringArray(R.array.Book);
                            } else {
                                strbook_name = getResources().getStringArray(R.array.Book);
                            }

                            // The same chapter clamp as onCreate applies, so the rebuilt rows
                            // match the first build.
                            if (chapter < 1) {
                                chapter = 1;
                            }

                            if (book > 0) {
                                db.getChapter(book).close();        // Get chapters
                                Cursor mBible = db.getBible(book, chapter, verse);    // Get Bible

                                getcurrent_book = book;
                                getcurrent_chapter = chapter;
                                getcurrent_verse = verse;
                                gcursor = mBible;

                                String verse_no, getverse_text;

                                //Play List start
                                verse_no = "";
                                ArrayList<String> mVerseNum = new ArrayList<>();

                                if (mBible.moveToFirst()) {
                                    do {

                                        getverse_text = gcursor.getString(mBible.getColumnIndex("TB"));
                                        getverse_text = getverse_text.replace("<br>", "");
                                        verse_no = gcursor.getString(mBible.getColumnIndex("Version"));

                                        verse_no = verse_no.replace("<br>", "");

                                        String decryptdata = "data";
                                        try {
                                            decryptdata = new Crypto(DetailPlaylistActivity.this).armorDecrypt(getverse_text);
                                            decryptdata = decryptdata.replace("$", ",");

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

                                        mVerseNum.add(decryptdata);

                                    } while (mBible.moveToNext());
                                }
                                // The cursor is closed before the row is added, and gcursor still
                                // points at it.
                                mBible.close();
                                // One row per entry, as onCreate builds them.
                                mVerseNum_play.add("" + mVerseNum);
                                mVerstion_Num_play.add(verse_no);

                                // The entry's heading has the form "book name : chapter", as in
                                // onCreate.
                                String book_name = (strbook_name[book - 1]);
                                strbookList_play.add(book_name + " : " + chapter);


                            }
                        }
                        // Set after the loop, so deleting the last entry leaves an empty list.
                        DetailplaylistAdapter adapterplay = new DetailplaylistAdapter(DetailPlaylistActivity.this, mVerseNum_play, mVerstion_Num_play, strbookList_play, flag);
                        listview.setAdapter(adapterplay);

                        // Forces the visible rows to redraw from the new adapter.
                        listview.invalidateViews();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Queries the current book, chapter and verse fields and returns a one-element list holding
     * the last row's text with "<br>" stripped but not decrypted. An empty cursor gives a list
     * containing "".
     */
    private ArrayList<String> getVerseList() {
        Cursor mBible = db.getBible(book, chapter, verse);    // Get Bible

        getcurrent_book = book;
        getcurrent_chapter = chapter;
        getcurrent_verse = verse;
        gcursor = mBible;

        String getverse_text = "";

        ArrayList<String> mVerseNum = new ArrayList<>();
        ArrayList<String> mVerseNum_play = new ArrayList<>();
        if (mBible.moveToFirst()) {
            do {
                getverse_text = gcursor.getString(mBible.getColumnIndex("TB"));
                getverse_text = getverse_text.replace("<br>", "");
                mVerseNum.add(getverse_text);
            } while (mBible.moveToNext());
        }
        mBible.close();
        mVerseNum_play.add(getverse_text);
        return mVerseNum_play;
    }

    /**
     * Applies the stored pitch and speech rate, each divided by 100, to the engine. It then queues
     * every token in order on top of an emptied queue.
     */
    public void speak_Chapter(StringTokenizer tokens) //Speak the Chapter
    {
        // A verse of 0 is mapped to -1, the same value the intent default uses.
        if (verse == 0) {
            verse = -1;
        }
        try {
            AudioBibleActivity.speechRate = AMI.getSpeechRate(this) / 100L;
            AudioBibleActivity.pitch = AMI.getPitch(this) / 100L;
            ptts.setPitch((float) AudioBibleActivity.pitch);
            Log.d("pitch", "" + AudioBibleActivity.pitch);
            ptts.setSpeechRate((float) AudioBibleActivity.speechRate);
            // Speech already in progress is stopped first, so QUEUE_ADD appends only to this
            // request's tokens and not to leftover speech.
            if (ptts.isSpeaking()) {
                ptts.stop();
            }
            while (tokens.hasMoreTokens()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // QUEUE_ADD plays the tokens one after another in the order they were split.
                    ptts.speak(tokens.nextToken(), TextToSpeech.QUEUE_ADD, null);
                } else {
                    ptts.speak(tokens.nextToken(), TextToSpeech.QUEUE_ADD, null);
                }
            }
            // Starting new speech clears the shared static timer.
            if (timings != null) {
                timings.cancel();
                timings = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks the single selection held in the book, chapter and verse fields, after applying the
     * same pitch and rate setup as speak_Chapter.
     */
    public void speak_userplaylist() {
        try {
            AudioBibleActivity.speechRate = AMI.getSpeechRate(this) / 100L;
            AudioBibleActivity.pitch = AMI.getPitch(this) / 100L;
            ptts.setPitch((float) AudioBibleActivity.pitch);
            ptts.setSpeechRate((float) AudioBibleActivity.speechRate);

            if (ptts.isSpeaking()) {
                ptts.stop();
            }
            // The returned text has the form "v1~v2~"; a "~" inside a verse's own text would split
            // that verse into two utterances.
            StringBuilder array_sp = getCurrent_Chapter(book, chapter, verse);
            StringTokenizer token = new StringTokenizer(array_sp.toString(), "~");

            while (token.hasMoreTokens()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    ptts.speak(token.nextToken(), TextToSpeech.QUEUE_ADD, null);
                } else {
                    ptts.speak(token.nextToken(), TextToSpeech.QUEUE_ADD, null);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the screen returns while speech continues, the notification is posted again, since it
     * may have been cancelled or tapped away.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (ptts.isSpeaking()) {
                NotificationCall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (MiddlewareInterface.Font_color == 0) {
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            } else {
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the engine once a second on the creating thread's looper. The runnable posts itself
     * again after every check, so once started it keeps calling onpttsSpeechFinished whenever the
     * engine is idle.
     */
    public void ispttsSpeaking() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ptts.isSpeaking()) {

                    onpttsSpeechFinished();

                }
                handler.postDelayed(this, 1000); // check again in 1 second
            }
        }, 1000);//1 second delay
    }

    /**
     * Resets the toggle, clears the timer and notifications, and shuts the engine down. After
     * shutdown this TextToSpeech instance cannot speak again until a new one is created.
     */
    private void onpttsSpeechFinished() {
        Dplay.setChecked(false);
        if (ptts != null) {
            try {
                ptts.stop();
                if (timings != null) {
                    timings.cancel();
                    timings = null;
                }
                if (notificationManager != null) notificationManager.cancelAll();
                if (notification != null) notification.flags |= Notification.FLAG_AUTO_CANCEL;
                ptts.shutdown();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decrypts every row of the selection and joins the results with a "~" after each one; for
     * example, rows "a" and "b" give "a~b~".
     */
    private StringBuilder getCurrent_Chapter(int book, int chapter, int verse) {

        Cursor mBible = db.getBible(book, chapter, verse);    // Get Bible

        currentVerse_speak = new ArrayList<>();

        // An error while reading the cursor is swallowed, and the verses collected so far are
        // still returned.
        try {                                              // To get verse in to the array
            if (mBible.moveToFirst()) {
                do {
                    String getverse_text = mBible.getString(mBible.getColumnIndex("TB"));
                    getverse_text = getverse_text.replace("<br>", "");

                    String decryptdata = "data";
                    try {
                        //decrypt data
                        decryptdata = new Crypto(this).armorDecrypt(getverse_text);
                        decryptdata = decryptdata.replace("$", ",");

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

                    currentVerse_speak.add(decryptdata);
                } while (mBible.moveToNext());
            }
        } catch (Exception e) {
        }
        // The cursor is closed whether or not reading succeeded, because this line is outside the
        // try block.
        mBible.close();

        StringBuilder array_sp = new StringBuilder();

        for (int i = 0, total = currentVerse_speak.size(); i < total; i++) {
            array_sp.append(currentVerse_speak.get(i) + "~");
        }
        Log.d("Verse", "" + array_sp);
        return array_sp;
    }

    /**
     * Concatenates the decrypted verses of every playlist entry in list order into one
     * "~"-separated string. The parameters shadow the fields, so this method leaves book, chapter
     * and verse unchanged.
     */
    private StringBuilder getCurrent_ChapterArray(ArrayList<Integer> booknum, ArrayList<Integer> chapternum, ArrayList<Integer> versenum) {

        StringBuilder array_play = new StringBuilder();
        int book, chapter, verse;
        Cursor mBible;

        for (int j = 0; j < booknum.size(); j++) {

            book = booknum.get(j);
            chapter = chapternum.get(j);
            // Chapter numbers are used as stored, without the chapter-below-1 raise that onCreate
            // applies.
            verse = versenum.get(j);

            mBible = db.getBible(book, chapter, verse);    // Get Bible

            // The list is reset for each entry, so after the loop it holds only the last entry's
            // verses; the builder keeps everything.
            currentVerse_speak = new ArrayList<>();

            try {                                              // To get verse in to the array
                if (mBible.moveToFirst()) {
                    do {
                        String getverse_text = mBible.getString(mBible.getColumnIndex("TB"));
                        getverse_text = getverse_text.replace("<br>", "");

                        String decryptdata = "data";

                        try {
                            //decrypt data
                            decryptdata = new Crypto(this).armorDecrypt(getverse_text);
                            decryptdata = decryptdata.replace("$", ",");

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

                        currentVerse_speak.add(decryptdata);
                    } while (mBible.moveToNext());
                }
            } catch (Exception e) {
            }
            mBible.close();

            // Entries whose query returns no rows add nothing to the joined text.
            for (int i = 0, total = currentVerse_speak.size(); i < total; i++) {
                array_play.append(currentVerse_speak.get(i) + "~");
            }
            Log.d("Verse", "" + array_play);
        }

        return array_play;
    }

    /**
     * Handles request code 0. If voice data is present, an engine is created only when none
     * exists; otherwise the engine's data-install screen is opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {   //speech engine
        if (requestCode == 0) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) { // success, create the TTS instance
                if (ptts == null)
                    ptts = new TextToSpeech(this, this);
            } else { // missing data, install it
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(intent);
            }
        }
    }

    //speech engine

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Leaving the screen, for example by going home, stops speech and finishes the activity, and
     * onDestroy then releases the engine.
     */
    @Override
    protected void onStop() {         //speech engine
        if (ptts.isSpeaking()) {
            ptts.stop();
        }
        super.onStop();
        finish();
    }

    /**
     * Releases resources after super.onDestroy: the cursor, the shared database helper, the timer,
     * the notifications and the speech engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gcursor was already closed after its rows were read, so closing it again does nothing.
        // db is static, so this closes the helper shared by all instances.
        if (gcursor != null)
            gcursor.close();
        if (db != null)
            db.close();
        // Stop comes before shutdown so that queued speech ends first; any exception during
        // cleanup is ignored.
        if (ptts != null) {
            try {
                ptts.stop();
                if (timings != null) {
                    timings.cancel();
                    timings = null;
                }
                if (notificationManager != null) notificationManager.cancelAll();
                if (notification != null) notification.flags |= Notification.FLAG_AUTO_CANCEL;
                ptts.shutdown();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The default back handling runs first and finishes the activity, and the speech cleanup
     * follows. When ptts is null, only finish() runs.
     */
    @Override
    public void onBackPressed() {
        if (ptts != null) {
            try {
                super.onBackPressed();
                ptts.stop();
                if (timings != null) {
                    timings.cancel();
                    timings = null;
                }
                if (notificationManager != null) notificationManager.cancelAll();
                if (notification != null) notification.flags |= Notification.FLAG_AUTO_CANCEL;
                ptts.shutdown();
            } catch (Exception e) {
            }
        }
        finish();
    }

    /**
     * Selects the speech language once the engine is ready. On API 31 (S) exactly it uses the
     * device default locale; on every other level it uses Gujarati for India ("gu", "IN").
     */
    public void onInit(int status) {   //speech engine
        if (status == TextToSpeech.SUCCESS) {
            try {
                int result;
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.S){
                    result = ptts.setLanguage(Locale.getDefault());
                } else {
                    result = ptts.setLanguage(new Locale("gu", "IN"));
                }

                // An unsupported or missing language only triggers a toast; the progress listener
                // is still attached and speaking is still allowed.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(this, "Language not supported", Toast.LENGTH_LONG).show();
                    Log.e("ptts", "Language is not supported");
                }
                try {
                    ptts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String s) {
                            Log.e("ptts", "onStart");
                        }

                        @Override
                        public void onDone(String s) {
                            // Unchecking runs the toggle's listener with isChecked false, which
                            // calls stop() on the engine.
                            Dplay.setChecked(false);
                        }

                        @Override
                        public void onError(String s) {
                            Log.e("ptts", "Error");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

//Ads

    class AdBannerListener implements IMBannerListener {
        /**
         * Every banner event other than a successful load or an opened banner screen hides the ad
         * container.
         */
        public void onBannerInteraction(IMBanner arg0, Map<String, String> arg1) {

            linearad.setVisibility(View.GONE);
        }

        public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1) {

            linearad.setVisibility(View.GONE);
        }

        /**
         * A banner that loads successfully makes the container visible again.
         */
        public void onBannerRequestSucceeded(IMBanner arg0) {

            linearad.setVisibility(View.VISIBLE);
        }

        public void onDismissBannerScreen(IMBanner arg0) {

            linearad.setVisibility(View.GONE);
        }

        public void onLeaveApplication(IMBanner arg0) {

            linearad.setVisibility(View.GONE);
        }

        /**
         * Opening the banner's screen also shows the container.
         */
        public void onShowBannerScreen(IMBanner arg0) {

            linearad.setVisibility(View.VISIBLE);
        }
    }

}

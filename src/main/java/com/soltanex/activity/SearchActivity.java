/*
 * Lets the user pick a book, chapter and verse from three linked spinners, then shows that
 * chapter's decrypted verses in a RecyclerView, with floating buttons to copy, bookmark, take
 * notes on or share the selected verses. Picking a book calls showChapter, which fills the chapter
 * spinner. Picking a chapter calls showVerse, which fills the verse spinner and then calls
 * callSearch_Number to query, decrypt and bind the verses along with the decrypted bookmark list.
 * Rows chosen in the adapter arrive through ItemClicked; menushareUsage formats them and menuShare
 * routes them by action code. The action buttons live in static fields so the static helpers can
 * drive them, and a banner ad is reloaded after each chapter load and each action.
 */
package com.soltanex.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.adapter.SearchActivityAdapter;
import com.soltanex.adapter.SpinnerAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.encrypt.Crypto;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements the adapter's ClickListener so row taps arrive in ItemClicked. Each method that
 * builds a new SearchActivityAdapter registers this activity on it again.
 */
public class SearchActivity extends BaseActivity implements SearchActivityAdapter.ClickListener  {

    Spinner spinner_book, spinner_chapter, spinner_verse;
    /**
     * Static so the static helpers and other classes can reach the list. It is reassigned in every
     * onCreate, so it refers to the view of the most recently created SearchActivity.
     */
    public static RecyclerView recyclerView;
    ImageView back_arrow,dashboard_img;
    /**
     * Set by callSearch_Number: lIntBookId is the 1-based book, used as lIntBookId - 1 into
     * R.array.Book, and lIntchapter is the 1-based chapter. lIntVerse is -1 unless the verse
     * spinner was past its first entry. lIntBook holds the book last passed to showChapter, and
     * the chapter listener reads it.
     */
    private int lIntchapter, lIntBook, lIntVerse, lIntBookId;
    /**
     * verseList and verseNumber are rebuilt together by callSearch_Number, one entry per cursor
     * row, so index i of one matches index i of the other; engVerse is recreated empty there.
     */
    ArrayList<String> verseList;
    ArrayList<String> sverseList;
    ArrayList<String> engVerse;
    ArrayList<String> verseNumber;
    /**
     * Replaced rather than updated by callSearch_Number, bookmark_layout and refreshPage. It stays
     * null until the first chapter loads, which is why onBackPressed checks it before use.
     */
    private SearchActivityAdapter m_adapter;
    Parcelable state;
    private DataBaseHelper db;
    private String BooknameH;
    /**
     * False until callSearch_Number first runs. It decides whether the book spinner's position is
     * shifted by one (first load) or taken as the book number directly.
     */
    boolean isFirstTime = false;
    /**
     * The action buttons and their paired text views are static so that the static closeButtons,
     * openButtons, closefloating and handleImageShare can animate and enable them; every onCreate
     * rebinds them.
     */
    public static FloatingActionButton mActionButtonBmark;
    public static FloatingActionButton mActionButtonShare;
    public static FloatingActionButton mActionButtonNotes;
    public static FloatingActionButton mActionButtonCopy;
    public static FloatingActionButton chapter_option;
    public static FloatingActionButton mActionButtonfb;
    public static FloatingActionButton mActionButtonverse;
    public static TextView mActionButtonCopyn, mActionButtonNotesn, mActionButtonBmarkn, mActionButtonSharen,mActionButtonfbn;
    public static Boolean isAllFabsVisible;
    /**
     * Both animations are loaded once in onCreate and shared. closefloating and handleImageShare
     * compare a view's getAnimation() against these two instances to tell whether the buttons were
     * last opened or closed.
     */
    public static  Animation animationfab_open;
    public static  Animation animationfab_close;
    public static RelativeLayout  share_layout;
    public  boolean selected = false;

    /**
     * Row positions parsed from the "~" list in menuShare mode 2, in ascending order.
     * bookmark_layout and fbshare read them, and the array keeps its old value when another mode
     * is used.
     */
    int[] selectPos_arr;
    /**
     * verse is reset to 0 by each menushareUsage call; for action 3 it is set to the smallest
     * selected row and then sent by Others_share. The getcurrent_ fields copy the book, chapter
     * and verse of the last chapter loaded.
     */
    static int verse, getcurrent_book, getcurrent_chapter, getcurrent_verse;
    public static ListView listview;
    private boolean selectedVerse;
    int listposition ;
    String strValues;
    RelativeLayout mainlayout;
    /**
     * When true, showVerse, onResume and bookmark_layout collapse the action buttons and reset the
     * flag to false; onBackPressed also sets it to false.
     */
    Boolean animationvisibleCheck = false;
    /**
     * Row handled last by menushareUsage, which is the largest selected row; it stays -1 until the
     * first action runs.
     */
    int current_Pos = -1;
    /**
     * Banner container, static so the book spinner callback and AdBannerListener can toggle it.
     * Ads are placed in it in onCreate and again after each chapter load.
     */
    public static LinearLayout linearad;
    LinearLayout bannerLinearad,header;
    com.facebook.ads.AdView fbBannerAd;
    AdView adview,adviews;
    IMBanner bannerAdView;
    private AdBannerListener adBannerListener;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    Boolean Adflag = false;

    /**
     * Overrides the BaseActivity hook with a fixed name for this screen.
     */
    @Override
    protected String getScreenName() {
        return "SearchActivity";
    }

    /**
     * Binds the views, applies the colour theme from Font_color, fills the book spinner, wires its
     * listeners and loads the first banner. Everything sits in one try block, so an exception
     * partway through leaves the later views unbound and only prints a stack trace.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        try {
            Adflag =false;
            LayoutInflater mInflater =
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            TextView notes =(TextView)findViewById(R.id.txtnotes);
            header=(LinearLayout) findViewById(R.id.header);
            recyclerView = findViewById(R.id.searchRecycleView);
            back_arrow = findViewById(R.id.imgviewback);
            dashboard_img = (ImageView) findViewById(R.id.mainpage);
            notes.setText(getString(R.string.search_tamil));
            // Any non-zero Font_color gives the header and title the dark colours, while the page
            // background below tells 0, 1 and other values apart.
            if (MiddlewareInterface.Font_color != 0) {
                header.setBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.night_mode2));
                notes.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.bluetxt));
            }

            db = new DataBaseHelper(this);
            spinner_book = (Spinner) findViewById(R.id.spinner_book);
            spinner_chapter = (Spinner) findViewById(R.id.spinner_chapter);
            spinner_verse = (Spinner) findViewById(R.id.spinner_verse);
            mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);

            mActionButtonNotes = (FloatingActionButton) findViewById(R.id.notes1);
            mActionButtonNotesn = (TextView) findViewById(R.id.notes2);
            mActionButtonCopy = (FloatingActionButton) findViewById(R.id.copy1);
            mActionButtonCopyn = (TextView) findViewById(R.id.copy2);
            mActionButtonShare = (FloatingActionButton) findViewById(R.id.share1);
            mActionButtonSharen = (TextView) findViewById(R.id.share2);
            mActionButtonBmark = (FloatingActionButton) findViewById(R.id.bmark1);
            mActionButtonBmarkn = (TextView) findViewById(R.id.bmark2);
            chapter_option = (FloatingActionButton) findViewById(R.id.chapter_option);
            // Both animations must be loaded before any chapter is shown, because
            // callSearch_Number and the static helpers start them on the buttons.
            animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
            animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
            chapter_option.setImageResource(R.drawable.add_plus_btn);
            share_layout = (RelativeLayout)findViewById(R.id.share_layout);

            // The back arrow and the dashboard image both go through onBackPressed, so they get
            // the same selection clean-up and interstitial check as the system back key.
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            dashboard_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Index 0 of this list is the prompt entry and book n sits at index n. After the first
            // load, a spinner position therefore equals the 1-based book number that the database
            // calls expect.
            List<String> list = new Vector<>();
            if (MiddlewareInterface.Font_color == 0) {
                mainlayout.setBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                mainlayout.setBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.black));
            } else {
                mainlayout.setBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.default_bg));
            }
            if (MiddlewareInterface.lIntlanguage == 0 || MiddlewareInterface.lIntlanguage == 2) {
                list.add("Select the Book");
            } else {
                list.add("Select the Book");

            }
            if (MiddlewareInterface.lIntlanguage == 0 || MiddlewareInterface.lIntlanguage == 2) {
                String[] Book = getResources().getStringArray(R.array.Book);
                for (int i = 0; i < Book.length; i++)
                    list.add(Book[i]);
            } else {
                String[] Book = getResources().getStringArray(R.array.Book);
                for (int i = 0; i < Book.length; i++)
                    list.add(Book[i]);
            }
            // The touch listeners only set flags. Returning false leaves the event to the spinner,
            // so its dropdown still opens.
            spinner_book.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    SearchActivity.this.selected = true;
                    return false;
                }
            });
            spinner_verse.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    SearchActivity.this.selectedVerse = true;
                    return false;
                }
            });

            // Maps the spinner position to a book number. Before the first load, position 0 (the
            // prompt) is treated as book 1, so the screen opens on the first book.
            // callSearch_Number then moves the spinner to index 1 and sets isFirstTime, after
            // which the position is the book number and showChapter ignores 0. Example: the first
            // callback with position 0 gives showChapter(1); a later pick at index 5 gives
            // showChapter(5).
            spinner_book.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {


                    if (!isFirstTime) {
                        showChapter(position + 1);
                    } else {
                        showChapter(position);
                    }
                    // Hides the banner on every book change; callSearch_Number loads a fresh ad
                    // into it once the chapter is on screen.
                    linearad.setVisibility(View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The same dropdown layout serves the book, chapter and verse spinners, each built
            // over a plain list of labels.
            SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
                    com.facebook.R.layout.support_simple_spinner_dropdown_item, android.R.id.text1, list);

            // Drop down layout style
            dataAdapter.setDropDownViewResource(com.facebook.R.layout.support_simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner_book.setAdapter(dataAdapter);

            // bannerLinearad looks up the same view as linearad.
            linearad = findViewById(R.id.linear_ad);
            try {
                bannerLinearad = (LinearLayout) findViewById(R.id.linear_ad);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A serviceProvider of "1", in any case, selects a Google banner; any other value
            // selects the Facebook banner. Errors are printed and the screen carries on without an
            // ad.
            try {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                    MiddlewareInterface.showGoogleAd(SearchActivity.this, linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
                }else {
                    MiddlewareInterface.showFbAd(SearchActivity.this, linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by the adapter when a row is tapped. It stores the row in listposition and toggles
     * that row's selection in the adapter; menushareUsage later reads the selection back through
     * getSelectedIdsAd.
     */
    @Override
    public void ItemClicked(View view, int position) {
        try {
            listposition = position;
            m_adapter.toggleSelection(position, 1);
            m_adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the chapter spinner for a 1-based book. Book 0 is the prompt entry and returns early,
     * leaving the chapter and verse spinners as they were. The number of chapters is the row count
     * of db.getChapter, and the labels count from 1: a cursor of 3 rows gives the chapter_english
     * label followed by 1, 2 and 3. Exceptions are swallowed.
     */
    private void showChapter(int lIntBook) {
        if (lIntBook == 0) {
            return;
        }
        try {

            this.lIntBook = lIntBook;
            Cursor cursor = db.getChapter(lIntBook);
            List<String> list = new Vector<>();
            if (MiddlewareInterface.lIntlanguage == 0
                    || MiddlewareInterface.lIntlanguage == 2) {
                for (int i = 1; i <= cursor.getCount(); i++) {

                    list.add(getString(R.string.chapter_english) + " " + i);
                }
            } else {
                for (int i = 1; i <= cursor.getCount(); i++) {
                    list.add(getString(R.string.chapter_english) + " " + i);
                }
            }
            // The cursor is needed only for its row count, so it is closed before the spinner is
            // built.
            cursor.close();

            SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
                    com.facebook.R.layout.support_simple_spinner_dropdown_item, android.R.id.text1, list);

            // Drop down layout style
            dataAdapter.setDropDownViewResource(com.facebook.R.layout.support_simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner_chapter.setAdapter(dataAdapter);


            // The listener is set again on every call. It passes the 0-based chapter position and
            // a verse of -1, and showVerse adds 1 to the chapter before querying.
            spinner_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    showVerse(SearchActivity.this.lIntBook, position, -1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Starts every newly chosen book at its first chapter.
            spinner_chapter.setSelection(0);


        } catch (Exception e) {
        }
    }
    /**
     * Fills the verse spinner for one chapter, then loads the chapter into the list. lIntchapter
     * arrives 0-based and is queried as lIntchapter + 1, so position 2 asks for chapter 3. The
     * verse count is the number of rows returned, labelled " 1", " 2" and so on. Exceptions are
     * swallowed.
     */
    private void showVerse(int lIntBook, int lIntchapter, int lIntVerse) {
        try {

            Cursor cursor = db.getBible(lIntBook, lIntchapter + 1, lIntVerse);
            List<String> list = new Vector<>();
            if (MiddlewareInterface.lIntlanguage == 0
                    || MiddlewareInterface.lIntlanguage == 2) {
                for (int i = 1; i <= cursor.getCount(); i++) {
                    list.add(" " + i);
                }
            } else {
                for (int i = 1; i <= cursor.getCount(); i++) {
                    list.add(" " + i);
                }
            }
            cursor.close();
            SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
                    com.facebook.R.layout.support_simple_spinner_dropdown_item, android.R.id.text1, list);

            // Drop down layout style
            dataAdapter.setDropDownViewResource(com.facebook.R.layout.support_simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner_verse.setAdapter(dataAdapter);

            // The verse spinner must hold its new adapter before callSearch_Number runs, because
            // that method reads the chapter and verse spinners' current positions to decide what
            // to query.
            spinner_verse.setSelection(lIntVerse);
            callSearch_Number();

            // Set after the list is built, so m_adapter belongs to this chapter. The spinner index
            // is used directly as the adapter row index, so the verse labelled " 1" highlights row
            // 0. Earlier highlights are cleared first, and any exception, such as a null adapter,
            // is ignored.
            spinner_verse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    try {
                        m_adapter.removeSelectionbg();
                        m_adapter.highlightposition(position);
                        m_adapter.notifyDataSetChanged();
                        // A smooth scroll is started and then an immediate jump to the same row,
                        // so the row ends up on screen even when it is far away.
                        recyclerView.smoothScrollToPosition(position);
                        recyclerView.scrollToPosition(position);
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Collapses the action buttons if they were marked open, so a new chapter never shows
            // buttons left over from a selection in the previous one.
            if (animationvisibleCheck) {
                animationvisibleCheck = false;
                m_adapter.removeSelection();
                m_adapter.notifyDataSetChanged();
                mActionButtonNotes.startAnimation(animationfab_close);
                mActionButtonNotesn.startAnimation(animationfab_close);
                mActionButtonCopy.startAnimation(animationfab_close);
                mActionButtonCopyn.startAnimation(animationfab_close);
                mActionButtonShare.startAnimation(animationfab_close);
                mActionButtonSharen.startAnimation(animationfab_close);
                mActionButtonBmark.startAnimation(animationfab_close);
                mActionButtonBmarkn.startAnimation(animationfab_close);
                mActionButtonNotes.setClickable(false);
                mActionButtonNotesn.setClickable(false);
                mActionButtonCopy.setClickable(false);
                mActionButtonCopyn.setClickable(false);
                mActionButtonShare.setClickable(false);
                mActionButtonSharen.setClickable(false);
                mActionButtonBmark.setClickable(false);
                mActionButtonBmarkn.setClickable(false);
            }
        } catch (Exception e) {
        }

    }
    /**
     * Reads the three spinners, queries the chapter, decrypts each verse and each bookmark, and
     * rebinds the RecyclerView with a new adapter, scroll listener and button handlers. It also
     * records the loaded book, chapter and verse in the fields that the share, copy, note and
     * bookmark helpers read later. Every exception is caught and printed.
     */
    private void callSearch_Number() {
        try {
            int lBook;
            // On the first run the book spinner still shows the prompt, so its position plus one
            // is used and the spinner is moved to index 1 to show that book. After that the
            // position is the book number itself. A result below 1 means the prompt is selected,
            // and nothing loads.
            if (!isFirstTime) {
                lBook = spinner_book.getSelectedItemPosition() + 1;
                spinner_book.setSelection(1);
            } else {
                lBook = spinner_book.getSelectedItemPosition();
            }
            isFirstTime = true;
            if (lBook < 1) {
                return;
            }
            int lChapter = spinner_chapter.getSelectedItemPosition();
            int lVerse = spinner_verse.getSelectedItemPosition();
            // The chapter index is 0-based, so index 0 queries chapter 1. A verse index of 0 (the
            // first entry) or -1 (no selection) becomes -1 before it is passed to db.getBible;
            // index 4 stays 4.
            lChapter += 1;
            if (lVerse <= 0) {
                lVerse = -1;
            }
            if (lBook != -1) {
                if (lChapter != -1) {

                    Cursor cursor = db.getBible(lBook, lChapter, lVerse);

                    // These copies must be set before any action button acts on this chapter:
                    // Select_verse, Bookchap_Of_Selectverse, bookmark_layout and the share helpers
                    // all read them.
                    getcurrent_book = lBook;
                    getcurrent_chapter = lChapter;
                    getcurrent_verse = lVerse;
                    lIntBookId = lBook;
                    lIntchapter = lChapter;
                    lIntVerse = lVerse;
                    verseList = new ArrayList<String>();
                    engVerse = new ArrayList<String>();
                    verseNumber = new ArrayList<String>();
                    if (cursor.moveToFirst()) {

                        do {
                            // Each TB value is stored encrypted. "<br>" is stripped before
                            // decryption, "$" in the plain text becomes a comma, and the Version
                            // column plus two spaces is put in front. If any step throws, the row
                            // keeps the literal text "data" and the error is only logged, so the
                            // list still gets one entry per row.
                            String data = cursor.getString(cursor.getColumnIndex("TB"));

                            data = data.replace("<br>", "");
                            String verse_text = "data";
                            try {
                                Crypto crypto = new Crypto(this);
                                verse_text = crypto.armorDecrypt(data);
                                verse_text = verse_text.replace("$", ",");
                                verse_text = cursor.getString(cursor.getColumnIndex("Version"))
                                        + "  " + verse_text;
                            } catch (InvalidKeyException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (NoSuchAlgorithmException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (NoSuchPaddingException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (IllegalBlockSizeException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (BadPaddingException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (InvalidAlgorithmParameterException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (Exception e) {
                                Log.d("decryptdata", e.toString());
                            }
                            verseList.add(verse_text);
                            // verseNumber gets the Version column of the same row, which keeps it
                            // index-aligned with verseList.
                            String number = cursor.getString(cursor.getColumnIndex("Version"));

                            number.replace("<br>", "");
                            verseNumber.add(number);

                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // Bookmarks are decrypted with the same rules as verses and handed to the
                    // adapter, and each cursor returned by getBookMarks is closed after its rows
                    // are read. A failure while walking the cursors ends the loop silently, and
                    // the list keeps whatever was read up to that point.
                    ArrayList<String> bookmarkList = new ArrayList<String>();
                    List<Cursor> cursor_bookmark = db.getBookMarks();
                    try {
                        for (int j = 0; j < cursor_bookmark.size(); j++) {
                            Cursor crs = cursor_bookmark.get(j);
                            if (crs.moveToFirst()) {
                                do {
                                    String bookmark_data = crs.getString(crs.getColumnIndex("TB"));

                                    bookmark_data = bookmark_data.replace("<br>", "");
                                    String bookmark_text = "data";
                                    try {
                                        Crypto crypto = new Crypto(this);
                                        bookmark_text = crypto.armorDecrypt(bookmark_data);
                                        bookmark_text = bookmark_text.replace("$", ",");
                                        bookmark_text = crs.getString(crs.getColumnIndex("Version"))
                                                + "  " + bookmark_text;
                                    } catch (InvalidKeyException e) {
                                        Log.e("SE3", "Exception in StoreData: "
                                                + e.getMessage());
                                    } catch (NoSuchAlgorithmException e) {
                                        Log.e("SE3", "Exception in StoreData: "
                                                + e.getMessage());
                                    } catch (NoSuchPaddingException e) {
                                        Log.e("SE3", "Exception in StoreData: "
                                                + e.getMessage());
                                    } catch (IllegalBlockSizeException e) {
                                        Log.e("SE3", "Exception in StoreData: "
                                                + e.getMessage());
                                    } catch (BadPaddingException e) {
                                        Log.e("SE3", "Exception in StoreData: "
                                                + e.getMessage());
                                    } catch (InvalidAlgorithmParameterException e) {
                                        Log.e("SE3", "Exception in StoreData: "
                                                + e.getMessage());
                                    } catch (Exception e) {
                                        Log.d("decryptdata", e.toString());
                                    }
                                    bookmarkList.add(bookmark_text);

                                } while (crs.moveToNext());
                            }
                            crs.close();
                        }
                    } catch (Exception e) {

                    }
                    // Shows the main floating button and plays the close animation on the notes,
                    // copy and bookmark buttons and their text views; closefloating_btn does not
                    // touch the share button.
                    chapter_option.startAnimation(animationfab_open);
                    chapter_option.setVisibility(View.VISIBLE);
                    chapter_option.setClickable(true);
                    closefloating_btn();
                    chapter_option = (FloatingActionButton) findViewById(R.id.chapter_option);

                    // A new adapter is built on every load, with verseList given as both text
                    // lists plus the bookmark texts and verse numbers; the activity is then
                    // registered as its click listener.
                    if (MiddlewareInterface.lIntlanguage == 1 || MiddlewareInterface.lIntlanguage == 0)
                        m_adapter = new SearchActivityAdapter(this, verseList, verseList, bookmarkList, verseNumber);
                    else
                        m_adapter = new SearchActivityAdapter(this, verseList, verseList, bookmarkList, verseNumber);

                    final LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(m_adapter);
                    m_adapter.setClickListener(SearchActivity.this);

                    // Clearing first stops scroll listeners from piling up, since this method runs
                    // on every book and chapter change.
                    recyclerView.clearOnScrollListeners();
                    // Keeps chapter_option reachable while scrolling. A downward scroll of more
                    // than 10 pixels while it is shown replays its open animation and collapses
                    // the action buttons through closefloating. An upward scroll of more than 5
                    // pixels shows it if hidden, and reaching the top shows it in either case.
                    // Exceptions here are rethrown as RuntimeException.
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (dy > 10) {
                                if (chapter_option.getVisibility() == View.VISIBLE) {
                                    try {
                                        if(chapter_option!=null) {
                                            chapter_option.setClickable(true);
                                            chapter_option.startAnimation(animationfab_open);
                                            chapter_option.setVisibility(View.VISIBLE);
                                            closefloating();
                                        }
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                            if (dy < -5) {
                                if (chapter_option.getVisibility() != View.VISIBLE) {
                                    try {
                                        if(chapter_option!=null) {
                                            chapter_option.setClickable(true);
                                            chapter_option.startAnimation(animationfab_open);
                                            chapter_option.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }

                                }
                            }
                            if (!recyclerView.canScrollVertically(-1)) {
                                try {
                                    if(chapter_option!=null) {
                                        if (chapter_option.getVisibility() == View.GONE) {
                                            chapter_option.setClickable(true);
                                            chapter_option.startAnimation(animationfab_open);
                                            chapter_option.setVisibility(View.VISIBLE);
                                            closefloating();
                                        } else {
                                            chapter_option.setVisibility(View.VISIBLE);
                                            chapter_option.setClickable(true);
                                            chapter_option.startAnimation(animationfab_open);
                                        }
                                    }
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });
                    // Removes the previous banner views before requesting a new banner, choosing
                    // the provider by the same serviceProvider rule as onCreate.
                    linearad.removeAllViews();
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        MiddlewareInterface.showGoogleAd(this, linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
                    }else{
                        MiddlewareInterface.showFbAd(this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);

                    }
                    // The buttons pass action codes to menushareUsage: notes 5, copy 1 and
                    // bookmark 4. menuShare routes on these codes, and 5 falls through to its
                    // final else branch. The share button gets no handler here.
                    mActionButtonNotes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                menushareUsage(5);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mActionButtonCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                menushareUsage(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mActionButtonBmark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                menushareUsage(4);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        } catch (Exception e)

        {
            e.printStackTrace();
        }
    }
    /**
     * Plays only the close animation on the notes, copy and bookmark buttons and their text views.
     * Unlike closeButtons, it leaves visibility and clickability as they were and skips the share
     * button.
     */
    private void closefloating_btn(){
        mActionButtonNotes.startAnimation(animationfab_close);
        mActionButtonNotesn.startAnimation(animationfab_close);

        mActionButtonCopy.startAnimation(animationfab_close);
        mActionButtonCopyn.startAnimation(animationfab_close);

        mActionButtonBmark.startAnimation(animationfab_close);
        mActionButtonBmarkn.startAnimation(animationfab_close);

    }
    /**
     * Fully hides all four action buttons and their text views: close animation, GONE and not
     * clickable. Being static, it relies on the view fields bound by the latest onCreate; any
     * failure is printed and ignored.
     */
    public static void closeButtons() {
        try {
            mActionButtonNotes.startAnimation(animationfab_close);
            mActionButtonNotesn.startAnimation(animationfab_close);
            mActionButtonCopy.startAnimation(animationfab_close);
            mActionButtonShare.startAnimation(animationfab_close);
            mActionButtonCopyn.startAnimation(animationfab_close);
            mActionButtonSharen.startAnimation(animationfab_close);
            mActionButtonBmark.startAnimation(animationfab_close);
            mActionButtonBmarkn.startAnimation(animationfab_close);
            mActionButtonNotes.setVisibility(View.GONE);
            mActionButtonNotesn.setVisibility(View.GONE);

            mActionButtonCopyn.setVisibility(View.GONE);
            mActionButtonShare.setVisibility(View.GONE);
            mActionButtonCopy.setVisibility(View.GONE);
            mActionButtonSharen.setVisibility(View.GONE);

            mActionButtonBmark.setVisibility(View.GONE);
            mActionButtonBmarkn.setVisibility(View.GONE);
            mActionButtonNotes.setClickable(false);
            mActionButtonNotesn.setClickable(false);
            mActionButtonCopy.setClickable(false);
            mActionButtonShare.setClickable(false);
            mActionButtonCopyn.setClickable(false);
            mActionButtonSharen.setClickable(false);
            mActionButtonBmark.setClickable(false);
            mActionButtonBmarkn.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reverse of closeButtons: plays the open animation and makes all eight views visible and
     * clickable.
     */
    public static void openButtons() {
        //set visibility to shown
        try {
            mActionButtonNotes.startAnimation(animationfab_open);
            mActionButtonNotesn.startAnimation(animationfab_open);
            mActionButtonCopy.startAnimation(animationfab_open);
            mActionButtonShare.startAnimation(animationfab_open);
            mActionButtonCopyn.startAnimation(animationfab_open);
            mActionButtonSharen.startAnimation(animationfab_open);
            mActionButtonBmark.startAnimation(animationfab_open);
            mActionButtonBmarkn.startAnimation(animationfab_open);
            mActionButtonNotes.setVisibility(View.VISIBLE);
            mActionButtonNotesn.setVisibility(View.VISIBLE);
            mActionButtonCopyn.setVisibility(View.VISIBLE);
            mActionButtonShare.setVisibility(View.VISIBLE);
            mActionButtonCopy.setVisibility(View.VISIBLE);
            mActionButtonSharen.setVisibility(View.VISIBLE);
            mActionButtonBmark.setVisibility(View.VISIBLE);
            mActionButtonBmarkn.setVisibility(View.VISIBLE);
            mActionButtonNotes.setClickable(true);
            mActionButtonNotesn.setClickable(true);
            mActionButtonCopy.setClickable(true);
            mActionButtonShare.setClickable(true);
            mActionButtonCopyn.setClickable(true);
            mActionButtonSharen.setClickable(true);
            mActionButtonBmark.setClickable(true);
            mActionButtonBmarkn.setClickable(true);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Treats the bookmark button's current animation as the open or closed flag. Only when it is
     * animationfab_open are all four buttons and their text views given the close animation;
     * visibility and clickability stay as they are.
     */
    public static void closefloating() {
        if (mActionButtonBmark.getAnimation() == animationfab_open) {
            mActionButtonNotes.startAnimation(animationfab_close);
            mActionButtonNotesn.startAnimation(animationfab_close);
            mActionButtonShare.startAnimation(animationfab_close);
            mActionButtonCopy.startAnimation(animationfab_close);
            mActionButtonCopyn.startAnimation(animationfab_close);
            mActionButtonSharen.startAnimation(animationfab_close);
            mActionButtonBmark.startAnimation(animationfab_close);
            mActionButtonBmarkn.startAnimation(animationfab_close);

        }
    }
    /**
     * Turns the adapter's selected rows into one tagged string and passes it to menuShare in mode
     * 2. The keys are joined from last to first with "~" and sorted ascending by listsorting:
     * selected rows 2, 4 and 7 give "7~4~2~" and then [2, 4, 7]. Each flagged row adds its verse
     * text, "<br><br><b>", its "Book chapter:row" reference and "</b><br>", and is recorded in
     * VerPos as "2~4~7~".
     */
    public void menushareUsage(int Actiontype) {
        try {

            SparseBooleanArray selected = m_adapter.getSelectedIdsAd();

            int[] position = null;
            String selectId;

            selectId = "";
            for (int i = (selected.size() - 1); i >= 0; i--) {
                selectId = selectId + selected.keyAt(i) + "~";
            }
            if (!selectId.equalsIgnoreCase("")) {
                position = listsorting(selectId);

            }

            // verse is reset on every call and set only for action 3, to the smallest selected
            // row.
            verse = 0;
            if (Actiontype == 3) {
                verse = position[0];
            }
            String VerseStr = "";
            String VerPos= "";
            // position[i] is paired with entry i of selected by index. SparseBooleanArray keeps
            // its keys in ascending order, so after sorting each position matches its own flag.
            for (int i = 0; i < selected.size(); i++) {
                if (selected.valueAt(i)) {
                    current_Pos = position[i];
                    // Each handled row clears the adapter's single selected position and redraws
                    // the list.
                    m_adapter.setSelectedPosition(-1);
                    m_adapter.notifyDataSetChanged();
                    VerseStr= VerseStr+ Select_verse(current_Pos)
                            + "<br><br><b>"
                            + Bookchap_Of_Selectverse(current_Pos)
                            + "</b><br>";

                    VerPos = VerPos + current_Pos + "~";
                }
            }
            // The current_Pos passed here is the last and therefore largest row. With nothing
            // selected VerPos is empty, so parsing it in menuShare throws NumberFormatException;
            // menuShare catches it and no action runs.
            menuShare(current_Pos, 2, VerseStr,VerPos,Actiontype);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a "~"-separated list of integers and bubble-sorts it ascending in place. String.split
     * drops the trailing empty piece, so "7~4~2~" yields three values. An empty or non-numeric
     * piece throws NumberFormatException to the caller.
     */
    public int[] listsorting(String slist) {
        String[] strValues = slist.split("~");
        int[] values = new int[strValues.length];
        for (int i = 0; i < strValues.length; i++) {
            values[i] = Integer.parseInt(strValues[i]);
        }
        for (int i = 0; i < values.length; i++) {
            for (int j = 1; j < values.length - i; j++) {
                if (values[j - 1] > values[j]) {
                    int swap = values[j - 1];
                    values[j - 1] = values[j];
                    values[j] = swap;
                }
            }
        }
        return values;
    }
    /**
     * Re-enables the spinners, list and navigation images and clears the adapter selection, then
     * dispatches on itemId: 4 bookmarks each row, 3 opens the image share screen, 1 copies to the
     * clipboard, 2 builds share text through fbshare, 0 opens ImageOptionActivity and 7 does
     * nothing. Any other code, including 5 from the notes button, opens NotesActivity. The banner
     * ad is refreshed afterwards.
     */
    private void menuShare(int current_Pos, int current_mode, String verse, String verse_position,int itemId) {
        try {

            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            m_adapter.removeSelection();
            m_adapter.notifyDataSetChanged();

            // In mode 2 the "~"-joined rows become selectPos_arr, so "2~4~7~" gives [2, 4, 7]. For
            // bookmarks each of those rows is stored in turn.
            if (current_mode == 2) {
                String[] strValues = verse_position.split("~");
                int[] values = new int[strValues.length];
                for (int i = 0; i < strValues.length; i++) {
                    values[i] = Integer.parseInt(strValues[i]);
                }
                selectPos_arr = values;
            }
            if (itemId == 4) {
                if (current_mode == 2) {
                    for (int j = 0; j < selectPos_arr.length; j++) {
                        bookmark_layout(selectPos_arr[j]);
                    }
                } else {
                    bookmark_layout(current_Pos);
                }
            } else if (itemId == 3) {
                if (current_mode == 2) {
                    Others_share(verse);
                } else {
                    Others_share(verse);
                }
            } else if (itemId == 1) {
                if (current_mode == 2) {
                    copy_layout(verse);
                } else {
                    copy_layout(verse);
                }
            } else if (itemId == 2) {
                if (current_mode == 2) {
                    fbshare(selectPos_arr,verse);
                } else {
                    fbshare(selectPos_arr,verse);

                }

            } else if(itemId==0){
                openImgShare(verse,current_Pos);
            } else if(itemId==7){
                // no action
            }
            else{
                if(current_mode==2){
                    Notes(verse);
                }else{
                    Notes(verse);
                }
            }
            RefreshAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the last verse and its reference from the combined string and opens
     * ImageOptionActivity for a result with request code 1. The string is split on "</b><br><br>",
     * and the last piece is split on "<br><b>" into passage and reference, with tags removed.
     * Example: "TEXT<br><br><b>Book 1:2</b><br>" gives the reference "Book 1:2" and the passage
     * "TEXT" minus its first two characters.
     */
    public  void openImgShare(String sharedata,int pos)
    {
        try {
            closeButtons();

            String[] arrValues = sharedata.split("</b><br><br>");
            int len = arrValues.length;
            String[] arrpassage = arrValues[len - 1].split("<br><b>");
            String getpassage = arrpassage[0];
            String getbname = arrpassage[1];
            getbname = getbname.replace("</b>", "");
            getbname = getbname.replace("<br>", "");
            getpassage = getpassage.replace("<br>", "");
            // substring(1) drops the first character, and replaceFirst with the regex "." drops
            // the next one, so "ab cd" becomes " cd".
            getpassage = getpassage.substring(1);
            getpassage = getpassage.replaceFirst(".", "");

            Intent intent = new Intent(getBaseContext(),ImageOptionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("text", getpassage);
            bundle.putString("bookV", getbname);
            // The extras carry the loaded book, chapter and lIntVerse rather than the row that was
            // picked.
            bundle.putInt("book", lIntBookId);
            bundle.putInt("chapter", lIntchapter);
            bundle.putInt("verse", lIntVerse);
            intent.putExtras(bundle);
            startActivityForResult(intent,1);
            overridePendingTransition(R.anim.zoom_in,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the controls, clears both kinds of adapter selection and builds share text for
     * the given rows. VerseStr collects each verse with its bold reference, share holds
     * "book~chapter~row" for the last row, and the row numbers are joined with "~" in getverse_no.
     * The incoming string is stored in strValues with its break and bold tags turned into spaces.
     */
    private void fbshare(int[] position1, String data) {
        try {

            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            m_adapter.removeSelection();
            m_adapter.removeSelectionbg();
            m_adapter.notifyDataSetChanged();
            String[] position = new String[position1.length];
            String VerseStr = "";
            String share = "";
            for (int i = 0; i < position1.length; i++) {

                VerseStr = VerseStr + Select_verse(position1[i]);
                VerseStr = VerseStr + "<br/><br/>";
                VerseStr = VerseStr + "<b>";
                VerseStr = VerseStr + Bookchap_Of_Selectverse(position1[i]);
                VerseStr = VerseStr + "</b>";
                share = BooknameS(position1[i]);
                position[i] = String.valueOf(position1[i]);
            }

            // share is "name~chapter~row", so piece 0 is the book name and piece 1 the chapter;
            // getverse_no lists every row, such as "2~4~7".
            String[] arrValues = share.split("~");
            String getbookname = arrValues[0];
            String getchap_no = arrValues[1];
            String getverse_no = position[0];
            for (int i = 1; i < position.length; i++) {
                getverse_no = getverse_no + "~" + position[i];
            }
            // replaceAll reads each pattern as a regex, and these match literally because they
            // contain no metacharacters. "<br><br>" is replaced before "</b><br>", so a double
            // break is not split by the later pattern.
            strValues = data.replaceAll("<br><br>", " ");
            strValues = strValues.replaceAll("<b>", " ");
            strValues = strValues.replaceAll("</b><br>", " ");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Converts the combined verse string to plain text and puts it on the clipboard. An extra
     * "<br>" after each closing reference leaves a blank line between verses once rendered. On API
     * 24 and later Html.fromHtml is called with the legacy mode flag; before that the one-argument
     * form is used.
     */
    private void copy_layout(String data)
    {
        data=data.replace("<br><br><b>", "<br><br><b>");
        data=data.replace("</b><br>", "</b><br><br>");
        String verse_list="";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            verse_list=verse_list+Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY).toString();
        else
            verse_list=verse_list+Html.fromHtml(data).toString();
        // Uses the android.content ClipboardManager and its setText call. If that fails, the error
        // is ignored, and no toast is shown and the buttons stay as they are.
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);
        try
        {
            clipboard.setText(verse_list);
            Toast.makeText(getApplicationContext(), "Copied Verse(s).", Toast.LENGTH_LONG).show();
            closeButtons();
        }
        catch(Exception e){
        }

    }

    /**
     * Collapses action buttons that were marked open and reapplies the page background from
     * Font_color on every resume. Here a Font_color of 1 uses night_mode, where onCreate uses
     * black.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (animationvisibleCheck) {
            animationvisibleCheck = false;
            m_adapter.removeSelection();
            m_adapter.notifyDataSetChanged();
            mActionButtonNotes.startAnimation(animationfab_close);
            mActionButtonNotesn.startAnimation(animationfab_close);
            mActionButtonCopy.startAnimation(animationfab_close);
            mActionButtonCopyn.startAnimation(animationfab_close);
            mActionButtonShare.startAnimation(animationfab_close);
            mActionButtonSharen.startAnimation(animationfab_close);
            mActionButtonBmark.startAnimation(animationfab_close);
            mActionButtonBmarkn.startAnimation(animationfab_close);
            mActionButtonNotes.setClickable(false);
            mActionButtonNotesn.setClickable(false);
            mActionButtonCopy.setClickable(false);
            mActionButtonCopyn.setClickable(false);
            mActionButtonShare.setClickable(false);
            mActionButtonSharen.setClickable(false);
            mActionButtonBmark.setClickable(false);
            mActionButtonBmarkn.setClickable(false);
        }

        if (state != null) {
            recyclerView.requestFocus();
        }
        try {
            if (MiddlewareInterface.Font_color == 0) {
                mainlayout.setBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                mainlayout.setBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.night_mode));
            } else {

                mainlayout.setBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.default_bg));
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the controls and opens DefaultImageShareActivity with the combined text, the
     * loaded book and chapter, and the static verse that menushareUsage set: the smallest selected
     * row for action 3, otherwise 0.
     */
    private void Others_share(String verse_str) {
        try {
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            m_adapter.removeSelection();

            Intent img_share = new Intent(getApplicationContext(), DefaultImageShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("text", verse_str);
            bundle.putInt("book", lIntBookId);
            bundle.putInt("chap", lIntchapter);
            bundle.putInt("verse", verse);
            img_share.putExtras(bundle);
            startActivity(img_share);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Turns each "~" into a space, then appends a line break and the share footer from
     * MiddlewareInterface.ShareString.
     */
    private String getselectverse(String str_data) {
        try {
            str_data = str_data.replace('~', ' ');
            str_data = str_data + "<br/>";
            str_data = str_data + MiddlewareInterface.ShareString(SearchActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str_data;
    }
    /**
     * Returns "name~chapter~position", using lIntBookId - 1 as the index into R.array.Book; for
     * book 1, chapter 3 and position 16 that is the first name plus "~3~16". If the lookup throws,
     * the error is printed and null is returned.
     */
    private String BooknameS(int position) {
        String Select = null;
        try {
            String[] Book = getResources().getStringArray(R.array.Book);
            Select = Book[lIntBookId - 1] + "~" + lIntchapter + "~" + position;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Select;
    }
    /**
     * Fetches one verse of the loaded chapter by number and returns it as display text. The text
     * is decrypted, "$" becomes a comma, the Version column is put in front and " he " is
     * capitalised. If decryption throws, the literal "data" is used instead.
     */
    private String Select_verse(int i) {
        String mBooks[] = getResources().getStringArray(R.array.Book);
        String mchapter = null;
        Cursor cursor = db.getBible(lIntBookId, lIntchapter, i);
        mchapter = mBooks[lIntBookId - 1];
        String data = cursor.getString(cursor.getColumnIndex("TB"));
        String verse_text = "data";
        try {
            Crypto crypto = new Crypto(this);
            verse_text = crypto.armorDecrypt(data);
            verse_text = verse_text.replace("$", ",");
            verse_text = cursor.getString(cursor.getColumnIndex("Version"))
                    + "  " + verse_text;
            verse_text=verse_text.replace(" he "," He ");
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
        cursor.close();
        // This clean-up runs even when decryption failed. It turns "~" into spaces, strips the
        // font and bold tags, turns "<br/>" into newlines and adds a trailing newline, so callers
        // always get text ending in a newline.
        verse_text = verse_text.replace('~', ' ')
                .replace("<font><strong><small>", "")
                .replace("</small></strong></font>", "")
                .replace("<br/>", "\n").replace("<b/>", "")
                .replace("<b>", "") + "\n";
        return verse_text;
    }
    /**
     * Builds the visible reference "name chapter:verse"; for lIntBookId 2, chapter 5 and i 7 it
     * gives the second book name plus " 5:7". Returns null if the lookup throws.
     */
    private String Bookchap_Of_Selectverse(int i) {

        String select = null;
        try {
            String[] Book = getResources().getStringArray(R.array.Book);
            select = Book[lIntBookId - 1] + " " + lIntchapter + ":" + i;

        } catch (Exception e) {
            e.printStackTrace();
        }


        return select;
    }
    /**
     * Same format as Bookchap_Of_Selectverse. Its parameter shadows the lIntVerse field, so the
     * argument, not the field, is used.
     */
    private String Bookchap_Of_Selectverse1(int lIntVerse) {
        String select = null;
        try {
            String[] Book = getResources().getStringArray(R.array.Book);
            select = Book[lIntBookId - 1] + " " + lIntchapter + ":" + lIntVerse;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return select;
    }
    /**
     * Same "name~chapter~i" format as BooknameS.
     */
    private String BooknameE(int i) {
        String Select = null;
        try {
            String[] Book = getResources().getStringArray(R.array.Book);
            Select = Book[lIntBookId - 1] + "~" + lIntchapter + "~" + i;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Select;
    }
    /**
     * Stores a bookmark for the loaded chapter and shows the message that db.setBookMark returns.
     * It then reloads and decrypts every bookmark and rebuilds the adapter, so the list reflects
     * the new state. The verse stored is lIntVerse when a particular verse was loaded, otherwise
     * the row j: with lIntVerse -1 and j 4, verse 4 is stored.
     */
    private void bookmark_layout(int j) {

        m_adapter.notifyDataSetChanged();
        try {

            if (m_adapter != null) {
                m_adapter.notifyDataSetChanged();
            }
            int pos = 0;
            if (lIntVerse != -1) {
                pos = lIntVerse;
            } else {
                pos = j;
            }
            String str = db.setBookMark(lIntBookId, lIntchapter, pos, 0);
            Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();

            // Bookmarks are decrypted with the same rules as in callSearch_Number: a failure
            // leaves the literal "data" and is only logged, and a failure while walking the
            // cursors ends the loop silently.
            ArrayList<String> bookmarkList = new ArrayList<String>();
            List<Cursor> cursor_bookmark = db.getBookMarks();
            try {
                for (int i = 0; i < cursor_bookmark.size(); i++) {
                    Cursor crs = cursor_bookmark.get(i);
                    if (crs.moveToFirst()) {
                        do {
                            String bookmark_data = crs.getString(crs.getColumnIndex("TB"));

                            bookmark_data = bookmark_data.replace("<br>", "");

                            String bookmark_text = "data";
                            try {
                                Crypto crypto = new Crypto(this);
                                bookmark_text = crypto.armorDecrypt(bookmark_data);
                                bookmark_text = bookmark_text.replace("$", ",");
                                bookmark_text = crs.getString(crs.getColumnIndex("Version"))
                                        + "  " + bookmark_text;
                            } catch (InvalidKeyException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (NoSuchAlgorithmException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (NoSuchPaddingException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (IllegalBlockSizeException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (BadPaddingException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (InvalidAlgorithmParameterException e) {
                                Log.e("SE3", "Exception in StoreData: "
                                        + e.getMessage());
                            } catch (Exception e) {
                                Log.d("decryptdata", e.toString());
                            }
                            bookmarkList.add(bookmark_text);

                        } while (crs.moveToNext());
                    }
                    crs.close();
                }
            } catch (Exception e) {

            }
            closefloating_btn();
            chapter_option = (FloatingActionButton) findViewById(R.id.chapter_option);
            chapter_option.startAnimation(animationfab_open);
            chapter_option.setVisibility(View.VISIBLE);
            chapter_option.setClickable(true);
            // The new adapter starts with no selection, and the click listener has to be
            // registered on it again for row taps to reach ItemClicked.
            m_adapter = new SearchActivityAdapter(SearchActivity.this, verseList, verseList, bookmarkList, verseNumber);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(m_adapter);
            m_adapter.setClickListener(SearchActivity.this);
            recyclerView.setEnabled(true);
            m_adapter.notifyDataSetChanged();
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);

            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            // Collapses the action buttons and closes chapter_option only when they were marked
            // open.
            if (animationvisibleCheck) {
                animationvisibleCheck = false;
                mActionButtonNotes.startAnimation(animationfab_close);
                mActionButtonNotesn.startAnimation(animationfab_close);
                mActionButtonCopy.startAnimation(animationfab_close);
                mActionButtonCopyn.startAnimation(animationfab_close);
                mActionButtonBmark.startAnimation(animationfab_close);
                mActionButtonBmarkn.startAnimation(animationfab_close);
                chapter_option.startAnimation(animationfab_close);
                chapter_option.setClickable(false);
                mActionButtonNotes.setClickable(false);
                mActionButtonNotesn.setClickable(false);
                mActionButtonCopy.setClickable(false);
                mActionButtonCopyn.setClickable(false);
                mActionButtonBmark.setClickable(false);
                mActionButtonBmarkn.setClickable(false);
            }
        } catch (Exception e) {
        }

    }
    /**
     * Reloads the bookmarks and rebuilds the adapter, then re-enables the controls and collapses
     * all action buttons. Unlike callSearch_Number and bookmark_layout, it passes the bookmark
     * strings as stored, with only "<br>" removed and no decryption. Languages 0 and 1 give
     * verseList as both text lists; other languages pass engVerse as the second.
     */
    private void refreshPage() {
        m_adapter.notifyDataSetChanged();
        ArrayList<String> bookmarkList = new ArrayList<String>();
        try {

            List<Cursor> cursor_bookmark = db.getBookMarks();
            try {
                for (int i = 0; i < cursor_bookmark.size(); i++) {
                    Cursor crs = cursor_bookmark.get(i);
                    if (crs.moveToFirst()) {

                        do {
                            String bookmark_data = crs.getString(crs.getColumnIndex("TB"));
                            bookmark_data = bookmark_data.replace("<br>", "");
                            bookmarkList.add(bookmark_data);
                        } while (crs.moveToNext());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (MiddlewareInterface.lIntlanguage == 1 || MiddlewareInterface.lIntlanguage == 0)
                m_adapter = new SearchActivityAdapter(SearchActivity.this, verseList, verseList, bookmarkList, verseNumber);
            else
                m_adapter = new SearchActivityAdapter(SearchActivity.this, verseList, engVerse, bookmarkList, verseNumber);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(m_adapter);
            m_adapter.setClickListener(SearchActivity.this);
            m_adapter.notifyDataSetChanged();

            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            mActionButtonNotes.startAnimation(animationfab_close);
            mActionButtonNotesn.startAnimation(animationfab_close);
            mActionButtonCopy.startAnimation(animationfab_close);
            mActionButtonCopyn.startAnimation(animationfab_close);
            mActionButtonShare.startAnimation(animationfab_close);
            mActionButtonSharen.startAnimation(animationfab_close);
            mActionButtonBmark.startAnimation(animationfab_close);
            mActionButtonBmarkn.startAnimation(animationfab_close);
            mActionButtonNotes.setClickable(false);
            mActionButtonNotesn.setClickable(false);
            mActionButtonCopy.setClickable(false);
            mActionButtonCopyn.setClickable(false);
            mActionButtonShare.setClickable(false);
            mActionButtonSharen.setClickable(false);
            mActionButtonBmark.setClickable(false);
            mActionButtonBmarkn.setClickable(false);
        } catch (Exception e) {
        }

    }
    /**
     * Turns the combined string into plain text for NotesActivity. "</b><br>" becomes a blank
     * line, any other "<br>" is dropped and "<b>" becomes a newline. "</b><br>" must be replaced
     * first, or removing "<br>" would leave "</b>" behind. Example: "V<br><br><b>Book 1:2</b><br>"
     * becomes V, a newline, Book 1:2 and two newlines.
     */
    private void Notes(String pViewNote) {
        pViewNote = pViewNote.replace("</b><br>", "\n\n").replace("<br>",
                "").replace("<b>", "\n");
        // Both the selection and the highlight are cleared before leaving, so the list is clean
        // when the user returns.
        m_adapter.removeSelection();
        m_adapter.removeSelectionbg();
        m_adapter.notifyDataSetChanged();
        spinner_book.setEnabled(true);
        spinner_chapter.setEnabled(true);
        spinner_verse.setEnabled(true);

        recyclerView.setEnabled(true);
        back_arrow.setEnabled(true);
        dashboard_img.setEnabled(true);
        Intent In = new Intent(SearchActivity.this, NotesActivity.class);
        Bundle b = new Bundle();
        // notes_boolean is set to true and sent with the text to NotesActivity.
        b.putString("notes", pViewNote);
        b.putBoolean("notes_boolean", true);
        In.putExtras(b);
        startActivity(In);
        closeButtons();

    }
    /**
     * When a chapter has been loaded, it clears the selection, re-enables the controls and
     * collapses the action buttons. It then shows the loaded interstitial unless
     * MiddlewareInterface reports the app as running in the background, and finally lets super
     * finish the activity.
     */
    @Override
    public void onBackPressed() {
        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("SearchAd");
        if (m_adapter != null) {
            m_adapter.removeSelectionbg();
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            m_adapter.removeSelection();
            m_adapter.notifyDataSetChanged();
            mActionButtonNotes.startAnimation(animationfab_close);
            mActionButtonNotesn.startAnimation(animationfab_close);
            mActionButtonCopy.startAnimation(animationfab_close);
            mActionButtonCopyn.startAnimation(animationfab_close);
            mActionButtonShare.startAnimation(animationfab_close);
            mActionButtonSharen.startAnimation(animationfab_close);
            mActionButtonBmark.startAnimation(animationfab_close);
            mActionButtonBmarkn.startAnimation(animationfab_close);
            mActionButtonNotes.setClickable(false);
            mActionButtonNotesn.setClickable(false);
            mActionButtonCopy.setClickable(false);
            mActionButtonCopyn.setClickable(false);
            mActionButtonShare.setClickable(false);
            mActionButtonSharen.setClickable(false);
            mActionButtonBmark.setClickable(false);
            mActionButtonBmarkn.setClickable(false);
            animationvisibleCheck = false;

        }
        // The interstitial is shown only when one is loaded; the back navigation below runs in
        // either case.
        if (MiddlewareInterface.googleInterstitialAdView != null) {
            if (!MiddlewareInterface.isBackgroundRunning(getApplicationContext())) {
                MiddlewareInterface.googleInterstitialAdView.show(this);
            }
        }
        super.onBackPressed();
    }
    /**
     * Static helper that hides or shows the share button according to the value passed in. Above
     * 1, it closes the share button and its text view if they were last opened. At exactly 1, it
     * opens them only if share was last closed while the bookmark button is open. If no animation
     * has ever been started on these views, getAnimation returns null and nothing changes.
     */
    public static void  handleImageShare(int position){
        try {
            if (position > 1) {

                if (mActionButtonShare.getAnimation() == SearchActivity.animationfab_open) {
                    mActionButtonShare.startAnimation(SearchActivity.animationfab_close);
                    mActionButtonSharen.startAnimation(SearchActivity.animationfab_close);
                    mActionButtonShare.setClickable(false);
                    mActionButtonSharen.setClickable(false);

                }
            } else if (position == 1) {
                if (mActionButtonShare.getAnimation() == SearchActivity.animationfab_close) {
                    if (mActionButtonBmark.getAnimation() == SearchActivity.animationfab_open) {
                        mActionButtonShare.startAnimation(SearchActivity.animationfab_open);
                        mActionButtonSharen.startAnimation(SearchActivity.animationfab_open);
                        mActionButtonShare.setClickable(true);
                        mActionButtonSharen.setClickable(true);

                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing when bAdFree is set. Otherwise it builds a plain AdRequest and loads it into
     * MiddlewareInterface.adView when that view exists; both bannerType branches build the same
     * request.
     */
    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree) {
            } else {
                if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")) {
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    if (MiddlewareInterface.adView != null)
                        MiddlewareInterface.adView.loadAd(adRequestBuilder.build());
                } else {
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    if (MiddlewareInterface.adView != null)
                        MiddlewareInterface.adView.loadAd(adRequestBuilder.build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * InMobi banner callbacks that toggle linearad: the container is shown when a banner loads or
     * opens its screen, and hidden on a failed request, an interaction, a dismissal or when the
     * user leaves the app.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerInteraction(IMBanner imBanner, Map<String, String> map) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner imBanner, IMErrorCode iMErrorCode) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner imBanner) {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismissBannerScreen(IMBanner imBanner) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onLeaveApplication(IMBanner imBanner) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen(IMBanner imBanner) {
            linearad.setVisibility(View.VISIBLE);
        }
    }
}

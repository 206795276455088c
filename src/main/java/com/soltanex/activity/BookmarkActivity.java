/*
 * Shows the user's saved bookmarks in two tabs, single verses and whole chapters, lets rows be
 * multi-selected and deleted, and opens a tapped bookmark in BibleDetailActivity. Both tabs query
 * DataBaseHelper on every refresh and feed a BookmarkAdapter whose parallel string lists hold the
 * row text, along with a SparseBooleanArray of selected list positions. chapterverseFlag picks
 * which tab's loader, click path and delete path run. Delete mode starts when a row is
 * long-pressed or deleteToggle is checked, which shows the cancel and delete buttons; cancel,
 * back, a tab switch or a reload unchecks the toggle and hides the buttons. A banner is placed in
 * linearad through the MiddlewareInterface helpers, in a larger form when the list is empty, and
 * an interstitial may be shown on the way out.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.DetectSwipeGestureListener;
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

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Verse-tab rows map one to one onto the cursors of db.getBookMarks(), and chapter-tab rows carry
 * their index into db.getBookMarkChapter() as a string. Each delete and open path therefore
 * queries the database again and relies on it returning rows in the same order as when the list
 * was built.
 */
public class BookmarkActivity extends BaseActivity {

    /**
     * Static, so it outlives any one instance of the screen; onDestroy sets it to null and
     * AdBannerListener checks for null before touching it.
     */
    public static LinearLayout linearad;
    private DataBaseHelper db;
    private String[] bookNames;
    /**
     * Holds the last bookmark cursor read by showFav or showFavRefresh, kept so onDestroy can
     * close it.
     */
    private Cursor gcursor;
    Cursor cursor;
    Animation share_show, share_hide;
    View inflatedcopylayout;
    View inflatedbookmarklayout;
    View inflatedtypeofsharelayout;
    /**
     * Read from the launching intent's "flag" extra, -1 when absent; after a verse bookmark is
     * deleted, the list is rebuilt in place only when this is 2.
     */
    private int lIntFlag;
    /**
     * True while the adapter holds at least one selected row; both click listeners set it after
     * each toggle.
     */
    Boolean animationvisibleCheck = false;
    /**
     * Read by BookmarkAdapter.getView: while true, every row shows its selection circle.
     */
    public Boolean isBtnChecked = false;
    ImageView backimg;
    ImageView dash_bord;
    TextView txt_title;
    /**
     * chapterverseFlag is 1 for the verse tab and 2 for the chapter tab. bookMarkCount and
     * bookmarkChapterCount only ever hold 0 or 1, and the delete button acts only when the flag
     * for the current tab is 1. book, bchapter and bversion hold the last bookmark read from a
     * cursor and keep that value when a later cursor is null or empty.
     */
    int listPosition, book, bchapter, bversion, pos_txt, bookmarkChapterCount, chapterverseFlag,bookMarkCount;
    AdView adviews;
    TextView verseHead, chapterHead;
    TextView deleteTV, cancelTV;
    ListView listview;
    FloatingActionButton fabcancel, fabDelete;
    RelativeLayout deleteLayout, gotoVerseLayout, bmlayout, actionBarLayout;
    ToggleButton deleteToggle;
    /**
     * The selected list positions as last fetched from the adapter. This is the adapter's own
     * array until removeSelection or a new adapter replaces that array, after which it may still
     * point at the older one. For that reason the delete routines fetch the adapter's array again
     * before reading positions.
     */
    SparseBooleanArray sbaSelected;
    IMBanner bannerAdView;
    ArrayList<List<String>> arrayListad;
    String bookArr[];
    private AdBannerListener adBannerListener;
    private GestureDetectorCompat gestureDetectorCompat = null;
    private BookmarkAdapter m_adapter;

    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    FrameLayout framrlayout;

    /**
     * Fixed screen name returned to BaseActivity through this override.
     */
    @Override
    protected String getScreenName() {
        return "BookmarkActivity";
    }

    /**
     * Builds the views, applies the colour scheme, loads the verse tab and then registers every
     * list, tab and button listener. The listener wiring sits outside the try block, so an
     * exception during view setup is swallowed and the wiring below still runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.activity_biblefav);
            listview = (ListView) findViewById(R.id.favlist);
            bmlayout = (RelativeLayout) findViewById(R.id.bmlayout);
            actionBarLayout = (RelativeLayout) findViewById(R.id.main);
            // Start on the verse tab; onResume and the item click listener read this value to
            // choose the loader and the open path.
            chapterverseFlag = 1;

            gotoVerseLayout = (RelativeLayout) findViewById(R.id.gotoverse_layout);
            deleteLayout = (RelativeLayout) findViewById(R.id.delete_layout);
            fabcancel = (FloatingActionButton) findViewById(R.id.cancelFab);
            cancelTV = (TextView) findViewById(R.id.cancelTV);
            cancelTV.setTypeface(MiddlewareInterface.tf_MyriadPro);
            fabDelete = (FloatingActionButton) findViewById(R.id.deleteFAB);
            deleteTV = (TextView) findViewById(R.id.deleteTV);
            deleteTV.setTypeface(MiddlewareInterface.tf_MyriadPro);
            deleteToggle = (ToggleButton) findViewById(R.id.deleteBtn);
            verseHead = (TextView) findViewById(R.id.verse_head);
            verseHead.setTypeface(MiddlewareInterface.tf_MyriadPro);
            chapterHead = (TextView) findViewById(R.id.chapter_head);
            chapterHead.setTypeface(MiddlewareInterface.tf_MyriadPro);
            // getExtras is dereferenced directly, so the activity needs to be started with extras;
            // without them the NullPointerException ends this try block and the rest of the setup
            // is skipped.
            Bundle b = getIntent().getExtras();
            lIntFlag = b.getInt("flag", -1);
            share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            db = new DataBaseHelper(BookmarkActivity.this);
            // Creates the bookmark table on first use so the queries below have a table to read.
            if (!db.isBMExists("bookmark")) {
                db.CreateBookmarkTB();
            }
            Bundle b1 = getIntent().getExtras();
            lIntFlag = b1.getInt("flag", -1);
            inflatedbookmarklayout = this.findViewById(R.id.inflatedbookmarklayout_remove);
            inflatedcopylayout = this.findViewById(R.id.inflatedcopylayout_bm);
            inflatedtypeofsharelayout = this.findViewById(R.id.inflatedtypeofsharelayout_bm);
            share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);
            txt_title = (TextView) findViewById(R.id.txtnotes);
            txt_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            txt_title.setText("Bookmark");
            // Font_color 0 gives a white page and 1 a black page with a black bar and blue title
            // text; any other value gets the default background. onResume applies the same choice
            // again each time the screen returns.
            if (MiddlewareInterface.Font_color == 0) {
                bmlayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                bmlayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.black));
                actionBarLayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.black));
                txt_title.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.black));
                txt_title.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
            } else {
                bmlayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.default_bg));
            }


            txt_title.setText("Bookmark");
            backimg = (ImageView)findViewById(R.id.imgviewback);
            dash_bord = (ImageView)findViewById(R.id.mainpage);
            // Both the back arrow and the home icon just run onBackPressed, so while delete mode
            // is on they leave delete mode rather than the screen.
            backimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            dash_bord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // Fills the verse tab now; onResume runs right after onCreate and, with
            // chapterverseFlag still 1, builds the same list a second time.
            showFav();
            DetectSwipeGestureListener gestureListener = new DetectSwipeGestureListener();
            gestureListener.setActivity(BookmarkActivity.this);

            // The detector wraps the swipe listener; onTouchEvent and the list's touch listener
            // below both pass their events to it.
            gestureDetectorCompat = new GestureDetectorCompat(this, gestureListener);
            // The list takes its own touches, so they never reach onTouchEvent. They are shown to
            // the swipe detector here, and returning false lets the list still handle them.
            listview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetectorCompat.onTouchEvent(event);
                    return false;
                }
            });
        } catch (Exception e) {
        }

        // A long press enters delete mode and toggles the pressed row in one step. Checking
        // deleteToggle fires its change listener, which shows the selection circles and the
        // buttons. Returning true consumes the press so onItemClick does not also run and toggle
        // the row back.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                try {
                    deleteToggle.setChecked(true);
                    isBtnChecked = true;
                    m_adapter.notifyDataSetChanged();
                    listPosition = position + 1;
                    // Flag 1 makes this a true toggle: long-pressing a row that is already
                    // selected deselects it.
                    m_adapter.toggleSelection(position, 1);
                    if (m_adapter.getSelectionCount() != 0) {
                        if (!animationvisibleCheck) {

                            animationvisibleCheck = true;
                        }
                    } else {
                        animationvisibleCheck = false;
                    }
                    sbaSelected = m_adapter.getSelectedIds();

                    // The unconditional openFAB is followed by the size check, so the buttons end
                    // up shown when something is selected and hidden when the last row was
                    // deselected.
                    openFAB();
                    if (sbaSelected.size() > 0) {
                        openFAB();
                    } else {
                        closeFAB();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // Outside delete mode a tap opens the bookmark; inside it the tap toggles the row the same
        // way a long press does.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                try {
                    if (deleteToggle.isChecked()) {
                        // Same toggle as the long press, but it does not check deleteToggle
                        // itself, so this branch only runs once delete mode is already on.
                        listPosition = position + 1;
                        m_adapter.notifyDataSetChanged();
                        m_adapter.toggleSelection(position, 1);
                        if (m_adapter.getSelectionCount() != 0) {

                            if (!animationvisibleCheck) {
                                animationvisibleCheck = true;
                            }

                        } else {

                            animationvisibleCheck = false;
                        }
                        sbaSelected = m_adapter.getSelectedIds();

                        openFAB();

                        if (sbaSelected.size() > 0) {
                            openFAB();
                        } else {
                            closeFAB();

                        }
                    } else {
                        // Clears any selection left in the adapter before leaving for the detail
                        // screen.
                        m_adapter.removeSelection();
                        if (chapterverseFlag == 1) {
                            // Verse-tab positions index db.getBookMarks() directly because
                            // showFav's adapter holds no ad rows.
                            goto_verse(position);
                        } else {
                            // Chapter-tab rows store their database index as a string in
                            // versenumber. On an "Ad" row parseInt throws NumberFormatException,
                            // the catch below logs it and nothing opens.
                            gotoVerseFullChapter(Integer.parseInt(m_adapter.versenumber.get(position)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Keeps isBtnChecked in step with the toggle. Unchecking clears the selection and sets the
        // same adapter on the list again, which makes the list rebuild every row so no tick or
        // circle is left behind.
        deleteToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                try {

                    if (isChecked) {

                        isBtnChecked = true;
                        m_adapter.notifyDataSetChanged();
                        openFAB();
                    } else {
                        isBtnChecked = false;
                        if (m_adapter != null) {
                            m_adapter.removeSelection();
                            if (listview != null)
                                listview.setAdapter(m_adapter);

                        }
                        // A fresh empty array, so a later tap on delete sees size 0 and asks for a
                        // selection.
                        sbaSelected = new SparseBooleanArray();
                        closeFAB();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Switches to the verse tab. The banner container is hidden, the banner for the verse list
        // is placed, the list is rebuilt, the two tab headers swap colours and delete mode is
        // left.
        verseHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (linearad.getVisibility() == View.VISIBLE) {
                        linearad.setVisibility(View.GONE);
                    }

                    chapterverseFlag = 1;
                    // Places the banner chosen from the verse bookmark count; showFav then places
                    // one again by the same empty or non-empty rule.
                    getBookmarkVerseSize();
                    showFav();
                    verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                    verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                    chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                    chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                    closeFAB();
                    if (deleteToggle != null) {
                        if (deleteToggle.isChecked()) {
                            // Unchecking fires the toggle listener, which clears the selection and
                            // sets the freshly built adapter on the list again.
                            deleteToggle.setChecked(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Mirror of the verse tab handler. getBookmarkchapterSize runs before chapterverseFlag
        // becomes 2, and showChapterBookmark builds the list without ad rows.
        chapterHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (linearad.getVisibility() == View.VISIBLE) {
                        linearad.setVisibility(View.GONE);
                    }
                    getBookmarkchapterSize();
                    chapterverseFlag = 2;
                    showChapterBookmark();
                    chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                    chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                    verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                    verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                    closeFAB();
                    if (deleteToggle != null) {
                        if (deleteToggle.isChecked()) {
                            deleteToggle.setChecked(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // this listener is replaced by the one set right below
        fabDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (chapterverseFlag == 1) {
                        try {
                            if (bookMarkCount == 1) {
                                if (sbaSelected != null) {
                                    if (sbaSelected.size() > 0) {
                                        deletBookmarkChpater();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            if (bookmarkChapterCount == 1) {

                                if (sbaSelected != null) {
                                    if (sbaSelected.size() > 0) {
                                        alertDeleteBookmarkChapter();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Asks before deleting: verse bookmarks go through DeleteBookMark's dialog and chapter
        // bookmarks through alertDeleteBookmarkChapter's.
        fabDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (chapterverseFlag == 1) {
                        try {
                            // bookMarkCount is 0 when showFav or showFavRefresh found no verse
                            // bookmarks, which leads to the empty-list toast instead.
                            if (bookMarkCount == 1) {
                                // A null sbaSelected throws here, and the catch turns it into the
                                // same select-a-row toast as an empty selection.
                                if (sbaSelected.size() > 0) {
                                    DeleteBookMark();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            // bookmarkChapterCount holds whatever getBookmarkVerseSize,
                            // getBookmarkchapterSize, showChapterBookmark or reloadAdapter last
                            // set it to.
                            if (bookmarkChapterCount == 1) {
                                if (sbaSelected.size() > 0) {
                                    alertDeleteBookmarkChapter();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Leaves delete mode. Unchecking the toggle already clears the selection through its
        // listener, but that only happens when the toggle was checked, so the same steps are
        // repeated here for the unchecked case.
        fabcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (deleteToggle.isChecked()) {
                        deleteToggle.setChecked(false);
                    }
                    closeFAB();
                    isBtnChecked = false;
                    m_adapter.removeSelection();
                    listview.setAdapter(m_adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Same steps as the cancel button, for taps on its label.
        cancelTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    if (deleteToggle.isChecked()) {
                        deleteToggle.setChecked(false);
                    }
                    closeFAB();
                    m_adapter.removeSelection();
                    listview.setAdapter(m_adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Chooses the banner for the verse tab. With no verse bookmarks, banner types "1" and "2" get
     * the larger banner and other types the normal one; with bookmarks, the normal banner is used.
     * serviceProvider "1" selects the Google helpers and any other value the Fb ones.
     */
    private void getBookmarkVerseSize() {
        try {
            db.getBookMarkChapter();
            List<Cursor> bookmarkversetemp = db.getBookMarks();
            db.getBookMarks().size();
            if (bookmarkversetemp.size() == 0) {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
                    if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")||MiddlewareInterface.bannerType.equalsIgnoreCase("2")){
                        MiddlewareInterface.setGoogleBannerBigAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd);
                    }else {
                        MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                    }
                }else {
                    if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")||MiddlewareInterface.bannerType.equalsIgnoreCase("2")){
                        MiddlewareInterface.setFbBannerBigAd(BookmarkActivity.this, linearad);
                    }else {
                        MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                    }
                }

                // Sets bookmarkChapterCount, not bookMarkCount, from the verse list size; every
                // path into the chapter tab sets it again from the chapter list before that tab's
                // delete button reads it.
                bookmarkChapterCount = 0;
            } else {
                bookmarkChapterCount = 1;
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
                    MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                }else {
                    MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                }
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the two floating buttons and their labels and makes them clickable; nothing happens
     * when fabcancel was never found.
     */
    private void openFAB() {
        try {
            if (fabcancel != null) {
                fabcancel.setVisibility(View.VISIBLE);
                cancelTV.setVisibility(View.VISIBLE);
                fabDelete.setVisibility(View.VISIBLE);
                deleteTV.setVisibility(View.VISIBLE);

                fabcancel.setClickable(true);
                cancelTV.setClickable(true);
                fabDelete.setClickable(true);
                deleteTV.setClickable(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the buttons with GONE, so they take no layout space, and also makes them unclickable.
     */
    private void closeFAB() {
        try {
            if (fabcancel != null) {
                fabcancel.setVisibility(View.GONE);
                cancelTV.setVisibility(View.GONE);
                fabDelete.setVisibility(View.GONE);
                deleteTV.setVisibility(View.GONE);

                fabcancel.setClickable(false);
                cancelTV.setClickable(false);
                fabDelete.setClickable(false);
                deleteTV.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms and then deletes the selected verse bookmarks. Each selected key is a list
     * position. Because showFav's list has no ad rows, that position is also the index into a
     * fresh db.getBookMarks() result.
     */
    private void DeleteBookMark() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BookmarkActivity.this);

            // set dialog message
            alertDialogBuilder
                    .setMessage("Delete bookmark?")
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // Start at -1. When a row's cursor is null or empty, the values
                                // from the previous row, or these -1s for the first row, are
                                // passed to setBookMark.
                                short bookno = -1, s_chapterno = -1, s_verno = -1;
                                List<Cursor> templist = db.getBookMarks();
                                SparseBooleanArray selected = m_adapter.getSelectedIds();
                                String b = null;
                                for (int i = 0; i < selected.size(); i++) {
                                    Cursor cursor = templist.get((selected.keyAt(i)));
                                    if (cursor != null) {
                                        try {
                                            // The result of moveToFirst is not checked; the
                                            // getCount test below is what skips an empty cursor.
                                            cursor.moveToFirst();
                                            try {
                                                if (cursor.getCount() >= 1) {
                                                    bookno = cursor.getShort(cursor.getColumnIndex("Book"));
                                                    s_chapterno = cursor.getShort(cursor.getColumnIndex("Chapter"));
                                                    s_verno = cursor.getShort(cursor.getColumnIndex("Version"));
                                                    book = bookno;
                                                    bchapter = s_chapterno;
                                                    bversion = s_verno;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }
                                    }
                                    // Called with 2 as the last argument on this delete path; only
                                    // the string returned by the last call is kept for the toast.
                                    b = db.setBookMark(bookno, s_chapterno, s_verno, 2);


                                }
                                // The toast and the refresh happen only when the last returned
                                // message is longer than two characters. The list is rebuilt here
                                // only for launches whose flag extra was 2.
                                if (b.length() > 2) {
                                    Toast.makeText(getApplicationContext(),
                                            b, Toast.LENGTH_LONG).show();

                                    if (lIntFlag == 2) {
                                        showFavRefresh();
                                    }
                                }
                                // Drops the stored selection so the delete button asks again; the
                                // adapter keeps its own array until showFavRefresh replaces the
                                // adapter.
                                sbaSelected = new SparseBooleanArray();
                                dialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches to the chapter tab only when the verse tab is current, so a repeated call does
     * nothing. Unlike the tab header click, it does not place a new banner.
     */
    public void showbmchapter() {
        try {
            if (chapterverseFlag == 1) {
                chapterverseFlag = 2;
                showChapterBookmark();

                chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                closeFAB();
                if (deleteToggle != null) {
                    if (deleteToggle.isChecked()) {
                        deleteToggle.setChecked(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touches that reach the activity itself, outside the list, go to the swipe detector;
     * returning true keeps the rest of each gesture coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetectorCompat.onTouchEvent(event);
        return true;
    }

    /**
     * Reverse of showbmchapter: acts only when the chapter tab is current, and like it places no
     * new banner.
     */
    public void showbmverse() {
        try {
            if (chapterverseFlag == 2) {
                chapterverseFlag = 1;
                showFav();
                verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                closeFAB();
                if (deleteToggle != null) {
                    if (deleteToggle.isChecked()) {
                        deleteToggle.setChecked(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the chapter tab from db.getBookMarkChapter(), where each row holds book number,
     * chapter and a third field in that order. Row i stores "i" as its id so a tap can find the
     * database row again. No ad rows are added here, unlike reloadAdapter.
     */
    private void showChapterBookmark() {
        try {

            ArrayList<ArrayList<String>> arrayList = db.getBookMarkChapter();
            ArrayList<String> listBook = new ArrayList<String>();
            ArrayList<String> listChapter = new ArrayList<String>();
            ArrayList<String> listverse = new ArrayList<String>();
            ArrayList<String> bookmarkid = new ArrayList<String>();
            bookArr = getApplicationContext().getResources().getStringArray(R.array.Book);
            for (int i = 0; i < arrayList.size(); i++) {
                int bookno = Integer.parseInt(arrayList.get(i).get(0));
                // Book numbers are 1-based into the Book string array, so book 1 shows the array's
                // first name. A number of 0 or one past the array throws, and the catch leaves the
                // previous adapter on screen.
                listBook.add(bookArr[(bookno-1)]);
                listChapter.add(arrayList.get(i).get(1));
                listverse.add(arrayList.get(i).get(2));
                bookmarkid.add(i + "");

            }

            // The arguments land in the adapter as verse = book names, date = third field,
            // bookchapverse = chapters and versenumber = ids, so getView shows the book name
            // followed by the chapter on the main line.
            m_adapter = new BookmarkAdapter(BookmarkActivity.this, listBook, listverse, listChapter, bookmarkid, 1);
            listview.setAdapter(m_adapter);

            // Set from the same query the list was just built from.
            if (arrayList.size() == 0) {
                bookmarkChapterCount = 0;
            } else {
                bookmarkChapterCount = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a chapter bookmark by its database index. It reads getBookMarkChapter again so the raw
     * book number, not the display name, is sent. flag_verse is 0 here, while goto_verse passes
     * the bookmarked verse number.
     */
    private void gotoVerseFullChapter(int index) {
        try {
            // get book mark to open detail activity

            ArrayList<ArrayList<String>> arrayList = db.getBookMarkChapter();

            ArrayList<String> listBook = new ArrayList<String>();
            ArrayList<String> listChapter = new ArrayList<String>();

            for (int i = 0; i < arrayList.size(); i++) {
                listBook.add(arrayList.get(i).get(0));
                listChapter.add(arrayList.get(i).get(1));


            }

            // An index past the end of the fresh list throws IndexOutOfBoundsException, and the
            // catch leaves the user on this screen.
            String bookno = listBook.get(index);
            int bchapter = Integer.parseInt(listChapter.get(index));

            Intent intentLaunch = new Intent(BookmarkActivity.this, BibleDetailActivity.class);

            Bundle b1 = new Bundle();
            b1.putString("Bindex", "" + bookno);
            b1.putInt("Bspos", bchapter);
            b1.putInt("flag_verse", 0);
            b1.putBoolean("verseofday_check", true);

            intentLaunch.putExtras(b1);

            // Request code 111; onActivityResult closes this screen only when the detail screen
            // returns result code 111.
            startActivityForResult(intentLaunch, 111);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before deletBookmarkChpater runs. No, or a tap outside the dialog,
     * just dismisses it, since the dialog is cancelable.
     */
    private void alertDeleteBookmarkChapter() {
        try {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    BookmarkActivity.this);

            // set dialog message
            alertDialogBuilder
                    .setMessage("Delete bookmark?")
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            deletBookmarkChpater();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selected keys are list positions, which may include ad rows. Each is mapped through the
     * adapter's row index list to listBook and listChapter, which are built from raw database
     * rows, so each entry carries the book number rather than the name. Selected ad rows are
     * skipped. One toast is shown per deleted row.
     * reloadAdapter then rebuilds the list and clears the selection.
     */
    private void deletBookmarkChpater() {
        try {

            ArrayList<ArrayList<String>> arrayListChapter = db
                    .getBookMarkChapter();
            ArrayList<String> listBook = new ArrayList<String>();
            ArrayList<String> listChapter = new ArrayList<String>();

            for (int i = 0; i < arrayListChapter.size(); i++) {
                listBook.add(arrayListChapter.get(i).get(0));
                listChapter.add(arrayListChapter.get(i).get(1));

            }
            sbaSelected = m_adapter.getSelectedIds();
            String bookmarkChapter = getResources().getString(R.string.bookmark);
            for (int j = 0; j < sbaSelected.size(); j++) {
                // Checking for "Ad" before parseInt keeps a selected ad row from throwing and
                // ending the loop before the remaining rows are deleted.
                if (m_adapter.versenumber.get(sbaSelected.keyAt(j)).equals("Ad")) continue;
                int index = Integer.parseInt(m_adapter.versenumber.get(sbaSelected.keyAt(j)));
                // Example: with rowCount "2", list row 3 is the third bookmark, shifted down by
                // one ad row. Its id is "2", so listBook.get(2) gives that bookmark's book number.
                String s_book = listBook.get(index);
                String s_chapter = listChapter.get(index);

                db.deleteBookMarkChapter(s_book, s_chapter, "1");

                Toast.makeText(getApplicationContext(), bookmarkChapter, Toast.LENGTH_LONG)
                        .show();

            }
            reloadAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the chapter tab like showChapterBookmark, but also inserts an "Ad" entry into all
     * four lists after every rowCount bookmarks. It then leaves delete mode and clears the
     * selection. It runs after a chapter delete and on resume while the chapter tab is shown.
     */
    private void reloadAdapter() {
        try {
            ArrayList<ArrayList<String>> arrayListChapter = db
                    .getBookMarkChapter();
            ArrayList<String> listBook = new ArrayList<String>();
            ArrayList<String> listChapter = new ArrayList<String>();
            ArrayList<String> listverse = new ArrayList<String>();
            ArrayList<String> bookmarkid = new ArrayList<String>();
            bookArr = getApplicationContext().getResources().getStringArray(R.array.Book);

            for (int i = 0; i < arrayListChapter.size(); i++) {
                int bookno= Integer.parseInt(arrayListChapter.get(i).get(0));
                listBook.add(bookArr[(bookno-1)]);
                listChapter.add(arrayListChapter.get(i).get(1));
                listverse.add(arrayListChapter.get(i).get(2));
                bookmarkid.add(i + "");


                // insert an ad row after every rowCount entries
                int j = 1 + i;
                int rowCount = Integer.parseInt(MiddlewareInterface.rowCount);
                // The rowCount != 0 test keeps j % rowCount from dividing by zero, so rowCount "0"
                // means no ad rows at all.
                if (rowCount != 0 && j % rowCount == 0) {
                    // Example: rowCount "3" with 7 bookmarks gives 9 rows, with ads after
                    // bookmarks 3 and 6 (j = 3 and 6). The real rows keep ids "0" to "6", so
                    // looking up a row by its id still works.
                    bookmarkid.add("Ad");
                    listChapter.add("Ad");
                    listverse.add("Ad");
                    listBook.add("Ad");
                }

            }

            m_adapter = new BookmarkAdapter(BookmarkActivity.this, listBook, listverse, listChapter, bookmarkid, 1);
            listview.setAdapter(m_adapter);

            // An empty chapter list also hides the delete buttons, as there is nothing left to
            // select.
            if (arrayListChapter.size() == 0) {
                bookmarkChapterCount = 0;
                closeFAB();
            } else {
                bookmarkChapterCount = 1;
            }

            sbaSelected = new SparseBooleanArray();

            // Unchecking fires the toggle listener, which clears the new adapter's selection and
            // sets it on the list again.
            if (deleteToggle != null) {
                if (deleteToggle.isChecked()) {
                    deleteToggle.setChecked(false);
                }
            }

        } catch (Exception e) {
            // Any failure, such as a non-numeric rowCount, still resets the selection and hides
            // the buttons; if it happens inside the loop, the previous adapter stays on screen.
            sbaSelected = new SparseBooleanArray();
            closeFAB();
            e.printStackTrace();
        }
    }

    /**
     * Chooses the banner for the chapter tab. Types "1" and "2" get the larger banner only when
     * both the chapter and the verse bookmark lists are empty. It sets bookmarkChapterCount to 0
     * only in that both-empty case, before showChapterBookmark sets it again from the chapter list
     * alone.
     */
    private void getBookmarkchapterSize() {
        try {
            ArrayList<ArrayList<String>> bookmarkchapter = db.getBookMarkChapter();
            List<Cursor> bookmarktemp = db.getBookMarks();
            bookmarktemp.size();
            if (bookmarkchapter.size() == 0 && bookmarktemp.size() == 0) {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
                    if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")||MiddlewareInterface.bannerType.equalsIgnoreCase("2")){
                        MiddlewareInterface.setGoogleBannerBigAd(getApplicationContext(), linearad, MiddlewareInterface.googleBannerAd);
                    }else {
                        MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                    }
                }else {
                    if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")||MiddlewareInterface.bannerType.equalsIgnoreCase("2")
                           ){
                        MiddlewareInterface.setFbBannerBigAd(BookmarkActivity.this, linearad);
                    }else {
                        MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                    }
                }

                bookmarkChapterCount = 0;
            } else {
                bookmarkChapterCount = 1;
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
                    MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                }else {
                    MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                }
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the verse list after a delete without placing a banner, then leaves delete mode.
     * Rows are read the same way as in showFav, and bookMarkCount is updated, with the buttons
     * hidden when no bookmark is left.
     */
    private void showFavRefresh() {
        try {

            int cntCursor = 0;
            List<Cursor> cursorresutlst = null;
            try {
                cursorresutlst = db.getBookMarks();
                cntCursor = cursorresutlst.size();
                if (cntCursor == 0) {
                    bookMarkCount = 0;
                    closeFAB();
                } else {
                    bookMarkCount = 1;
                }
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ArrayList<String> listtitle = new ArrayList<String>();
            ArrayList<String> listdate = new ArrayList<String>();
            ArrayList<String> listlocation = new ArrayList<String>();
            ArrayList<String> listversion = new ArrayList<String>();

            // Each bookmark comes as its own cursor; it is closed after reading even when reading
            // the row threw.
            for (int i = 0; i < cntCursor; i++) {
                cursor = cursorresutlst.get(i);
                bookNames = getApplicationContext().getResources().getStringArray(R.array.Book);
                try {
                    if (cursor.moveToFirst()) {
                        String data = cursor.getString(cursor
                                .getColumnIndex("TB"));
                        data = data.replace("<br>", "");
                        // Fallback text kept when any decryption step throws. The failure is only
                        // logged, and the row still gets a title, a verse number and a location,
                        // so the lists keep the same length.
                        String verseText = "data";
                        try {
                            Crypto crypto = new Crypto(this);
                            verseText = crypto.armorDecrypt(data);
                            // Every "$" in the decrypted text becomes a comma, then the verse
                            // number and two spaces are put in front; for example, verse 16 gives
                            // "16" followed by two spaces and the text.
                            verseText = verseText.replace("$", ",");
                            verseText = cursor.getString(cursor
                                    .getColumnIndex("Version")) + "  " + verseText;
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
                        listtitle.add(verseText);
                        String verseNumber = cursor
                                .getString(cursor
                                        .getColumnIndex("Version"));
                        verseNumber.replace("<br>", "");
                        listversion.add(verseNumber);
                        short book1 = cursor.getShort(cursor
                                .getColumnIndex("Book"));
                        short chapter1 = cursor.getShort(cursor
                                .getColumnIndex("Chapter"));
                        short verse1 = cursor.getShort(cursor
                                .getColumnIndex("Version"));
                        // Location reads as book name, chapter and verse; for example, book 1,
                        // chapter 3, verse 16 gives the first Book name followed by " 3 : 16".
                        listlocation.add(bookNames[(book1 - 1)] + " "
                                + chapter1 + " : " + verse1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.close();
            }

            // Dates come from a separate query and are paired with bookmarks by position only. If
            // there are fewer dates than bookmarks, listdate.get below throws and the outer catch
            // skips building the adapter.
            Cursor datecursor = db.getdate();
            if (datecursor.moveToFirst()) {
                do {
                    String date = datecursor.getString(datecursor
                            .getColumnIndex("Date"));
                    listdate.add(date);
                } while (datecursor.moveToNext());
            }
            datecursor.close();
            // gcursor keeps the last cursor read, already closed above; onDestroy closes it again.
            gcursor = cursor;

            // ad-padded copies; the adapter is built from the plain lists
            ArrayList<String> listtitlead = new ArrayList<String>();
            ArrayList<String> listdatead = new ArrayList<String>();
            ArrayList<String> listlocationad = new ArrayList<String>();
            ArrayList<String> listversionad = new ArrayList<String>();
            for (int i = 0; i < listtitle.size(); i++) {
                listtitlead.add(listtitle.get(i));
                listdatead.add(listdate.get(i));
                listlocationad.add(listlocation.get(i));
                listversionad.add(listversion.get(i));


                // rowCount "0" adds no ad entries; with "4" and 8 bookmarks the copies get an ad
                // entry after the 4th and after the 8th.
                int j = 1 + i;
                int rowCount = Integer.parseInt(MiddlewareInterface.rowCount);
                if (rowCount != 0 && j % rowCount == 0) {
                    listtitlead.add("Ad");
                    listdatead.add("Ad");
                    listlocationad.add("Ad");
                    listversionad.add("Ad");
                }

            }
            // The adapter gets verse = text, date = dates, bookchapverse = locations and
            // versenumber = verse numbers, so list positions map straight onto the order of
            // getBookMarks().
            m_adapter = new BookmarkAdapter(BookmarkActivity.this, listtitle, listdate, listlocation, listversion, 0);
            listview.setAdapter(m_adapter);
            // Rebuilding always ends delete mode: the buttons are hidden and the toggle is
            // unchecked, and the toggle's listener then clears the new adapter's selection.
            try {
                closeFAB();
                if (deleteToggle != null) {
                    if (deleteToggle.isChecked()) {
                        deleteToggle.setChecked(false);
                    }
                }


            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            Log.d("SSSSS", "111=" + e.toString());

        }

    }

    /**
     * Builds the verse tab. It sets bookMarkCount, places the banner by the same empty or
     * non-empty rule as getBookmarkVerseSize, then decrypts each bookmarked verse into the row
     * lists. Unlike showFavRefresh, it does not leave delete mode or hide the buttons.
     */
    private void showFav() {
        try {
            db.getBookMarkChapter();
            int cntCursor = 0;
            List<Cursor> cursorresutlst = null;
            try {
                cursorresutlst = db.getBookMarks();
                cntCursor = cursorresutlst.size();
                // An empty verse list leaves bookMarkCount at 0, which makes the delete button
                // report an empty list.
                if (cntCursor == 0) {
                    bookMarkCount = 0;
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
                        if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")||MiddlewareInterface.bannerType.equalsIgnoreCase("2")
                                ){
                            MiddlewareInterface.setGoogleBannerBigAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd);
                        }else {
                            MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                        }
                    }else {
                        if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")||MiddlewareInterface.bannerType.equalsIgnoreCase("2")
                                ){
                            MiddlewareInterface.setFbBannerBigAd(BookmarkActivity.this, linearad);
                        }else {
                            MiddlewareInterface.showFbAd(getApplicationContext(), linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                        }
                    }

                } else {
                    bookMarkCount = 1;
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
                        MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                    }else {
                        MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                    }
                }
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ArrayList<String> listtitle = new ArrayList<String>();
            ArrayList<String> listdate = new ArrayList<String>();
            ArrayList<String> listlocation = new ArrayList<String>();
            ArrayList<String> listversion = new ArrayList<String>();

            for (int i = 0; i < cntCursor; i++) {

                cursor = cursorresutlst.get(i);

                bookNames = getApplicationContext().getResources().getStringArray(R.array.Book);

                try {
                    if (cursor.moveToFirst()) {
                        String data = cursor.getString(cursor
                                .getColumnIndex("TB"));

                        data = data.replace("<br>", "");
                        String verseText = "data";
                        try {
                            Crypto crypto = new Crypto(this);
                            verseText = crypto.armorDecrypt(data);
                            verseText = verseText.replace("$", ",");
                            verseText = cursor.getString(cursor
                                    .getColumnIndex("Version")) + "  " + verseText;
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
                        listtitle.add(verseText);


                        String verseNumber = cursor
                                .getString(cursor
                                        .getColumnIndex("Version"));
                        verseNumber.replace("<br>", "");
                        listversion.add(verseNumber);


                        // get book,chapter,verse for bookmark and show
                        short book1 = cursor.getShort(cursor
                                .getColumnIndex("Book"));
                        short chapter1 = cursor.getShort(cursor
                                .getColumnIndex("Chapter"));
                        short verse1 = cursor.getShort(cursor
                                .getColumnIndex("Version"));
                        listlocation.add(bookNames[(book1 - 1)] + " "
                                + chapter1 + " : " + verse1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.close();
            }

            Cursor datecursor = db.getdate();
            if (datecursor.moveToFirst()) {
                do {
                    String date = datecursor.getString(datecursor
                            .getColumnIndex("Date"));

                    listdate.add(date);
                } while (datecursor.moveToNext());
            }
            datecursor.close();

            gcursor = cursor;

            // ad-padded copies; the adapter is built from the plain lists
            ArrayList<String> listtitlead = new ArrayList<String>();
            ArrayList<String> listdatead = new ArrayList<String>();
            ArrayList<String> listlocationad = new ArrayList<String>();
            ArrayList<String> listversionad = new ArrayList<String>();
            for (int i = 0; i < listtitle.size(); i++) {
                listtitlead.add(listtitle.get(i));
                listdatead.add(listdate.get(i));
                listlocationad.add(listlocation.get(i));
                listversionad.add(listversion.get(i));


                int j = 1 + i;
                int rowCount = Integer.parseInt(MiddlewareInterface.rowCount);
                if (rowCount != 0 && j % rowCount == 0) {
                    listtitlead.add("Ad");
                    listdatead.add("Ad");
                    listlocationad.add("Ad");
                    listversionad.add("Ad");
                }

            }
            m_adapter = new BookmarkAdapter(BookmarkActivity.this, listtitle, listdate, listlocation, listversion, 0);
            listview.setAdapter(m_adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens a verse bookmark at list position id. The list is disabled while the row is read and
     * the detail screen is launched, then enabled again once startActivityForResult returns.
     */
    private void goto_verse(int id) {
        try {
            listview.setEnabled(false);
            backimg.setEnabled(true);
            dash_bord.setEnabled(true);
            pos_txt = id + 1;
            // A fresh query, whose position id matches because showFav lists bookmarks in query
            // order without ad rows. A null or empty cursor leaves book, bchapter and bversion at
            // whatever they last held.
            Cursor cursor = db.getBookMarks().get(id);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    try {
                        if (cursor.getCount() >= 1) {
                            short bookno = cursor
                                    .getShort(cursor
                                            .getColumnIndex("Book"));
                            short s_chapterno = cursor
                                    .getShort(cursor
                                            .getColumnIndex("Chapter"));
                            short s_verno = cursor
                                    .getShort(cursor
                                            .getColumnIndex("Version"));
                            book = bookno;
                            bchapter = s_chapterno;
                            bversion = s_verno;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                Intent intentLaunch = new Intent(BookmarkActivity.this, BibleDetailActivity.class);

                Bundle b = new Bundle();
                // The book goes as a decimal string and the chapter and verse as ints; flag_verse
                // is the verse number here and 0 in gotoVerseFullChapter.
                b.putString("Bindex", "" + book);
                b.putInt("Bspos", bchapter);
                b.putInt("flag_verse", bversion);
                b.putBoolean("verseofday_check", true);

                intentLaunch.putExtras(b);

                startActivityForResult(intentLaunch, 111);
                listview.setEnabled(true);
                backimg.setEnabled(true);
                dash_bord.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the current tab each time the screen returns to the foreground. The chapter tab is
     * rebuilt through reloadAdapter, with ad rows, rather than showChapterBookmark.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            if (chapterverseFlag == 1) {
                showFav();
            } else {
                reloadAdapter();
            }
            // Here Font_color 0 also sets the action bar and title to default_bg, which onCreate
            // does not do.
            if (MiddlewareInterface.Font_color == 0) {
                bmlayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                actionBarLayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.default_bg));
                txt_title.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.default_bg));
            } else if (MiddlewareInterface.Font_color == 1) {
                bmlayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.black));
                txt_title.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.black));
                actionBarLayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.black));
            } else {
                bmlayout.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.default_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the last bookmark cursor and the database helper. It also clears the static linearad,
     * which would otherwise keep pointing at this screen's view after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();

            if (gcursor != null) {
                gcursor.close();
            }
            if (db != null) {
                db.close();
            }
            linearad = null;
        } catch (Exception e) {
        }

    }

    /**
     * Only result code 111 from the launched screen closes this one; any other result, including a
     * plain back, returns to the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == 111) {
                finish();

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Back first leaves delete mode if it is on, and only a second press leaves the screen. A
     * loaded interstitial is shown first unless MiddlewareInterface.isBackgroundRunning reports
     * true.
     */
    @Override
    public void onBackPressed() {
        if (deleteToggle.isChecked()) {
            deleteToggle.setChecked(false);
            closeFAB();
            m_adapter.removeSelection();
            listview.setAdapter(m_adapter);
        } else {
            if (MiddlewareInterface.googleInterstitialAdView != null) {
                if (!MiddlewareInterface.isBackgroundRunning(getApplicationContext())) {
                    MiddlewareInterface.googleInterstitialAdView.show(BookmarkActivity.this);
                }
                // super.onBackPressed runs right after the show call, whether or not the
                // interstitial was shown.
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Adapter over four parallel string lists indexed by list position. flag 1 inflates the
     * chapter row layout and any other value the verse row layout. The selection array holds
     * entries only for selected positions, each mapped to true.
     */
    public class BookmarkAdapter extends BaseAdapter {
        ArrayList<String>bookchapverse, verse, date, versenumber;
        Context context;
        LayoutInflater inflater;
        int flag;
        public SparseBooleanArray mSelectedItemsIds;
        ImageView tickicon, circle;
        /**
         * The parameter names do not match the fields they fill: listchap becomes verse, listTitle
         * becomes date, location becomes bookchapverse and versionid becomes versenumber.
         */
        public BookmarkAdapter(Context context, ArrayList<String> listchap, ArrayList<String> listTitle, ArrayList<String> location, ArrayList<String> versionid, int flag) {
            try {
                this.context = context;
                this.verse = listchap;
                this.date = listTitle;
                this.bookchapverse = location;
                this.flag = flag;
                this.versenumber = versionid;
                Log.d("BookMArk",String.valueOf(listchap.size()));
                mSelectedItemsIds = new SparseBooleanArray();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * The row count comes from verse alone, so the other three lists must be at least this
         * long.
         */
        @Override
        public int getCount() {
            return verse.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }
        /**
         * Replaces the array rather than clearing it, so a SparseBooleanArray fetched earlier
         * through getSelectedIds keeps the old selection.
         */
        public void removeSelection() {
            try {
                mSelectedItemsIds = new SparseBooleanArray();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        /**
         * Inflates a new row on every call without reusing arg1, and fills it from the lists at
         * position. Font size comes from the "fontsize" preference, 18 sp by default, and applies
         * to the main text only. In delete mode each row shows a circle, which a selected row
         * swaps for a tick.
         */
        @Override
        public View getView(int position, View arg1, ViewGroup parent) {
            View vi = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (flag == 1) {
                    vi = inflater.inflate(R.layout.bookmarkchapter_layout,
                            parent, false);

                } else {

                    vi = inflater.inflate(R.layout.rowlayoutbookmark, parent,
                            false);
                }
                TextView txtChapter = (TextView) vi.findViewById(R.id.bmVerse);
                txtChapter.setTypeface(MiddlewareInterface.tf_MyriadPro);
                TextView txtTitle = (TextView) vi.findViewById(R.id.bmDate);
                txtTitle.setTypeface(MiddlewareInterface.tf_MyriadPro);
                TextView bookchaptextview = (TextView) vi.findViewById(R.id.bmbookchapverse);
                bookchaptextview.setTypeface(MiddlewareInterface.tf_MyriadPro);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                int size = sharedPreferences.getInt("fontsize", 18);
                txtChapter.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                tickicon = (ImageView) vi.findViewById(R.id.tick_img);
                LinearLayout layout = (LinearLayout) vi.findViewById(R.id.layout);

                circle = (ImageView) vi.findViewById(R.id.circle_img);
                if (isBtnChecked) {
                    circle.setVisibility(View.VISIBLE);
                }
                String[] mTitle = new String[verse.size()];
                mTitle = verse.toArray(mTitle);

                String[] mDate = new String[date.size()];
                mDate = date.toArray(mDate);

                String[] mlocation = new String[bookchapverse.size()];
                mlocation = bookchapverse.toArray(mlocation);

                txtTitle.setText(mDate[position]);
                bookchaptextview.setText(mlocation[position]);
                if (flag == 1) {
                    // Chapter rows join the book name and the chapter with a space, for example a
                    // book name followed by " 5"; verse rows show the decrypted text, which
                    // already begins with its verse number.
                    txtChapter.setText(mTitle[position] + " " + bookchapverse.get(position));
                } else {
                    txtChapter.setText(mTitle[position]);
                }
                if (MiddlewareInterface.Font_color == 0) {
                    txtChapter.setTextColor(Color.parseColor("#030303"));
                    bookchaptextview.setTextColor(Color.parseColor("#030303"));
                    notifyDataSetChanged();
                } else if (MiddlewareInterface.Font_color == 1) {
                    txtChapter.setTextColor(Color.parseColor("#FFFFFF"));
                    bookchaptextview.setTextColor(Color.parseColor("#FFFFFF"));
                    notifyDataSetChanged();
                } else {
                    txtChapter.setTextColor(Color.parseColor("#030303"));
                    bookchaptextview.setTextColor(Color.parseColor("#030303"));
                }
                bookchaptextview.setText(mlocation[position]);
                // Length counts the characters just set: a bare chapter such as "12" gets size 10
                // sp, while a location such as a book name plus " 3 : 16" is longer than 5 and
                // gets 13 sp.
                if (bookchaptextview.length()>5){
                    bookchaptextview.setTextSize(13);
                }else {
                    bookchaptextview.setTextSize(10);
                }
                txtTitle.setText(mDate[position]);
                // A selected row shows its tick only while its circle is visible, that is, only in
                // delete mode.
                if (mSelectedItemsIds.get(position)) {
                    if (circle.getVisibility() == View.VISIBLE) {
                        circle.setVisibility(View.GONE);
                        tickicon.setVisibility(View.VISIBLE);
                    }

                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return vi;
        }

        /**
         * flag 1 flips the position; flag 2 can only add it, so calls with 2 never deselect. Both
         * click listeners pass 1.
         */
        public void toggleSelection(int position, int flag) {
            try {
                if (flag == 1) {
                    selectView(position, !mSelectedItemsIds.get(position));

                } else if (flag == 2) {
                    selectView1(position, !mSelectedItemsIds.get(position));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Deleting on false, rather than storing false, keeps size() equal to the number of
         * selected rows.
         */
        public void selectView(int position, boolean value) {
            try {
                if (value) {
                    mSelectedItemsIds.put(position, value);

                } else {
                    mSelectedItemsIds.delete(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public void selectView1(int position, boolean value) {
            if (value) {
                try {
                    mSelectedItemsIds.put(position, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Get number of selected entries
        public int getSelectionCount() {
            return mSelectedItemsIds.size();
        }

        // Get total selected ids
        public SparseBooleanArray getSelectedIds() {
            // The live array itself, so a caller that keeps it sees later toggles until
            // removeSelection replaces it.
            return mSelectedItemsIds;

        }


        /**
         * Every row, ad rows included, can be clicked and long-pressed.
         */
        @Override
        public boolean isEnabled(int position) {
            return true;
        }
    }



    /**
     * Callbacks for an InMobi banner: the shared ad container is shown when a banner loads or
     * opens its screen, and hidden on failure, interaction, dismissal or leaving the app. Each
     * callback checks linearad for null because onDestroy clears it.
     */
    class AdBannerListener implements IMBannerListener {
        @Override
        public void onBannerInteraction(IMBanner arg0,
                                        Map<String, String> arg1) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner arg0) {
            if (linearad != null)
                linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismissBannerScreen(IMBanner arg0) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onLeaveApplication(IMBanner arg0) {

            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen(IMBanner arg0) {
            if (linearad != null)
                linearad.setVisibility(View.VISIBLE);
        }
    }
}

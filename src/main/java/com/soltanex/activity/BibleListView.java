/*
 * Lists the books of one testament and, once a book is picked, swaps to a grid of that book's
 * chapters in the same screen; tapping a chapter starts BibleDetailActivity for a result. lIntBook
 * records which view is showing: -1 while the book list is up, otherwise the 0-based index of the
 * book whose chapters are shown. Both onBackPressed and openChapter read it, so showChapters must
 * run before openChapter. The book list is filled once in onCreate; only the chapter grid gets a
 * new adapter per book.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Books of one testament (flag 0 Old, 1 New), then a book's chapters; a chapter opens
 * BibleDetailActivity. pos >= 0 (Continue Reading) opens book firstBook + pos at chapter spos.
 */
public class BibleListView extends BaseActivity {

    /**
     * Banner ad container, held in a static field and so shared by every instance of this screen.
     */
    public static LinearLayout linearad;
    ListView bookList;
    GridView chapterGrid;
    TextView txtTitle;
    String[] books, allBooks;
    String testamentTitle;
    /**
     * lIntFlag stays 0 (Old Testament) when no extras arrive; firstBook is the allBooks index of
     * this testament's first book; lIntBook starts at -1 so back closes the screen until a book is
     * chosen.
     */
    int lIntFlag, firstBook, lIntBook = -1;
    private DataBaseHelper db;

    @Override
    protected String getScreenName() {
        return "BibleListView";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_list);
        db = new DataBaseHelper(this);
        bookList = (ListView) findViewById(R.id.bl_book_list);
        chapterGrid = (GridView) findViewById(R.id.bl_chapter_grid);
        txtTitle = (TextView) findViewById(R.id.bl_title);
        ImageView back = (ImageView) findViewById(R.id.bl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Defaults: pos -1 means no book is opened directly, and spos 0 is later replaced by
        // chapter 1.
        int pos = -1, spos = 0;
        if (extras != null) {
            lIntFlag = extras.getInt("flag", 0);
            pos = extras.getInt("pos", -1);
            spos = extras.getInt("spos", 0);
        }
        allBooks = getResources().getStringArray(R.array.Book);
        // The full name array is split at index 39: the Old Testament takes indices 0 to 38 and
        // the New Testament 39 to 65, so a list position plus firstBook is always the allBooks
        // index.
        if (lIntFlag == 1) {
            firstBook = 39;
            books = Arrays.copyOfRange(allBooks, 39, 66);
            testamentTitle = getString(R.string.ntitle);
        } else {
            firstBook = 0;
            books = Arrays.copyOfRange(allBooks, 0, 39);
            testamentTitle = getString(R.string.otitle);
        }
        bookList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, books));
        bookList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turn the list position back into the allBooks index, e.g. position 0 in the New
                // Testament list gives 39.
                showChapters(firstBook + position);
            }
        });
        chapterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions are 0-based while chapters are 1-based.
                openChapter(position + 1);
            }
        });
        showBooks();

        // Continue Reading: with flag 1, pos 3 and spos 5 this gives book 42, shows its chapters
        // and opens chapter 5; a spos outside 1 to the chapter count falls back to chapter 1. The
        // chapter grid stays visible, so coming back from the detail screen lands on that book's
        // chapters.
        int book = firstBook + pos;
        if (pos >= 0 && book < allBooks.length) {
            int chapters = showChapters(book);
            openChapter(spos >= 1 && spos <= chapters ? spos : 1);
        }

        linearad = (LinearLayout) findViewById(R.id.linear_ad);
        try {
            if (!MiddlewareInterface.bAdFree) {
                // serviceProvider "1" picks the Google banner and any other value the Facebook
                // one; an exception from the ad calls is only logged so the screen still opens.
                if ("1".equalsIgnoreCase(MiddlewareInterface.serviceProvider)) {
                    MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                } else {
                    MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBooks() {
        // Reset to -1 so the next back press leaves the screen.
        lIntBook = -1;
        txtTitle.setText(testamentTitle);
        chapterGrid.setVisibility(View.GONE);
        bookList.setVisibility(View.VISIBLE);
    }

    /**
     * book is the 0-based index into R.array.Book; returns the number of chapters.
     */
    private int showChapters(int book) {
        lIntBook = book;
        // The database takes a 1-based book number, hence book + 1; the returned list's size is
        // the chapter count used to bound spos.
        ArrayList<String> chapters = db.getChapterDetails(book + 1);
        txtTitle.setText(allBooks[book]);
        chapterGrid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapters));
        bookList.setVisibility(View.GONE);
        chapterGrid.setVisibility(View.VISIBLE);
        return chapters.size();
    }

    private void openChapter(int chapter) {
        Intent intent = new Intent(this, BibleDetailActivity.class);
        Bundle b = new Bundle();
        // Bindex goes as a 1-based book number in a String, Bspos as an int chapter.
        b.putString("Bindex", "" + (lIntBook + 1));
        b.putInt("Bspos", chapter);
        intent.putExtras(b);
        startActivityForResult(intent, 111);
    }

    /**
     * The detail screen's home icon answers 111: this list closes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // From the chapter grid, back returns to the book list instead of closing.
        if (lIntBook >= 0) {
            showBooks();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows a daily message and its verse reference, both taken from intent extras, and opens the
 * referenced chapter at that verse in BibleDetailActivity.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;

/**
 * Shows the daily message and the verse it names, and opens that chapter. The home page
 * finishes itself before starting this screen ("dailyflag"), so leaving it goes back there.
 */
public class DailyReadingActivity extends BaseActivity {
    int book, chapter, verse;
    boolean dailyflag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reading);
        Intent intent = getIntent();
        // Missing extras default to book 1, chapter 1, verse 1; the book number here is 1-based.
        book = intent.getIntExtra("book_daily", 1);
        chapter = intent.getIntExtra("chapter_daily", 1);
        verse = intent.getIntExtra("verse_daily", 1);
        dailyflag = intent.getBooleanExtra("dailyflag", false);
        String message = intent.getStringExtra("message_daily");

        String[] books = getResources().getStringArray(R.array.Book);
        // A book number outside 1 to the name count is shown as the bare number rather than
        // indexing past the array, e.g. book 70, chapter 3, verse 16 shows "70 3:16".
        String bookName = (book >= 1 && book <= books.length) ? books[book - 1] : "" + book;
        ((TextView) findViewById(R.id.misc_daily_message)).setText(message == null ? "" : message);
        ((TextView) findViewById(R.id.misc_daily_ref)).setText(bookName + " " + chapter + ":" + verse);

        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.misc_daily_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent read = new Intent(DailyReadingActivity.this, BibleDetailActivity.class);
                Bundle b = new Bundle();
                // Bindex is sent as a String, the same form BibleListView and Highlight use, with
                // the verse in flag_verse and verseofday_check set to true.
                b.putString("Bindex", "" + book);
                b.putInt("Bspos", chapter);
                b.putInt("flag_verse", verse);
                b.putBoolean("verseofday_check", true);
                read.putExtras(b);
                startActivity(read);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When opened with dailyflag the home page is started again before finishing; otherwise
        // finishing returns to whatever screen lies underneath.
        if (dailyflag) {
            startActivity(new Intent(this, HomePageActivity.class));
        }
        finish();
    }

    @Override
    protected String getScreenName() {
        return "DailyReadingActivity";
    }
}

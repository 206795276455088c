/*
 * Displays one chapter. It reads and checks the book, chapter and verse from the intent extras,
 * loads the chapter's rows from DataBaseHelper, decrypts each verse with Crypto, and marks the
 * verses the user has highlighted. verseTexts and verseNumbers are filled in the same loop and
 * share indexes, so one list position gives both the shown text and the verse number used for
 * highlighting, scrolling and the long-press actions. Opening the screen also records the chapter
 * as the reading position and, unless the app is ad-free, fills the banner area.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.encrypt.Crypto;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;

/**
 * One chapter's verses (Bindex book "1".."66", Bspos chapter, flag_verse verse to show). A long
 * press on a verse offers bookmark, highlight, note and playlist.
 */
public class BibleDetailActivity extends BaseActivity {

    /**
     * Static, so the banner container can be reached from outside this activity; it is reassigned
     * on each onCreate.
     */
    public static LinearLayout linearad;
    ListView verseListView;
    LinearLayout detailLayout;
    ArrayList<String> verseTexts = new ArrayList<String>();
    ArrayList<Integer> verseNumbers = new ArrayList<Integer>();
    /**
     * Verse numbers in the current chapter that have a highlight; loadHighlights rebuilds this
     * list.
     */
    ArrayList<Integer> highlighted = new ArrayList<Integer>();
    ArrayAdapter<String> adapter;
    String bookName;
    int lIntBook, lIntChapter, lIntVerse, fontSize;
    private DataBaseHelper db;

    @Override
    protected String getScreenName() {
        return "BibleDetailActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_detail);
        db = new DataBaseHelper(this);
        detailLayout = (LinearLayout) findViewById(R.id.bd_layout);
        verseListView = (ListView) findViewById(R.id.bd_verse_list);
        TextView txtTitle = (TextView) findViewById(R.id.bd_title);
        ImageView back = (ImageView) findViewById(R.id.bd_back);
        ImageView home = (ImageView) findViewById(R.id.bd_home);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 111 tells the home button apart from back, which leaves the default
                // result.
                setResult(111);
                finish();
            }
        });

        lIntBook = 1;
        lIntChapter = 1;
        lIntVerse = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Bindex arrives as a string; a missing, blank or non-numeric value falls back to
                // book 1.
                lIntBook = Integer.parseInt(extras.getString("Bindex", "1").trim());
            } catch (Exception e) {
                lIntBook = 1;
            }
            lIntChapter = extras.getInt("Bspos", 1);
            lIntVerse = extras.getInt("flag_verse", 0);
        }
        String[] books = getResources().getStringArray(R.array.Book);
        // Out-of-range values are reset to the first book or chapter: Bindex "70" opens book 1,
        // and Bspos 0 opens chapter 1.
        if (lIntBook < 1 || lIntBook > books.length) {
            lIntBook = 1;
        }
        if (lIntChapter < 1) {
            lIntChapter = 1;
        }
        bookName = books[lIntBook - 1];
        txtTitle.setText(bookName + " " + lIntChapter);

        // Text size in sp comes from the default pref "fontsize", or 18 when unset.
        fontSize = PreferenceManager.getDefaultSharedPreferences(this).getInt("fontsize", 18);
        // Font_color 1 selects the dark look: a black background here and white text in getView.
        if (MiddlewareInterface.Font_color == 1) {
            detailLayout.setBackgroundColor(Color.BLACK);
        } else {
            detailLayout.setBackgroundColor(Color.WHITE);
        }

        loadVerses();
        loadHighlights();
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, verseTexts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                // Highlighted verses use black text on yellow in both looks.
                if (highlighted.contains(verseNumbers.get(position))) {
                    view.setBackgroundColor(Color.parseColor("#FFF59D"));
                    view.setTextColor(Color.BLACK);
                } else {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setTextColor(MiddlewareInterface.Font_color == 1 ? Color.WHITE : Color.BLACK);
                }
                return view;
            }
        };
        verseListView.setAdapter(adapter);
        verseListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showVerseActions(position);
                return true;
            }
        });
        // The search is by verse number, not position; a verse of 0, or one absent from the
        // chapter, leaves the list at the top.
        int index = verseNumbers.indexOf(lIntVerse);
        if (lIntVerse > 0 && index >= 0) {
            verseListView.setSelection(index);
        }

        // Each opening overwrites the saved position, so the last chapter viewed is the one
        // continued.
        saveReadingPosition();

        linearad = (LinearLayout) findViewById(R.id.linear_ad);
        try {
            if (!MiddlewareInterface.bAdFree) {
                // serviceProvider "1" selects showGoogleAd and any other value selects showFbAd;
                // an exception from either is logged, and the screen carries on without an ad.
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

    /**
     * Each row: "Version  text"; the text is "data" when it can't be decrypted, as in
     * SearchActivity and BookmarkActivity.
     */
    private void loadVerses() {
        Cursor cursor = db.getBible(lIntBook, lIntChapter, -1);
        // A null cursor leaves the chapter empty, so the list shows no rows.
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            do {
                String version = cursor.getString(cursor.getColumnIndex("Version"));
                String text = "data";
                try {
                    // A decryption failure is logged and the placeholder stays, so one bad row
                    // does not stop the rest from loading.
                    Crypto crypto = new Crypto(this);
                    text = crypto.armorDecrypt(cursor.getString(cursor.getColumnIndex("TB")));
                    // Every "$" in the decrypted text is shown as a comma.
                    text = text.replace("$", ",");
                } catch (Exception e) {
                    Log.d("decryptdata", e.toString());
                }
                verseTexts.add(version + "  " + text);
                // The Version column is parsed as the verse number, so it must hold digits apart
                // from surrounding spaces; " 12" becomes 12.
                verseNumbers.add(Integer.parseInt(version.trim()));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void loadHighlights() {
        highlighted.clear();
        ArrayList<ArrayList<String>> rows = db.getHighlights();
        for (int i = 0; i < rows.size(); i++) {
            ArrayList<String> row = rows.get(i);
            // Each highlight row holds the book, chapter and verse as strings in fields 0, 1 and
            // 2; only the current chapter's verses are kept.
            if (Integer.parseInt(row.get(0)) == lIntBook && Integer.parseInt(row.get(1)) == lIntChapter) {
                highlighted.add(Integer.parseInt(row.get(2)));
            }
        }
    }

    /**
     * Stored as HomePageActivity.callContinue reads it: bibleflag 1 for the New Testament,
     * biblepos the 0-based book index (39..65 under flag 1), biblespos the chapter.
     */
    private void saveReadingPosition() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Book 40, the first after 39, gives bibleflag 1 and biblepos 39; book 39 gives bibleflag
        // 0 and biblepos 38.
        editor.putInt("bibleflag", lIntBook > 39 ? 1 : 0);
        editor.putInt("biblepos", lIntBook - 1);
        editor.putInt("biblespos", lIntChapter);
        editor.commit();
    }

    private void showVerseActions(final int position) {
        final int verse = verseNumbers.get(position);
        final String reference = bookName + " " + lIntChapter + ":" + verse;
        String[] actions = {getString(R.string.read_bookmark), getString(R.string.read_highlight),
                getString(R.string.read_note), getString(R.string.read_add_playlist)};
        new AlertDialog.Builder(this)
                .setTitle(reference)
                .setItems(actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog indexes follow the actions array: 0 bookmark, 1 highlight, 2
                        // note, and any other index the playlist.
                        if (which == 0) {
                            // setBookMark returns the text that is shown to the user.
                            String msg = db.setBookMark(lIntBook, lIntChapter, verse, 0);
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        } else if (which == 1) {
                            db.setHighlight(lIntBook, lIntChapter, verse);
                            // The highlight list is reloaded from the database before
                            // notifyDataSetChanged, so the row repaints with the stored state.
                            loadHighlights();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(), getString(R.string.read_highlighted), Toast.LENGTH_SHORT).show();
                        } else if (which == 2) {
                            Intent intent = new Intent(BibleDetailActivity.this, NotesActivity.class);
                            Bundle b = new Bundle();
                            // The note starts with the verse row's text and its reference,
                            // followed by blank lines for the user's own text.
                            b.putString("notes", verseTexts.get(position) + "\n\n" + reference + "\n\n");
                            b.putBoolean("notes_boolean", true);
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            db.setPlaylistVerse(lIntBook, lIntChapter, verse);
                            Toast.makeText(getApplicationContext(), getString(R.string.read_playlist_added), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
}

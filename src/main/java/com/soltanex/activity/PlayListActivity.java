/*
 * Shows the playlist as rows of book name and chapter:verse, and hands the parsed numbers to
 * DetailPlaylistActivity. The first list comes from the launching intent's string array. After a
 * restart the list is read again from DataBaseHelper.getplaylist, in the same "book:chapter:verse"
 * form. showList rebuilds the three number lists together with the rows, so entry i of booknum,
 * chapternum and versenum always describes row i. The play button reads these fields only when it
 * is clicked.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the playlist's verses ("book:chapter:verse" items from the extra "some chapter") and
 * opens DetailPlaylistActivity in its playlist mode to play them.
 */
public class PlayListActivity extends BaseActivity {

    ListView playlistView;
    TextView emptyText;
    Button playButton;
    /**
     * Parallel lists, where entry i of each list is one verse. showList replaces them as a whole.
     */
    ArrayList<Integer> booknum = new ArrayList<>();
    ArrayList<Integer> chapternum = new ArrayList<>();
    ArrayList<Integer> versenum = new ArrayList<>();

    @Override
    protected String getScreenName() {
        return "PlayListActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);

        playlistView = findViewById(R.id.play_list_view);
        emptyText = findViewById(R.id.play_list_empty);
        playButton = findViewById(R.id.play_list_play);
        ImageView back = findViewById(R.id.play_list_back);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(PlayListActivity.this, DetailPlaylistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("flag", true);
                bundle.putString("name", getString(R.string.play_list_title));
                // The fields are read when the button is clicked, so the bundle gets whatever the
                // latest showList built.
                bundle.putIntegerArrayList("Booknum", booknum);
                bundle.putIntegerArrayList("Chapternum", chapternum);
                bundle.putIntegerArrayList("Versenum", versenum);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The array is null when the extra is absent, and showList then shows the empty state.
        String[] items = getIntent().getStringArrayExtra("some chapter");
        showList(items);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The playlist screen may have deleted verses: read the playlist again.
        DataBaseHelper db = new DataBaseHelper(this);
        List<String> playlist = db.getplaylist();
        db.close();
        // A presized toArray gives the same String[] form that the intent extra had.
        showList(playlist.toArray(new String[playlist.size()]));
    }

    private void showList(String[] items) {
        // R.array.Book is indexed from 0 while book numbers start at 1, hence bookNames[book - 1]
        // below.
        String[] bookNames = getResources().getStringArray(R.array.Book);
        ArrayList<String> rows = new ArrayList<>();
        // New lists are made so that entries from an earlier call never mix with this one.
        booknum = new ArrayList<>();
        chapternum = new ArrayList<>();
        versenum = new ArrayList<>();
        if (items != null) {
            for (String item : items) {
                // All parsing and the name lookup happen before any add, so a malformed item
                // leaves all four lists untouched. Such an item is logged and skipped: fewer than
                // three parts, a part that is not a number, or a book outside R.array.Book.
                // Example: "43:3:16" becomes the 43rd book name followed by " 3:16".
                try {
                    String[] parts = item.split(":");
                    int book = Integer.parseInt(parts[0].trim());
                    int chapter = Integer.parseInt(parts[1].trim());
                    int verse = Integer.parseInt(parts[2].trim());
                    rows.add(bookNames[book - 1] + " " + chapter + ":" + verse);
                    booknum.add(book);
                    chapternum.add(chapter);
                    versenum.add(verse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        playlistView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // An empty result hides the play button, whether there were no items or every item was
        // malformed. An empty playlist therefore cannot be started from here.
        if (rows.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }
}

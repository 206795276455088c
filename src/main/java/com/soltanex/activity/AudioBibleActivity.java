/*
 * Lets the user choose a book from the Book array and a chapter from a grid filled by
 * DataBaseHelper.getChapterDetails, then has MusicService read that chapter. The service reference
 * lives in the static HomePageActivity.musicService, which other screens share. If the reference
 * is already set, play runs at once; otherwise the service is bound and started, and play runs
 * when the connection arrives. book and chapter are 1-based and drive both the label and the
 * reading.
 */
package com.soltanex.activity;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;

import java.util.ArrayList;

/**
 * Picks a book and chapter and has the app's MusicService read it aloud.
 */
public class AudioBibleActivity extends BaseActivity {

    public static double speechRate = 1.0;
    public static double pitch = 1.0;

    DataBaseHelper db;
    String[] bookNames;
    int book = 1, chapter = 1;
    /**
     * True only when bindService succeeded, so onDestroy unbinds only a connection this screen
     * made.
     */
    boolean bound;
    /**
     * Set when Play is pressed before the service is connected, so that the first connection plays
     * the selection; cleared after any connection.
     */
    boolean playWhenBound;
    TextView selectedText;
    GridView chapterGrid;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder of any other type is not used; the user sees the failure message and
            // nothing plays.
            if (binder instanceof MusicService.MusicBinder) {
                HomePageActivity.musicService = ((MusicService.MusicBinder) binder).getService();
                if (playWhenBound) {
                    play();
                }
            } else {
                Toast.makeText(AudioBibleActivity.this, R.string.audio_bible_failed, Toast.LENGTH_SHORT).show();
            }
            playWhenBound = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the shared reference makes the next Play bind again.
            HomePageActivity.musicService = null;
        }
    };

    @Override
    protected String getScreenName() {
        return "AudioBibleActivity";
    }

    /** The stop action of the reading notification: asks MusicService to stop. */
    public static PendingIntent getDismissIntent(int notificationId, Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(MusicService.ACTION_STOP);
        intent.putExtra("notificationId", notificationId);
        // The notification id doubles as the request code, so each notification gets its own
        // PendingIntent, and the id travels with the stop action.
        return PendingIntent.getService(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_bible);
        db = new DataBaseHelper(this);
        bookNames = getResources().getStringArray(R.array.Book);

        selectedText = findViewById(R.id.audio_bible_selected);
        ListView bookList = findViewById(R.id.audio_bible_books);
        chapterGrid = findViewById(R.id.audio_bible_chapters);
        Button playButton = findViewById(R.id.audio_bible_play);
        Button stopButton = findViewById(R.id.audio_bible_stop);
        ImageView back = findViewById(R.id.audio_bible_back);

        bookList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bookNames));
        bookList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a book resets the chapter to 1, so the selection starts at the first
                // chapter of the new book.
                book = position + 1;
                chapter = 1;
                showChapters();
            }
        });
        chapterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chapter = position + 1;
                showSelected();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HomePageActivity.musicService != null) {
                    play();
                } else {
                    // bindService delivers the service asynchronously, so playback is deferred to
                    // onServiceConnected; startService keeps the service running after this screen
                    // unbinds.
                    playWhenBound = true;
                    Intent playIntent = new Intent(getApplicationContext(), MusicService.class);
                    bound = bindService(playIntent, serviceConnection, BIND_AUTO_CREATE);
                    startService(playIntent);
                }
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HomePageActivity.musicService != null) {
                    HomePageActivity.musicService.stop();
                }
                showSelected();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        showChapters();
    }

    private void showChapters() {
        ArrayList<String> chapters = db.getChapterDetails(book);
        chapterGrid.setAdapter(new ArrayAdapter<>(this, R.layout.audio_bible_chapter_item, chapters));
        showSelected();
    }

    private void showSelected() {
        String selected = bookNames[book - 1] + " " + chapter;
        // audioPlaying is read at the moment of the call; the label is refreshed after play, stop
        // and each selection change, but not while audio runs.
        if (MusicService.audioPlaying) {
            selectedText.setText(getString(R.string.audio_bible_playing, selected));
        } else {
            selectedText.setText(selected);
        }
    }

    private void play() {
        try {
            // Any exception from the service is reported with a message instead of closing the
            // screen.
            HomePageActivity.musicService.readChapter(book, chapter);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.audio_bible_failed, Toast.LENGTH_SHORT).show();
        }
        showSelected();
    }

    @Override
    protected void onDestroy() {
        // Unbinding leaves the started service running; the database helper is closed before the
        // activity is torn down.
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
        db.close();
        super.onDestroy();
    }
}

/*
 * Checks the playlist in three ways: adding a verse from the reader, opening it from the home
 * tile, and playing it. Playlist entries are stored as "book:chapter:verse" text, kept in the
 * order they were added. The tile passes them to PlayListActivity as a string array. Play turns
 * them into three parallel integer lists for DetailPlaylistActivity.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest {

    @Test
    public void longPressOnVerseAddsItToPlaylist() {
        BibleDetailActivity reader = HighlightTest.genesis1();
        // The verse action adds the verse to the playlist, which is stored as book 1, chapter 1,
        // verse 2.
        HighlightTest.verseAction(reader, 1, 3);
        assertEquals("Added to playlist", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1:1:2"), new DataBaseHelper(reader).getplaylist());
    }

    @Test
    public void tileListsPlaylistAndPlayOpensIt() {
        HomePageActivity home = HomePageActivityTest.startHome();
        DataBaseHelper db = new DataBaseHelper(home);
        // Each call adds one entry with book, chapter and verse; 19, 23, 1 is stored as "19:23:1".
        db.setPlaylistVerse(19, 23, 1);
        db.setPlaylistVerse(1, 1, 3);

        Intent intent = HomeGrid.tap(home, R.drawable.playlist_main_icon);
        // The entries reach the screen as a string array under the key "some chapter", in the
        // order they were added.
        assertArrayEquals(new String[]{"19:23:1", "1:1:3"}, intent.getStringArrayExtra("some chapter"));
        PlayListActivity playList = Screens.start(PlayListActivity.class, intent);
        // Each row shows the book's name with "chapter:verse".
        assertTrue(Screens.visibleTexts(playList).containsAll(Arrays.asList("ગીતશાસ્ત્ર 23:1", "ઉત્પત્તિ 1:3")));

        playList.findViewById(R.id.play_list_play).performClick();
        Intent play = Screens.startedScreen(playList);
        assertEquals(DetailPlaylistActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("flag", false));
        assertEquals("Playlist", play.getStringExtra("name"));
        // The three lists are parallel: index 0 is 19/23/1 and index 1 is 1/1/3.
        assertEquals(Arrays.asList(19, 1), play.getIntegerArrayListExtra("Booknum"));
        assertEquals(Arrays.asList(23, 1), play.getIntegerArrayListExtra("Chapternum"));
        assertEquals(Arrays.asList(1, 3), play.getIntegerArrayListExtra("Versenum"));
    }

    @Test
    public void emptyPlaylistSaysSo() {
        PlayListActivity playList = HomeGrid.open(R.drawable.playlist_main_icon, PlayListActivity.class);
        assertTrue(Screens.visibleTexts(playList).contains(playList.getString(R.string.play_list_empty)));
        // With no entries the screen shows the empty message and hides the play button.
        assertEquals(View.GONE, playList.findViewById(R.id.play_list_play).getVisibility());
    }
}

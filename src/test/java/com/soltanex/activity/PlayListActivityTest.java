package com.soltanex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest {

    @Test
    public void longPressOnVerseAddsItToPlaylist() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BibleDetailActivity.class).putExtra("Bindex", "1").putExtra("Bspos", 1);
        BibleDetailActivity detail = Robolectric.buildActivity(BibleDetailActivity.class, intent).setup().get();
        ListView verses = detail.findViewById(R.id.bd_verse_list);

        verses.getOnItemLongClickListener().onItemLongClick(verses, null, 1, 1);
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Arrays.asList(shadowOf(actions).getItems()).contains("Add to playlist"));
        shadowOf(actions).clickOnItem(3);

        assertEquals("Added to playlist", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1:1:2"), new DataBaseHelper(app).getplaylist());
    }

    @Test
    public void tileListsPlaylistAndPlayOpensIt() {
        HomePageActivity home = HomePageActivityTest.startHome();
        DataBaseHelper db = new DataBaseHelper(home);
        db.setPlaylistVerse(19, 23, 1);
        db.setPlaylistVerse(1, 1, 3);

        Intent intent = HomeGrid.tap(home, R.drawable.playlist_main_icon);
        assertArrayEquals(new String[]{"19:23:1", "1:1:3"}, intent.getStringArrayExtra("some chapter"));
        PlayListActivity playList = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        assertTrue(Screens.visibleTexts(playList).containsAll(Arrays.asList("ગીતશાસ્ત્ર 23:1", "ઉત્પત્તિ 1:3")));

        playList.findViewById(R.id.play_list_play).performClick();
        Intent play = HomeGrid.startedScreen(playList);
        assertEquals(DetailPlaylistActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("flag", false));
        assertEquals("Playlist", play.getStringExtra("name"));
        assertEquals(Arrays.asList(19, 1), play.getIntegerArrayListExtra("Booknum"));
        assertEquals(Arrays.asList(23, 1), play.getIntegerArrayListExtra("Chapternum"));
        assertEquals(Arrays.asList(1, 3), play.getIntegerArrayListExtra("Versenum"));
    }

    @Test
    public void emptyPlaylistSaysSo() {
        HomePageActivity home = HomePageActivityTest.startHome();
        Intent intent = HomeGrid.tap(home, R.drawable.playlist_main_icon);
        assertEquals(0, intent.getStringArrayExtra("some chapter").length);

        PlayListActivity playList = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        assertTrue(Screens.visibleTexts(playList).contains(playList.getString(R.string.play_list_empty)));
        assertEquals(View.GONE, playList.findViewById(R.id.play_list_play).getVisibility());
    }
}

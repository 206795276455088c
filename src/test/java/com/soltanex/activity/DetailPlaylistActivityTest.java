/*
 * Drives the playlist detail screen through Robolectric. Verses are saved to the database, the
 * playlist screen is opened with them, and its Play button starts the detail screen. The tests
 * then check that screen's speech engine, notification, delete dialog and empty-list toast. open
 * keeps both activity controllers in fields, so a test can later destroy the detail screen or
 * bring the playlist screen back. deleteRow is static so other tests can confirm a row deletion
 * the same way.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ToggleButton;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailPlaylistActivityTest {

    /**
     * The same application the activities run in, so rows written through it are the rows they
     * read.
     */
    final Context app = RuntimeEnvironment.getApplication();
    ActivityController<PlayListActivity> playList;
    ActivityController<DetailPlaylistActivity> detailScreen;

    /** The playlist screen as the Playlist tile opens it, then its Play button. */
    DetailPlaylistActivity open(int[]... verses) {
        DataBaseHelper db = new DataBaseHelper(app);
        // Each int triple is passed as the three arguments of setPlaylistVerse, so {1, 1, 2} is
        // shown as the row ending ": 1 : 2".
        for (int[] v : verses) db.setPlaylistVerse(v[0], v[1], v[2]);
        // getplaylist returns colon-joined strings such as "1:1:3", and the playlist screen
        // receives that array under the extra key.
        List<String> items = db.getplaylist();
        Intent intent = new Intent(app, PlayListActivity.class).putExtra("some chapter", items.toArray(new String[0]));
        playList = Robolectric.buildActivity(PlayListActivity.class, intent).setup();
        // Play only records a start request; startedScreen hands back that intent, so the detail
        // screen is built from exactly what the playlist screen sent.
        playList.get().findViewById(R.id.play_list_play).performClick();
        Intent play = Screens.startedScreen(playList.get());
        // Pausing and stopping the playlist screen puts it where the last test's restart and
        // resume expect it to be.
        playList.pause().stop();
        detailScreen = Robolectric.buildActivity(DetailPlaylistActivity.class, play).setup();
        return detailScreen.get();
    }

    @Test
    public void playSpeaksVersesWithNotificationAndStopEndsIt() {
        DetailPlaylistActivity detail = open(new int[]{1, 1, 2}, new int[]{19, 23, 1});
        assertTrue(Screens.visibleTexts(detail).containsAll(Arrays.asList("Playlist", "ઉત્પત્તિ : 1 : 2", "ગીતશાસ્ત્ર : 23 : 1")));

        // Both statics are zeroed first, so the 1.0 asserted below can only come from the values
        // Play loads.
        AudioBibleActivity.speechRate = 0;
        AudioBibleActivity.pitch = 0;
        ToggleButton play = detail.findViewById(R.id.Txt_ok_play);
        play.performClick();
        // verse text can't be decoded, so each verse is read as the screen's fallback
        assertEquals(Arrays.asList("data", "data"), shadowOf(detail.ptts).getSpokenTextList());
        // settings store 100 for normal speed and pitch
        assertEquals(1.0, AudioBibleActivity.speechRate, 0);
        assertEquals(1.0, AudioBibleActivity.pitch, 0);
        // Notification id 0 is the one read back here, and its text comes from the extras.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Playlist is Playing", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A second click on the same toggle is the stop path.
        play.performClick();
        assertFalse(play.isChecked());
        assertTrue(shadowOf(detail.ptts).isStopped());
    }

    @Test
    public void notificationBringsTheSamePlaylistBack() {
        DetailPlaylistActivity detail = open(new int[]{1, 1, 2});
        ((ToggleButton) detail.findViewById(R.id.Txt_ok_play)).performClick();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // The content intent is a PendingIntent; its saved intent is started on its own, so the
        // reopened screen must rebuild the same list from that intent alone.
        DetailPlaylistActivity again = Screens.start(DetailPlaylistActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(Screens.visibleTexts(again).containsAll(Arrays.asList("Playlist", "ઉત્પત્તિ : 1 : 2")));
    }

    @Test
    public void leavingWithoutPlayShutsTheEngineDown() {
        DetailPlaylistActivity detail = open(new int[]{1, 1, 2});
        // Destroying without ever pressing Play must still shut the speech engine down.
        detailScreen.pause().stop().destroy();
        assertTrue(shadowOf(detail.ptts).isShutdown());
    }

    @Test
    public void deleteKeepsListInStepUntilPlaylistIsEmpty() {
        // Two verses of the same chapter; after each delete, the adapter, the row views and the
        // stored playlist must all agree.
        DetailPlaylistActivity detail = open(new int[]{1, 1, 2}, new int[]{1, 1, 3});
        ListView list = detail.findViewById(R.id.defaulte);

        deleteRow(list, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("ઉત્પત્તિ : 1 : 3", BookmarkActivityTest.row(list, 0, R.id.detailplaylist_row_label));
        // The row text is the fallback word in brackets, because the verse text can't be decoded.
        assertEquals("[data]", BookmarkActivityTest.row(list, 0, R.id.detailplaylist_row_text));
        assertEquals(Arrays.asList("1:1:3"), new DataBaseHelper(app).getplaylist());

        deleteRow(list, 0);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(Collections.emptyList(), new DataBaseHelper(app).getplaylist());

        ((ToggleButton) detail.findViewById(R.id.Txt_ok_play)).performClick();
        // With nothing left, Play shows this toast and speaks nothing.
        assertEquals("Please Add verse to play", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(detail.ptts).getSpokenTextList().isEmpty());

        detail.onBackPressed();
        // The playlist screen was started with two entries, so showing its empty text here means
        // it has to reread the stored playlist when it comes back.
        playList.restart().resume();
        assertTrue(Screens.visibleTexts(playList.get()).contains(app.getString(R.string.play_list_empty)));
    }

    /**
     * Long-presses the row at position, also passing position as its id and no view. It expects
     * the confirm dialog and accepts it, then idles the main looper so work posted by the delete
     * finishes before the caller asserts.
     */
    static void deleteRow(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this verse?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks that the settings screen saves what other screens read later, and how the home page
 * reacts to its result code. Font size goes to shared preferences. Night mode goes to the static
 * MiddlewareInterface.Font_color and is also kept for the next start. Speech rate and pitch come
 * back through MiddlewareInterface getters. Closing the screen returns result code 1, and only
 * that code makes the home page rebuild its grid.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void restore() {
        MiddlewareInterface.Font_color = 0;
        MiddlewareInterface.quizEnable = "0";
    }

    @Test
    public void settingsTileStoresWhatOtherScreensRead() {
        HomePageActivity home = HomePageActivityTest.startHome();
        Intent started = HomeGrid.tap(home, R.drawable.settings_selector);
        // The settings tile starts the screen with the extra "flag" set to 2.
        assertEquals(2, started.getIntExtra("flag", 0));
        SettingsActivity settings = Screens.start(SettingsActivity.class, started);
        assertEquals("18", ((TextView) settings.findViewById(R.id.settings_fontsize_value)).getText().toString());
        settings.findViewById(R.id.settings_fontsize_plus).performClick();
        settings.findViewById(R.id.settings_night_mode).performClick();
        ((SeekBar) settings.findViewById(R.id.settings_speech_rate)).setProgress(140);
        ((SeekBar) settings.findViewById(R.id.settings_pitch)).setProgress(40);
        // Back saves the changes and finishes with result code 1.
        settings.findViewById(R.id.settings_back).performClick();

        assertEquals(19, PreferenceManager.getDefaultSharedPreferences(settings).getInt("fontsize", 18));
        assertEquals(1, MiddlewareInterface.Font_color);
        // Both values read back 10 above the seek bar's progress: 140 gives a rate of 150 and 40
        // gives a pitch of 50.
        assertEquals(150f, MiddlewareInterface.getSpeechRate(settings), 0f);
        assertEquals(50f, MiddlewareInterface.getPitch(settings), 0f);
        assertTrue(settings.isFinishing());
        assertEquals(1, shadowOf(settings).getResultCode());

        // the text size shows in Quick Bible; night mode is kept for the next start
        QuickBibleActivity quick = Screens.start(QuickBibleActivity.class, HomeGrid.tap(home, R.drawable.quick_bible_selector));
        RecyclerView books = quick.findViewById(R.id.recyclerView);
        TextView genesis = books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView);
        // getTextSize is in pixels, so 19 sp is 19 times scaledDensity.
        assertEquals(19 * quick.getResources().getDisplayMetrics().scaledDensity, genesis.getTextSize(), 0.01f);
        // Font_color is cleared and the home page is started again; reading back 1 shows night
        // mode was stored outside the static field.
        MiddlewareInterface.Font_color = 0;
        HomePageActivityTest.startHome();
        assertEquals(1, MiddlewareInterface.Font_color);
    }

    @Test
    public void onlyResultCodeOneRedrawsTheGrid() {
        HomePageActivity home = HomePageActivityTest.startHome();
        GridView grid = home.findViewById(R.id.gridView1);
        Intent settings = HomeGrid.tap(home, R.drawable.settings_selector);
        // quizEnable is changed before the results arrive, so a rebuild is visible as a new tile
        // count.
        MiddlewareInterface.quizEnable = "1";

        ListAdapter before = grid.getAdapter();
        // Result code 2 keeps the same adapter, so the grid is not rebuilt.
        shadowOf(home).receiveResult(settings, 2, null);
        assertSame(before, grid.getAdapter());
        shadowOf(home).receiveResult(settings, 1, null);
        // Result code 1 rebuilds the grid; with quizEnable "1" it has 24 tiles, against the 23 the
        // home page shows in IapConnectorTest.
        assertEquals(24, grid.getCount());
    }
}

/*
 * Tests the daily message launch. Once daily_* preferences are set, home launched with flags true
 * finishes at once and starts the daily reading screen. That screen shows the stored message and
 * reference, and its read button opens the detail screen at the stored book, chapter and verse.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyReadingActivityTest {

    @Test
    public void dailyMessageLaunchShowsMessageAndOpensTheChapter() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so home's onCreate reads the values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("daily_book", 43).putInt("daily_chapter", 3)
                .putInt("daily_verse", 16).putString("message", "Read of God's love today").commit();
        HomePageActivity home = HomePageActivityTest.launch(HomePageActivityTest.launcher().putExtra("flags", true)).get();
        assertTrue(home.isFinishing());
        // startedScreen takes the screen home started, and start asserts that it is
        // DailyReadingActivity.
        DailyReadingActivity screen = Screens.start(DailyReadingActivity.class, Screens.startedScreen(home));
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.contains("Read of God's love today"));
        // daily_book 43 maps to entry 42 of the zero-based Book array, shown as book,
        // chapter:verse.
        assertTrue(texts.contains(app.getResources().getStringArray(R.array.Book)[42] + " 3:16"));

        screen.findViewById(R.id.misc_daily_read).performClick();
        Intent read = shadowOf(screen).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), read.getComponent().getClassName());
        // The book is sent as a string, the chapter and verse as ints.
        assertEquals("43", read.getStringExtra("Bindex"));
        assertEquals(3, read.getIntExtra("Bspos", 0));
        assertEquals(16, read.getIntExtra("flag_verse", 0));
    }
}

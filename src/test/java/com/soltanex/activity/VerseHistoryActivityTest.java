/*
 * Without any daily-verse history the screen only shows a toast and closes.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerseHistoryActivityTest {

    @Test
    public void withoutDailyVerseItsMessageShows() {
        // A fresh database has no history rows, so setup finishes the activity and starts nothing.
        VerseHistoryActivity verses = Robolectric.buildActivity(VerseHistoryActivity.class).setup().get();
        assertTrue(verses.isFinishing());
        assertNull(shadowOf(verses).getNextStartedActivity());
        assertEquals("Daily verses are not available.\nPlease try again later.", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the share popup that a long press on the home page's verse of the day opens.
 * homeWithVerse starts the home page with a verse already chosen and lets delayed work run, so
 * both tests begin with the verse views filled. The first test follows one share from the popup's
 * single row to the plain-text send intent. The second test checks the two ways to close the
 * popup, and that Back closes the popup before it raises the exit dialog.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.soltanex.gujaratibible.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageShareTest {

    /** The home page showing the verse of the day Genesis 1:2 (as a launch with that verse). */
    private static HomePageActivity homeWithVerse() {
        // The book, chapter and version extras are put as shorts, so the launch carries exactly
        // these typed values.
        Intent launch = HomePageActivityTest.launcher().putExtra("book", (short) 1).putExtra("chapter", (short) 1).putExtra("version", (short) 2);
        HomePageActivity home = HomePageActivityTest.launch(launch).get();
        // Advancing the main looper two seconds runs the posted and delayed work that fills the
        // verse views; without it the long press below could act on empty views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    @Test
    public void longPressSharesVerseReferenceAndFooter() {
        HomePageActivity home = homeWithVerse();
        // A long press on the verse text is what opens the share popup; a plain click opens the
        // reader instead, as VerseOfTheDayTest shows.
        home.findViewById(R.id.verseofday_txt).performLongClick();
        View popup = home.findViewById(R.id.inflatedshare_mainpage);
        assertEquals(View.VISIBLE, popup.getVisibility());
        ListView list = home.findViewById(R.id.popup_sharingtype_list);
        assertEquals(1, list.getCount());
        // The row is built straight from the adapter with no view to recycle, so its label can be
        // read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Share", ((TextView) row.findViewById(R.id.misc_share_label)).getText().toString());

        // The started intent is handed to HomePageLinksTest.chosen, and the send intent it returns
        // is the one checked below.
        list.performItemClick(row, 0, 0);
        Intent send = HomePageLinksTest.chosen(shadowOf(home).getNextStartedActivity());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String book = home.getResources().getStringArray(R.array.Book)[0];
        // Index 0 of R.array.Book names the first book, so the reference must read that name
        // followed by " 1:2".
        assertTrue(text, text.contains(book + " 1:2"));
        assertTrue(text, text.contains(home.getString(R.string.app_name) + "\n" + home.getString(R.string.playurl)));
        // Shared text is plain, so no markup tag or '~' marker may leak into it.
        for (String tag : new String[]{"<br/>", "<b>", "</b>", "<b/>", "<font>", "<strong>", "<small>", "~"}) {
            assertFalse(text, text.contains(tag));
        }
        assertEquals(View.GONE, popup.getVisibility());
    }

    @Test
    public void closeButtonAndBackClosePopupBeforeTheExitDialog() {
        HomePageActivity home = homeWithVerse();
        View popup = home.findViewById(R.id.inflatedshare_mainpage);
        // The book reference view opens the same popup as the verse text.
        home.findViewById(R.id.verseofday_txt_book).performLongClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        home.findViewById(R.id.close_btn_share_type).performClick();
        assertEquals(View.GONE, popup.getVisibility());

        home.findViewById(R.id.verseofday_txt).performLongClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        // Back must close the popup without a new dialog, so the latest dialog is still the same
        // one; only the Back after that shows a new exit dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        assertSame(before, HomePageExitDialogTest.back(home));
        assertEquals(View.GONE, popup.getVisibility());
        assertNotSame(before, HomePageExitDialogTest.back(home)); // the next Back asks to exit
    }
}

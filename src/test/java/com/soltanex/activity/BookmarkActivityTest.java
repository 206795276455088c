/*
 * Tests the favourites screen, which has a verse-bookmark tab and a chapter-bookmark tab, switched
 * by a swipe or by chapter_head. Bookmarks are written first through DataBaseHelper, into the same
 * database the screen reads, and the screen is then opened from the home grid. A row tap opens the
 * detail screen with Bindex, Bspos and flag_verse. A long press starts selection, further taps add
 * rows, and the delete button removes the selected rows after a confirmation dialog.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    /**
     * The row is rendered through the adapter rather than taken from the list's children, so rows
     * not on screen can be read too.
     */
    static String row(ListView list, int position, int id) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** A quick horizontal drag across the list, as a finger makes it. */
    private static void swipe(ListView list, float fromX, float toX) {
        // All three events share a down time of t and span 40 ms, a quick drag; y stays at
        // mid-height inside the list, and idling lets the tab switch run.
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsBookmarksOpensThemAndSwipesBetweenTabs() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Book 1, chapter 1, verse 2, which shows as chapter : verse 1 : 2; the chapter bookmark
        // below is book 2, chapter 3.
        db.setBookMark(1, 1, 2, 0);
        db.setChpaterBookmark(2, 3, 0);
        // The expected date is read from the database, so the check does not depend on the clock
        // or on the date format.
        Cursor dates = db.getdate();
        dates.moveToFirst();
        String date = dates.getString(0);

        BookmarkActivity favourites = HomeGrid.open(R.drawable.fav_selector, BookmarkActivity.class);
        ListView list = favourites.findViewById(R.id.favlist);
        assertEquals(1, list.getCount());
        assertEquals("data", row(list, 0, R.id.bmVerse));
        assertEquals("ઉત્પત્તિ 1 : 2", row(list, 0, R.id.bmbookchapverse));
        assertEquals(date, row(list, 0, R.id.bmDate));

        // A verse row sends its verse as flag_verse, and a chapter row below sends 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent verse = shadowOf(favourites).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), verse.getComponent().getClassName());
        assertEquals("1", verse.getStringExtra("Bindex"));
        assertEquals(1, verse.getIntExtra("Bspos", -1));
        assertEquals(2, verse.getIntExtra("flag_verse", -1));

        // A drag from 90% to 10% of the width shows the chapter tab, and the reverse drag further
        // down returns to the verse tab.
        swipe(list, list.getWidth() * 0.9f, list.getWidth() * 0.1f);
        assertEquals("નિર્ગમન 3", row(list, 0, R.id.bmVerse));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chapter = shadowOf(favourites).getNextStartedActivity();
        assertEquals("2", chapter.getStringExtra("Bindex"));
        assertEquals(3, chapter.getIntExtra("Bspos", -1));
        assertEquals(0, chapter.getIntExtra("flag_verse", -1));

        swipe(list, list.getWidth() * 0.1f, list.getWidth() * 0.9f);
        assertEquals("ઉત્પત્તિ 1 : 2", row(list, 0, R.id.bmbookchapverse));
    }

    @Test
    public void deleteRemovesOnlyTheSelectedRowsAfterConfirming() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.setBookMark(1, 1, 1, 0);
        db.setBookMark(1, 1, 2, 0);
        db.setBookMark(1, 1, 3, 0);
        BookmarkActivity favourites = HomeGrid.open(R.drawable.fav_selector, BookmarkActivity.class);
        ListView list = favourites.findViewById(R.id.favlist);
        View cancel = favourites.findViewById(R.id.cancelTV);

        // The Cancel label still answers after the first close.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        cancel.performClick();
        // Cancel leaves selection mode and hides its label.
        assertEquals(View.GONE, cancel.getVisibility());
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertTrue(cancel.isClickable());

        // Row 0 is already selected by the long press, so this adds row 2: verses 1 and 3 go, and
        // verse 2 stays.
        list.performItemClick(list.getChildAt(2), 2, 0);
        favourites.findViewById(R.id.deleteFAB).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete bookmark?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmation's delete, list refresh and toast run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getBookMarks().size());
        assertEquals(1, list.getCount());
        assertEquals("ઉત્પત્તિ 1 : 2", row(list, 0, R.id.bmbookchapverse));
        // Selection mode ends, so the delete button is hidden again.
        assertFalse(favourites.findViewById(R.id.deleteFAB).isShown());
    }

    @Test
    public void chapterRowsAfterAnAdRowOpenAndDeleteTheirOwnChapter() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Chapter 1 of books 1 to 4.
        for (int book = 1; book <= 4; book++) db.setChpaterBookmark(book, 1, 0);
        BookmarkActivity favourites = HomeGrid.open(R.drawable.fav_selector, BookmarkActivity.class);
        ListView list = favourites.findViewById(R.id.favlist);
        // Opens the chapter tab.
        favourites.findViewById(R.id.chapter_head).performClick();
        // rowCount is static and shared by other tests, so it is saved here and restored in
        // finally, even when an assertion fails.
        String rowCount = MiddlewareInterface.rowCount;
        MiddlewareInterface.rowCount = "2"; // an ad row after every two bookmarks
        try {
            // deleting the first rebuilds the tab with an ad row: books 2, 3, Ad, 4
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
            favourites.findViewById(R.id.deleteFAB).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Ad Ad", row(list, 2, R.id.bmVerse));

            // Position 3 comes after the ad row, yet it still opens book 4, so positions map past
            // the ad.
            list.performItemClick(list.getChildAt(3), 3, 0);
            Intent chapter = shadowOf(favourites).getNextStartedActivity();
            assertEquals("4", chapter.getStringExtra("Bindex"));
            assertEquals(1, chapter.getIntExtra("Bspos", -1));

            // Selecting position 3 deletes book 4, leaving books 2 and 3.
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(3), 3, 0);
            favourites.findViewById(R.id.deleteFAB).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, db.getBookMarkChapter().size());
            // The first column of each chapter bookmark is the book number as a string.
            assertEquals("2", db.getBookMarkChapter().get(0).get(0));
            assertEquals("3", db.getBookMarkChapter().get(1).get(0));
        } finally {
            MiddlewareInterface.rowCount = rowCount;
        }
    }
}

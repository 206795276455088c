/*
 * Drives the search screen through its three spinners and the verse list, then checks the actions
 * offered for the selected verses. Tapping rows selects verses, and once a verse is selected the
 * bookmark, copy and notes buttons can act on it. Bookmarking clears the selection, so every later
 * action starts with new taps. The helpers idle the main looper after each step so that listeners
 * and posted work have run before the next check.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Each selection changes what the next spinner holds, so the idle must come before the next
     * spinner is picked.
     */
    private static void pick(SearchActivity search, int spinnerId, int position) {
        ((Spinner) search.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each tap on a row changes its selection; the idle lets the action bar update.
     */
    private static void tapVerse(SearchActivity search, int row) {
        RecyclerView list = search.findViewById(R.id.searchRecycleView);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(SearchActivity search, int id) {
        search.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picksVerseAndBookmarksCopiesAndNotesTheSelection() {
        SearchActivity search = HomeGrid.open(R.drawable.search_selector, SearchActivity.class);
        // Book position 2, chapter position 2 and verse position 1 lead to a list of three rows,
        // where row r is verse r + 1 of Exodus chapter 3.
        pick(search, R.id.spinner_book, 2);
        pick(search, R.id.spinner_chapter, 2);
        pick(search, R.id.spinner_verse, 1);
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.searchRecycleView)).getAdapter().getItemCount());

        tapVerse(search, 1);
        tapVerse(search, 2);
        // Selecting verses shows the bookmark button.
        assertEquals(View.VISIBLE, search.findViewById(R.id.bmark1).getVisibility());
        press(search, R.id.bmark1);
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        List<Cursor> marks = new DataBaseHelper(search).getBookMarks();
        assertEquals(2, marks.size());
        for (int i = 0; i < 2; i++) {
            Cursor c = marks.get(i);
            c.moveToFirst();
            // Bookmarks come back in the order they were added, one cursor each, with columns 0 to
            // 2 as book, chapter and verse: rows 1 and 2 give "2/3/2" and "2/3/3".
            assertEquals("2/3/" + (i + 2), c.getInt(0) + "/" + c.getInt(1) + "/" + c.getInt(2));
        }
        // Bookmarking clears the selection, so the button hides again.
        assertEquals(View.GONE, search.findViewById(R.id.bmark1).getVisibility());

        // Row 1 alone is selected now, so its reference, નિર્ગમન 3:2, goes to the clipboard.
        tapVerse(search, 1);
        press(search, R.id.copy1);
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains("નિર્ગમન 3:2"));

        tapVerse(search, 2);
        press(search, R.id.notes1);
        // Notes starts NotesActivity with the selected verse's text and the flag that opens its
        // editor.
        Intent notes = shadowOf(search).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), notes.getComponent().getClassName());
        assertTrue(notes.getBooleanExtra("notes_boolean", false));
        assertTrue(notes.getStringExtra("notes").contains("નિર્ગમન 3:3"));
    }

    @Test
    public void bookmarkingAVerseTwiceSaysItIsThereAlready() {
        SearchActivity search = HomeGrid.open(R.drawable.search_selector, SearchActivity.class);
        tapVerse(search, 0);
        press(search, R.id.bmark1);
        // Row 0 is selected a second time; bookmarking it again is refused with a toast, and no
        // second row is stored.
        tapVerse(search, 0);
        press(search, R.id.bmark1);
        assertEquals("Already bookmarked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DataBaseHelper(search).getBookMarks().size());
    }
}

/*
 * Exercises the chapter reader's verse long-press menu and the highlight list opened from the home
 * tile. genesis1 and verseAction are static so other tests can reuse them. The test highlights,
 * bookmarks and notes the same verse row. It then checks that the highlight list shows that verse
 * once and that tapping it reopens the reader at that verse.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HighlightTest {

    /** Genesis 1, as the book list opens it. */
    static BibleDetailActivity genesis1() {
        Intent chapter = new Intent(RuntimeEnvironment.getApplication(), BibleDetailActivity.class);
        // Bindex goes in as a string and Bspos as an int; the highlight tap below must send back
        // the same pair with the same types.
        return Robolectric.buildActivity(BibleDetailActivity.class, chapter.putExtra("Bindex", "1").putExtra("Bspos", 1)).setup().get();
    }

    /** Long-presses a verse row of the reader and picks an action from its menu. */
    static void verseAction(BibleDetailActivity reader, int row, int action) {
        ListView verses = reader.findViewById(R.id.bd_verse_list);
        // The row's child view is passed with id 0; row 1 is what the intents below report as
        // verse 2.
        verses.getOnItemLongClickListener().onItemLongClick(verses, verses.getChildAt(row), row, 0);
        // Item 0 bookmarks, 1 highlights and 2 writes a note, as the toasts and started intent
        // below show; idling lets the posted result run.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verseLongPressHighlightsBookmarksAndNotesAndTheTileListsHighlights() {
        BibleDetailActivity reader = genesis1();

        verseAction(reader, 1, 1);
        assertEquals("Verse highlighted", ShadowToast.getTextOfLatestToast());
        verseAction(reader, 1, 0);
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        verseAction(reader, 1, 2);
        // The note action starts NotesActivity instead of showing a toast, with the flag extra set
        // and the verse reference in the text.
        Intent note = shadowOf(reader).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), note.getComponent().getClassName());
        assertTrue(note.getBooleanExtra("notes_boolean", false));
        assertTrue(note.getStringExtra("notes").contains("ઉત્પત્તિ 1:2"));

        Highlight highlight = HomeGrid.open(R.drawable.highlight_selector, Highlight.class);
        ListView list = highlight.findViewById(R.id.highlight_list);
        // Only the highlight reaches this list, not the bookmark made on the same verse.
        assertEquals(1, list.getCount());
        TextView item = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("ઉત્પત્તિ 1:2", item.getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(highlight).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("Bindex"));
        assertEquals(1, open.getIntExtra("Bspos", -1));
        // The reopened reader gets the same book index and position, plus flag_verse set to the
        // verse number 2.
        assertEquals(2, open.getIntExtra("flag_verse", -1));
    }
}

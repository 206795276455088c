package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import com.soltanex.gujaratibible.R;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HighlightTest {

    /** Long-presses a verse row of the reader and picks an action from its menu. */
    private static void verseAction(BibleDetailActivity reader, int row, int action) {
        ListView verses = reader.findViewById(R.id.bd_verse_list);
        verses.getOnItemLongClickListener().onItemLongClick(verses, verses.getChildAt(row), row, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verseLongPressHighlightsBookmarksAndNotesAndTheTileListsHighlights() {
        // As the book list opens a chapter.
        Intent chapter = new Intent(RuntimeEnvironment.getApplication(), BibleDetailActivity.class);
        chapter.putExtra("Bindex", "1");
        chapter.putExtra("Bspos", 1);
        BibleDetailActivity reader = Robolectric.buildActivity(BibleDetailActivity.class, chapter).setup().get();

        verseAction(reader, 1, 1);
        assertEquals("Verse highlighted", ShadowToast.getTextOfLatestToast());
        verseAction(reader, 1, 0);
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        verseAction(reader, 1, 2);
        Intent note = shadowOf(reader).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), note.getComponent().getClassName());
        assertTrue(note.getBooleanExtra("notes_boolean", false));
        assertTrue(note.getStringExtra("notes").contains("ઉત્પત્તિ 1:2"));

        Highlight highlight = HomeGrid.open(R.drawable.highlight_selector, Highlight.class);
        ListView list = highlight.findViewById(R.id.highlight_list);
        assertEquals(1, list.getCount());
        TextView item = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("ઉત્પત્તિ 1:2", item.getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(highlight).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new ArrayList<>(Arrays.asList("1", "1", "2")), new ArrayList<>(Arrays.asList(
                open.getStringExtra("Bindex"), "" + open.getIntExtra("Bspos", -1), "" + open.getIntExtra("flag_verse", -1))));
    }
}

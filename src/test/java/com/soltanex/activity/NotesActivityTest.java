/*
 * Checks the notes screen in both of its modes. Without extras it lists the saved notes and keeps
 * the editor hidden. With a "notes" text and a true "notes_boolean", as Search sends them, it
 * opens the editor filled with that text, and saving it adds a row under the typed heading.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {

    @Test
    public void tileListsNotesAndPassedTextIsSavedUnderAHeading() {
        // The note is stored before the screen opens, so the list is read with it already present.
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.setNotes("Morning", "Psalm reading");

        NotesActivity notes = HomeGrid.open(R.drawable.notes_selector, NotesActivity.class);
        ListView list = notes.findViewById(R.id.notes_list);
        assertEquals(1, list.getCount());
        assertEquals("Morning", BookmarkActivityTest.row(list, 0, android.R.id.text1));
        assertEquals("Psalm reading", BookmarkActivityTest.row(list, 0, android.R.id.text2));
        // With no extras the editor stays hidden and only the list shows.
        assertEquals(View.GONE, notes.findViewById(R.id.notes_editor).getVisibility());

        // As Search starts it for the selected verses.
        Intent fromSearch = new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class);
        fromSearch.putExtra("notes", "2  data\n\nનિર્ગમન 3:2\n\n");
        // The flag, together with the text, is what opens the editor already filled.
        fromSearch.putExtra("notes_boolean", true);
        NotesActivity editor = Robolectric.buildActivity(NotesActivity.class, fromSearch).setup().get();
        EditText note = editor.findViewById(R.id.notes_text);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.notes_editor).getVisibility());
        assertEquals("2  data\n\nનિર્ગમન 3:2\n\n", note.getText().toString());
        ((EditText) editor.findViewById(R.id.notes_heading)).setText("Exodus");
        editor.findViewById(R.id.notes_save).performClick();
        // Idling the main looper lets the save and the list refresh posted on it finish before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView saved = editor.findViewById(R.id.notes_list);
        // The new note is listed first, above the "Morning" note.
        assertEquals(2, saved.getCount());
        assertEquals("Exodus", BookmarkActivityTest.row(saved, 0, android.R.id.text1));
        // The lookup passes the text without its two trailing newlines; any result but -1 means a
        // note was found for it under the heading Exodus.
        assertNotEquals(-1, db.getNotestStatus("2  data\n\nનિર્ગમન 3:2", "Exodus"));
    }
}

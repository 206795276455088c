/*
 * Checks that starting the home page records today's verse in the history. Tapping the section
 * label then shows that verse's reference, and tapping the verse opens the reader at it. The day's
 * list is read with 0 as the 1-based book number, 1 as chapter, 2 as verse, 3 as text and 4 as a
 * fifth value that the history row repeats.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.util.ArrayList;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerseOfTheDayTest {

    @Test
    public void homeShowsTheDaysVerseAndOpensIt() {
        HomePageActivity home = HomePageActivityTest.startHome();
        DataBaseHelper db = new DataBaseHelper(home);
        ArrayList<String> day = db.getDailyVerse(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        ArrayList<ArrayList<String>> history = db.getDailyVerseHistroy();
        // Starting the home page writes exactly one history row, whose entries 1 and 2 equal the
        // day's entries 3 and 4.
        assertEquals(1, history.size());
        assertEquals(day.get(3), history.get(0).get(1));
        assertEquals(day.get(4), history.get(0).get(2));

        Screens.findByText(home.getWindow().getDecorView(), "ઓફ ધ ડે શ્લોક").performClick();
        // Book numbers are 1-based, so the name comes from index book - 1 of R.array.Book.
        String name = home.getResources().getStringArray(R.array.Book)[Integer.parseInt(day.get(0)) - 1];
        TextView shown = home.findViewById(R.id.verseofday_txt_book);
        assertTrue(shown.isShown());
        // The shown reference may have surrounding spaces, so it is trimmed before comparing.
        assertEquals(name + " " + day.get(1) + ":" + day.get(2), shown.getText().toString().trim());

        // A plain click opens the reader with the book, chapter and verse as extras.
        home.findViewById(R.id.verseofday_txt).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(day.get(0), open.getStringExtra("Bindex"));
        assertEquals(Integer.parseInt(day.get(1)), open.getIntExtra("Bspos", 0));
        assertEquals(Integer.parseInt(day.get(2)), open.getIntExtra("flag_verse", 0));
    }
}

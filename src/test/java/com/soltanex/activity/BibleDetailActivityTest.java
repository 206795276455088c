/*
 * Tests the chapter screen, which is opened by an intent carrying a book index as a string, a
 * chapter and a verse, and the database query behind it. It checks the title, the rows shown, the
 * reading place saved to preferences and the result code of the home button.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BibleDetailActivityTest {

    @Test
    public void showsTheChapterStoresThePlaceAndHomeAnswers111() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BibleDetailActivity.class)
                .putExtra("Bindex", "43").putExtra("Bspos", 3).putExtra("flag_verse", 2);
        BibleDetailActivity detail = Robolectric.buildActivity(BibleDetailActivity.class, intent).setup().get();

        String john = detail.getResources().getStringArray(R.array.Book)[42];
        assertEquals(john + " 3", ((TextView) detail.findViewById(R.id.bd_title)).getText().toString());
        // All three verses are listed, even though flag_verse names verse 2.
        assertEquals(3, ((ListView) detail.findViewById(R.id.bd_verse_list)).getCount());
        // the verse text stays hidden: each verse shows its number and the fallback
        assertTrue(Screens.visibleTexts(detail).contains("2  data"));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(detail);
        // The saved place is bibleflag 1 and biblepos 42, which is 43 minus 1, plus the chapter;
        // the default of -9 makes a missing key fail.
        assertEquals(1, prefs.getInt("bibleflag", -9));
        assertEquals(42, prefs.getInt("biblepos", -9));
        assertEquals(3, prefs.getInt("biblespos", -9));

        detail.findViewById(R.id.bd_home).performClick();
        // 111 is the code this button sets before finishing.
        assertEquals(111, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void getBibleGivesTheWholeChapterWithoutAVerse() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Verse 0 returns the whole chapter, and a nonzero verse returns just that row, whose
        // Version column holds the verse number.
        assertEquals(3, db.getBible(43, 3, 0).getCount());
        Cursor one = db.getBible(43, 3, 2);
        assertEquals(1, one.getCount());
        assertEquals(2, one.getInt(one.getColumnIndex("Version")));
    }
}

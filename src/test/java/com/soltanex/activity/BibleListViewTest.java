/*
 * Tests the book list and chapter grid. A testament tile on home sends flag and pos, the list
 * shows that testament's books, a tapped book fills the chapter grid, and a tapped chapter opens
 * the detail screen. It also tests continue reading from the place the detail screen stored.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BibleListViewTest {

    /**
     * The row view comes from the adapter, so the listener gets a real view even for rows not on
     * screen; the position doubles as the id.
     */
    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void testamentTilesListBooksThenChaptersThenOpenOne() {
        HomePageActivity home = HomePageActivityTest.startHome();
        Intent nt = HomeGrid.tap(home, R.drawable.new_selector);
        assertEquals(1, nt.getIntExtra("flag", -9));
        // The default of -9 makes a missing extra fail.
        assertEquals(-1, nt.getIntExtra("pos", -9));
        ListView ntBooks = Screens.start(BibleListView.class, nt).findViewById(R.id.bl_book_list);
        assertEquals(27, ntBooks.getCount());
        // The 27 books of flag 1 start at index 39 of the full Book array, and 39 + 27 = 66
        // entries.
        assertEquals(home.getResources().getStringArray(R.array.Book)[39], ntBooks.getItemAtPosition(0));

        BibleListView list = Screens.start(BibleListView.class, HomeGrid.tap(home, R.drawable.old_selector));
        ListView otBooks = list.findViewById(R.id.bl_book_list);
        assertEquals(39, otBooks.getCount());
        tapItem(otBooks, 1);
        tapItem((GridView) list.findViewById(R.id.bl_chapter_grid), 4);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The zero-based taps become one-based numbers: book position 1 gives "2" and chapter
        // position 4 gives 5.
        assertEquals("2", detail.getStringExtra("Bindex"));
        assertEquals(5, detail.getIntExtra("Bspos", 0));
    }

    @Test
    public void continueReadingOpensTheLastChapterRead() {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), BibleDetailActivity.class);
        Screens.start(BibleDetailActivity.class, read.putExtra("Bindex", "46").putExtra("Bspos", 2));

        Intent cont = HomeGrid.tap(HomePageActivityTest.startHome(), R.drawable.continue_selector);
        assertEquals(1, cont.getIntExtra("flag", -9));
        // book 46 is stored as 45 under flag 1, sent as 45 - 39
        assertEquals(6, cont.getIntExtra("pos", -9));
        assertEquals(2, cont.getIntExtra("spos", -9));
        assertTrue(cont.getBooleanExtra("continue_Key", false));

        // With continue_Key the list opens the detail screen during setup; book position 6 becomes
        // Bindex 6 + 39 + 1 = 46.
        Intent detail = shadowOf(Screens.start(BibleListView.class, cont)).getNextStartedActivity();
        assertEquals("46", detail.getStringExtra("Bindex"));
        assertEquals(2, detail.getIntExtra("Bspos", 0));
    }

    @Test
    public void aBookListsAsManyChaptersAsItHas() {
        Intent ot = new Intent(RuntimeEnvironment.getApplication(), BibleListView.class).putExtra("flag", 0).putExtra("pos", -1);
        BibleListView list = Screens.start(BibleListView.class, ot);
        tapItem((ListView) list.findViewById(R.id.bl_book_list), 18);
        GridView chapters = list.findViewById(R.id.bl_chapter_grid);
        // Position 18 of the 39-book list has 150 chapters, labelled from "1", so position 149
        // holds "150".
        assertEquals(150, chapters.getCount());
        assertEquals("150", chapters.getItemAtPosition(149));
    }
}

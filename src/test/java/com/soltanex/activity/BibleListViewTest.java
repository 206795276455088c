package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BibleListViewTest {

    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps a home tile and returns the screen it starts. */
    static Intent tapTile(HomePageActivity home, int position) {
        tapItem((GridView) home.findViewById(R.id.gridView1), position);
        return shadowOf(home).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void testamentTilesListBooksThenChaptersThenOpenOne() {
        HomePageActivity home = HomePageActivityTest.startHome();
        String[] books = home.getResources().getStringArray(R.array.Book);

        Intent nt = tapTile(home, 2);
        assertEquals(1, nt.getIntExtra("flag", -9));
        assertEquals(-1, nt.getIntExtra("pos", -9));
        ListView ntBooks = start(BibleListView.class, nt).findViewById(R.id.bl_book_list);
        assertEquals(27, ntBooks.getCount());
        assertEquals(books[39], ntBooks.getItemAtPosition(0));

        BibleListView list = start(BibleListView.class, tapTile(home, 1));
        ListView otBooks = list.findViewById(R.id.bl_book_list);
        assertEquals(39, otBooks.getCount());
        tapItem(otBooks, 1);
        GridView chapters = list.findViewById(R.id.bl_chapter_grid);
        assertEquals(40, chapters.getCount());
        tapItem(chapters, 4);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("Bindex"));
        assertEquals(5, detail.getIntExtra("Bspos", 0));
    }

    @Test
    public void continueReadingOpensTheLastChapterRead() {
        Intent read = new Intent().putExtra("Bindex", "46").putExtra("Bspos", 2);
        start(BibleDetailActivity.class, read.setClassName("com.soltanex.gujaratibible", BibleDetailActivity.class.getName()));

        HomePageActivity home = HomePageActivityTest.startHome();
        Intent cont = tapTile(home, 3);
        assertEquals(1, cont.getIntExtra("flag", -9));
        // book 46 is stored as 45 under flag 1, sent as 45 - 39
        assertEquals(6, cont.getIntExtra("pos", -9));
        assertEquals(2, cont.getIntExtra("spos", -9));
        assertTrue(cont.getBooleanExtra("continue_Key", false));

        BibleListView list = start(BibleListView.class, cont);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("46", detail.getStringExtra("Bindex"));
        assertEquals(2, detail.getIntExtra("Bspos", 0));
    }

    @Test
    public void aBookListsAsManyChaptersAsItHas() {
        Intent intent = new Intent().setClassName("com.soltanex.gujaratibible", BibleListView.class.getName())
                .putExtra("flag", 0).putExtra("pos", -1);
        BibleListView list = start(BibleListView.class, intent);
        GridView chapters = list.findViewById(R.id.bl_chapter_grid);
        tapItem((ListView) list.findViewById(R.id.bl_book_list), 0);
        assertEquals(50, chapters.getCount());
        list.onBackPressed();
        tapItem((ListView) list.findViewById(R.id.bl_book_list), 18);
        assertEquals(150, chapters.getCount());
        assertEquals("150", chapters.getItemAtPosition(149));
    }
}

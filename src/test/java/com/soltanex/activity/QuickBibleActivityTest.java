/*
 * Checks both book lists of Quick Bible: a tapped book opens the reader at chapter 1.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickBibleActivityTest {

    @Test
    public void tappingABookOpensItAtChapterOne() {
        QuickBibleActivity quick = HomeGrid.open(R.drawable.quick_bible_selector, QuickBibleActivity.class);
        RecyclerView old = quick.findViewById(R.id.recyclerView);
        // The first list's position 7 is books[7], and the reader title is that name followed by "
        // 1".
        old.findViewHolderForAdapterPosition(7).itemView.performClick();
        BibleDetailActivity ruth = Screens.start(BibleDetailActivity.class, shadowOf(quick).getNextStartedActivity());
        String[] books = quick.getResources().getStringArray(R.array.Book);
        assertEquals(books[7] + " 1", ((TextView) ruth.findViewById(R.id.bd_title)).getText().toString());

        RecyclerView neu = quick.findViewById(R.id.recyclerView2);
        // Here the inner text view takes the click, not the row; position 3 of the second list
        // gives Bindex "43", so its positions are offset from the first list's book numbers.
        neu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.textView).performClick();
        assertEquals("43", shadowOf(quick).getNextStartedActivity().getStringExtra("Bindex"));
    }
}

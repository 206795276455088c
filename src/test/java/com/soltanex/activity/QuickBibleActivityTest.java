package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickBibleActivityTest {

    @Test
    public void tappingABookOpensItAtChapterOne() {
        HomePageActivity home = HomePageActivityTest.startHome();
        QuickBibleActivity quick = BibleListViewTest.start(QuickBibleActivity.class, BibleListViewTest.tapTile(home, 4));
        String[] books = quick.getResources().getStringArray(R.array.Book);

        RecyclerView old = quick.findViewById(R.id.recyclerView);
        old.findViewHolderForAdapterPosition(7).itemView.performClick();
        BibleDetailActivity ruth = BibleListViewTest.start(BibleDetailActivity.class, shadowOf(quick).getNextStartedActivity());
        assertEquals(books[7] + " 1", ((TextView) ruth.findViewById(R.id.bd_title)).getText().toString());

        RecyclerView neu = quick.findViewById(R.id.recyclerView2);
        neu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.textView).performClick();
        Intent john = shadowOf(quick).getNextStartedActivity();
        assertEquals("43", john.getStringExtra("Bindex"));
    }
}

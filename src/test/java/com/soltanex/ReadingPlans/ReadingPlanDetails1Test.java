/*
 * Tests the reading plan detail screen. Each test stores a started plan in the default preferences
 * and taps the home grid's Reading Plan tile, which gives an intent carrying the plan name, the
 * days and their dates. Each day is a list of "book~chapter" strings. The tests check how plans
 * split chapters into days, that dates move on one a day across month ends, and that tapping a
 * chapter row opens BibleDetailActivity.
 */
package com.soltanex.ReadingPlans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import com.soltanex.Screens;
import com.soltanex.activity.BibleDetailActivity;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.activity.HomePageActivityTest;
import com.soltanex.activity.HomeGrid;
import com.soltanex.gujaratibible.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingPlanDetails1Test {

    /**
     * Book names spelled as they appear in the plan data and in the list rows.
     */
    static final String PSALMS = "ગીતશાસ્ત્ર", LUKE = "લૂક", JOB = "અયૂબ";

    /** The Reading Plan tile with a plan started on the given date (as ReadingPlan stores it). */
    static Intent tapTile(String plan, String startDate) {
        HomePageActivity home = HomePageActivityTest.startHome();
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putBoolean("planstart", true).putString("plantypes", plan).putString("planstartdate", startDate).commit();
        // HomeGrid.tap returns the intent the tile starts; its isStart extra carries the stored
        // plan name back.
        Intent intent = HomeGrid.tap(home, R.drawable.reading_plan_selector);
        assertEquals(plan, intent.getStringExtra("isStart"));
        return intent;
    }

    @SuppressWarnings("unchecked")
    static ArrayList<ArrayList<String>> days(Intent intent) {
        return (ArrayList<ArrayList<String>>) intent.getSerializableExtra("isArrayListsCountChap");
    }

    @Test
    public void psalmsPlanListsDaysAndOpensChapter() {
        ReadingPlanDetails1 details = Screens.start(ReadingPlanDetails1.class, tapTile("Psalms", "30/1/2024"));
        assertTrue(Screens.visibleTexts(details).containsAll(Arrays.asList("Psalms", "Day 1 - 30/1/2024", PSALMS + " 1",
                PSALMS + " 3", "Day 2 - 31/1/2024", PSALMS + " 4")));

        ListView list = details.findViewById(R.id.reading_plan_details_list);
        // The rows run: Day 1 header, chapters 1 to 3, Day 2 header, so chapter 4 sits at position
        // 5 and opens with Bspos 4 in book 19, the place of Psalms in the canon.
        list.performItemClick(null, 5, 5);
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("19", open.getStringExtra("Bindex"));
        assertEquals(4, open.getIntExtra("Bspos", 0));
    }

    @Test
    public void psalmsGivesFiftyDaysOfThreeChaptersDatedOneADay() {
        Intent intent = tapTile("Psalms", "30/1/2024");
        ArrayList<ArrayList<String>> days = days(intent);
        // 150 chapters at three a day give 50 days; day d (0-based) holds chapters 3d+1 to 3d+3,
        // so day 49 holds 148 to 150.
        assertEquals(50, days.size());
        for (int d = 0; d < 50; d++) {
            assertEquals(Arrays.asList(PSALMS + "~" + (3 * d + 1), PSALMS + "~" + (3 * d + 2), PSALMS + "~" + (3 * d + 3)), days.get(d));
        }
        List<String> dates = intent.getStringArrayListExtra("isArrayListCountDates");
        assertEquals(50, dates.size());
        // Dates are written d/M/yyyy without zero padding and roll over at the end of the month,
        // as the third date shows.
        assertEquals(Arrays.asList("30/1/2024", "31/1/2024", "1/2/2024"), dates.subList(0, 3));
        // The last date is 49 days after the start, counting the 29th of February in this leap
        // year.
        assertEquals("19/3/2024", dates.get(49));
    }

    @Test
    public void lukeReadsEveryChapterOnce() {
        List<String> read = new ArrayList<>();
        // Flattening the days in order must give chapters 1 to 24, each exactly once, with none
        // skipped, repeated or out of order.
        for (List<String> day : days(tapTile("Luke", "1/6/2024"))) read.addAll(day);
        List<String> expected = new ArrayList<>();
        for (int c = 1; c <= 24; c++) expected.add(LUKE + "~" + c);
        assertEquals(expected, read);
    }

    @Test
    public void chronologicalListsTheDaysOfItsTable() {
        Intent intent = tapTile("Chronological", "1/6/2024");
        // The plan spans 365 days even though its table fills only the first few.
        assertEquals(365, days(intent).size());
        ReadingPlanDetails1 details = Screens.start(ReadingPlanDetails1.class, intent);
        ListView list = details.findViewById(R.id.reading_plan_details_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) rows.add((String) list.getItemAtPosition(i));
        assertEquals(Arrays.asList("Day 4 - 4/6/2024", JOB + " 1", JOB + " 2", JOB + " 3", JOB + " 4", JOB + " 5"),
                rows.subList(rows.indexOf("Day 4 - 4/6/2024"), rows.indexOf("Day 5 - 5/6/2024")));
        // the sample table has readings for days 1 to 7 only: the other days are not listed
        assertTrue(rows.get(rows.size() - 1).endsWith(" 19"));
        assertFalse(rows.contains("Day 8 - 8/6/2024"));
    }

    @Test
    public void dayWithoutBookInPlanTableKeepsItsPlace() {
        // the 52-week table has a book for days 1 to 7; the other 357 days have none and keep their place, empty
        ArrayList<ArrayList<String>> days = days(tapTile("CanonicalOneYear", "1/6/2024"));
        // 364 days is 52 weeks of seven.
        assertEquals(364, days.size());
        // Index 6 is day 7, the last day with a book, which holds a single chapter; index 7 is day
        // 8.
        assertEquals(Arrays.asList("ફિલેમોન~1"), days.get(6));
        assertTrue(days.get(7).isEmpty());
    }
}

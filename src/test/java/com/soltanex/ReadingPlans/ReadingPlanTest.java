/*
 * Opens the plan list from the home grid's Reading Plan tile with no plan started, and checks that
 * the list holds 15 plans. Choosing the Psalms row at position 5 stores that plan as started, with
 * its 50-day duration and today's date in d/M/yyyy, and closes the list.
 */
package com.soltanex.ReadingPlans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import com.soltanex.Screens;
import com.soltanex.activity.HomeGrid;
import com.soltanex.gujaratibible.R;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingPlanTest {

    @Test
    public void withNoPlanTileListsPlansAndChoosingOneStartsIt() {
        ReadingPlan plans = HomeGrid.open(R.drawable.reading_plan_selector, ReadingPlan.class);
        ListView list = plans.findViewById(R.id.reading_plan_list);
        assertEquals(15, list.getCount());
        assertTrue(Screens.visibleTexts(plans).containsAll(Arrays.asList("CanonicalTwoYear", "730 days", "Chronological")));
        // Each row is a map whose name key holds the plan's label; the same label is what gets
        // stored as plantypes.
        assertEquals("Psalms", ((Map<?, ?>) list.getItemAtPosition(5)).get("name"));

        list.performItemClick(null, 5, 5);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(plans);
        assertTrue(prefs.getBoolean("planstart", false));
        assertEquals("Psalms", prefs.getString("plantypes", null));
        // The duration is stored as a string, not as a number.
        assertEquals("50", prefs.getString("planduration", null));
        assertEquals(new SimpleDateFormat("d/M/yyyy").format(new Date()), prefs.getString("planstartdate", null));
        assertTrue(plans.isFinishing());
    }
}

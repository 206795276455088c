/*
 * Checks where the home grid places the quiz and advert tiles, and what tapping them opens, for
 * mixes of the quiz-enable, ad-enable and quiz-placement settings. Each setting is a static on
 * MiddlewareInterface. grid sets the statics and then delivers a result for the Settings request,
 * which makes the home page redraw the grid. restore puts the statics back after every test.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.browser.customtabs.CustomTabsIntent;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridImageAdapterTest {

    @After
    public void restore() {
        // These statics keep their values from test to test, so the defaults are put back after
        // each one.
        MiddlewareInterface.quizEnable = "0";
        MiddlewareInterface.adEnable = "0";
        MiddlewareInterface.quizPlacement = "bottom";
        MiddlewareInterface.quizURL = "https://372.set.qureka.com/";
        MiddlewareInterface.adTitle = "";
        MiddlewareInterface.adUrl = "";
    }

    /** Sets the quiz and advert settings and redraws the grid as coming back from Settings does. */
    private static GridView grid(HomePageActivity home, Intent settings, String quiz, String ad, String placement) {
        MiddlewareInterface.quizEnable = quiz;
        MiddlewareInterface.adEnable = ad;
        MiddlewareInterface.quizPlacement = placement;
        // Request code 1 with null data is delivered as the Settings screen's result, and the grid
        // is redrawn with the statics just set.
        shadowOf(home).receiveResult(settings, 1, null);
        return home.findViewById(R.id.gridView1);
    }

    private static boolean shown(GridView grid, int position, int id) {
        // Builds a fresh view for the position instead of reading a child, so tiles that are off
        // screen are checked too.
        return grid.getAdapter().getView(position, null, grid).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertCustomTab(Intent tab, String url) {
        // The session extra is what sets a custom tab apart from a plain ACTION_VIEW link.
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(url, tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void quizAndAdvertTilesOpenTheirPages() {
        HomePageActivity home = HomePageActivityTest.startHome();
        // The Settings tile is tapped only to get the intent whose result grid later delivers.
        Intent settings = HomeGrid.tap(home, R.drawable.settings_selector);
        MiddlewareInterface.quizURL = "http://127.0.0.1:8765/quiz";
        MiddlewareInterface.adTitle = "Bible stores";
        MiddlewareInterface.adUrl = "http://127.0.0.1:8765/advert";
        GridView grid = grid(home, settings, "1", "1", "bottom");

        // With both tiles enabled and bottom placement, the advert sits at position 7 and the quiz
        // at 22.
        View advert = grid.getAdapter().getView(7, null, grid);
        assertEquals("Bible stores", ((TextView) advert.findViewById(R.id.adTitle)).getText().toString());
        assertEquals(View.VISIBLE, advert.findViewById(R.id.adTitle).getVisibility());
        assertCustomTab(HomeGrid.tapAt(home, 7), MiddlewareInterface.adUrl);
        assertCustomTab(HomeGrid.tapAt(home, 22), MiddlewareInterface.quizURL);
    }

    @Test
    public void quizAndAdvertTilesSitWhereTheirTapsAre() {
        HomePageActivity home = HomePageActivityTest.startHome();
        Intent settings = HomeGrid.tap(home, R.drawable.settings_selector);
        String[][] layouts = {{"1", "1", "top"}, {"1", "1", "bottom"}, {"1", "0", "top"}, {"1", "0", "bottom"}, {"0", "1", "bottom"}};
        for (String[] layout : layouts) {
            GridView grid = grid(home, settings, layout[0], layout[1], layout[2]);
            // The expected quiz position is 3 for top and 22 for bottom, the advert position is 7,
            // and -1 means the tile must not appear anywhere. For example, "1/0/top" expects a
            // quiz at 3 and no advert.
            int quiz = layout[0].equals("1") ? (layout[2].equals("top") ? 3 : 22) : -1;
            int ad = layout[1].equals("1") ? 7 : -1;
            for (int p = 0; p < grid.getCount(); p++) {
                // The message names the layout and the tile, such as "1/1/top tile 3", so a
                // failure shows which case broke.
                String at = String.join("/", layout) + " tile " + p;
                assertEquals(at, p == quiz, shown(grid, p, R.id.viewflipper_layout));
                assertEquals(at, p == ad, shown(grid, p, R.id.grid_ad_image));
            }
        }
    }
}

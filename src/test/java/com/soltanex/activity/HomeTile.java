package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import com.soltanex.gujaratibible.R;
import org.robolectric.Robolectric;

/**
 * Taps a home tile found by its picture (its position depends on the settings the server sends)
 * and starts the screen it opens.
 */
final class HomeTile {
    private HomeTile() {}

    static <T extends Activity> T open(int drawable, Class<T> screen) {
        HomePageActivity home = HomePageActivityTest.startHome();
        GridView grid = home.findViewById(R.id.gridView1);
        int position = -1;
        for (int i = 0; i < grid.getCount() && position < 0; i++) {
            ImageView image = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_image);
            if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) {
                position = i;
            }
        }
        grid.performItemClick(null, position, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("tile " + position + " started nothing", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}

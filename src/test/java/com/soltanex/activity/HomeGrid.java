package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import com.soltanex.gujaratibible.R;
import java.time.Duration;
import org.robolectric.Robolectric;

/** Taps the home tile showing a picture (tile positions follow the server's settings) and gives the screen it started. */
public final class HomeGrid {
    private HomeGrid() {}

    public static Intent tap(HomePageActivity home, int drawable) {
        GridView grid = home.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getCount(); i++) {
            ImageView image = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_image);
            if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) {
                grid.performItemClick(null, i, i);
                break;
            }
        }
        // the reading plan tile waits 500 ms before it builds the plan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return startedScreen(home);
    }

    /** Starts the home page, taps the tile showing a picture and starts the screen it opens, which must be screen. */
    static <T extends Activity> T open(int drawable, Class<T> screen) {
        Intent started = tap(HomePageActivityTest.startHome(), drawable);
        assertNotNull("the tile started nothing", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The last screen of the app that the activity started (requests to the system are passed over). */
    public static Intent startedScreen(Activity activity) {
        Intent found = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) found = next;
        }
        return found;
    }
}

package com.soltanex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import java.time.Duration;

/** Taps home tiles: by the picture they show (tile positions follow the server's settings) or by position. */
public final class HomeGrid {
    private HomeGrid() {}

    /** Taps the tile showing a picture and gives what the home page started (null if nothing). */
    public static Intent tap(HomePageActivity home, int drawable) {
        GridView grid = home.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getCount(); i++) {
            ImageView image = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_image);
            if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) return tapAt(home, i);
        }
        throw new AssertionError("no tile shows that picture");
    }

    /** Taps the tile at a position and gives what the home page started (null if nothing). */
    public static Intent tapAt(HomePageActivity home, int position) {
        shadowOf(home).clearNextStartedActivities(); // what it asked at start
        ((GridView) home.findViewById(R.id.gridView1)).performItemClick(null, position, position);
        // the reading plan tile waits 500 ms before it builds the plan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the home page, taps the tile showing a picture and starts the screen it opens, which must be screen. */
    public static <T extends Activity> T open(int drawable, Class<T> screen) {
        return Screens.start(screen, tap(HomePageActivityTest.startHome(), drawable));
    }
}

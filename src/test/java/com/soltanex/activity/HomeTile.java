package com.soltanex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import com.soltanex.gujaratibible.R;
import java.time.Duration;

/** Taps a tile of the home grid and gives the app screen it started. */
public final class HomeTile {
    private HomeTile() {}

    public static Intent tap(HomePageActivity home, int position) {
        GridView grid = home.findViewById(R.id.gridView1);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // the reading plan tile waits 500 ms before it builds the plan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return startedScreen(home);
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

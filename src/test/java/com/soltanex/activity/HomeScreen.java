package com.soltanex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import com.soltanex.gujaratibible.R;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The home page for tests of the screens it opens. */
public final class HomeScreen {
    private HomeScreen() {}

    /** Starts the home page; its settings task runs within onCreate (no server here: the defaults). */
    public static HomePageActivity start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return HomePageActivityTest.startHome();
    }

    /** Taps a grid tile and returns what the home page started (null if nothing). */
    public static ShadowActivity.IntentForResult tapTile(HomePageActivity home, int position) {
        GridView grid = home.findViewById(R.id.gridView1);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivityForResult();
    }
}

/*
 * Provides the shared way other tests start the home page, and checks its grid, drawer and
 * location listener. startHome launches from the manifest's launcher intent. launch hosts the
 * service binding and builds the activity. After setup it runs the home page's async settings task
 * from a paused executor, then switches later tasks to run inline, unless a Backend rule has
 * already installed its own executor.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.BibleAdApplications;
import com.soltanex.gujaratibible.R;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    /** Starts the launcher activity of the manifest, as the device does. */
    public static HomePageActivity startHome() {
        return launch(launcher()).get();
    }

    /** The launcher's intent for the app. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the home page with an intent, hosting MusicService's binding as Android would. Its settings task runs
     * once onCreate is done (no server: the defaults), later tasks at once; a test's Backend holds them instead.
     */
    public static ActivityController<HomePageActivity> launch(Intent intent) {
        // The override is read by reflection. If it already holds a PausedExecutorService, a
        // Backend rule owns the tasks, and this method leaves the executor alone.
        Executor held = ReflectionHelpers.getStaticField(ShadowPausedAsyncTask.class, "executorOverride");
        PausedExecutorService tasks = held instanceof PausedExecutorService ? null : new PausedExecutorService();
        if (tasks != null) ShadowPausedAsyncTask.overrideExecutor(tasks);
        // Done before setup, so a binding made while the page is created finds the service.
        Screens.hostServices();
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        if (tasks != null) {
            // Running the held tasks only after setup keeps them behind onCreate; idling then
            // delivers their main-thread results before the caller looks at the page.
            tasks.runAll();
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @Test
    public void homeShowsGridAndDrawer() {
        HomePageActivity home = startHome();
        assertTrue(home.getApplication() instanceof BibleAdApplications);
        // With the default settings the grid has 23 tiles and the drawer 10 entries.
        assertEquals(23, ((GridView) home.findViewById(R.id.gridView1)).getCount());
        ListView drawer = home.findViewById(R.id.left_drawer);
        assertEquals(10, drawer.getCount());
        TextView first = drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.menutxt);
        assertEquals("To receive verse daily", first.getText().toString());
        assertTrue(Screens.visibleTexts(home).contains("ઓફ ધ ડે શ્લોક"));
    }

    @Test
    public void locationUpdatesStopWhenTheHomePageIsDestroyed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomePageActivity> home = launch(launcher());
        LocationManager location = (LocationManager) home.get().getSystemService(Context.LOCATION_SERVICE);
        // With fine location granted, the page registers exactly one update listener, and
        // destroying the page must remove it.
        assertEquals(1, shadowOf(location).getLocationUpdateListeners().size());

        home.pause().stop().destroy();
        assertEquals(0, shadowOf(location).getLocationUpdateListeners().size());
    }
}

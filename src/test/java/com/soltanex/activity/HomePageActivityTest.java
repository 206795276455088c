package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.BibleAdApplications;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    /** Starts the launcher activity of the manifest, as the device does. */
    public static HomePageActivity startHome() {
        Screens.hostServices();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (HomePageActivity) Robolectric.buildActivity(HomePageActivity.class, launch).setup().get();
    }

    @Test
    public void homeShowsGridAndDrawer() {
        HomePageActivity home = startHome();
        assertTrue(home.getApplication() instanceof BibleAdApplications);
        assertEquals(23, ((GridView) home.findViewById(R.id.gridView1)).getCount());
        ListView drawer = home.findViewById(R.id.left_drawer);
        assertEquals(10, drawer.getCount());
        TextView first = drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.menutxt);
        assertEquals("To receive verse daily", first.getText().toString());
        assertTrue(Screens.visibleTexts(home).contains("ઓફ ધ ડે શ્લોક"));
    }
}

package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.TextView;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForumActivityTest {

    private static ForumActivity open(Intent intent) {
        return Robolectric.buildActivity(ForumActivity.class, intent).setup().get();
    }

    private static String title(ForumActivity forum) {
        return ((TextView) forum.findViewById(R.id.misc_title)).getText().toString();
    }

    private static String page(ForumActivity forum) {
        return shadowOf((WebView) forum.findViewById(R.id.misc_webview)).getLastLoadedUrl();
    }

    @Test
    public void forumTileShowsTheForumPage() {
        HomePageActivity home = HomeScreen.start();
        MiddlewareInterface.strForumUrl = "http://127.0.0.1:8765/forum";
        Intent intent = HomeScreen.tapTile(home, 11).intent;
        assertEquals(1, intent.getIntExtra("flag_forum", 0));
        ForumActivity forum = open(intent);
        assertEquals("Forum", title(forum));
        assertEquals("http://127.0.0.1:8765/forum", page(forum));

        forum.findViewById(R.id.misc_home).performClick();
        assertTrue(forum.isFinishing());
        forum = open(intent);
        forum.findViewById(R.id.misc_back).performClick();
        assertTrue(forum.isFinishing());
    }

    @Test
    public void nearbyChurchSearchesAroundTheLastStoredLocation() {
        HomePageActivity home = HomeScreen.start();
        Intent intent = HomeScreen.tapTile(home, 21).intent;
        assertEquals(3, intent.getIntExtra("flag_forum", 0));
        ForumActivity church = open(intent);
        assertEquals("Nearby Church", title(church));
        assertEquals(ForumActivity.CHURCH_SEARCH_URL, page(church));

        // with location allowed, the home page stores where the device is
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        home = HomeScreen.start();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.02);
        here.setLongitude(72.57);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        church = open(HomeScreen.tapTile(home, 21).intent);
        assertEquals(ForumActivity.CHURCH_SEARCH_URL + "/@23.02,72.57,14z", page(church));
    }
}

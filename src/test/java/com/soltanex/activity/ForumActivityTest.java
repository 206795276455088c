/*
 * Opens the web-page screen from two home tiles, Forum and Nearby Church, and checks its title and
 * the last URL its WebView loaded. The forum test sets the forum URL on MiddlewareInterface before
 * tapping. The church test first opens the search with no location. It then grants coarse
 * location, simulates a fix on a new home page and expects the coordinates appended.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForumActivityTest {

    private static ForumActivity open(HomePageActivity home, int drawable, String title) {
        // Starts the screen the tile's intent names and asserts its title, so a wrong tile fails
        // here rather than at the URL check.
        ForumActivity forum = Screens.start(ForumActivity.class, HomeGrid.tap(home, drawable));
        assertEquals(title, ((TextView) forum.findViewById(R.id.misc_title)).getText().toString());
        return forum;
    }

    private static String page(ForumActivity forum) {
        // The shadow WebView records loadUrl calls, so the page is read without any network.
        return shadowOf((WebView) forum.findViewById(R.id.misc_webview)).getLastLoadedUrl();
    }

    @Test
    public void forumTileShowsTheForumPage() {
        HomePageActivity home = HomePageActivityTest.startHome();
        // Set before the tap, so the screen started afterwards sees this value.
        MiddlewareInterface.strForumUrl = "http://127.0.0.1:8765/forum";
        ForumActivity forum = open(home, R.drawable.forum_selector, "Forum");
        assertEquals("http://127.0.0.1:8765/forum", page(forum));
        forum.findViewById(R.id.misc_home).performClick();
        assertTrue(forum.isFinishing());
        // A fresh screen is opened for the back-button check because the first one is already
        // finishing.
        forum = open(home, R.drawable.forum_selector, "Forum");
        forum.findViewById(R.id.misc_back).performClick();
        assertTrue(forum.isFinishing());
    }

    @Test
    public void nearbyChurchSearchesAroundTheLastStoredLocation() {
        ForumActivity church = open(HomePageActivityTest.startHome(), R.drawable.map_selector, "Nearby Church");
        assertEquals(ForumActivity.CHURCH_SEARCH_URL, page(church));

        // with location allowed, the home page stores where the device is
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A new home page is started after the grant, so the location it stores comes from the fix
        // simulated on it.
        HomePageActivity home = HomePageActivityTest.startHome();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.02);
        here.setLongitude(72.57);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        church = open(home, R.drawable.map_selector, "Nearby Church");
        // The fix at 23.02, 72.57 becomes "/@23.02,72.57,14z" after the base search URL.
        assertEquals(ForumActivity.CHURCH_SEARCH_URL + "/@23.02,72.57,14z", page(church));
    }
}

/*
 * Checks the intents started by the home drawer and the website tile: web and market links, and
 * mail and share intents wrapped in choosers. drawerItem clicks a drawer row and returns the next
 * started intent. chosen asserts the chooser wrapper and unwraps the inner intent, so its action,
 * data and extras can be checked.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageLinksTest {

    private static Intent drawerItem(HomePageActivity home, int position) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        // Only the position selects the entry: 3 website, 5 this app's market page, 6 refer, 7
        // feedback, 8 share, 9 publisher search.
        drawer.performItemClick(null, position, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Inside a chooser, the real intent travels as EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void drawerOpensWebsiteMarketMailAndShare() {
        HomePageActivity home = HomePageActivityTest.startHome();
        String appName = home.getString(R.string.app_name);
        String[] texts = {home.getString(R.string.facebooktxt1), home.getString(R.string.facebooktxt2), home.getString(R.string.facebooktxt3)};

        Intent website = drawerItem(home, 3);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(MiddlewareInterface.ourwebsite, website.getDataString());
        assertEquals("market://details?id=com.soltanex.gujaratibible", drawerItem(home, 5).getDataString());
        assertEquals("market://search?q=pub:SOLTANEX", drawerItem(home, 9).getDataString());

        Intent refer = chosen(drawerItem(home, 6));
        assertEquals(Intent.ACTION_SENDTO, refer.getAction());
        assertEquals("mailto:", refer.getDataString());
        assertEquals(appName + " 4.1", refer.getStringExtra(Intent.EXTRA_SUBJECT));
        // The refer mail body must carry all three promotional texts.
        for (String text : texts) assertTrue(refer.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(text));

        Intent feedback = chosen(drawerItem(home, 7));
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback:" + appName + " 4.1", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = chosen(drawerItem(home, 8));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        for (String text : texts) assertTrue(shared.contains(text));
        // The shared text carries the same three texts but must be plain, with no <br/> markup
        // left in it.
        assertFalse(shared.contains("<br/>"));
    }

    @Test
    public void ourWebsiteTileOpensTheSiteOnlineOnly() {
        HomePageActivity home = HomePageActivityTest.startHome();
        assertEquals(MiddlewareInterface.ourwebsite, HomeGrid.tap(home, R.drawable.ourwebsite_selector).getDataString());
        // With no active network the tile starts nothing, so tap returns null, and a toast is
        // shown instead.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(HomeGrid.tap(home, R.drawable.ourwebsite_selector));
        assertEquals("No internet connection...", ShadowToast.getTextOfLatestToast());
    }
}

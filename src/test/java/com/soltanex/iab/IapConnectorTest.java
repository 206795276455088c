/*
 * Checks the ad-free purchase as the home page handles it, driven through the static test fields
 * on BillingClient. With no purchase, the tile and drawer item 4 only toast and leave the 23-tile
 * grid. A bought "pro_001" sets bAdFree and the "adfree" preference, shows the 22-tile grid, hides
 * the banner and acknowledges the purchase. Any other product changes none of these.
 */
package com.soltanex.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import com.android.billingclient.api.BillingClient;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.activity.HomeGrid;
import com.soltanex.activity.HomePageActivityTest;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IapConnectorTest {

    @After
    public void restore() {
        BillingClient.testPurchasedSku = null;
        BillingClient.testAcknowledged = false;
        MiddlewareInterface.bAdFree = false;
    }

    @Test
    public void adFreeUnpaidUnlocksNothingAndTellsTheUser() {
        HomePageActivity home = HomePageActivityTest.startHome();
        HomeGrid.tap(home, R.drawable.adfree_selector);
        assertEquals(home.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());

        // The toast is cleared so the next check proves the drawer raised its own toast.
        ShadowToast.reset();
        ListView drawer = home.findViewById(R.id.left_drawer);
        // Drawer item 4 tries the same purchase as the tile.
        drawer.performItemClick(null, 4, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(MiddlewareInterface.bAdFree);
        assertEquals(23, ((GridView) home.findViewById(R.id.gridView1)).getCount());
    }

    @Test
    public void adFreePaidShowsThePaidGridDropsTheBannerAndAcknowledges() {
        HomePageActivity home = HomePageActivityTest.startHome();
        // The purchased product is set before the tap, so the purchase flow returns "pro_001" as
        // bought.
        BillingClient.testPurchasedSku = "pro_001";
        HomeGrid.tap(home, R.drawable.adfree_selector);

        assertTrue(MiddlewareInterface.bAdFree);
        // The paid grid drops one tile, to 22, and the banner container is hidden.
        assertEquals(22, ((GridView) home.findViewById(R.id.gridView1)).getCount());
        assertEquals(View.GONE, home.findViewById(R.id.linear_ad).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("adfree", false));
        assertTrue(BillingClient.testAcknowledged);
    }

    @Test
    public void aProductOtherThanPro001UnlocksNothing() {
        BillingClient.testPurchasedSku = "consume";
        HomePageActivity home = HomePageActivityTest.startHome(); // the owned "consume" is restored at start
        home.iapConnector.purchase(home, "consume");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast()); // bought, not refused

        // A product other than "pro_001" leaves the flag, the preference and the 23-tile grid
        // unchanged, and is never acknowledged.
        assertFalse(MiddlewareInterface.bAdFree);
        assertFalse(BillingClient.testAcknowledged);
        assertEquals(23, ((GridView) home.findViewById(R.id.gridView1)).getCount());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("adfree", false));
    }
}

/*
 * Tests how MiddlewareInterface's static ad settings shape the screens. The banner type on the
 * home page and About us follows the provider and the ad-free flag. Interstitial counts are kept
 * per screen, stop at the daily limit and reset when the home page starts on a day other than the
 * stored one. Each test sets the static fields directly, and the After method puts them back.
 */
package com.soltanex.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import com.soltanex.Screens;
import com.soltanex.activity.AboutusActivity;
import com.soltanex.activity.HomeGrid;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.activity.HomePageActivityTest;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface.SharedPreferenceUtility;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiddlewareInterfaceTest {

    /**
     * The fields are static and outlive a test, so without this later tests in the same process
     * could start with Facebook ads, no ads or interstitials switched on.
     */
    @After
    public void restore() {
        MiddlewareInterface.bAdFree = false;
        MiddlewareInterface.serviceProvider = "1";
        MiddlewareInterface.interstitialAdEnable = "0";
        MiddlewareInterface.interstitialAdPresentCount = "0";
    }

    /**
     * Reads the banner through AboutusActivity's static field, so each call returns the container
     * of the screen it has just started.
     */
    private static LinearLayout aboutBanner(HomePageActivity home) {
        Screens.start(AboutusActivity.class, HomeGrid.tap(home, R.drawable.aboutus_selector));
        return AboutusActivity.linearad;
    }

    @Test
    public void bannersFillEachScreenUnlessAdFree() {
        HomePageActivity home = HomePageActivityTest.startHome();
        assertTrue(((LinearLayout) home.findViewById(R.id.linear_ad)).getChildAt(0) instanceof AdView);
        assertTrue(((LinearLayout) home.findViewById(R.id.homeNativeAd)).getChildAt(0) instanceof AdView);

        // Provider "2" gives Facebook banners, while the default "1" gave the Google ones checked
        // above.
        MiddlewareInterface.serviceProvider = "2";
        LinearLayout banner = aboutBanner(home);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        MiddlewareInterface.bAdFree = true;
        banner = aboutBanner(home);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialsStopAtTheDailyLimitPerScreenAndResetOnANewDay() {
        HomePageActivity home = HomePageActivityTest.startHome();
        MiddlewareInterface.interstitialAdEnable = "1";
        MiddlewareInterface.interstitialAdPresentCount = "2";
        SharedPreferenceUtility counters = SharedPreferenceUtility.getInstance(home);
        // With a limit of 2, the third tap shows no interstitial and leaves SettingsAd at 2.
        for (int i = 0; i < 3; i++) {
            HomeGrid.tap(home, R.drawable.settings_selector); // Google interstitial
        }
        MiddlewareInterface.serviceProvider = "2";
        HomeGrid.tap(home, R.drawable.aboutus_selector); // Facebook interstitial
        assertEquals(2, counters.getInt("SettingsAd"));
        assertEquals(1, counters.getInt("AboutusAd"));
        assertEquals(0, counters.getInt("NotesAd"));

        // Stores today's date in the same dd-MMM-yyyy form, so a fresh home page sees the same day
        // and keeps the counts.
        counters.putString("InterstitialDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()));
        HomePageActivityTest.startHome(); // the same day keeps the counts
        assertEquals(2, counters.getInt("SettingsAd"));
        counters.putString("InterstitialDate", "01-Jan-2000");
        HomePageActivityTest.startHome(); // a new day starts them again
        assertEquals(0, counters.getInt("SettingsAd"));
        assertEquals(0, counters.getInt("AboutusAd"));
    }
}

/*
 * Covers how the home page fetches its remote settings. It checks the request posted, caching of
 * the answer under adresponse, and the fallback to the cache or the defaults when a key is
 * missing, the answer is not 200 or the device is offline. It also checks the update dialog for a
 * newer version. Each test shapes the Backend's answer, starts the home page and runs the held
 * task.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import com.soltanex.Backend;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageSettingsTest {
    @Rule public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static boolean quizTileAt3(HomePageActivity home) {
        GridView grid = home.findViewById(R.id.gridView1);
        // The quiz flipper is visible at position 3 only when quiz_enable is 1 and placement is
        // top, so this shows which settings were applied.
        return grid.getAdapter().getView(3, null, grid).findViewById(R.id.viewflipper_layout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void settingsArePostedCachedAndApplied() throws Exception {
        // A fixed ANDROID_ID lets the posted deviceid be compared exactly.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        backend.settings("quiz_enable", "1", "quiz_position", "top");
        HomePageActivity home = HomePageActivityTest.startHome();
        backend.runTasks();

        Map<String, String> sent = backend.server.lastRequest("adsenseuserapi");
        assertEquals("device-42", sent.get("deviceid"));
        assertEquals(app.getPackageName(), sent.get("bundleid"));
        assertEquals("1.0", sent.get("version"));
        // The cached value must be the server's answer text exactly as sent.
        assertEquals(backend.settingsText(), prefs.getString("adresponse", ""));
        assertTrue(quizTileAt3(home));
    }

    @Test
    public void answerMissingAKeyLeavesTheDefaults() throws Exception {
        // A null value drops rowcount from the answer. Then none of it is applied: quiz stays "0"
        // though "1" was sent, and the bottom banner still loads.
        backend.settings("quiz_enable", "1", "quiz_position", "top", "rowcount", null);
        HomePageActivity home = HomePageActivityTest.startHome();
        backend.runTasks();

        assertEquals("0", MiddlewareInterface.quizEnable);
        assertEquals(false, quizTileAt3(home));
        assertTrue(((LinearLayout) home.findViewById(R.id.linear_ad)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void answerMissingAKeyKeepsTheCachedSettings() throws Exception {
        backend.settings("quiz_enable", "1", "quiz_position", "top");
        String cached = backend.settingsText();
        prefs.edit().putString("adresponse", cached).commit();
        backend.settings("rowcount", null);
        HomePageActivityTest.startHome();
        backend.runTasks();

        // The incomplete answer must not overwrite a good cache.
        assertEquals(cached, prefs.getString("adresponse", ""));
    }

    @Test
    public void answerOtherThan200UsesTheCacheElseTheDefaults() throws Exception {
        backend.settings("quiz_enable", "1", "quiz_position", "top");
        String cached = backend.settingsText();
        // Calling settings with no pairs sets up the non-200 answer this test is named for; the
        // cache saved just after it is what the page applies.
        backend.settings();
        prefs.edit().putString("adresponse", cached).commit();
        HomePageActivity home = HomePageActivityTest.startHome();
        backend.runTasks();
        assertTrue(quizTileAt3(home));

        // With the cache removed, the same failing answer leaves the defaults.
        prefs.edit().remove("adresponse").commit();
        home = HomePageActivityTest.startHome();
        backend.runTasks();
        assertEquals("0", MiddlewareInterface.quizEnable);
        assertEquals(false, quizTileAt3(home));
    }

    @Test
    public void offlineUsesTheCache() throws Exception {
        backend.settings("interstitial_ad", "1", "interstitial_ad_once_aday", "3");
        prefs.edit().putString("adresponse", backend.settingsText()).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomePageActivityTest.startHome();
        backend.runTasks();

        // Offline, no request is made, and the interstitial values come only from the cache.
        assertEquals(null, backend.server.lastRequest("adsenseuserapi"));
        assertEquals("1", MiddlewareInterface.interstitialAdEnable);
        assertEquals("3", MiddlewareInterface.interstitialAdPresentCount);
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        backend.settings("version", "9.9", "info", "Version 9.9 is out");
        HomePageActivityTest.startHome();
        backend.runTasks();
        // The dialog is checked after a second start, once the first start's fetch of version 9.9
        // has run.
        HomePageActivityTest.startHome();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 9.9 is out", shadowOf(dialog).getMessage().toString());
    }
}

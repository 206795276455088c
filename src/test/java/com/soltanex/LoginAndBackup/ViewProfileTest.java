/*
 * Signs the user in by writing the login flag and the email straight into preferences, then opens
 * ViewProfile from the home screen's Manage entry. It checks that the screen shows the stored
 * address, and that Sign out finishes the screen and clears the login flag.
 */
package com.soltanex.LoginAndBackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.activity.HomePageActivityTest;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manageShowsTheAddressAndSignsOut() {
        // commit writes synchronously, so the home screen started next already sees the login
        // flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("login", true).commit();
        MiddlewareInterface.SharedPreferenceUtility.getInstance(app).putString("email", "reader@example.com");
        HomePageActivity home = HomePageActivityTest.startHome();
        home.findViewById(R.id.manageTV).performClick();
        ViewProfile profile = Screens.start(ViewProfile.class, Screens.startedScreen(home));
        assertEquals("reader@example.com", ((TextView) profile.findViewById(R.id.misc_profile_email)).getText().toString());
        profile.findViewById(R.id.misc_signout).performClick();
        assertTrue(profile.isFinishing());
        // With a default of true, this passes only if the flag is stored as false, not if the key
        // is merely removed.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("login", true));
    }
}

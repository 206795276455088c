package com.soltanex.LoginAndBackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manageShowsTheAddressAndSignsOut() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("login", true).commit();
        MiddlewareInterface.SharedPreferenceUtility.getInstance(app).putString("email", "reader@example.com");
        Screens.hostServices();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, launch).setup().get();
        home.findViewById(R.id.manageTV).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewProfile.class.getName(), opened.getComponent().getClassName());

        ViewProfile profile = Robolectric.buildActivity(ViewProfile.class, opened).setup().get();
        assertEquals("reader@example.com", ((TextView) profile.findViewById(R.id.misc_profile_email)).getText().toString());
        profile.findViewById(R.id.misc_signout).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("login", true));
    }
}

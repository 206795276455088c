package com.soltanex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.GridView;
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
public class LoginActivitysTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chatTileSignsIn() {
        Screens.hostServices();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, launch).setup().get();
        GridView grid = home.findViewById(R.id.gridView1);
        grid.performItemClick(null, 10, 10);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivitys.class.getName(), opened.getComponent().getClassName());

        LoginActivitys chat = Robolectric.buildActivity(LoginActivitys.class, opened).setup().get();
        ((EditText) chat.findViewById(R.id.misc_email)).setText("reader@example.com");
        chat.findViewById(R.id.misc_signin).performClick();
        assertTrue(chat.isFinishing());
        assertEquals(true, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("login", false));
        assertEquals("reader@example.com", MiddlewareInterface.SharedPreferenceUtility.getInstance(app).getString(MiddlewareInterface.responseUserid));
    }
}

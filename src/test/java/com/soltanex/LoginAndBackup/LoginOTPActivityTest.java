/*
 * Drives the home screen's account panel under Robolectric. One test taps Login, opens the started
 * LoginOTPActivity with Screens.start and signs in with an email. It then checks the stored login
 * flag, email and user id, and that after a resume the panel shows Logout and the profile link.
 * The other test checks that Backup and Restore both open LoginActivity while signed out, and that
 * only Restore sets MiddlewareInterface.restoreClick.
 */
package com.soltanex.LoginAndBackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginOTPActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void panelLoginSignsInAndThePanelShowsLogout() {
        ActivityController<HomePageActivity> home = HomePageActivityTest.launch(HomePageActivityTest.launcher());
        TextView login = home.get().findViewById(R.id.loginTV);
        assertEquals("Login", login.getText().toString());
        login.performClick();
        LoginOTPActivity screen = Screens.start(LoginOTPActivity.class, Screens.startedScreen(home.get()));
        ((EditText) screen.findViewById(R.id.misc_email)).setText("reader@example.com");
        screen.findViewById(R.id.misc_signin).performClick();
        assertTrue(screen.isFinishing());
        // Sign-in writes to two stores: the default preferences hold the login flag, and
        // SharedPreferenceUtility holds the email, which also serves as the user id.
        assertEquals(true, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("login", false));
        assertEquals("reader@example.com", MiddlewareInterface.SharedPreferenceUtility.getInstance(app).getString("email"));
        assertEquals("reader@example.com", MiddlewareInterface.SharedPreferenceUtility.getInstance(app).getString(MiddlewareInterface.responseUserid));

        // The panel is read again after a pause and resume, as happens when the user returns from
        // the sign-in screen.
        home.pause().resume();
        assertEquals("Logout", login.getText().toString());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.viewProfileTV).getVisibility());
    }

    @Test
    public void backupOrRestoreWhileSignedOutOpenTheSignIn() {
        HomePageActivity home = HomePageActivityTest.startHome();
        home.findViewById(R.id.backUpTV).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.startedScreen(home).getComponent().getClassName());
        assertEquals(false, MiddlewareInterface.restoreClick);

        home.findViewById(R.id.restoreTV).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, MiddlewareInterface.restoreClick);
        // restoreClick is a static field, so it is put back here and later tests start from false.
        MiddlewareInterface.restoreClick = false;
    }
}

/*
 * Opens LoginActivitys from the home page's chat tile, signs in with an email, and checks that the
 * screen finishes, the default preferences hold login true and the app's preference store keeps
 * the email as the user id.
 */
package com.soltanex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.EditText;
import com.soltanex.activity.HomeGrid;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivitysTest {

    @Test
    public void chatTileSignsIn() {
        LoginActivitys chat = HomeGrid.open(R.drawable.chat_selector, LoginActivitys.class);
        ((EditText) chat.findViewById(R.id.misc_email)).setText("reader@example.com");
        chat.findViewById(R.id.misc_signin).performClick();
        // Checked straight after the click with no looper idling or tasks run, so sign-in must
        // finish the screen within the click itself.
        assertTrue(chat.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(true, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("login", false));
        assertEquals("reader@example.com", MiddlewareInterface.SharedPreferenceUtility.getInstance(app).getString(MiddlewareInterface.responseUserid));
    }
}

/*
 * Tests backup, restore and logout from the home page against the Backend rule's server. Before
 * each test the user is marked signed in, both in the default preferences and in
 * MiddlewareInterface's preference store. Each action is a click followed by backend.runTasks,
 * which runs the held request, so the server state, the database and the toast can be checked
 * afterwards.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import com.soltanex.Backend;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import java.util.Properties;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageBackupTest {
    /**
     * Used as the email and as the user id, so the server files the backup under this value.
     */
    static final String USER = "reader@example.com";

    @Rule public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private final DataBaseHelper db = new DataBaseHelper(app);

    /** Signed in, as the sign-in screen leaves it. */
    @Before
    public void signIn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("login", true).commit();
        MiddlewareInterface.SharedPreferenceUtility.getInstance(app).putString("email", USER);
        // The id under responseUserid is the key that backupOf and the restore request use.
        MiddlewareInterface.SharedPreferenceUtility.getInstance(app).putString(MiddlewareInterface.responseUserid, USER);
    }

    @Test
    public void backupKeepsBookmarksChaptersAndNotesForTheUser() throws Exception {
        db.setBookMark(1, 1, 2, 0);
        db.setBookMark(43, 3, 1, 0);
        db.setChpaterBookmark(19, 23, 0);
        db.setNotes("Morning", "Read Psalm 23");
        HomePageActivity home = HomePageActivityTest.startHome();
        home.findViewById(R.id.backUpTV).performClick();
        backend.runTasks();

        Properties kept = backend.server.backupOf(USER);
        // Bookmarks are sent as colon-joined triples separated by ^, so rows 1,1,2 and 43,3,1
        // become "1:1:2^43:3:1"; the chapter bookmark and the note are joined with ~.
        assertEquals("1:1:2^43:3:1", kept.getProperty("bookmarkdata"));
        assertEquals("19~23", kept.getProperty("chapterdata"));
        assertEquals("Morning~Read Psalm 23", kept.getProperty("notesdata"));
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupSendsNotesWithFormCharactersWhole() throws Exception {
        // An ampersand, an equals sign and a plus would split or alter a form-encoded body if sent
        // raw, so the note must arrive exactly as stored, Gujarati included.
        db.setNotes("Faith & hope", "a=b + ગીત");
        HomePageActivity home = HomePageActivityTest.startHome();
        home.findViewById(R.id.backUpTV).performClick();
        backend.runTasks();

        assertEquals("Faith & hope~a=b + ગીત", backend.server.backupOf(USER).getProperty("notesdata"));
    }

    @Test
    public void restoreAddsEachEntryOnce() throws Exception {
        // The server is given a stored backup before the home page starts.
        backend.post("userbackupdata", "userid=" + USER + "&bookmarkdata=1:1:2^43:3:1&chapterdata=19~23&notesdata=Morning~Read Psalm 23");
        HomePageActivity home = HomePageActivityTest.startHome();
        // Restore runs twice, yet each entry is stored once: two bookmarks, one chapter bookmark
        // (chapter 23) and one note.
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.restoreTV).performClick();
            backend.runTasks();
        }

        assertEquals(2, db.getBookMarks().size());
        assertEquals(1, db.getBookMarkChapter().size());
        assertEquals("23", db.getBookMarkChapter().get(0).get(1));
        assertEquals(1, db.getNotes().size());
        assertEquals("Read Psalm 23", db.getNotes().get(0).get(2));
    }

    @Test
    public void logoutShowsLoginAgain() {
        HomePageActivity home = HomePageActivityTest.startHome();
        TextView login = home.findViewById(R.id.loginTV);
        assertEquals("Logout", login.getText().toString());
        login.performClick();
        backend.runTasks();

        // Logout sends the stored email, turns the label back to Login and hides the profile
        // entry.
        assertEquals(USER, backend.server.lastRequest("logout").get("email"));
        assertEquals("Login", login.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.viewProfileTV).getVisibility());
        // Reading with a default of true means a missing key fails this check as well; only an
        // explicit false passes.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("login", true));
    }
}

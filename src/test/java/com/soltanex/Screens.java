/*
 * Robolectric helpers shared by the activity tests. hostServices registers a real MusicService so
 * that any later bindService for it receives a live binder. start builds an activity from the
 * intent an earlier screen produced, after checking that the intent targets that class.
 * startedScreen drains an activity's queue of started intents. screenshot renders the decor view
 * to a PNG file. visibleTexts and findByText walk a view tree depth first, parents before
 * children. The helpers that read views idle the main looper first, so posted layout and UI work
 * has already run.
 */
package com.soltanex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.soltanex.activity.MusicService;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screen helpers: starting screens, screenshots (need @GraphicsMode(NATIVE) on the test class), visible texts. */
public final class Screens {
    /**
     * Only static helpers, so nothing is instantiated.
     */
    private Screens() {}

    /** Does what Android does for bindService: creates the app's MusicService and hands its binder on. */
    public static void hostServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MusicService.class);
        // create() runs onCreate before onBind, so the binder handed on belongs to a created
        // service; it must be registered before any screen binds, or that bind gets nothing.
        MusicService service = Robolectric.buildService(MusicService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(intent));
    }

    /** Starts the screen an intent names, which must be screen. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // getComponent() is null for an implicit intent, which throws here instead of failing the
        // assertion; the check catches a tap that opened some other screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the returned screen is laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The latest screen of the app that the activity started (requests to the system are passed over); clears the rest. */
    public static Intent startedScreen(Activity activity) {
        Intent found = null;
        // Keeps the first intent returned that names a component and skips implicit ones such as
        // market or share requests, but still loops to the end so the queue is left empty; the
        // result is null when nothing matched.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (found == null && next.getComponent() != null) found = next;
        }
        return found;
    }

    public static File screenshot(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, so a decor view that has not been laid out still gives
        // a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder comes from the screenshots.dir system property, or target/screenshots
        // relative to the working directory; mkdirs also creates any subfolders contained in name.
        File file = new File(System.getProperty("screenshots.dir", "target/screenshots"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Texts of the TextViews a person would see: shown and at least partly inside the window. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * The subtree overload serves dialogs or parts of a screen; texts come back in depth-first
     * order.
     */
    public static List<String> visibleTexts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown fails if this view or any ancestor is not VISIBLE, and getGlobalVisibleRect
        // fails when the view lies wholly outside the window; returning here also skips every
        // child, and empty texts are dropped below.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * Returns the first shown TextView whose characters equal text, or null; unlike collect it
     * does not check window bounds, so a scrolled-off view can match, and contentEquals lets a
     * styled Spanned text match its plain string.
     */
    public static View findByText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

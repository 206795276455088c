/*
 * Walks through the app one step at a time and keeps Android's back stack by hand. stack holds a
 * controller for each open screen, and intents holds, in step with it, the intent each screen was
 * started with. start pushes both and follows any activity the new screen starts straight away.
 * After each step, follow either starts what the step started, or pops a finishing screen, hands
 * its result to the screen below and resumes that one. show then records each screen's texts, list
 * contents, newest toast and any dialog or popup on top, together with a picture; target turns a
 * step into a view and tap dispatches it by kind.
 */
package com.soltanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import com.soltanex.middleware.MiddlewareInterface;
import com.soltanex.server.BackendServer;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its users would: the manifest's application, its launcher activity, then optional taps.
 * Not part of `mvn test` (its name matches no Surefire include); run it with
 *   mvn -q test -Dtest=RunApp [-Dtap=STEP,...] [-Dqualifiers=w411dp-h891dp-xhdpi]
 * A STEP is a visible text to tap, `id#n` (item n of the list or grid with that id, selected in a spinner), `@id` (the view with that id),
 * `long:` before either for a long-press, `type:id=text` to type into a field, or `back`. Each screen's visible text goes to stdout and
 * target/app-run/screen-N.txt, its picture to screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();
    /**
     * Number of toasts already reported, so each screen lists only a toast shown since the
     * previous one.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        // The output directory gets a default only when none is given on the command line.
        if (System.getProperty("screenshots.dir") == null) System.setProperty("screenshots.dir", "target/app-run");
        String qualifiers = System.getProperty("qualifiers", "");
        // Qualifiers such as w411dp-h891dp-xhdpi set screen size and density before any activity
        // is built.
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        // the app's server stand-in (stubs/), on a free port of this machine; backups are kept in target/app-server
        BackendServer server = BackendServer.start(new File("stubs/com/soltanex/server/settings.json"), new File("target/app-server"));
        MiddlewareInterface.setBaseURL(server.url());

        Screens.hostServices();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest's MAIN/LAUNCHER filter, so the run starts
        // where a user tapping the icon would.
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        start(launch);
        int screen = 1;
        show(screen);

        // With tap unset, the split yields one empty string, which the isEmpty check skips, so
        // only the first screen is shown.
        for (String step : System.getProperty("tap", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("-- " + step);
            Activity current = stack.peek().get();
            if (step.equals("back")) {
                // If the screen finishes as a result, follow sees isFinishing and pops it.
                current.onBackPressed();
            } else if (step.startsWith("type:")) {
                // The split limit of 2 keeps any later = inside the text, so type:note=a=b types
                // a=b.
                String[] idText = step.substring(5).split("=", 2);
                ((android.widget.TextView) current.findViewById(current.getResources().getIdentifier(idText[0], "id", current.getPackageName()))).setText(idText[1]);
            } else {
                boolean longPress = step.startsWith("long:");
                tap(target(current, longPress ? step.substring(5) : step), longPress);
            }
            follow();
            show(++screen);
        }
        server.stop();
    }

    /** Starts what the last step started, or goes back to the screen below one that finished. */
    private void follow() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a tap's short delays (the reading plan tile waits 500 ms)
        Activity current = stack.peek().get();
        Intent next = started(current);
        if (next != null) {
            start(next);
        } else if (current.isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            // intents is popped together with stack so the two stay paired; the popped intent is
            // the one the finished screen was started with, and receiveResult uses it to match the
            // request.
            Intent startedWith = intents.pop();
            Activity below = stack.peek().get();
            shadowOf(below).receiveResult(startedWith, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
            // The screen below was stopped when the one above started, so it is restarted and then
            // resumed.
            stack.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // Recursion handles chains, since the resumed screen may itself finish or start
            // another one at once.
            follow();
        }
    }

    /** Prints what an activity started outside the app and returns the last screen of the app it started. */
    private static Intent started(Activity activity) {
        Intent inApp = null;
        // Drains every queued start: implicit intents with no component are only printed, and of
        // the in-app ones only the last is kept.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("-- started outside the app: " + next + " " + next.getExtras());
            } else {
                inApp = next;
            }
        }
        return inApp;
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component, so only explicit intents reach this
        // point.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The screen underneath is paused and stopped, as Android does when a new activity covers
        // it.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        intents.push(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = started(stack.peek().get());
        // A screen that starts another during setup is followed straight through.
        if (next != null) start(next);
    }

    private void show(int screen) throws Exception {
        Activity activity = stack.peek().get();
        StringBuilder text = new StringBuilder("== screen " + screen + ": " + activity.getClass().getName() + "\n");
        for (String line : Screens.visibleTexts(activity)) text.append("  ").append(line).append('\n');
        lists(activity.getWindow().getDecorView(), text);
        // shownToastCount counts every toast of the run, so the comparison reports only the newest
        // toast, and only once.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            text.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        View top = topWindow();
        if (top != null) {
            text.append("  [on top]\n");
            for (String line : Screens.visibleTexts(top)) text.append("    ").append(line).append('\n');
        }
        // The text file is written into the picture's folder, so each pair ends up side by side.
        File png = Screens.screenshot(activity, "screen-" + screen + ".png");
        Files.writeString(new File(png.getParentFile(), "screen-" + screen + ".txt").toPath(), text);
        System.out.print(text);
        System.out.println("   picture: " + png.getPath());
    }

    /** Each list or grid: its id and item count, and the items' texts when it is out of sight (a closed drawer). */
    private static void lists(View v, StringBuilder text) {
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            String id = v.getId() == View.NO_ID ? "?" : v.getResources().getResourceEntryName(v.getId());
            text.append("  [").append(id).append(": ").append(list.getCount()).append(" items").append(v.isShown() ? "" : ", hidden").append("]\n");
            // Items are built from the adapter when the list is hidden or has laid out no
            // children, because then there are no child views to read.
            if (!v.isShown() || list.getChildCount() == 0) {
                for (int i = 0; i < list.getCount(); i++) {
                    View item = list.getAdapter().getView(i, null, list);
                    // Each detached item is laid out in a 1000 by 200 box before its texts are
                    // read.
                    item.layout(0, 0, 1000, 200);
                    text.append("    ").append(i).append(": ").append(String.join(" / ", texts(item))).append('\n');
                }
            }
            // Does not descend further, because an adapter view's children are its items, which
            // are already covered.
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) lists(g.getChildAt(i), text);
        }
    }

    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Only VISIBLE views count, and a hidden ViewGroup hides its whole subtree; empty texts
        // are dropped.
        if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE) {
            CharSequence t = ((android.widget.TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /** A dialog or popup shown over the screen, if any. */
    private static View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes precedence over a popup.
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) return popup.getContentView();
        return null;
    }

    private static View target(Activity activity, String step) {
        View top = topWindow();
        View root = top != null ? top : activity.getWindow().getDecorView();
        // For example, '@menu' gives menu, 'grid#3' gives grid, and 'Login' gives null, so it is
        // matched by text.
        String idName = step.startsWith("@") ? step.substring(1) : step.contains("#") ? step.substring(0, step.indexOf('#')) : null;
        View found;
        if (idName != null) {
            int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
            // getIdentifier returns 0 for an unknown name; that is treated as not found instead of
            // being passed to findViewById.
            found = id == 0 ? null : root.findViewById(id);
            // When a dialog or popup is on top, the search falls back to the activity's own views.
            if (found == null && top != null) found = activity.findViewById(id);
        } else {
            found = Screens.findByText(root, step);
            if (found == null && top != null) found = Screens.findByText(activity.getWindow().getDecorView(), step);
        }
        if (found == null) throw new AssertionError("nothing to tap for '" + step + "' on " + activity.getClass().getName());
        // A '@' step stays a plain view even if its name contains #; only a bare id#n becomes an
        // item reference, and the cast throws ClassCastException if that view is not an
        // AdapterView.
        if (step.contains("#") && !step.startsWith("@")) {
            int position = Integer.parseInt(step.substring(step.indexOf('#') + 1));
            // ItemRef carries the list and the position through tap's single View parameter.
            return new ItemRef((AdapterView<?>) found, position);
        }
        return found;
    }

    /** An adapter item to tap: the list or grid and the position. */
    private static final class ItemRef extends View {
        final AdapterView<?> list;
        final int position;

        ItemRef(AdapterView<?> list, int position) {
            super(list.getContext());
            this.list = list;
            this.position = position;
        }
    }

    /** An item of a spinner is selected, of a list or grid gets an item click, anything else a click on its nearest clickable ancestor. */
    private static void tap(View view, boolean longPress) {
        if (view instanceof ItemRef) {
            ItemRef ref = (ItemRef) view;
            // A spinner item is chosen with setSelection; a long-press on a spinner item goes on
            // to itemTap instead.
            if (ref.list instanceof Spinner && !longPress) {
                ref.list.setSelection(ref.position);
                return;
            }
            itemTap(ref.list, itemView(ref.list, ref.position), ref.position, longPress);
            return;
        }
        // Walks up from the found view, starting with the view itself. The first AdapterView
        // parent turns the tap into an item tap at that child's position; otherwise the first
        // clickable, or long-clickable, view gets it.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            ViewParent parent = child.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                itemTap(list, child, list.getPositionForView(child), longPress);
                return;
            }
            if (longPress ? child.isLongClickable() : child.isClickable()) {
                if (longPress) child.performLongClick(); else child.performClick();
                return;
            }
        }
        // Reached when nothing up to the root accepts the tap; the view is clicked anyway.
        if (longPress) view.performLongClick(); else view.performClick();
    }

    private static View itemView(AdapterView<?> list, int position) {
        // Only on-screen items exist as children, offset by the first visible position: position
        // 12 with first visible 10 is child 2, and an off-screen item is built from the adapter.
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        return child != null ? child : list.getAdapter().getView(position, null, list);
    }

    private static void itemTap(AdapterView<?> list, View child, int position, boolean longPress) {
        if (!longPress) {
            list.performItemClick(child, position, list.getItemIdAtPosition(position));
        } else if (list.getOnItemLongClickListener() != null) {
            list.getOnItemLongClickListener().onItemLongClick(list, child, position, list.getItemIdAtPosition(position));
        } else {
            child.performLongClick();
        }
    }
}

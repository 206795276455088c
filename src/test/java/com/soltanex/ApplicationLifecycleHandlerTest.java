/*
 * Checks that the ad banner is added to AboutusActivity's static linearad container only when the
 * app comes back from the background: a plain pause and resume adds nothing, while a stop and a
 * restart add one view.
 */
package com.soltanex;

import static org.junit.Assert.assertEquals;

import com.soltanex.activity.AboutusActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLifecycleHandlerTest {

    @Test
    public void bannerIsShownOnceEachTimeTheAppComesToTheForeground() {
        ActivityController<AboutusActivity> about = Robolectric.buildActivity(AboutusActivity.class).setup();
        assertEquals(1, AboutusActivity.linearad.getChildCount());

        // Emptying the container first means any later add shows up as a count of 1.
        AboutusActivity.linearad.removeAllViews();
        about.pause().resume(); // still in the foreground
        assertEquals(0, AboutusActivity.linearad.getChildCount());

        about.pause().stop().start().resume(); // back from the background
        assertEquals(1, AboutusActivity.linearad.getChildCount());
    }
}

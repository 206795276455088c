/*
 * Checks that Back on the home page opens an exit dialog holding a banner ad, where Stay only
 * closes the dialog and Exit closes it and finishes the page.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageExitDialogTest {

    static Dialog back(HomePageActivity home) {
        home.onBackPressed();
        // The dialog Robolectric saw shown most recently, which after Back is the exit dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksBeforeLeavingWithABanner() {
        HomePageActivity home = HomePageActivityTest.startHome();
        Dialog dialog = back(home);
        assertTrue(dialog.isShowing());
        assertTrue(((LinearLayout) dialog.findViewById(R.id.exitAdContainer)).getChildAt(0) instanceof AdView);

        dialog.findViewById(R.id.btn_stay).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Back must open the dialog again after Stay closed it.
        dialog = back(home);
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}

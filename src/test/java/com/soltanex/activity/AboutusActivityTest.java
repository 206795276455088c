/*
 * Tests the About screen opened from the home grid: its labels, the outgoing intent each link icon
 * starts, and the ad-free icon, which finishes the screen with a result that home turns into a
 * purchase attempt. A second test expands the cut support text and checks that its line breaks and
 * colour spans survive in both states.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    /**
     * getNextStartedActivity consumes the intent, so each tap returns only what its own click
     * started; if the click starts nothing the result is null, and the caller's next call on it
     * throws.
     */
    private static Intent tap(Activity about, int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTextsStartsLinksAndAdFreeAsksHomeToBuy() {
        HomePageActivity home = HomePageActivityTest.startHome();
        Intent started = HomeGrid.tap(home, R.drawable.aboutus_selector);
        AboutusActivity about = Screens.start(AboutusActivity.class, started);
        List<String> texts = Screens.visibleTexts(about);
        assertTrue(texts.contains("Gujarathi Bible"));
        assertTrue(texts.contains("Version 4.1"));

        assertTrue(tap(about, R.id.rateimg).getDataString().startsWith("market://details?id="));
        assertTrue(tap(about, R.id.other2img).getDataString().startsWith("market://search?q=pub:"));
        assertEquals("mailto:", HomePageLinksTest.chosen(tap(about, R.id.refer2img)).getDataString());
        Intent share = HomePageLinksTest.chosen(tap(about, R.id.share2img));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
        Intent mail = HomePageLinksTest.chosen(tap(about, R.id.cmpy_mail));
        assertEquals("support@publisher.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The ad-free icon starts nothing and finishes the screen instead.
        about.findViewById(R.id.adfree2img).performClick();
        assertTrue(about.isFinishing());
        // Robolectric does not pass results between separately built activities, so home's
        // onActivityResult is fed by hand, with the very intent home started and About's result
        // code and data.
        shadowOf(home).receiveResult(started, shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        // Idling runs the posted work, including the toast, before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // purchaseItem() ran: the billing stand-in answers unpaid
        assertEquals(home.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportTextKeepsItsLinesAndColoursWhenCutAndExpanded() {
        // Built directly, with no home screen behind it.
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        TextView support = about.findViewById(R.id.supporttxt);
        // Called only to idle the looper, so the text has been cut after layout; the returned list
        // is ignored.
        Screens.visibleTexts(about);
        Spanned cut = (Spanned) support.getText();
        assertTrue(cut.toString().startsWith("About this app\nRead the Holy Bible"));
        assertTrue(cut.toString().endsWith(" View More"));
        assertTrue(cut.getSpans(0, cut.length(), ForegroundColorSpan.class).length > 0);

        // Calling the first clickable span, the View More link, acts as a tap; idling again lets
        // the expanded text be set.
        cut.getSpans(0, cut.length(), ClickableSpan.class)[0].onClick(support);
        Screens.visibleTexts(about);
        Spanned full = (Spanned) support.getText();
        assertTrue(full.toString().contains("\n\nSupport us\nRate the app"));
        assertTrue(full.toString().endsWith(" View Less"));
        // An exact count, so adding or dropping a coloured heading changes it.
        assertEquals(3, full.getSpans(0, full.length(), ForegroundColorSpan.class).length);
    }
}

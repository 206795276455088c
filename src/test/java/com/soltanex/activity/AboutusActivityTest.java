package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    private static Intent tap(Activity about, int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aboutShowsTextsStartsLinksAndAdFreeAsksHomeToBuy() {
        HomePageActivity home = HomeScreen.start();
        ShadowActivity.IntentForResult started = HomeScreen.tapTile(home, 19);
        assertEquals(5, started.requestCode);
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class, started.intent).setup().get();
        List<String> texts = Screens.visibleTexts(about);
        assertTrue(texts.contains("About us"));
        assertTrue(texts.contains("Gujarathi Bible"));
        assertTrue(texts.contains("Version 4.1"));

        assertTrue(tap(about, R.id.rateimg).getDataString().startsWith("market://details?id="));
        assertTrue(tap(about, R.id.other2img).getDataString().startsWith("market://search?q=pub:"));
        Intent refer = chosen(tap(about, R.id.refer2img));
        assertEquals(Intent.ACTION_SENDTO, refer.getAction());
        assertEquals("mailto:", refer.getDataString());
        Intent share = chosen(tap(about, R.id.share2img));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
        Intent mail = chosen(tap(about, R.id.cmpy_mail));
        assertEquals("support@publisher.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        about.findViewById(R.id.adfree2img).performClick();
        assertTrue(about.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(about).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // purchaseItem() ran: the billing stand-in answers unpaid
        assertEquals(home.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(MiddlewareInterface.bAdFree);
    }
}

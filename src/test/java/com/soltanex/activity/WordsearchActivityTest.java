/*
 * Checks that the static WordsearchActivity.linearad is bound at setup to the layout's ad
 * container holding one banner.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordsearchActivityTest {

    @Test
    public void wordsearchStartsWithTheBannerTheLifecycleHandlerReads() {
        WordsearchActivity screen = Robolectric.buildActivity(WordsearchActivity.class).setup().get();
        assertEquals(screen.findViewById(com.soltanex.gujaratibible.R.id.linear_ad), WordsearchActivity.linearad);
        // The container holds exactly one child, the banner added at setup.
        assertEquals(1, WordsearchActivity.linearad.getChildCount());
    }
}

/*
 * Follows a verse of the day from its history row into the picture screen, then shares the
 * picture. A history row is stored first and the history tile is tapped; the intent that screen
 * starts carries the parsed chapter and verse into ImageOptionActivity. The test then swaps the
 * background and checks that the shared file is a real PNG under the app's cache. Native graphics
 * mode is needed so that bitmap pixels hold real colours.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageOptionActivityTest {

    /**
     * Reads pixel (1, 1) of the view's bitmap, so a background change shows up as a different
     * colour; it throws if the drawable is not a BitmapDrawable.
     */
    private static int corner(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void verseOfTheDayTileSharesThePictureAsPng() throws Exception {
        HomePageActivity home = HomePageActivityTest.startHome();
        // as DataBaseHelper.getDailyVerse writes it: the book name's spaces as '#'
        new DataBaseHelper(home).setDailyVerseHistory("01-01-2024", "Sample verse of the day.", "1#શમુએલ 3:16");
        // Tapping the history tile starts VerseHistoryActivity, and the first intent that screen
        // starts opens the picture for the stored verse.
        VerseHistoryActivity verses = Screens.start(VerseHistoryActivity.class, HomeGrid.tap(home, R.drawable.historyverseofday_selector));
        Intent open = shadowOf(verses).getNextStartedActivity();
        // "1#શમુએલ 3:16" splits into chapter 3 and verse 16 after the space.
        assertEquals(3, open.getIntExtra("chapter", 0));
        assertEquals(16, open.getIntExtra("verse", 0));

        ImageOptionActivity picture = Screens.start(ImageOptionActivity.class, open);
        assertEquals("Sample verse of the day.", ((TextView) picture.findViewById(R.id.misc_image_text)).getText().toString());
        // The '#' is turned back into a space in the shown reference.
        assertEquals("1 શમુએલ 3:16", ((TextView) picture.findViewById(R.id.misc_image_ref)).getText().toString());
        ImageView background = picture.findViewById(R.id.misc_image_bg);
        int first = corner(background);
        // The second background button must load a different image, so the corner pixel changes.
        picture.findViewById(R.id.misc_bg_btn2).performClick();
        assertNotEquals(first, corner(background));

        picture.findViewById(R.id.misc_image_share).performClick();
        Intent send = HomePageLinksTest.chosen(shadowOf(picture).getNextStartedActivity());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.soltanex.gujaratibible.fileprovider", uri.getAuthority());
        // The content URI's last path segment names the file written under the cache's images
        // folder.
        File png = new File(picture.getCacheDir(), "images/" + uri.getLastPathSegment());
        byte[] head = Arrays.copyOf(Files.readAllBytes(png.toPath()), 8);
        // Every PNG file starts with these eight signature bytes, so the shared file is a PNG and
        // not just named like one.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head);
    }
}

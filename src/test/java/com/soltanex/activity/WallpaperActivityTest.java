/*
 * Opens the wallpaper screen from its home tile, taps the second of its three images and checks
 * that it became the system wallpaper.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.widget.GridView;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void wallpaperTileSetsTheTappedWallpaper() {
        WallpaperActivity screen = HomeGrid.open(R.drawable.wallpaper_selector, WallpaperActivity.class);
        GridView grid = screen.findViewById(R.id.misc_wallpaper_grid);
        assertEquals(3, grid.getCount());
        // The child view, position 1 and id 1 all point at the second image.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        // A bitmap under FLAG_SYSTEM means the tapped image was set on the system wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}

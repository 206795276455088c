package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.GridView;
import com.soltanex.gujaratibible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void wallpaperTileSetsTheTappedWallpaper() {
        HomePageActivity home = HomePageActivityTest.startHome();
        while (shadowOf(home).getNextStartedActivity() != null) { }
        ((GridView) home.findViewById(R.id.gridView1)).performItemClick(null, 13, 13);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());

        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class, next).setup().get();
        GridView grid = screen.findViewById(R.id.misc_wallpaper_grid);
        assertEquals(3, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}

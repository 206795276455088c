package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this SDK 36 class even on SDK 35, where it does not exist;
 * this empty class lets WallpaperManager run under the test host.
 */
public final class WallpaperDescription {
}

package android.app.wallpaper;

/**
 * Host gap: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which the SDK 35
 * android-all jar lacks, so any use of WallpaperManager failed to load. An empty class lets the
 * shadow load; the calls that use it are for Android 16 and never run here.
 */
public final class WallpaperDescription {
}

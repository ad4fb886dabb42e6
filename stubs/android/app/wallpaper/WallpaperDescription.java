package android.app.wallpaper;

/**
 * Stand-in for the host, not the app: Robolectric 4.18.1's WallpaperManager shadow has methods typed
 * with this SDK 36 class, which SDK 35's android-all lacks, so WallpaperManager fails to load without
 * it. Compiled into the test classes only; the shadow's setBitmap path never uses it.
 */
public final class WallpaperDescription {
}

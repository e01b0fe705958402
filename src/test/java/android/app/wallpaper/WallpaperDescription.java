package android.app.wallpaper;

/**
 * Test class path shim for the host: Robolectric 4.18.1's WallpaperManager shadow names this
 * SDK 36 class in its methods, and SDK 35 lacks it, so WallpaperManager fails to load without it.
 */
public final class WallpaperDescription {
}

package android.app.wallpaper;

/** An API-36 class that Robolectric's ShadowWallpaperManager names. */
public final class WallpaperDescription {}

package net.dalrevio;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "net.dalrevio.boys_anime_wallpaper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "boys_anime_wallpaper";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.71";
}

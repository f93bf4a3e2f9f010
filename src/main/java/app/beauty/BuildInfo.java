/*
 * Compile-time build values: debug flag off, package identifier, build type, version name and
 * code, and distribution channel.
 */
package app.beauty;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velbedor.onekey.video.beauty";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.0";
  public static final int VERSION_CODE = 100;
  public static final String CHANNEL = "oppo";
}

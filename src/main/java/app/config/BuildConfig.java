package app.config;

public final class BuildConfig {
  public static final String RELEASE_BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.gzh.luck";
}

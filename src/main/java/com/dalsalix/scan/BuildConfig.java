package com.dalsalix.scan;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.dalsalix.scan";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final boolean isModule = false;
}

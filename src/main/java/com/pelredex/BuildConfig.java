package com.pelredex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelredex";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_URL = "https://reportData.example.com";
  public static final String DEFAULT_BULK_URL = "https://reportData.example.com/bulk";
  public static final String REPORTER_VERSION_NAME = "2.5";
  public static final boolean IS_SUPER_DEV_MODE = false;
}

package com.velvivia.consumervpn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taldedex.vpn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mobileReasonvpn";
  public static final String FLAVOR_platform = "mobile";
  public static final String FLAVOR_labeling = "reasonvpn";
  public static final String CLIENT = "Android-1.0.12b100012";
  public static final int VERSION_CODE = 100012;
  public static final String VERSION_NAME = "1.0.12";
  public static final String AMAZON_STORE_URL = "amzn://apps/android?p=";
  public static final String GOOGLE_PLAY_STORE_URL = "http://play.google.com/store/apps/details?id=";
  public static final String FLAGS_HOSTNAME = "https://static.vendor.example/flags/";
  public static final String IKE_REMOTE_ID = "vpn.vendor.example";
}

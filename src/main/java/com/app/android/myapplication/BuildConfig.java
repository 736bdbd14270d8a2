package com.app.android.myapplication;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kaixingou.shenyangwunong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xst_release";
  public static final int VERSION_CODE = 201;
  public static final String VERSION_NAME = "2.0.1";
  // Fields from build type: release
  public static final String BASE_URL = "https://api.shop.example/";
  public static final String WS_URL = "wss://app.mall.example/wss";
}

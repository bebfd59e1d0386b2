package com.soltanor.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltanor.android.otk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int VERSION_CODE = 330003;
  public static final String VERSION_NAME = "V3.30.03";
  public static final String API_HOST = "https://erp.example/app/";
  public static final String APP_TYPE_CODE = "otk_produce";
}

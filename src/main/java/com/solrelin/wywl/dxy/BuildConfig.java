package com.solrelin.wywl.dxy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solrelin.wywl.dxy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dxy";
  public static final int VERSION_CODE = 147;
  public static final String VERSION_NAME = "28.1.2";
  public static final String MQTT_URL ="tcp://mqtt.server.example:1883";
  public static final String SERVER_URL ="https://api.server.example";
  public static final String TUYA_SMART_APPKEY ="YOUR_TUYA_APP_KEY";
  public static final String TUYA_SMART_SECRET ="YOUR_TUYA_APP_SECRET";
  public static final boolean LOG_DEBUG = false;
  public static final String appNames = "AndroidAPP_dxy";
  public static final String APP_File_Provider = "com.solrelin.wywl.dxy.fileprovider";
}

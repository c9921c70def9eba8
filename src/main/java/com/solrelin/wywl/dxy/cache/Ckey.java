/*
 * Shared string key constants; every field is implicitly public static final because it sits in an
 * interface, whether or not it repeats those words.
 */
package com.solrelin.wywl.dxy.cache;

public interface Ckey {


    String USERAGENT = "useragent";
    String USERINFO = "userinfo";
    String HOMEDATA = "homedata";


   public static String GATEWAYS = "gateways";
   public static String ISFIRST = "isfirst";
   public static String ISPASSWORD = "ISPASSWORD";
   public static String ISFIRSTPRIVACY = "ISFIRSTPRIVACY";
   /**
    * Some values end with a trailing space, such as "colors ", so a key built from the bare word
    * would not match them.
    */
   public static String COLORS = "colors ";
   public static String WXAPPINFO = "wxappinfo ";
   public static String DEVICE_TOKEN = "device_token";
   public static String SPEEDAPPID = "YOUR_SPEECH_APP_ID";
   public static String CITY = "city ";
   public static String WEATHER="weather";
   public static String WEATHERTIME="weathertime";
   public static String OWNERID = "ownerid ";
   public static String LANGUAGE = "language ";
    String TOKEN = "token";
    String VERSIONCODE = "versioncode";
    String USERID = "userid";
    String phoneType = "phoneType";
    String ANDROIDVERSION = "androidVersion";
    String ANDROIDURL = "androidUrl";
    String DOWONLOADPATH = "dowonloadpath";
    String REFRESHEDITOR = "refresheditor";
    String REFRESH = "refresh";
    String ROOMTYPEBEAN = "roomtypebean";
    String STARTACTIVITY = "STARTACTIVITY";
    String REGISTRATIONID = "registrationid";
    /**
     * The value is "homeid2", not "homeid", so a lookup with the plain word uses a different key.
     */
    String HOMEID = "homeid2";
    String UUID = "uuid";
    String Phone = "phone";


}

package com.solrelin.wywl.dxy.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrelin.wywl.dxy.base.BaseApplication;

/**
 * Values kept across starts in one SharedPreferences file, cacheFileName. Keys are listed in Ckey.
 * A missing string reads as "", a missing int as 0 (or the default given).
 */
public class SPutils {
    public static final String cacheFileName = "dxy_cache";

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(cacheFileName, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return sp().getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Forgets the signed-in user: token, id, profile and the user's current home and owner. What
     * belongs to the installation stays (uuid, the last phone typed, first-start and language
     * flags).
     */
    public static void clearUser() {
        sp().edit()
                .remove(Ckey.TOKEN)
                .remove(Ckey.USERID)
                .remove(Ckey.USERINFO)
                .remove(Ckey.HOMEID)
                .remove(Ckey.OWNERID)
                .remove(Ckey.HOMEDATA)
                .remove(Ckey.ISPASSWORD)
                .remove(Ckey.WXAPPINFO)
                .apply();
    }
}

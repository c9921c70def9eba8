package com.solrelin.wywl.dxy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.solrelin.wywl.dxy.cache.Ckey;
import com.solrelin.wywl.dxy.cache.SPutils;

import java.util.Locale;

/**
 * The language chosen in the app, stored under Ckey.LANGUAGE: 0 follows the system, 1 Chinese,
 * 2 English.
 */
public class MultiLanguageUtils {

    /** The context an activity should use, with the chosen language in its resources. */
    public static Context attachBaseContext(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SPutils.cacheFileName, Context.MODE_PRIVATE);
        Locale locale;
        switch (sp.getInt(Ckey.LANGUAGE, 0)) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            default:
                return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}

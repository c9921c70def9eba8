/*
 * Thin wrappers over android.util.Log at debug, error, info and warn levels; each level has a
 * one-argument form that logs under "dxy".
 */
package com.solrelin.wywl.dxy.utils;

import android.util.Log;

/**
 * Debug log with one fixed tag. Calls with a tag of their own log under that tag.
 */
public class LogUtils {
    /**
     * Tag of every one-argument call; filter logcat on it.
     */
    private static final String TAG = "dxy";

    public static void d(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}

// Stand-in for com.huhushengdai.tool.log.LogTool: debug, info and warning logs through android.util.Log.
package com.huhushengdai.tool.log;

import android.util.Log;

public final class LogTool {

    private static final String TAG = "LogTool";

    private LogTool() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}

/*
 * Reports whether any network is connected, using the system connectivity service reached from the
 * application context.
 */
package com.solrelin.wywl.dxy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solrelin.wywl.dxy.base.BaseApplication;

public class NetworkUtils {

    /** True while the phone has a connected network of any kind. */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}

/*
 * Static helper that maps the active network to one of three NetworkStatus values, so callers
 * never see a null.
 */
package com.solrelin.wywl.dxy.networkreceiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the current connection type for NetChangeBroadCastReciver.
 */
public class NetUtil {

    /**
     * Wi-Fi or mobile when such a network is connected, NETWORK_NONE otherwise.
     */
    public static NetworkStatus getNetWorkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, falls through to NETWORK_NONE.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkStatus.NETWORK_WIFI;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkStatus.NETWORK_MOBILE;
            }
        }
        // A connected network of another type, such as Ethernet, is also reported as NETWORK_NONE.
        return NetworkStatus.NETWORK_NONE;
    }
}

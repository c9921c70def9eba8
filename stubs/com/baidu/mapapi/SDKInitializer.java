// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

/** Start-up of the map SDK: there is no map service to set up here, so both calls do nothing. */
public class SDKInitializer {

    public static void initialize(Context applicationContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}

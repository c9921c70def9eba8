// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

/** Start-up of the map SDK: nothing to set up here (no map service), the values are only kept. */
public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}

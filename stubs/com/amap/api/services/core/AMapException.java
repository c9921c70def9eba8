// Stand-in for the AMap search SDK (com.amap.api.services): no search service here; written from the app's calls.
package com.amap.api.services.core;

/** A search failure; CODE_AMAP_SUCCESS is the code a search that worked reports. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 0;
}

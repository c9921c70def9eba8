// Stand-in for the Baidu location SDK (com.baidu.location): positions come from Android's own location service; written from the app's calls.
package com.baidu.location;

/** Told each position fix; null when no position is known. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

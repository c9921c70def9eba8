// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): no map service here; written from the app's calls.
package com.amap.api.maps2d.model;

/** How the user's position is followed: how often (ms) it is looked up, and whether a dot shows it. */
public class MyLocationStyle {
    private long interval = 1000;
    private boolean showMyLocation = true;

    /** Milliseconds between fixes; 0 or less means one fix only. */
    public void interval(long interval) {
        this.interval = interval;
    }

    public void showMyLocation(boolean show) {
        this.showMyLocation = show;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}

// Stand-in for the AMap search SDK (com.amap.api.services): no search service here; written from the app's calls.
package com.amap.api.services.core;

/** A point to search at: latitude and longitude in degrees. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%.6f, %.6f", latitude, longitude);
    }
}

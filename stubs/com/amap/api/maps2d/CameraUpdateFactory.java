// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): no map service here; written from the app's calls.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/** Makes camera changes. */
public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /** Moves the centre to the point, keeping the zoom. */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    /** Moves the centre to the point, keeping the zoom. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }
}

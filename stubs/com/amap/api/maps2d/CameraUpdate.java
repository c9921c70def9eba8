// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): no map service here; written from the app's calls.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/** A change of what the map shows: a new centre (zoom kept), or a new zoom (centre kept). */
public class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The position after applying this change to current. */
    CameraPosition applyTo(CameraPosition current) {
        if (zoom != null) {
            return new CameraPosition(current.target, zoom);
        }
        return new CameraPosition(target, current.zoom);
    }
}

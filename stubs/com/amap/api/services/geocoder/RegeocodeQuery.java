// Stand-in for the AMap search SDK (com.amap.api.services): no search service here; written from the app's calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Asks what is at a point, within a radius (m), the point given in a coordinate type. */
public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        // No places are searched here: the radius and the coordinate type change nothing.
        this.point = point;
    }
}

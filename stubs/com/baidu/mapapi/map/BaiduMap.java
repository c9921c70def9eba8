// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The map of a MapView: what it shows (centre and zoom), the user's position, and the listener
 * told when the shown area changes (by the app or by dragging). There are no map tiles here.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** Told when the area shown changes. */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener listener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** There is one kind of map here (a plain grid). */
    public void setMapType(int mapType) {
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the new status at once. */
    public void setMapStatus(MapStatusUpdate update) {
        change(update.applyTo(status));
    }

    /** Moves to the new status (at once: there is nothing to animate over). */
    public void animateMapStatus(MapStatusUpdate update) {
        change(update.applyTo(status));
    }

    MapStatus getMapStatus() {
        return status;
    }

    MyLocationData getMyLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    /** Sets the status and tells the listener; a status without a centre is only kept. */
    private void change(MapStatus next) {
        status = next;
        view.invalidate();
        if (listener != null && next.target != null) {
            listener.onMapStatusChangeStart(next);
            listener.onMapStatusChange(next);
            listener.onMapStatusChangeFinish(next);
        }
    }

    /** A drag moved the centre: started, moving, or finished. */
    void dragged(LatLng target, int phase) {
        status = new MapStatus(target, status.zoom);
        view.invalidate();
        if (listener == null) return;
        if (phase == 0) {
            listener.onMapStatusChangeStart(status);
        } else if (phase == 1) {
            listener.onMapStatusChange(status);
        } else {
            listener.onMapStatusChangeFinish(status);
        }
    }
}

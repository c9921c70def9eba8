// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): no map service here; written from the app's calls.
package com.amap.api.maps2d;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;

/**
 * The map of a MapView: what it shows (centre and zoom), and the listeners told when the camera
 * moves (by the app or by dragging), when the map is touched and when the user's position is
 * known. There are no map tiles here. The camera starts at 0, 0. The user's position is the last
 * one Android's location service knows (GPS, then network), looked up on the main thread when
 * my-location is turned on and then every interval of the style, while the map is resumed;
 * lookups that find no position tell nobody.
 */
public class AMap {

    /** Told when the camera moves: while it moves, and once where it stops. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    /** Told each touch on the map. */
    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    /** Told each fix of the user's position. */
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 10f);
    private MyLocationStyle style = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnCameraChangeListener cameraListener;
    private OnMapTouchListener touchListener;
    private OnMyLocationChangeListener locationListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locate(enabled);
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    /** Shows the new position at once; a move to no point is ignored. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(position);
        if (next.target == null) return;
        position = next;
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(position);
            cameraListener.onCameraChangeFinish(position);
        }
    }

    /** As moveCamera: there is nothing to animate over. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    CameraPosition getCameraPosition() {
        return position;
    }

    /** The user's last fix, when my-location is on and the style shows it. */
    Location getShownLocation() {
        return myLocationEnabled && style.isMyLocationShowing() ? myLocation : null;
    }

    void touched(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    /** A drag moved the centre (moving), or ended (finished). */
    void dragged(LatLng target, boolean finished) {
        position = new CameraPosition(target, position.zoom);
        view.invalidate();
        if (cameraListener == null) return;
        if (finished) {
            cameraListener.onCameraChangeFinish(position);
        } else {
            cameraListener.onCameraChange(position);
        }
    }

    /** Starts (or restarts) or stops looking up the user's position. */
    void locate(boolean on) {
        handler.removeCallbacks(tick);
        if (on && myLocationEnabled) {
            handler.post(tick);
        }
    }

    void destroy() {
        locate(false);
        cameraListener = null;
        touchListener = null;
        locationListener = null;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Location fix = lastKnown();
            if (fix != null) {
                myLocation = fix;
                view.invalidate();
                if (locationListener != null) {
                    locationListener.onMyLocationChange(fix);
                }
            }
            if (myLocationEnabled && style.getInterval() > 0) {
                handler.postDelayed(this, style.getInterval());
            }
        }
    };

    private Location lastKnown() {
        Context context = view.getContext();
        boolean fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || !(fine || coarse)) return null;
        try {
            Location best = fine ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (best == null) {
                best = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return best;
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}

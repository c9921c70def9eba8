// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): no map service here; written from the app's calls.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

import standin.GridMap;

/**
 * A map view without tiles: a grid that moves when dragged, a cross at the centre with the
 * camera's position written under it, and a dot where the user is. Touches go to the map's touch
 * listener; dragging moves the centre and tells the camera listener. The user's position is looked
 * up while the view is resumed.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final GridMap plain;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        plain = new GridMap(this, context);
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing is restored: the plain map keeps no state of its own. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.locate(true);
        invalidate();
    }

    public void onPause() {
        map.locate(false);
        dragging = false;
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Nothing is saved: the plain map keeps no state of its own. */
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition position = map.getCameraPosition();
        Location me = map.getShownLocation();
        plain.draw(canvas, getWidth(), getHeight(), GridMap.degreesPerPixel(position.zoom),
                new double[]{position.target.latitude, position.target.longitude}, position.target.toString(),
                me == null ? null : new double[]{me.getLatitude(), me.getLongitude()});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        LatLng target = map.getCameraPosition().target;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                plain.down(event);
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                double[] next = plain.moved(event, target.latitude, target.longitude,
                        GridMap.degreesPerPixel(map.getCameraPosition().zoom));
                if (next == null) return true;
                dragging = true;
                map.dragged(new LatLng(next[0], next[1]), false);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.dragged(target, true);
                }
                return true;
            default:
                return true;
        }
    }
}

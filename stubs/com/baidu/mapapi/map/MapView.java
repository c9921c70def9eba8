// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import standin.GridMap;

/**
 * A map view without tiles: a grid that moves when dragged, a cross at the centre with its
 * coordinates written under it, and a dot where the user is. Dragging moves the centre and tells
 * the map's listener.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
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

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
        dragging = false;
    }

    /**
     * In this stub onDestroy only drops the map's status listener, while the SDK's MapView
     * releases the map itself here.
     */
    public void onDestroy() {
        map.setOnMapStatusChangeListener(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        MyLocationData me = map.getMyLocation();
        plain.draw(canvas, getWidth(), getHeight(), GridMap.degreesPerPixel(status.zoom),
                status.target == null ? null : new double[]{status.target.latitude, status.target.longitude},
                status.target == null ? null : status.target.toString(),
                me == null ? null : new double[]{me.latitude, me.longitude});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LatLng target = map.getMapStatus().target;
        if (target == null) {
            return super.onTouchEvent(event);
        }
        // Only a one-finger drag of the centre is handled here, while the SDK's map also zooms on
        // pinch and double tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                plain.down(event);
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                double[] moved = plain.moved(event, target.latitude, target.longitude,
                        GridMap.degreesPerPixel(map.getMapStatus().zoom));
                if (moved == null) return true;
                LatLng next = new LatLng(moved[0], moved[1]);
                if (!dragging) {
                    dragging = true;
                    map.dragged(next, 0);
                }
                map.dragged(next, 1);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.dragged(target, 2);
                }
                return true;
            default:
                return true;
        }
    }
}

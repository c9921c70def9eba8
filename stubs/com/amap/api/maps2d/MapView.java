// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): no map service here; written from the app's calls.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * A map view without tiles: a grid that moves when dragged, a cross at the centre with the
 * camera's position written under it, and a dot where the user is. Touches go to the map's touch
 * listener; dragging moves the centre and tells the camera listener. The user's position is looked
 * up while the view is resumed.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint grid = new Paint();
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        grid.setColor(Color.rgb(0xCF, 0xD8, 0xDC));
        grid.setStrokeWidth(1f);
        mark.setColor(Color.rgb(0x19, 0x76, 0xD2));
        mark.setStrokeWidth(3f);
        text.setColor(Color.rgb(0x21, 0x21, 0x21));
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        text.setTextAlign(Paint.Align.CENTER);
        setBackgroundColor(Color.rgb(0xEC, 0xEF, 0xF1));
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

    /** Degrees per pixel at the zoom level (256-pixel world at zoom 0). */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.getCameraPosition().zoom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        CameraPosition position = map.getCameraPosition();
        double dpp = degreesPerPixel();
        int step = 64;
        float offX = (float) -((position.target.longitude / dpp) % step);
        float offY = (float) ((position.target.latitude / dpp) % step);
        for (float x = offX % step; x < w; x += step) {
            canvas.drawLine(x, 0, x, h, grid);
        }
        for (float y = offY % step; y < h; y += step) {
            canvas.drawLine(0, y, w, y, grid);
        }
        float cx = w / 2f;
        float cy = h / 2f;
        Location me = map.getShownLocation();
        if (me != null) {
            float mx = cx + (float) ((me.getLongitude() - position.target.longitude) / dpp);
            float my = cy - (float) ((me.getLatitude() - position.target.latitude) / dpp);
            canvas.drawCircle(mx, my, 10, mark);
        }
        canvas.drawLine(cx - 16, cy, cx + 16, cy, mark);
        canvas.drawLine(cx, cy - 16, cx, cy + 16, mark);
        canvas.drawText(position.target.toString(), cx, cy + 16 + text.getTextSize() * 1.5f, text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        LatLng target = map.getCameraPosition().target;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dx == 0 && dy == 0) return true;
                lastX = event.getX();
                lastY = event.getY();
                double dpp = degreesPerPixel();
                dragging = true;
                map.dragged(new LatLng(target.latitude + dy * dpp, target.longitude - dx * dpp), false);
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

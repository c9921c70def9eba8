// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * A map view without tiles: a grid that moves when dragged, a cross at the centre with its
 * coordinates written under it, and a dot where the user is. Dragging moves the centre and tells
 * the map's listener.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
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

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
        dragging = false;
    }

    public void onDestroy() {
        map.setOnMapStatusChangeListener(null);
    }

    /** Degrees per pixel at the zoom level (256-pixel world at zoom 0). */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.getMapStatus().zoom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        MapStatus status = map.getMapStatus();
        double dpp = degreesPerPixel();
        int step = 64;
        float offX = 0;
        float offY = 0;
        if (status.target != null) {
            offX = (float) -((status.target.longitude / dpp) % step);
            offY = (float) ((status.target.latitude / dpp) % step);
        }
        for (float x = offX % step; x < w; x += step) {
            canvas.drawLine(x, 0, x, h, grid);
        }
        for (float y = offY % step; y < h; y += step) {
            canvas.drawLine(0, y, w, y, grid);
        }
        float cx = w / 2f;
        float cy = h / 2f;
        MyLocationData me = map.getMyLocation();
        if (me != null && status.target != null) {
            float mx = cx + (float) ((me.longitude - status.target.longitude) / dpp);
            float my = cy - (float) ((me.latitude - status.target.latitude) / dpp);
            canvas.drawCircle(mx, my, 10, mark);
        }
        canvas.drawLine(cx - 16, cy, cx + 16, cy, mark);
        canvas.drawLine(cx, cy - 16, cx, cy + 16, mark);
        if (status.target != null) {
            canvas.drawText(status.target.toString(), cx, cy + 16 + text.getTextSize() * 1.5f, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LatLng target = map.getMapStatus().target;
        if (target == null) {
            return super.onTouchEvent(event);
        }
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
                LatLng next = new LatLng(target.latitude + dy * dpp, target.longitude - dx * dpp);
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

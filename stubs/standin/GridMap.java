/*
 * Stand-in drawing for the map views of the map SDKs (no map service here): the plain map both map
 * stand-ins (com.amap.api.maps2d.MapView, com.baidu.mapapi.map.MapView) draw and drag.
 */
package standin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A map without tiles: a grid that moves with the centre, a cross at the centre with its
 * coordinates written under it, and a dot where the user is. Centres and places are {latitude,
 * longitude}. It also follows a finger dragging the map.
 */
public class GridMap {
    private final Paint grid = new Paint();
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public GridMap(View view, Context context) {
        grid.setColor(Color.rgb(0xCF, 0xD8, 0xDC));
        grid.setStrokeWidth(1f);
        mark.setColor(Color.rgb(0x19, 0x76, 0xD2));
        mark.setStrokeWidth(3f);
        text.setColor(Color.rgb(0x21, 0x21, 0x21));
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        text.setTextAlign(Paint.Align.CENTER);
        view.setBackgroundColor(Color.rgb(0xEC, 0xEF, 0xF1));
    }

    /** Degrees per pixel at the zoom level (256-pixel world at zoom 0). */
    public static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    /**
     * Draws the map of w by h pixels around centre; with no centre the grid stands still and
     * neither the user's dot nor the label is drawn. me may be null (no dot).
     */
    public void draw(Canvas canvas, int w, int h, double dpp, double[] centre, String label, double[] me) {
        int step = 64;
        float offX = 0;
        float offY = 0;
        if (centre != null) {
            offX = (float) -((centre[1] / dpp) % step);
            offY = (float) ((centre[0] / dpp) % step);
        }
        for (float x = offX % step; x < w; x += step) {
            canvas.drawLine(x, 0, x, h, grid);
        }
        for (float y = offY % step; y < h; y += step) {
            canvas.drawLine(0, y, w, y, grid);
        }
        float cx = w / 2f;
        float cy = h / 2f;
        if (me != null && centre != null) {
            float mx = cx + (float) ((me[1] - centre[1]) / dpp);
            float my = cy - (float) ((me[0] - centre[0]) / dpp);
            canvas.drawCircle(mx, my, 10, mark);
        }
        canvas.drawLine(cx - 16, cy, cx + 16, cy, mark);
        canvas.drawLine(cx, cy - 16, cx, cy + 16, mark);
        if (centre != null) {
            canvas.drawText(label, cx, cy + 16 + text.getTextSize() * 1.5f, text);
        }
    }

    /** A finger went down: a drag measures from here. */
    public void down(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
    }

    /**
     * The finger moved: the centre {latitude, longitude} the drag moves this one to, or null when
     * it did not move.
     */
    public double[] moved(MotionEvent event, double latitude, double longitude, double dpp) {
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        if (dx == 0 && dy == 0) return null;
        lastX = event.getX();
        lastY = event.getY();
        return new double[]{latitude + dy * dpp, longitude - dx * dpp};
    }
}

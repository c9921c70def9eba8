/*
 * In each onDraw, gets the framing square from CameraManager in screen pixels and shifts it by the
 * view's position on screen, so it matches the region the decoder crops. Without a CameraManager
 * it centres a square of five eighths of the shorter side. It then paints four dim bands, eight
 * corner bars and a two-pixel line, and schedules its next frame only while a camera is open.
 */
package com.solrelin.wywl.dxy.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.solrelin.wywl.dxy.zxing.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens all but the framing square, marks its corners and, while
 * the camera runs, moves a scan line down it. drawViewfinder() redraws it.
 */
public final class ViewfinderView extends View {

    /**
     * Milliseconds between frames of the scan line.
     */
    private static final long ANIMATION_DELAY = 20L;
    /**
     * Length of each corner bar in pixels; the bars are t = 4 pixels thick.
     */
    private static final int CORNER = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * -1 makes the first draw reset the line to the square's top.
     */
    private int lineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        CameraManager manager = CameraManager.get();
        if (manager != null) {
            Rect screen = manager.getFramingRect();
            int[] location = new int[2];
            getLocationOnScreen(location);
            // Example: a framing rect with top 600 and this view at screen y 100 gives frame.top
            // 500 in view coordinates.
            frame.set(screen);
            frame.offset(-location[0], -location[1]);
        } else {
            // Example: an 800 by 1200 view gives side 500 and a square of (150, 350, 650, 850).
            int side = Math.min(width, height) * 5 / 8;
            frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        }
        paint.setColor(0x60000000);
        // Four bands: above, left of, right of and below the square.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(Color.GREEN);
        int t = 4;
        canvas.drawRect(frame.left, frame.top, frame.left + CORNER, frame.top + t, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + CORNER, paint);
        canvas.drawRect(frame.right - CORNER, frame.top, frame.right, frame.top + t, paint);
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + CORNER, paint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + CORNER, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - CORNER, frame.left + t, frame.bottom, paint);
        canvas.drawRect(frame.right - CORNER, frame.bottom - t, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - t, frame.bottom - CORNER, frame.right, frame.bottom, paint);

        // Wraps the line to the top before it would pass the bottom. At 5 pixels a frame, a
        // 450-pixel square is crossed in 90 frames.
        if (lineTop < frame.top || lineTop >= frame.bottom - 2) {
            lineTop = frame.top;
        }
        canvas.drawRect(frame.left + t, lineTop, frame.right - t, lineTop + 2, paint);
        lineTop += 5;
        // Only the square is invalidated; once the camera closes the line stays put until
        // drawViewfinder asks for a redraw.
        if (manager != null && manager.getCamera() != null) {
            // The line moves only while the camera runs.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * Called by CaptureActivityHandler at each restart; if the camera is open, this one redraw
     * restarts the line's animation loop.
     */
    public void drawViewfinder() {
        invalidate();
    }
}

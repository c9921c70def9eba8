/*
 * Draws a full track ring in the electric_line colour and, over it, an arc in the theme colour,
 * both with a stroke 4 dp wide. setMax and setProgress clamp their input and ask for a redraw
 * through postInvalidate, so they may be called off the UI thread.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solrelin.wywl.dxy.R;

/**
 * A ring whose arc, from the top clockwise, shows progress out of max (a running countdown's time
 * left).
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDisplayMetrics().density * 4;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(getResources().getColor(R.color.electric_line));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(getResources().getColor(R.color.themcolor));
    }

    public synchronized void setMax(int max) {
        // Max is at least 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        // Progress is clamped to 0..max; e.g. max 60 and progress 45 sweep 360 * 45 / 60 = 270
        // degrees, three quarters of the ring.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it from
        // being clipped at the view's bounds.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, ringPaint);
        // -90 starts the arc at the top, and a positive sweep runs clockwise on screen.
        canvas.drawArc(oval, -90, 360f * progress / max, false, arcPaint);
    }
}

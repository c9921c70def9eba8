/*
 * Draws a full-circle score ring: a grey 360-degree track, then a blue arc from startAngle sized
 * to progress. progress is set directly by setProgress(float), or frame by frame by the animator
 * from setProgress(start, end, duration), whose update listener writes progress and invalidates.
 * Each setProgress cancels any running animator first, so only one source changes progress at a
 * time.
 */
package com.solrelin.wywl.dxy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The safety assessment's score ring: a full circle from the start angle, filled up to the score,
 * which can run from one value to another over a given time.
 */
public class ArcProgressBar3 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxProgress = 100f;
    private float progress;
    /**
     * Android angles run clockwise from 3 o'clock, so -90 starts the fill at 12 o'clock.
     */
    private float startAngle = -90f;
    private ValueAnimator animator;

    public ArcProgressBar3(Context context) {
        this(context, null);
    }

    public ArcProgressBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setProgress(float progress) {
        // Without the cancel, the next animation frame would overwrite the value just set.
        if (animator != null) {
            animator.cancel();
        }
        this.progress = progress;
        invalidate();
    }

    /** Runs the ring from start to end over duration milliseconds. */
    public void setProgress(int start, int end, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // Each call builds a new animator, replacing the cancelled one. The ring jumps to start
        // and then moves towards end.
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        paint.setColor(0xFFE6E6E6);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF2486F6);
        // Same clamp as in ArcProgressBar, but over 360 degrees. With max 100, a progress of 75
        // sweeps 270 degrees, from 12 o'clock clockwise to 9 o'clock.
        float sweep = maxProgress <= 0 ? 0 : 360f * Math.max(0f, Math.min(progress, maxProgress)) / maxProgress;
        canvas.drawArc(oval, startAngle, sweep, false, paint);
    }
}

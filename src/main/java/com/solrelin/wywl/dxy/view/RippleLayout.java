/*
 * A ValueAnimator moves a shared fraction from 0 to 1 every three seconds without end; each update
 * stores it and invalidates, and onDraw turns it into three filled rings around the centre.
 * stopRippleAnimation cancels and drops the animator, and onDraw draws no rings while the animator
 * is null, so the rings vanish on the next frame. Leaving the window stops it too, so the endless
 * animator does not outlive the view.
 */
package com.solrelin.wywl.dxy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * Container that, while its ripple animation runs, draws rings spreading from its centre behind
 * its children (used while a device is being switched or searched for).
 */
public class RippleLayout extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A RelativeLayout skips onDraw by default; without this the rings never appear.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF2486F6);
    }

    public void startRippleAnimation() {
        if (isRippleAnimationRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings grow to the shorter half-side, so they stay inside the view; a 300 × 200 view gets
        // a largest radius of 100.
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // The rings are a third of a cycle apart; each fades out as it grows.
            float f = (fraction + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls from 90 to 0 as a ring grows; at fraction 0.5 the rings sit at 0.5,
            // 0.833 and 0.167 of the radius, with alpha 45, 15 and 75.
            paint.setAlpha((int) (90 * (1f - f)));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}

/*
 * Sweeps an arc once round the view's edge and then clears it, to show that a scene ran.
 * startRotation drives sweep from 0 to 360 degrees with a ValueAnimator and redraws on each frame.
 * onDraw paints the arc from 12 o'clock, or nothing while sweep is 0. Detaching from the window
 * cancels the animator.
 */
package com.solrelin.wywl.dxy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.solrelin.wywl.dxy.R;

/**
 * A ring drawn round a scene's run button. startRotation sweeps an arc once round the ring and
 * clears it again, to show that the scene was run.
 */
public class LoadingCircleView extends View {
    /**
     * 一圈的时长
     */
    private static final long DURATION = 1000;
    /**
     * A stroke-only paint in the theme colour, 2 dp wide.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    /**
     * 已扫过的角度, 0 时不画
     */
    private float sweep;
    /**
     * The running sweep, kept so that a new start or a detach can cancel it.
     */
    private ValueAnimator animator;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getResources().getColor(R.color.themcolor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    /**
     * 转一圈后复原
     */
    public void startRotation() {
        // A new call cancels the running sweep and starts again from 0, so two animators never
        // write sweep at once.
        if (animator != null) {
            animator.cancel();
        }
        // Linear over 1000 ms, so at 250 ms the sweep is 90 degrees.
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweep = (float) animation.getAnimatedValue();
                // The full circle is cleared at the end so the ring is empty until the next run.
                if (animation.getAnimatedFraction() >= 1f) {
                    sweep = 0;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweep <= 0) {
            return;
        }
        float half = paint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke so the ring is not clipped at the view edges: density
        // 2 gives a 4 px stroke and a 2 px inset.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90 degrees, the top, and sweeps clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame updates once the view has left the window.
        if (animator != null) {
            animator.cancel();
        }
    }
}

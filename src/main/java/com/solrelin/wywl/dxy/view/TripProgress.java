/*
 * Draws a spinner made of three 80° arcs spaced 120° apart, in red, grey and blue, leaving 40°
 * gaps between them. onDraw starts an AnimatorSet on its first call. That set rotates the start
 * angle, pulses the stroke width and pulses the inset padding, and each update triggers a redraw.
 * The set stops when the view is detached or when stopAnima is called.
 */
package com.solrelin.wywl.dxy.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solrelin.wywl.dxy.utils.UIUtils;

public class TripProgress extends View{

    private Paint paint ;
    private float angle = 0f;//圆弧起始所在的角度
    /**
     * Starts at 5 px, then follows the animator between 2 dp and 3 dp converted to pixels.
     */
    private float strokWidth = 5.0f;//弧线的线宽
    private float padding = 20;//弧所在矩形的内边距

    private AnimatorSet animatorSet;

    public TripProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.parseColor("#B33425"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokWidth);

        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    /**
     * Builds a square from the view width only, inset by padding plus half the stroke so the
     * stroke stays inside. For example, a width of 200 with padding 20 and stroke 5 gives a square
     * from 22.5 to 177.5.
     */
    private RectF getRectF() {
        RectF rf = new RectF( 0 + padding + strokWidth / 2,  0 + padding + strokWidth / 2,  getWidth() - strokWidth / 2 - padding ,
                getWidth() - strokWidth / 2 - padding );

        return rf;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts the animation on the first draw. After onDetachedFromWindow clears the set, the
        // next draw starts a new one.
        if (animatorSet == null) {

            startAnimation();
        }
        // The stroke width is reapplied every frame because the animator changes it between draws.
        paint.setStrokeWidth(strokWidth);

        paint.setColor(Color.parseColor("#B33425"));

        canvas.drawArc(getRectF(), 0 + angle, 80, false,paint );

        paint.setColor(Color.parseColor("#5D5C5A"));

        canvas.drawArc(getRectF(), 0 + angle + 120, 80, false,paint );

        paint.setColor(Color.parseColor("#2972A6"));

        canvas.drawArc(getRectF(), 0 + angle + 240, 80, false, paint);



    }

    public void startAnimation() {
        ValueAnimator anima1 = ValueAnimator.ofFloat(0, 360); //angle从0变换到360
        anima1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // RESTART makes the rotation jump from 360 back to 0, which looks continuous because the
        // two angles are the same.
        anima1.setRepeatMode(ValueAnimator.RESTART);
        anima1.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator anima2 = ValueAnimator.ofFloat(UIUtils.dip2px(2), UIUtils.dip2px(3)); //strokWidth从UIUtils.dip2px(2)变换到UIUtils.dip2px(3)
        anima2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                strokWidth = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        anima2.setRepeatMode(ValueAnimator.REVERSE);
        anima2.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator anima3 = ValueAnimator.ofFloat(UIUtils.dip2px(10), UIUtils.dip2px(20)); //padding从UIUtils.dip2px(10)变换到UIUtils.dip2px(20), 矩形每条边有10dp的偏移
        anima3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                padding = (float) animation.getAnimatedValue();

                invalidate();
            }
        });
        anima3.setRepeatMode(ValueAnimator.REVERSE);
        anima3.setRepeatCount(ValueAnimator.INFINITE);

        // setDuration on the set applies to all three animators. The rotation therefore takes one
        // second per turn, while the width and padding take one second in each direction.
        animatorSet = new AnimatorSet();

        animatorSet.play(anima1).with(anima2).with(anima3);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    public void stopAnima() {
        // Cancels the set but keeps the reference, so onDraw does not start a new set afterward.
        if (animatorSet != null)
            animatorSet.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the reference only when the set is running, so a set already cancelled by
        // stopAnima stays assigned.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }
        super.onDetachedFromWindow();
    }
}

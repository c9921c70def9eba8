/*
 * Draws four stacked bitmaps at the view's origin and spins them in pairs around the view's
 * centre. One infinite linear animator sweeps an angle from 0 to 360 and redraws on every step.
 * Bitmaps 1 and 2 turn in opposite directions while OutRotation is set, and 3 and 4 do so while
 * InRotation is set. The setters choose which pairs turn and how long a full turn takes; the
 * animator keeps running either way. It starts in the constructor, restarts on attach and is
 * cancelled on detach.
 */
package com.solrelin.wywl.dxy.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.solrelin.wywl.dxy.R;

public class CustomRotationView extends View {
    /**
     * 画笔
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 图片
     */
    private Bitmap bitmap1, bitmap2, bitmap3, bitmap4;
    /**
     * 角度
     */
    private int degress;
    /**
     * 是否旋转
     */
    private boolean InRotation, OutRotation;
    /**
     * 持续时间
     */
    private long DURATION ;
    /**
     * 值动画
     */
    private final ValueAnimator animator;

    public CustomRotationView(Context context) {
        this(context, null);
    }

    public CustomRotationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRotationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        paint.setColor(getResources().getColor(R.color.themcolor));
        bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.rotation1);
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.rotation2);
        bitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.rotation3);
        bitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.rotation4);

        // DURATION is still its default of 0 here, so the turn time depends on a later setSpeed
        // call.
        animator = ObjectAnimator.ofInt(0, 360);
        animator.setDuration(DURATION);//转一圈需要的时间
        animator.setInterpolator(new LinearInterpolator());//线性
        animator.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Written on every frame whether or not a pair is rotating. Re-enabling rotation
                // therefore jumps straight to the current angle.
                degress = (int) animator.getAnimatedValue();
                invalidate();//通知View更新
            }
        });

        animator.start();//开始动画
    }

    private int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5, truncated
        // to 5.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 根据等级0-4设置转一圈的时长
     *
     * @param level
     */
    private void setSpeed(int level) {
        // Levels 0 to 4 give 2000, 3000, 1500, 1000 and 0 ms per turn. Any other level keeps the
        // previous DURATION but still reapplies it.
        switch (level) {
            case 0:
                DURATION = 2000;
                break;
            case 1:
                DURATION = 3000;
                break;
            case 2:
                DURATION = 1500;
                break;
            case 3:
                DURATION = 1000;
                break;
            case 4:
                DURATION = 0;
                break;
        }
        animator.setDuration(DURATION);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already started the animator; this restarts it after
        // onDetachedFromWindow has cancelled it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        //detached时取消动画

        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each save/restore pair limits one rotation to one bitmap. The pivot is the view's
        // centre, and opposite signs make each pair counter-rotate.
        canvas.save();
        if (OutRotation) {
            canvas.rotate(-degress, getWidth() / 2, getHeight() / 2);
        }
        canvas.drawBitmap(bitmap1, 0, 0, paint);
        canvas.restore();

        canvas.save();
        if (OutRotation) {
            canvas.rotate(degress, getWidth() / 2, getHeight() / 2);
        }
        canvas.drawBitmap(bitmap2, 0, 0, paint);
        canvas.restore();

        canvas.save();
        if (InRotation) {
            canvas.rotate(-degress, getWidth() / 2, getHeight() / 2);
        }
        canvas.drawBitmap(bitmap3, 0, 0, paint);
        canvas.restore();

        canvas.save();
        if (InRotation) {
            canvas.rotate(degress, getWidth() / 2, getHeight() / 2);
        }
        canvas.drawBitmap(bitmap4, 0, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        //重新改变bitmap的大小
        int length;
        length = width;

        // Each bitmap becomes a square of side width × height / width of its current size. For
        // example, a 300 px view and a 200×100 bitmap give 150×150. Later layout passes scale the
        // already-scaled bitmap.
        bitmap1 = Bitmap.createScaledBitmap(bitmap1, length * bitmap1.getHeight() / bitmap1.getWidth(), length * bitmap1.getHeight() / bitmap1.getWidth(), true);
        bitmap2 = Bitmap.createScaledBitmap(bitmap2, length * bitmap2.getHeight() / bitmap2.getWidth(), length * bitmap2.getHeight() / bitmap2.getWidth(), true);
        bitmap3 = Bitmap.createScaledBitmap(bitmap3, length * bitmap3.getHeight() / bitmap3.getWidth(), length * bitmap3.getHeight() / bitmap3.getWidth(), true);
        bitmap4 = Bitmap.createScaledBitmap(bitmap4, length * bitmap4.getHeight() / bitmap4.getWidth(), length * bitmap4.getHeight() / bitmap4.getWidth(), true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //处理warp_contenst
        int width, height;
        // AT_MOST (wrap_content) takes bitmap1's current size; EXACTLY and UNSPECIFIED both use
        // the spec size.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = bitmap1.getWidth();
        } else {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = bitmap1.getHeight();
        } else {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 设置速度为一定值
     *
     * @param isRotation true为旋转，否则暂停
     * @param speed      0~4
     */
    public void setInOutRotation(boolean isRotation, int speed) {
        // Turns both pairs on or off together. Passing false leaves all four bitmaps drawn
        // unrotated while the angle keeps advancing.
        InRotation = isRotation;
        OutRotation = isRotation;
        setSpeed(speed);
        invalidate();
    }

    public void setInRotation(boolean isRotation, int speed) {
        // Only the inner pair (bitmaps 3 and 4) may turn; the outer pair is forced still.
        InRotation = isRotation;
        OutRotation = false;
        setSpeed(speed);
        invalidate();
    }

    public void setOutRotation(boolean isRotation, int speed) {
        // Only the outer pair (bitmaps 1 and 2) may turn; the inner pair is forced still.
        OutRotation = isRotation;
        InRotation = false;
        setSpeed(speed);
        invalidate();
    }
}

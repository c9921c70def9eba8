package com.solrelin.wywl.dxy.view.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Rectangular colour palette: hue runs left to right, white is blended in towards the bottom.
 * Touching it picks the colour under the finger; getColor returns the picked colour as an RGB int
 * (alpha dropped).
 */
public class ColorRectView extends View {

    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF,
            0xFFFF00FF, 0xFFFF0000};

    private Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float selectorRadius;
    /**
     * Picked position as fractions of the palette, 0..1 each way.
     */
    private float fractionX = 0f;
    private float fractionY = 0f;
    private int color = Color.RED;

    public ColorRectView(Context context) {
        this(context, null);
    }

    public ColorRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorRadius = 9f * getResources().getDisplayMetrics().density;
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(selectorRadius / 3f);
        selectorPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        rect.set(selectorRadius, selectorRadius, w - selectorRadius, h - selectorRadius);
        huePaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, HUES, null, Shader.TileMode.CLAMP));
        whitePaint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, 0x00FFFFFF, 0xFFFFFFFF,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, selectorRadius, selectorRadius, huePaint);
        canvas.drawRoundRect(rect, selectorRadius, selectorRadius, whitePaint);
        float x = rect.left + fractionX * rect.width();
        float y = rect.top + fractionY * rect.height();
        canvas.drawCircle(x, y, selectorRadius, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (rect.width() <= 0 || rect.height() <= 0) {
                    return true;
                }
                fractionX = clamp((event.getX() - rect.left) / rect.width());
                fractionY = clamp((event.getY() - rect.top) / rect.height());
                color = colorAt(fractionX, fractionY);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public int getColor() {
        return color & 0xFFFFFF;
    }

    /**
     * Moves the selector to the given colour: its hue gives the x position, its lack of
     * saturation the y position. fromUser tells a user's pick from a restored one; this view has
     * no listener to tell, so it changes nothing here.
     */
    public void setColor(int color, boolean fromUser) {
        float[] hsv = new float[3];
        Color.colorToHSV(color | 0xFF000000, hsv);
        fractionX = hsv[0] / 360f;
        fractionY = 1f - hsv[1];
        this.color = colorAt(fractionX, fractionY);
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private static int colorAt(float fx, float fy) {
        return Color.HSVToColor(new float[]{Math.min(fx * 360f, 359.99f), 1f - fy, 1f});
    }
}

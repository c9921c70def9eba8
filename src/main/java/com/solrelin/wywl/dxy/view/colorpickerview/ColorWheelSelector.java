package com.solrelin.wywl.dxy.view.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The ring a picker draws over its palette at the chosen point: a white ring with a thin dark
 * outline, so it shows on light and dark colours alike.
 */
public class ColorWheelSelector extends View {

    private Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float selectorRadiusPx = 27f;
    private PointF currentPoint = new PointF();

    public ColorWheelSelector(Context context) {
        this(context, null);
    }

    public ColorWheelSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The point is in content coordinates of the palette, which is padded by the radius.
        float x = currentPoint.x + selectorRadiusPx;
        float y = currentPoint.y + selectorRadiusPx;
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setStrokeWidth(selectorRadiusPx / 3f);
        canvas.drawCircle(x, y, selectorRadiusPx * 0.8f, selectorPaint);
        selectorPaint.setColor(0x66000000);
        selectorPaint.setStrokeWidth(1f);
        canvas.drawCircle(x, y, selectorRadiusPx, selectorPaint);
    }

    public void setSelectorRadiusPx(float selectorRadiusPx) {
        this.selectorRadiusPx = selectorRadiusPx;
        invalidate();
    }

    public void setCurrentPoint(PointF currentPoint) {
        this.currentPoint.set(currentPoint);
        invalidate();
    }
}

/*
 * Paints a white rounded shape carrying a blurred shadow, then lets the children draw over it so
 * the shadow sits beneath them. The constructor sets the paint and inset once. dispatchDraw
 * rebuilds the rectangle from the current size on every frame.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft round shadow behind what it holds, so a colour swatch inside it stands
 * out as the selected one.
 */
public class ShadowContainer extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float shadowRadius;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Blur radius of 4dp in pixels. It is also the inset on every side, so the blur stays
        // inside the view bounds.
        shadowRadius = 4f * getResources().getDisplayMetrics().density;
        shadowPaint.setColor(0xFFFFFFFF);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, 0x66000000);
        // Software layer so the shadow layer set on the paint is actually rendered when a shape is
        // drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        // Half the shorter side turns the shape into a pill or circle. For a 56x56 view at density
        // 2, the inset is 8, the rect is 40x40, and a corner of 20 draws a full circle.
        float corner = Math.min(rect.width(), rect.height()) / 2f;
        canvas.drawRoundRect(rect, corner, corner, shadowPaint);
        super.dispatchDraw(canvas);
    }
}

/*
 * Paints a rounded rectangle over the view's full bounds, filled with a left-to-right, five-stop
 * linear gradient. onSizeChanged rebuilds the gradient shader for each new size, and onDraw only
 * reuses the paint. Before the first sizing, centerX and centerY are 0, so the rectangle has no
 * area.
 */
package com.solrelin.wywl.dxy.view.temp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TempWheelPalette extends View {

    private float centerX;

    private float centerY;

    private float radius;

    private Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TempWheelPalette(Context context) {
        this(context, null);

    }

    public TempWheelPalette(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TempWheelPalette(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle spans 0..2*centerX by 0..2*centerY, which is the whole view including
        // padding, with 25-pixel corner radii.
        canvas.drawRoundRect(0, 0, centerX * 2, centerY * 2, 25, 25, tempPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();

        // radius is used only as a guard. If padding exceeds the size, for example w=100 with 60
        // padding on each side giving contentWidth -20, the method returns and the old centre and
        // shader are kept.
        radius = Math.min(contentWidth, contentHeight) * 0.5f;

        if (radius < 0) return;


        // The centre comes from the full size, not the padded content, so the gradient runs across
        // the whole width.
        centerX = w * 0.5f;
        centerY = h * 0.5f;

        int[] colors = new int[]{0xFFFFAB1A, 0xFFFFC96B, 0xFFFFE2B0, 0xFFFFF1D9, 0xFFFFFFFF};
        // There is one stop per color, evenly spaced, so each quarter of the width blends two
        // neighbouring colors. For w=200, the stops fall at x=0, 50, 100, 150 and 200.
        float[] positions = new float[]{0f, 0.25f, 0.5f, 0.75f, 1f};

        Shader shader = null;

        // CLAMP holds the end colors beyond the gradient line. The line is horizontal at
        // mid-height, so every row gets the same colors.
        shader =new LinearGradient(
                0, centerY,centerX*2,centerY,
                colors, positions,
                Shader.TileMode.CLAMP);

        tempPaint.setShader(shader);
    }

}

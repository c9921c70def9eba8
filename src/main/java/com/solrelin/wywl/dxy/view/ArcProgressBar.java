/*
 * Draws a 270-degree progress arc whose setters only store a value and call invalidate. onDraw
 * then fits a square oval into the view and paints a grey full track, then the lighter second
 * value, then the solid first value on top. Finally it centres the text. One arcPaint is
 * recoloured before each arc, so the colour set just before each drawArc is the one that arc gets.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress of adding a device as a 270-degree arc with the percentage text in its middle. Two
 * values may be given: the first is drawn solid, the second (the step under way) lighter beyond it.
 */
public class ArcProgressBar extends View {

    /**
     * Android measures angles clockwise from 3 o'clock, so 135 starts at lower left and 135 + 270
     * = 405, which is 45 degrees, ends at lower right, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxProgress = 100f;
    private float firstProgress;
    private float secondProgress;
    private String firstText = "0%";

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke (8) and text (28) sizes are in dp, turned into pixels by the screen density.
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);
        textPaint.setColor(0xFF2486F6);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Both values are set alike, so the lighter arc lies fully under the solid one.
     */
    public void setProgress(float progress) {
        this.firstProgress = progress;
        this.secondProgress = progress;
        invalidate();
    }

    /**
     * @param firstProgress  the part done
     * @param secondProgress the end of the step under way
     */
    public void setProgress(float firstProgress, float secondProgress) {
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        invalidate();
    }

    public void setFirstText(String text) {
        this.firstText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the full stroke width keeps the stroke, half of which lies outside the
        // oval, inside the view. At 200x100 px with a 16 px stroke, the oval is 66,16 to 134,84.
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        // Draw order matters: the solid arc comes last and covers the lighter one, so a second
        // value below the first is hidden.
        arcPaint.setColor(0xFFE6E6E6);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(0xFF9CC8FB);
        canvas.drawArc(oval, START_ANGLE, sweepOf(secondProgress), false, arcPaint);
        arcPaint.setColor(0xFF2486F6);
        canvas.drawArc(oval, START_ANGLE, sweepOf(firstProgress), false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their average moves the baseline
        // to centre the glyphs vertically.
        canvas.drawText(firstText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }

    /**
     * Clamps progress to 0..max and scales it to 270 degrees. With max 100, 40 gives 108, 150
     * gives 270 and -5 gives 0. A max of 0 or below returns 0 rather than dividing by it.
     */
    private float sweepOf(float progress) {
        if (maxProgress <= 0) {
            return 0;
        }
        return SWEEP_ANGLE * Math.max(0f, Math.min(progress, maxProgress)) / maxProgress;
    }
}

// Stand-in for MPAndroidChart's XAxisRenderer (com.github.mikephil.charting.renderer): draws the x axis labels
// under the plot, each centred on its value's position, through drawLabel (which a subclass may replace).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mXAxis = xAxis;
        this.mTrans = trans;
    }

    /** Space the labels take below the plot, in pixels. */
    public float getLabelHeight() {
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        return metrics.descent - metrics.ascent + Utils.convertDpToPixel(5f);
    }

    public void renderAxisLabels(Canvas c) {
        // Unlike MPAndroidChart's renderer, which also returns when the axis's label drawing is
        // turned off, this stub checks only whether the axis is enabled.
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        RectF content = mViewPortHandler.getContentRect();
        float y = content.bottom + Utils.convertDpToPixel(5f);
        MPPointF anchor = new MPPointF(0.5f, 0f);
        for (float value : mXAxis.getLabelValues()) {
            String label = mXAxis.getValueFormatter().getAxisLabel(value, mXAxis);
            if (label != null && !label.isEmpty()) {
                drawLabel(c, label, mTrans.getPixelX(value), y, anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}

// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts.BarChart): a view that draws the
// BarData it is given on a Canvas: the left axis labels and grid lines, the x axis line, one bar per entry
// (rising from zero, grown over animateY's time), the value texts over the bars, the x labels through its
// XAxisRenderer, and the description and legend while they are enabled. It takes no touch gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {

    /** Width of a bar, in x axis units. */
    private static final float BAR_WIDTH = 0.85f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler, xAxis, axisLeft);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean fitBars;
    private float extraBottomOffset;
    private int maxVisibleValueCount = 100;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the axis ranges from the data again (where no fixed minimum or maximum is set). */
    public void notifyDataSetChanged() {
        float xMin = 0, xMax = 1, yMin = 0, yMax = 1;
        boolean first = true;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (BarEntry entry : set.getEntries()) {
                    if (first) {
                        xMin = xMax = entry.getX();
                        first = false;
                    }
                    xMin = Math.min(xMin, entry.getX());
                    xMax = Math.max(xMax, entry.getX());
                    yMin = Math.min(yMin, entry.getY());
                    yMax = Math.max(yMax, entry.getY());
                }
            }
        }
        // with fitBars the outer bars end at the chart's edges; otherwise half a step of room is left
        float margin = fitBars ? BAR_WIDTH / 2 : 0.5f;
        // Without fitBars, MPAndroidChart spans the x axis from the lowest to the highest entry x
        // alone, and with fitBars it adds half of the data's bar width on each side. This stub
        // instead adds half a step when fitBars is off, and always uses the fixed 0.85 width.
        xAxis.calculate(xMin - margin, xMax + margin);
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * The argument is ignored here, so both axes get the left transformer, whereas MPAndroidChart
     * returns the right axis's own transformer for AxisDependency.RIGHT.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return leftTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        this.xAxisRenderer = renderer;
    }

    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    /** Extra room under the x labels, in dp. */
    public void setExtraBottomOffset(float offsetDp) {
        this.extraBottomOffset = offsetDp;
    }

    /** Value texts are drawn over the bars only while there are fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /**
     * This setter and the three after it are empty in this stub; in MPAndroidChart they turn
     * touch, dragging, scaling and pinch zoom on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        // the stand-in chart takes no touch gestures
    }

    public void setDragEnabled(boolean enabled) {
        // the stand-in chart takes no touch gestures
    }

    public void setScaleEnabled(boolean enabled) {
        // the stand-in chart takes no touch gestures
    }

    public void setPinchZoom(boolean enabled) {
        // the stand-in chart takes no touch gestures
    }

    /** Grows the bars from zero to their height over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // ValueAnimator's default interpolator speeds up and then slows down, whereas
        // MPAndroidChart's animateY given only a duration grows the bars at an even, linear rate.
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = Utils.convertDpToPixel(8f);
        float[] yValues = axisLeft.getLabelValues();
        paint.setTextSize(Utils.convertDpToPixel(axisLeft.getTextSize()));
        float labelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float value : yValues) {
                labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft)));
            }
        }
        float bottomSpace = xAxisRenderer.getLabelHeight() + Utils.convertDpToPixel(extraBottomOffset);
        if (legend.isEnabled() || description.isEnabled()) {
            bottomSpace += Utils.convertDpToPixel(Math.max(legend.getTextSize(), description.getTextSize())) + pad;
        }
        viewPortHandler.setContentRect(getPaddingLeft() + labelWidth + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - bottomSpace);
        RectF content = viewPortHandler.getContentRect();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // The right axis is ranged in notifyDataSetChanged but never drawn in this stub, whereas
        // MPAndroidChart draws the right axis while it is enabled, which it is by default.
        drawLeftAxis(canvas, yValues, pad);
        drawXAxisLine(canvas);
        // With no data this stub still draws the axes, the labels and the description, whereas
        // MPAndroidChart draws only its no-data text and nothing else.
        if (data != null) {
            drawBars(canvas);
        }
        xAxisRenderer.renderAxisLabels(canvas);
        drawLegendAndDescription(canvas, pad);
    }

    private void drawLeftAxis(Canvas canvas, float[] yValues, float pad) {
        RectF content = viewPortHandler.getContentRect();
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        for (float value : yValues) {
            float y = leftTransformer.getPixelY(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        paint.setColor(axisLeft.getAxisLineColor());
        paint.setStrokeWidth(Utils.convertDpToPixel(axisLeft.getAxisLineWidth()));
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axisLeft.getTextColor());
        paint.setTextSize(Utils.convertDpToPixel(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float value : yValues) {
            String label = axisLeft.getValueFormatter().getAxisLabel(value, axisLeft);
            canvas.drawText(label, content.left - pad / 2, leftTransformer.getPixelY(value) + paint.getTextSize() / 3, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawXAxisLine(Canvas canvas) {
        RectF content = viewPortHandler.getContentRect();
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(0xFFDDDDDD);
            paint.setStrokeWidth(1f);
            for (float value : xAxis.getLabelValues()) {
                float x = leftTransformer.getPixelX(value);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(Utils.convertDpToPixel(xAxis.getAxisLineWidth()));
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawBars(Canvas canvas) {
        RectF content = viewPortHandler.getContentRect();
        canvas.save();
        canvas.clipRect(content);
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float left = leftTransformer.getPixelX(entry.getX() - BAR_WIDTH / 2);
                float right = leftTransformer.getPixelX(entry.getX() + BAR_WIDTH / 2);
                float top = leftTransformer.getPixelY(entry.getY() * phaseY);
                float bottom = leftTransformer.getPixelY(0);
                canvas.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), paint);
            }
        }
        canvas.restore();
        int count = 0;
        for (IBarDataSet set : data.getDataSets()) {
            count += set.getEntries().size();
        }
        if (count >= maxVisibleValueCount) {
            return;
        }
        paint.setTextSize(Utils.convertDpToPixel(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                String text = set.getValueFormatter().getBarLabel(entry);
                canvas.drawText(text, leftTransformer.getPixelX(entry.getX()),
                        leftTransformer.getPixelY(entry.getY() * phaseY) - Utils.convertDpToPixel(3f), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegendAndDescription(Canvas canvas, float pad) {
        float baseline = getHeight() - getPaddingBottom() - pad;
        if (legend.isEnabled() && data != null) {
            paint.setTextSize(Utils.convertDpToPixel(legend.getTextSize()));
            float size = paint.getTextSize();
            float x = getPaddingLeft() + pad;
            for (IBarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - size, x + size, baseline, paint);
                x += size + pad / 2;
                paint.setColor(legend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, baseline, paint);
                x += paint.measureText(label) + pad;
            }
        }
        if (description.isEnabled()) {
            paint.setTextSize(Utils.convertDpToPixel(description.getTextSize()));
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - pad, baseline, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }
}

// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): what both axes share: the
// axis line, grid lines, the value range (fixed when set, else taken from the data), how many labels to aim for
// and the formatter of their texts.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;
    private boolean forceLabels;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** The range from the data, unless a fixed minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            axisMinimum = dataMin;
        }
        if (!customMaximum) {
            axisMaximum = dataMax;
        }
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels spread over the range; otherwise whole steps near range / count. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** The values that get a label, from the minimum to the maximum. */
    public float[] getLabelValues() {
        float range = axisMaximum - axisMinimum;
        if (labelCount < 1 || range <= 0) {
            return new float[]{axisMinimum};
        }
        float step;
        if (forceLabels) {
            step = range / Math.max(1, labelCount - 1);
        } else {
            step = range / labelCount;
            if (step >= 1) {
                step = Math.round(step);
            }
        }
        int n = (int) Math.floor(range / step + 0.001f) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = axisMinimum + i * step;
        }
        return values;
    }
}

// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils): turns chart values into pixel
// positions inside the view port's content rectangle, for the value ranges of the x axis and one y axis.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private final AxisBase xAxis;
    private final AxisBase yAxis;

    public Transformer(ViewPortHandler viewPortHandler, AxisBase xAxis, AxisBase yAxis) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    public float getPixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return content.left + (range == 0 ? 0 : (x - xAxis.getAxisMinimum()) / range * content.width());
    }

    public float getPixelY(float y) {
        RectF content = viewPortHandler.getContentRect();
        float range = yAxis.getAxisMaximum() - yAxis.getAxisMinimum();
        return content.bottom - (range == 0 ? 0 : (y - yAxis.getAxisMinimum()) / range * content.height());
    }
}

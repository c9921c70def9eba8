// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): the rectangle of the chart
// view, in pixels, that the plot takes (the rest holds the axis labels).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}

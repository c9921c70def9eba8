// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components): the horizontal axis; its labels
// are drawn below the plot by the chart's XAxisRenderer.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        // BOTTOM is the one position: the axis and its labels are always drawn below the plot
    }
}

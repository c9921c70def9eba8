// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a vertical axis; the bars are
// plotted against the left one, whose labels and grid lines the chart draws.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}

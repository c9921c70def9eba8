// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): while enabled, the chart draws
// each data set's colour and label under its plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

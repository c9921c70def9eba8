// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): the texts of axis labels
// and of the values over bars. Unless overridden, a value prints as itself.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

public abstract class ValueFormatter {

    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return String.valueOf(barEntry.getY());
    }
}

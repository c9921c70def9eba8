// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data): the data sets a chart draws and
// the size (dp) of the value texts drawn with them.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T> {

    private final List<T> dataSets;
    private float valueTextSize = 9f;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}

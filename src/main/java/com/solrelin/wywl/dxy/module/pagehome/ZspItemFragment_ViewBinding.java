/*
 * Binds the views of a ZspItemFragment layout to the fragment's fields and releases them again.
 * The constructor finds nine required views under the given root: a column chart, a line chart,
 * six text views and a container. unbind nulls the same nine fields, and it works once per
 * binding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class ZspItemFragment_ViewBinding implements Unbinder {
    /**
     * Holds a value from construction until unbind; null means already unbound.
     */
    private ZspItemFragment target;

    /**
     * The caller supplies the root view. Any missing id, or a view of the wrong class, throws
     * during construction.
     */
    @UiThread
    public ZspItemFragment_ViewBinding(ZspItemFragment target, View source) {
        this.target = target;

        target.tvHaspeople = Utils.findRequiredViewAsType(source, R.id.tv_haspeople, "field 'tvHaspeople'", TextView.class);
        target.tvDescripe1 = Utils.findRequiredViewAsType(source, R.id.tv_descripe1, "field 'tvDescripe1'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDescripe2 = Utils.findRequiredViewAsType(source, R.id.tv_descripe2, "field 'tvDescripe2'", TextView.class);
        target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tv_title_chart, "field 'tvTitleChart'", TextView.class);
        // The chart field is found under the colum_chart id and must be a ColumnChartView.
        target.chart = Utils.findRequiredViewAsType(source, R.id.colum_chart, "field 'chart'", ColumnChartView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZspItemFragment target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment must not touch these views after unbind, because each field becomes null.
        target.tvHaspeople = null;
        target.tvDescripe1 = null;
        target.tvNum = null;
        target.tvDescripe2 = null;
        target.tvTitleChart = null;
        target.chart = null;
        target.lineChart = null;
        target.tvStatus = null;
        target.ltContainer = null;
    }
}

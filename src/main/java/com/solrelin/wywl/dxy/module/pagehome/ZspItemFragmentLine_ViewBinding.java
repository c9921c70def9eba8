/*
 * Binds the views of a ZspItemFragmentLine layout to the fragment's fields, and later releases
 * them. The constructor looks up thirteen views under the given root and stores each one directly
 * in the fragment: two line charts, ten text views and one container layout. unbind clears those
 * same fields. The constructor must run before unbind, and unbind succeeds only once per instance.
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

import lecho.lib.hellocharts.view.LineChartView;

public class ZspItemFragmentLine_ViewBinding implements Unbinder {
    /**
     * Holds a value from construction until unbind runs; null afterwards means the bindings are
     * already cleared.
     */
    private ZspItemFragmentLine target;

    /**
     * There is no one-argument form, so the caller must pass a root view that contains every
     * listed id. A lookup throws, with the quoted field name in its message, if an id is missing
     * or has the wrong view type. Fields assigned before the failing lookup keep their values.
     */
    @UiThread
    public ZspItemFragmentLine_ViewBinding(ZspItemFragmentLine target, View source) {
        this.target = target;

        // The quoted text is used only in the error message; the id and class are what decide the
        // lookup.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
        target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'lineChart2'", LineChartView.class);
        target.tvHaspeople = Utils.findRequiredViewAsType(source, R.id.tv_haspeople, "field 'tvHaspeople'", TextView.class);
        target.tvDescripe1 = Utils.findRequiredViewAsType(source, R.id.tv_descripe1, "field 'tvDescripe1'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDescripe2 = Utils.findRequiredViewAsType(source, R.id.tv_descripe2, "field 'tvDescripe2'", TextView.class);
        target.tvHaspeople2 = Utils.findRequiredViewAsType(source, R.id.tv_haspeople2, "field 'tvHaspeople2'", TextView.class);
        target.tvDescripe3 = Utils.findRequiredViewAsType(source, R.id.tv_descripe3, "field 'tvDescripe3'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvDescripe4 = Utils.findRequiredViewAsType(source, R.id.tv_descripe4, "field 'tvDescripe4'", TextView.class);
        target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tv_title_chart, "field 'tvTitleChart'", TextView.class);
        target.tvTitleChart2 = Utils.findRequiredViewAsType(source, R.id.tv_title_chart2, "field 'tvTitleChart2'", TextView.class);
        target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZspItemFragmentLine target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops this binder's link to the fragment before clearing fields, so a kept Unbinder does
        // not keep the fragment reachable.
        this.target = null;

        // After this point the fragment must not use any of these fields; each one is null until a
        // new binding is made.
        target.lineChart = null;
        target.lineChart2 = null;
        target.tvHaspeople = null;
        target.tvDescripe1 = null;
        target.tvNum = null;
        target.tvDescripe2 = null;
        target.tvHaspeople2 = null;
        target.tvDescripe3 = null;
        target.tvNum2 = null;
        target.tvDescripe4 = null;
        target.tvTitleChart = null;
        target.tvTitleChart2 = null;
        target.ltContainer = null;
    }
}

/*
 * Binds MeterDataActivity's four views by id into its grid, chart, chart title and tab fields, and
 * clears them on unbind. Utils.findRequiredViewAsType looks each id up in the source view and
 * casts the result to the field's type.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

import lecho.lib.hellocharts.view.LineChartView;

public class MeterDataActivity_ViewBinding implements Unbinder {
  private MeterDataActivity target;

  @UiThread
  public MeterDataActivity_ViewBinding(MeterDataActivity target) {
    // Uses the activity window's decor view as the root in which to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterDataActivity_ViewBinding(MeterDataActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
    target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tv_title_chart, "field 'tvTitleChart'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterDataActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.lineChart = null;
    target.tvTitleChart = null;
    target.tablayout = null;
  }
}

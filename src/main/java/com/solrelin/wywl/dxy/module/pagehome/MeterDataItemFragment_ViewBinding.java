/*
 * Binds the fragment's chart title and line chart by id from the given root view, and sets both
 * fields to null on unbind. Only the two-argument constructor exists, so the caller supplies the
 * view to search.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

import lecho.lib.hellocharts.view.LineChartView;

public class MeterDataItemFragment_ViewBinding implements Unbinder {
  private MeterDataItemFragment target;

  @UiThread
  public MeterDataItemFragment_ViewBinding(MeterDataItemFragment target, View source) {
    this.target = target;

    target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tv_title_chart, "field 'tvTitleChart'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterDataItemFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleChart = null;
    target.lineChart = null;
  }
}

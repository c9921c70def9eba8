/*
 * Connects EnergyDataFragment's eight @BindView fields to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind. Each lookup fails if its view is missing
 * or has another type; the string given with it names the field in that failure.
 */
package com.solrelin.wywl.dxy.module.pagedata;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class EnergyDataFragment_ViewBinding implements Unbinder {
  private EnergyDataFragment target;

  @UiThread
  public EnergyDataFragment_ViewBinding(EnergyDataFragment target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.selectDataText = Utils.findRequiredViewAsType(source, R.id.select_date_text, "field 'selectDataText'", TextView.class);
    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'columnChartView'", ColumnChartView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameLayout'", FrameLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyDataFragment target = this.target;
    // target is set to null after the first unbind, so a second unbind throws instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.selectDataText = null;
    target.columnChartView = null;
    target.frameLayout = null;
    target.tvTitleName = null;
  }
}

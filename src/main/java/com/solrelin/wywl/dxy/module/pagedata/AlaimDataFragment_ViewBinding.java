/*
 * Binds and unbinds AlaimDataFragment's ten view fields for ButterKnife. The constructor looks up
 * each id in the source view and casts it, and unbind later sets the same fields back to null.
 * Each binding can be unbound only once.
 */
package com.solrelin.wywl.dxy.module.pagedata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class AlaimDataFragment_ViewBinding implements Unbinder {
  private AlaimDataFragment target;

  @UiThread
  public AlaimDataFragment_ViewBinding(AlaimDataFragment target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.selectDataText = Utils.findRequiredViewAsType(source, R.id.select_date_text, "field 'selectDataText'", TextView.class);
    target.warm_total = Utils.findRequiredViewAsType(source, R.id.tv_warm_total, "field 'warm_total'", TextView.class);
    target.tv_warn_no_ok = Utils.findRequiredViewAsType(source, R.id.tv_warn_no_ok, "field 'tv_warn_no_ok'", TextView.class);
    target.tv_warn_is_ok = Utils.findRequiredViewAsType(source, R.id.tv_warn_is_ok, "field 'tv_warn_is_ok'", TextView.class);
    target.tv_warn_is_cancel = Utils.findRequiredViewAsType(source, R.id.tv_warn_is_cancel, "field 'tv_warn_is_cancel'", TextView.class);
    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'columnChartView'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind call fail with
    // IllegalStateException.
    AlaimDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.selectDataText = null;
    target.warm_total = null;
    target.tv_warn_no_ok = null;
    target.tv_warn_is_ok = null;
    target.tv_warn_is_cancel = null;
    target.columnChartView = null;
  }
}

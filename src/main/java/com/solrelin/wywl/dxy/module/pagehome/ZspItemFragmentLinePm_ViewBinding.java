/*
 * Looks up each bound view of ZspItemFragmentLinePm by id and stores it in the matching field,
 * then sets those fields back to null when unbind is called.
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

public class ZspItemFragmentLinePm_ViewBinding implements Unbinder {
  private ZspItemFragmentLinePm target;

  @UiThread
  public ZspItemFragmentLinePm_ViewBinding(ZspItemFragmentLinePm target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
    target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
    target.tvPm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tvPm10'", TextView.class);
    target.tvPm1 = Utils.findRequiredViewAsType(source, R.id.tv_pm1, "field 'tvPm1'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvShushi = Utils.findRequiredViewAsType(source, R.id.tv_shushi, "field 'tvShushi'", TextView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tv_title_chart, "field 'tvTitleChart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken locally and the field is nulled at once, so a second unbind call reaches
    // the IllegalStateException.
    ZspItemFragmentLinePm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a discarded
    // layout.
    target.lineChart = null;
    target.tvPm25 = null;
    target.tvPm10 = null;
    target.tvPm1 = null;
    target.tvNum = null;
    target.tvNum2 = null;
    target.tvShushi = null;
    target.ltContainer = null;
    target.tvTitleChart = null;
  }
}

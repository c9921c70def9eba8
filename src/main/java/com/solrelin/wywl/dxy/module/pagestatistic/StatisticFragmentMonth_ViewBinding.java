/*
 * Binder for the month statistics fragment. The constructor stores fifteen required views from the
 * fragment's inflated root into its fields, and unbind nulls all of them and its own target. It
 * binds the same ids as the day binder except rt_timeselect, although most field names here are
 * spelled with underscores. Because the target is cleared, unbind can run only once.
 */
package com.solrelin.wywl.dxy.module.pagestatistic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CustomListview;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Has only the two-argument constructor; the fragment passes the root view it inflated.
 */
public class StatisticFragmentMonth_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as cleared.
   */
  private StatisticFragmentMonth target;

  @UiThread
  public StatisticFragmentMonth_ViewBinding(StatisticFragmentMonth target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.pie_chartview = Utils.findRequiredViewAsType(source, R.id.pie_chartview, "field 'pie_chartview'", PieChartView.class);
    target.colum_chart = Utils.findRequiredViewAsType(source, R.id.colum_chart, "field 'colum_chart'", ColumnChartView.class);
    target.lv_roomlistview = Utils.findRequiredViewAsType(source, R.id.lv_roomlistview, "field 'lv_roomlistview'", CustomListview.class);
    target.lv_devicelistview = Utils.findRequiredViewAsType(source, R.id.lv_devicelistview, "field 'lv_devicelistview'", CustomListview.class);
    // Bound as a plain View, so there is no type check for this one.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tv_powertitle = Utils.findRequiredViewAsType(source, R.id.tv_powertitle, "field 'tv_powertitle'", TextView.class);
    target.gv_pie = Utils.findRequiredViewAsType(source, R.id.gv_pie, "field 'gv_pie'", GridView.class);
    target.lt_none = Utils.findRequiredViewAsType(source, R.id.lt_none, "field 'lt_none'", LinearLayout.class);
    target.lt_nonepie = Utils.findRequiredViewAsType(source, R.id.lt_nonepie, "field 'lt_nonepie'", LinearLayout.class);
    target.lt_nonelvroom = Utils.findRequiredViewAsType(source, R.id.lt_nonelvroom, "field 'lt_nonelvroom'", LinearLayout.class);
    // The layout id lt_nonelvdevie is spelled differently from the field; the id must match the
    // layout exactly.
    target.lt_nonelvdevice = Utils.findRequiredViewAsType(source, R.id.lt_nonelvdevie, "field 'lt_nonelvdevice'", LinearLayout.class);
    target.tvTimetitle = Utils.findRequiredViewAsType(source, R.id.tv_timetitle, "field 'tvTimetitle'", TextView.class);
    target.ivTimeback = Utils.findRequiredViewAsType(source, R.id.iv_timeback, "field 'ivTimeback'", ImageView.class);
    target.ivTimenext = Utils.findRequiredViewAsType(source, R.id.iv_timenext, "field 'ivTimenext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticFragmentMonth target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled, so the fragment holds none of the old views.
    target.swipRefresh = null;
    target.pie_chartview = null;
    target.colum_chart = null;
    target.lv_roomlistview = null;
    target.lv_devicelistview = null;
    target.vLine = null;
    target.tv_powertitle = null;
    target.gv_pie = null;
    target.lt_none = null;
    target.lt_nonepie = null;
    target.lt_nonelvroom = null;
    target.lt_nonelvdevice = null;
    target.tvTimetitle = null;
    target.ivTimeback = null;
    target.ivTimenext = null;
  }
}

/*
 * Binds each view field of StatisticFragmentWeek to its view in the inflated layout, and clears
 * the fields again on unbind. The constructor must run on the UI thread, before the fragment uses
 * any field, and unbind may run only once.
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

public class StatisticFragmentWeek_ViewBinding implements Unbinder {
  private StatisticFragmentWeek target;

  @UiThread
  public StatisticFragmentWeek_ViewBinding(StatisticFragmentWeek target, View source) {
    this.target = target;

    target.tvPowertitle = Utils.findRequiredViewAsType(source, R.id.tv_powertitle, "field 'tvPowertitle'", TextView.class);
    target.columChart = Utils.findRequiredViewAsType(source, R.id.colum_chart, "field 'columChart'", ColumnChartView.class);
    target.ltNone = Utils.findRequiredViewAsType(source, R.id.lt_none, "field 'ltNone'", LinearLayout.class);
    target.ltNonePie = Utils.findRequiredViewAsType(source, R.id.lt_nonepie, "field 'ltNonePie'", LinearLayout.class);
    target.ltNoneRoom = Utils.findRequiredViewAsType(source, R.id.lt_nonelvroom, "field 'ltNoneRoom'", LinearLayout.class);
    target.ltNoneDevice = Utils.findRequiredViewAsType(source, R.id.lt_nonelvdevie, "field 'ltNoneDevice'", LinearLayout.class);
    target.pieChartview = Utils.findRequiredViewAsType(source, R.id.pie_chartview, "field 'pieChartview'", PieChartView.class);
    target.gvPie = Utils.findRequiredViewAsType(source, R.id.gv_pie, "field 'gvPie'", GridView.class);
    target.lvRoomlistview = Utils.findRequiredViewAsType(source, R.id.lv_roomlistview, "field 'lvRoomlistview'", CustomListview.class);
    target.lvDevicelistview = Utils.findRequiredViewAsType(source, R.id.lv_devicelistview, "field 'lvDevicelistview'", CustomListview.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.ivTimeback = Utils.findRequiredViewAsType(source, R.id.iv_timeback, "field 'ivTimeback'", ImageView.class);
    target.ivTimenext = Utils.findRequiredViewAsType(source, R.id.iv_timenext, "field 'ivTimenext'", ImageView.class);
    target.tvTimetitle = Utils.findRequiredViewAsType(source, R.id.tv_timetitle, "field 'tvTimetitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticFragmentWeek target = this.target;
    // A second unbind throws, because the target reference was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment no longer holds its old views after they
    // are destroyed.
    target.tvPowertitle = null;
    target.columChart = null;
    target.ltNone = null;
    target.ltNonePie = null;
    target.ltNoneRoom = null;
    target.ltNoneDevice = null;
    target.pieChartview = null;
    target.gvPie = null;
    target.lvRoomlistview = null;
    target.lvDevicelistview = null;
    target.swipRefresh = null;
    target.ivTimeback = null;
    target.ivTimenext = null;
    target.tvTimetitle = null;
  }
}

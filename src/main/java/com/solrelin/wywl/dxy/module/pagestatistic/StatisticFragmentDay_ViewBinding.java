/*
 * Binder for the day statistics fragment. The constructor takes the fragment's inflated root as
 * its source and stores sixteen required views into the fragment's fields. These are the time
 * navigation, the two charts, the pie legend grid, the room and device lists, the refresh wrapper
 * and four empty-state layouts. unbind nulls every one of them and its own target, so it can run
 * only once.
 */
package com.solrelin.wywl.dxy.module.pagestatistic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Has only the two-argument constructor, because a fragment has no window to search.
 */
public class StatisticFragmentDay_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private StatisticFragmentDay target;

  @UiThread
  public StatisticFragmentDay_ViewBinding(StatisticFragmentDay target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the source or the view has another type, and
    // the quoted field name appears in that error.
    target.tvPowertitle = Utils.findRequiredViewAsType(source, R.id.tv_powertitle, "field 'tvPowertitle'", TextView.class);
    target.ivTimeback = Utils.findRequiredViewAsType(source, R.id.iv_timeback, "field 'ivTimeback'", ImageView.class);
    target.tvTimetitle = Utils.findRequiredViewAsType(source, R.id.tv_timetitle, "field 'tvTimetitle'", TextView.class);
    target.ivTimenext = Utils.findRequiredViewAsType(source, R.id.iv_timenext, "field 'ivTimenext'", ImageView.class);
    // Looked up as a plain View with no type check, so any view type in the layout is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.columChart = Utils.findRequiredViewAsType(source, R.id.colum_chart, "field 'columChart'", ColumnChartView.class);
    target.pieChartview = Utils.findRequiredViewAsType(source, R.id.pie_chartview, "field 'pieChartview'", PieChartView.class);
    target.gvPie = Utils.findRequiredViewAsType(source, R.id.gv_pie, "field 'gvPie'", GridView.class);
    target.lvRoomlistview = Utils.findRequiredViewAsType(source, R.id.lv_roomlistview, "field 'lvRoomlistview'", CustomListview.class);
    target.lvDevicelistview = Utils.findRequiredViewAsType(source, R.id.lv_devicelistview, "field 'lvDevicelistview'", CustomListview.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.rtTimeselect = Utils.findRequiredViewAsType(source, R.id.rt_timeselect, "field 'rtTimeselect'", RelativeLayout.class);
    target.ltNone = Utils.findRequiredViewAsType(source, R.id.lt_none, "field 'ltNone'", LinearLayout.class);
    target.ltNonePie = Utils.findRequiredViewAsType(source, R.id.lt_nonepie, "field 'ltNonePie'", LinearLayout.class);
    target.ltNoneRoom = Utils.findRequiredViewAsType(source, R.id.lt_nonelvroom, "field 'ltNoneRoom'", LinearLayout.class);
    // The field name and the layout id are spelled differently; the id is what has to match the
    // layout.
    target.ltNoneDevice = Utils.findRequiredViewAsType(source, R.id.lt_nonelvdevie, "field 'ltNoneDevice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticFragmentDay target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment keeps no references to the destroyed views.
    target.tvPowertitle = null;
    target.ivTimeback = null;
    target.tvTimetitle = null;
    target.ivTimenext = null;
    target.vLine = null;
    target.columChart = null;
    target.pieChartview = null;
    target.gvPie = null;
    target.lvRoomlistview = null;
    target.lvDevicelistview = null;
    target.swipRefresh = null;
    target.rtTimeselect = null;
    target.ltNone = null;
    target.ltNonePie = null;
    target.ltNoneRoom = null;
    target.ltNoneDevice = null;
  }
}

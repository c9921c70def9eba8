/*
 * Fills the annotated fields of EnergyStatisticsActivity with views found by id and clears them
 * again on unbind. Each lookup requires the view to exist with the stated type, and names the
 * field in its error otherwise.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SeekBarPressureOne;

import lecho.lib.hellocharts.view.ColumnChartView;

public class EnergyStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null once unbind has run.
   */
  private EnergyStatisticsActivity target;

  /**
   * Uses the activity's window decor view as the root for every lookup.
   */
  @UiThread
  public EnergyStatisticsActivity_ViewBinding(EnergyStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyStatisticsActivity_ViewBinding(EnergyStatisticsActivity target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvPowertitle = Utils.findRequiredViewAsType(source, R.id.tv_powertitle, "field 'tvPowertitle'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.columChart = Utils.findRequiredViewAsType(source, R.id.colum_chart, "field 'columChart'", ColumnChartView.class);
    target.ltNone = Utils.findRequiredViewAsType(source, R.id.lt_none, "field 'ltNone'", LinearLayout.class);
    target.seekBarPressureAn = Utils.findRequiredViewAsType(source, R.id.seekBarAn, "field 'seekBarPressureAn'", SeekBarPressureOne.class);
    target.seekbarBgan = Utils.findRequiredViewAsType(source, R.id.seekbar_bgan, "field 'seekbarBgan'", SeekBar.class);
    target.tv_currentw = Utils.findRequiredViewAsType(source, R.id.tv_currentw, "field 'tv_currentw'", TextView.class);
    target.tvTimetitle = Utils.findRequiredViewAsType(source, R.id.tv_timetitle, "field 'tvTimetitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyStatisticsActivity target = this.target;
    // A binding can be cleared only once: target is set to null before the fields are cleared, so
    // a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this each bound field of the activity reads as null, so the views are no longer held
    // through it.
    target.tvDay = null;
    target.tvWeek = null;
    target.tvPowertitle = null;
    target.tvMonth = null;
    target.columChart = null;
    target.ltNone = null;
    target.seekBarPressureAn = null;
    target.seekbarBgan = null;
    target.tv_currentw = null;
    target.tvTimetitle = null;
  }
}

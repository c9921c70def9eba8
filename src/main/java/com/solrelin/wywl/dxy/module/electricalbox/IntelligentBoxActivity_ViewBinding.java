/*
 * Binds the views of IntelligentBoxActivity's layout to its fields and releases them again. The
 * one-argument constructor searches under the window's decor view. The two-argument one finds each
 * view by resource id and casts it to the field's type. unbind nulls every bound field, and a
 * second call to it fails.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.solrelin.wywl.dxy.R;

public class IntelligentBoxActivity_ViewBinding implements Unbinder {
  private IntelligentBoxActivity target;

  @UiThread
  public IntelligentBoxActivity_ViewBinding(IntelligentBoxActivity target) {
    // The search starts at the decor view, so the activity's layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentBoxActivity_ViewBinding(IntelligentBoxActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws with the quoted
    // field name in the message.
    target.ivSafety = Utils.findRequiredViewAsType(source, R.id.iv_safety, "field 'ivSafety'", ImageView.class);
    target.tvRiskNo = Utils.findRequiredViewAsType(source, R.id.tv_risk_no, "field 'tvRiskNo'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar_chart1, "field 'bar'", BarChart.class);
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentBoxActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSafety = null;
    target.tvRiskNo = null;
    target.bar = null;
    target.rvRecyclerview = null;
    target.tvDetails = null;
    target.rl = null;
    target.tvToday = null;
    target.tvLine = null;
    target.ll = null;
  }
}

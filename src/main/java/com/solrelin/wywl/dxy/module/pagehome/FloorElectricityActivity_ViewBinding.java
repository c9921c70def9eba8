/*
 * Fills FloorElectricityActivity's five view fields by id from a root view and clears them again.
 * The one-argument constructor uses the window's decor view as the root. unbind nulls both the
 * fields and the stored target, so a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of FloorElectricityActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class FloorElectricityActivity_ViewBinding implements Unbinder {
  private FloorElectricityActivity target;

  @UiThread
  public FloorElectricityActivity_ViewBinding(FloorElectricityActivity target) {
    // The decor view is the window's root, so every id in the content layout is within reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorElectricityActivity_ViewBinding(FloorElectricityActivity target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorElectricityActivity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvTotal = null;
    target.lvListview = null;
  }
}

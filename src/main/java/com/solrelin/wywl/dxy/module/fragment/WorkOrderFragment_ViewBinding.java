/*
 * Connects WorkOrderFragment's four TextView fields to views of the inflated layout by id, and
 * clears them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is
 * absent or the view is not a TextView, naming the field in the message.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class WorkOrderFragment_ViewBinding implements Unbinder {
  private WorkOrderFragment target;

  @UiThread
  public WorkOrderFragment_ViewBinding(WorkOrderFragment target, View source) {
    this.target = target;

    target.all_work_order_tv = Utils.findRequiredViewAsType(source, R.id.all_work_order_tv, "field 'all_work_order_tv'", TextView.class);
    target.my_work_order_tv = Utils.findRequiredViewAsType(source, R.id.my_work_order_tv, "field 'my_work_order_tv'", TextView.class);
    target.select_area_tv = Utils.findRequiredViewAsType(source, R.id.select_area_tv, "field 'select_area_tv'", TextView.class);
    target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_work_order_tv = null;
    target.my_work_order_tv = null;
    target.select_area_tv = null;
    target.select_data_tv = null;
  }
}

/*
 * Binds the activity's three views by id, using the window's decor view as the root when no view
 * is given, and clears them again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceCustomSortActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and is null afterwards.
   */
  private DeviceCustomSortActivity target;

  @UiThread
  public DeviceCustomSortActivity_ViewBinding(DeviceCustomSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceCustomSortActivity_ViewBinding(DeviceCustomSortActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has a different
    // type.
    target.recyclerSort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recyclerSort'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCustomSortActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSort = null;
    target.tvCancel = null;
    target.tvComplete = null;
  }
}

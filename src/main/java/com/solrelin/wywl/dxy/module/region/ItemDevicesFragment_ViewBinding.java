/*
 * Finds the RecyclerView with id home_recycleview in the given view and stores it in
 * ItemDevicesFragment's homeRecycleview field. unbind nulls that field and the stored target.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ItemDevicesFragment_ViewBinding implements Unbinder {
  private ItemDevicesFragment target;

  @UiThread
  public ItemDevicesFragment_ViewBinding(ItemDevicesFragment target, View source) {
    this.target = target;

    target.homeRecycleview = Utils.findRequiredViewAsType(source, R.id.home_recycleview, "field 'homeRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDevicesFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecycleview = null;
  }
}

/*
 * Binds the fragment's RecyclerView field from the inflated view when constructed, and clears it
 * again in unbind so the view is no longer referenced.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ItemElectricboxDevicesFragment_ViewBinding implements Unbinder {
  private ItemElectricboxDevicesFragment target;

  @UiThread
  public ItemElectricboxDevicesFragment_ViewBinding(ItemElectricboxDevicesFragment target,
      View source) {
    this.target = target;

    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemElectricboxDevicesFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerview = null;
  }
}

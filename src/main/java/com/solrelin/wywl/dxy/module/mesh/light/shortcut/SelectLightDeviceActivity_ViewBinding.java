/*
 * Binds SelectLightDeviceActivity's icon grid and complete button to their layout views and sets
 * both fields back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectLightDeviceActivity_ViewBinding implements Unbinder {
  private SelectLightDeviceActivity target;

  @UiThread
  public SelectLightDeviceActivity_ViewBinding(SelectLightDeviceActivity target) {
    // With only the activity given, the root that is searched is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLightDeviceActivity_ViewBinding(SelectLightDeviceActivity target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.rlvDevice = Utils.findRequiredViewAsType(source, R.id.rlv_device, "field 'rlvDevice'", RecyclerView.class);
    target.btComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'btComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLightDeviceActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDevice = null;
    target.btComplete = null;
  }
}

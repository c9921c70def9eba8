/*
 * Connects the fields of AddBluetoothMeshActivity to views in its layout and clears them on
 * unbind. The four container fields are bound as plain View objects with no type check. The
 * countdown button and animation image are looked up with an expected class, so a view of another
 * type there fails when binding. unbind may run only once; it drops the target reference first, so
 * a repeat call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;

public class AddBluetoothMeshActivity_ViewBinding implements Unbinder {
  private AddBluetoothMeshActivity target;

  @UiThread
  public AddBluetoothMeshActivity_ViewBinding(AddBluetoothMeshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBluetoothMeshActivity_ViewBinding(AddBluetoothMeshActivity target, View source) {
    this.target = target;

    target.addBluetoothMeshContainer = Utils.findRequiredView(source, R.id.add_bluetooth_mesh_container, "field 'addBluetoothMeshContainer'");
    target.addBluetoothEmptyContainer = Utils.findRequiredView(source, R.id.add_bluetooth_empty_container, "field 'addBluetoothEmptyContainer'");
    target.addBluetoothOpenContainer = Utils.findRequiredView(source, R.id.add_bluetooth_open_container, "field 'addBluetoothOpenContainer'");
    // This id is camelCase, unlike the underscore ids of the other containers, so a rename in the
    // layout must be matched here.
    target.addBluetoothFindContainer = Utils.findRequiredView(source, R.id.addBluetoothFindContainer, "field 'addBluetoothFindContainer'");
    target.cbtTime = Utils.findRequiredViewAsType(source, R.id.cbt_time, "field 'cbtTime'", CountdownButtonNumber.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBluetoothMeshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBluetoothMeshContainer = null;
    target.addBluetoothEmptyContainer = null;
    target.addBluetoothOpenContainer = null;
    target.addBluetoothFindContainer = null;
    target.cbtTime = null;
    target.ivAnimation = null;
  }
}

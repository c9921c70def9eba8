/*
 * Butter Knife binding that fills AddNewDeviceActivity's back button, tab layout, QR icon and mesh
 * search icon from its view tree. The static viewpager is not bound here; initView looks it up.
 * unbind nulls the four fields and throws if repeated.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

public class AddNewDeviceActivity_ViewBinding implements Unbinder {
  private AddNewDeviceActivity target;

  @UiThread
  public AddNewDeviceActivity_ViewBinding(AddNewDeviceActivity target) {
    // Uses the decor view as the lookup root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewDeviceActivity_ViewBinding(AddNewDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so the layout must
    // contain all four views.
    target.rbtBack = Utils.findRequiredViewAsType(source, R.id.rbt_back, "field 'rbtBack'", RadioButton.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.meshSearch = Utils.findRequiredViewAsType(source, R.id.mesh_search, "field 'meshSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewDeviceActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtBack = null;
    target.tablayout = null;
    target.ivQrcode = null;
    target.meshSearch = null;
  }
}

/*
 * Fills the activity's five bound view fields from the layout and nulls them again on unbind. Each
 * view is looked up with a required lookup, so a layout without one of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluetoothSwitchRGBActivity_ViewBinding implements Unbinder {
  private BluetoothSwitchRGBActivity target;

  @UiThread
  public BluetoothSwitchRGBActivity_ViewBinding(BluetoothSwitchRGBActivity target) {
    // This constructor uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothSwitchRGBActivity_ViewBinding(BluetoothSwitchRGBActivity target, View source) {
    this.target = target;

    target.tvWhitecolor = Utils.findRequiredViewAsType(source, R.id.tv_whitecolor, "field 'tvWhitecolor'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.meshRgbScreen = Utils.findRequiredView(source, R.id.meshRgbScreen, "field 'meshRgbScreen'");
  }

  @CallSuper
  @Override
  public void unbind() {
    BluetoothSwitchRGBActivity target = this.target;
    // Unbinding is allowed only once, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhitecolor = null;
    target.tvColor = null;
    target.includeOutline = null;
    target.ivSwitch = null;
    target.meshRgbScreen = null;
  }
}

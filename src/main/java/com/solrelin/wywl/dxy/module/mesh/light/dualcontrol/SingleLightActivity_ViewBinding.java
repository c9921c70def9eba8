/*
 * Binds the device name, tag, mac, icon and cancel-button views of SingleLightActivity's layout to
 * its fields, using the window's decor view as the root unless a source view is given. Each lookup
 * is required, so a missing id or wrong view class throws. unbind nulls the fields and the target,
 * and a second call throws.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SingleLightActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; unbind checks it to reject a second call.
   */
  private SingleLightActivity target;

  @UiThread
  public SingleLightActivity_ViewBinding(SingleLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleLightActivity_ViewBinding(SingleLightActivity target, View source) {
    this.target = target;

    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceTag = Utils.findRequiredViewAsType(source, R.id.tv_device_tag, "field 'tvDeviceTag'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.btCancelPanel = Utils.findRequiredViewAsType(source, R.id.bt_cancel_panel, "field 'btCancelPanel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleLightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvDeviceTag = null;
    target.tvDeviceMac = null;
    target.ivDeviceIcon = null;
    target.btCancelPanel = null;
  }
}

/*
 * Finds SingleLightActivity's delete button, three text views and icon by id and stores them in
 * its fields. unbind sets all five back to null and may run only once.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SingleLightActivity_ViewBinding implements Unbinder {
  private SingleLightActivity target;

  @UiThread
  public SingleLightActivity_ViewBinding(SingleLightActivity target) {
    // Searches from the activity window's root view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleLightActivity_ViewBinding(SingleLightActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type.
    target.tvDeleteLight = Utils.findRequiredViewAsType(source, R.id.tv_delete_light, "field 'tvDeleteLight'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceTag = Utils.findRequiredViewAsType(source, R.id.tv_device_tag, "field 'tvDeviceTag'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleLightActivity target = this.target;
    // target is cleared on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteLight = null;
    target.tvDeviceName = null;
    target.tvDeviceTag = null;
    target.tvDeviceMac = null;
    target.ivDeviceIcon = null;
  }
}

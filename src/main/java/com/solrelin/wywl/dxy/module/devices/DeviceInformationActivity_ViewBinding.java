/*
 * Finds the nine views of the device information screen by id, stores them in the activity's
 * fields, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * root. A missing id or a wrong view type fails at bind time with an error naming the field.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceInformationActivity_ViewBinding implements Unbinder {
  private DeviceInformationActivity target;

  @UiThread
  public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target) {
    // Delegates so both constructors share one set of lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so their order does not matter.
    target.tvCpxh = Utils.findRequiredViewAsType(source, R.id.tv_cpxh, "field 'tvCpxh'", TextView.class);
    target.tvDeviceno = Utils.findRequiredViewAsType(source, R.id.tv_deviceno, "field 'tvDeviceno'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvDeviceaddress = Utils.findRequiredViewAsType(source, R.id.tv_deviceaddress, "field 'tvDeviceaddress'", TextView.class);
    target.tvBusid = Utils.findRequiredViewAsType(source, R.id.tv_busid, "field 'tvBusid'", TextView.class);
    target.tvEddy = Utils.findRequiredViewAsType(source, R.id.tv_eddy, "field 'tvEddy'", TextView.class);
    target.tvEddl = Utils.findRequiredViewAsType(source, R.id.tv_eddl, "field 'tvEddl'", TextView.class);
    target.tvEdlddl = Utils.findRequiredViewAsType(source, R.id.tv_edlddl, "field 'tvEdlddl'", TextView.class);
    target.tvDeicemac = Utils.findRequiredViewAsType(source, R.id.tv_deicemac, "field 'tvDeicemac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInformationActivity target = this.target;
    // Unbind may be called once per binding; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCpxh = null;
    target.tvDeviceno = null;
    target.ivCopy = null;
    target.tvDeviceaddress = null;
    target.tvBusid = null;
    target.tvEddy = null;
    target.tvEddl = null;
    target.tvEdlddl = null;
    target.tvDeicemac = null;
  }
}

/*
 * Connects the lead screen's four view fields to their layout views by resource id, and releases
 * them again. Creating the binding fills the fields of the given activity. Unbind must be called
 * once, afterwards, to drop those references.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SpadDeviceLeadActivity_ViewBinding implements Unbinder {
  private SpadDeviceLeadActivity target;

  @UiThread
  public SpadDeviceLeadActivity_ViewBinding(SpadDeviceLeadActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpadDeviceLeadActivity_ViewBinding(SpadDeviceLeadActivity target, View source) {
    this.target = target;

    target.ltAdddevice = Utils.findRequiredViewAsType(source, R.id.lt_adddevice, "field 'ltAdddevice'", LinearLayout.class);
    target.tvDevicename = Utils.findRequiredViewAsType(source, R.id.tv_devicename, "field 'tvDevicename'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivLead = Utils.findRequiredViewAsType(source, R.id.iv_lead, "field 'ivLead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpadDeviceLeadActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltAdddevice = null;
    target.tvDevicename = null;
    target.tvDelete = null;
    target.ivLead = null;
  }
}

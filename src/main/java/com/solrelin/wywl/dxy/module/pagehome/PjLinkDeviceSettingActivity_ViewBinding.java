/*
 * Binds the seventeen views of PjLinkDeviceSettingActivity by id into its fields and later
 * releases them. The one-argument constructor searches the window's decor view. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time. unbind clears the target
 * before nulling every field, so a second call throws IllegalStateException.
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

public class PjLinkDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that the bindings are already gone.
   */
  private PjLinkDeviceSettingActivity target;

  @UiThread
  public PjLinkDeviceSettingActivity_ViewBinding(PjLinkDeviceSettingActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjLinkDeviceSettingActivity_ViewBinding(PjLinkDeviceSettingActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the view is missing or has
    // a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivnextDevname = Utils.findRequiredViewAsType(source, R.id.ivnext_devname, "field 'ivnextDevname'", ImageView.class);
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
    target.tvDeviceaddress = Utils.findRequiredViewAsType(source, R.id.tv_deviceaddress, "field 'tvDeviceaddress'", TextView.class);
    target.tvDeviceno = Utils.findRequiredViewAsType(source, R.id.tv_deviceno, "field 'tvDeviceno'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivnextDevtype = Utils.findRequiredViewAsType(source, R.id.ivnext_devtype, "field 'ivnextDevtype'", ImageView.class);
    target.ltImage = Utils.findRequiredViewAsType(source, R.id.lt_image, "field 'ltImage'", LinearLayout.class);
    target.tvRoomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'tvRoomname'", TextView.class);
    target.ivnextDevaddress = Utils.findRequiredViewAsType(source, R.id.ivnext_devaddress, "field 'ivnextDevaddress'", ImageView.class);
    target.ltRoomname = Utils.findRequiredViewAsType(source, R.id.lt_roomname, "field 'ltRoomname'", LinearLayout.class);
    target.ltAddress = Utils.findRequiredViewAsType(source, R.id.lt_address, "field 'ltAddress'", LinearLayout.class);
    target.ivnextDevcaozuo = Utils.findRequiredViewAsType(source, R.id.ivnext_devcaozuo, "field 'ivnextDevcaozuo'", ImageView.class);
    target.ltCaozuo = Utils.findRequiredViewAsType(source, R.id.lt_caozuo, "field 'ltCaozuo'", LinearLayout.class);
    target.tvGatewaylink = Utils.findRequiredViewAsType(source, R.id.tv_gatewaylink, "field 'tvGatewaylink'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PjLinkDeviceSettingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.tvName = null;
    target.ivnextDevname = null;
    target.ltName = null;
    target.tvDeviceaddress = null;
    target.tvDeviceno = null;
    target.ivCopy = null;
    target.ivImage = null;
    target.ivnextDevtype = null;
    target.ltImage = null;
    target.tvRoomname = null;
    target.ivnextDevaddress = null;
    target.ltRoomname = null;
    target.ltAddress = null;
    target.ivnextDevcaozuo = null;
    target.ltCaozuo = null;
    target.tvGatewaylink = null;
    target.tvDelete = null;
  }
}

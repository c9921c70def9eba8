/*
 * Binds each @BindView field of W3DeviceSettingActivity to its view and clears the fields again on
 * unbind. The constructor looks each id up under a root view, and unbind sets the fields back to
 * null. Each lookup's description string names the field in the error if the view is missing or of
 * the wrong type.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class W3DeviceSettingActivity_ViewBinding implements Unbinder {
  private W3DeviceSettingActivity target;

  @UiThread
  public W3DeviceSettingActivity_ViewBinding(W3DeviceSettingActivity target) {
    // With no root given, the activity window's decor view is used, so the layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3DeviceSettingActivity_ViewBinding(W3DeviceSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails for a missing id or a view of another class, so every id listed
    // here must exist in the layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
    target.tvDeviceaddress = Utils.findRequiredViewAsType(source, R.id.tv_deviceaddress, "field 'tvDeviceaddress'", TextView.class);
    target.ltDevicedetail = Utils.findRequiredViewAsType(source, R.id.lt_devicedetail, "field 'ltDevicedetail'", LinearLayout.class);
    target.tvRoomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'tvRoomname'", TextView.class);
    target.ltDeviceroom = Utils.findRequiredViewAsType(source, R.id.lt_deviceroom, "field 'ltDeviceroom'", LinearLayout.class);
    target.tvLinkgateway = Utils.findRequiredViewAsType(source, R.id.tv_linkgateway, "field 'tvLinkgateway'", TextView.class);
    target.ltLinkgateway = Utils.findRequiredViewAsType(source, R.id.lt_linkgateway, "field 'ltLinkgateway'", LinearLayout.class);
    target.ltParameterset = Utils.findRequiredViewAsType(source, R.id.lt_parameterset, "field 'ltParameterset'", LinearLayout.class);
    target.cbYuanchengkz = Utils.findRequiredViewAsType(source, R.id.cb_yuanchengkz, "field 'cbYuanchengkz'", CheckBox.class);
    target.ltYuanchengkz = Utils.findRequiredViewAsType(source, R.id.lt_yuanchengkz, "field 'ltYuanchengkz'", LinearLayout.class);

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);

    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);

    target.ltLable = Utils.findRequiredViewAsType(source, R.id.lt_lable, "field 'ltLable'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    W3DeviceSettingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them will
    // hit null.
    target.tvName = null;
    target.ltName = null;
    target.tvDeviceaddress = null;
    target.ltDevicedetail = null;
    target.tvRoomname = null;
    target.ltDeviceroom = null;
    target.tvLinkgateway = null;
    target.ltLinkgateway = null;
    target.ltParameterset = null;
    target.cbYuanchengkz = null;
    target.ltYuanchengkz = null;
    target.tvDelete = null;


    target.ltLable = null;
    target.tvLable = null;
  }
}

/*
 * ButterKnife binding for NewSocketActivity: it looks up each annotated view by id and assigns it
 * to the matching activity field, and unbind clears those fields again.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

public class NewSocketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewSocketActivity target;

  @UiThread
  public NewSocketActivity_ViewBinding(NewSocketActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSocketActivity_ViewBinding(NewSocketActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.meshDeviceAn = Utils.findRequiredViewAsType(source, R.id.mesh_device_current, "field 'meshDeviceAn'", TextView.class);
    target.meshDeviceV = Utils.findRequiredViewAsType(source, R.id.mesh_device_v, "field 'meshDeviceV'", TextView.class);
    target.meshDeviceKw = Utils.findRequiredViewAsType(source, R.id.mesh_device_kw, "field 'meshDeviceKw'", TextView.class);
    target.meshDeviceYdl = Utils.findRequiredViewAsType(source, R.id.mesh_device_ydl, "field 'meshDeviceYdl'", TextView.class);
    target.meshDeviceWendu = Utils.findRequiredViewAsType(source, R.id.mesh_device_wendu, "field 'meshDeviceWendu'", TextView.class);
    target.meshDeviceLinkmode = Utils.findRequiredViewAsType(source, R.id.mesh_device_linkmode, "field 'meshDeviceLinkmode'", TextView.class);
    target.meshDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.mesh_device_switch, "field 'meshDeviceSwitch'", ImageView.class);
    target.tvSwitchState = Utils.findRequiredViewAsType(source, R.id.tv_switch_state, "field 'tvSwitchState'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.countdownTextview = Utils.findRequiredViewAsType(source, R.id.countdown_textview, "field 'countdownTextview'", TimeRunTextView.class);
    target.tvStateCountdown = Utils.findRequiredViewAsType(source, R.id.tv_state_countdown, "field 'tvStateCountdown'", TextView.class);
    target.alarm_detail = Utils.findRequiredViewAsType(source, R.id.alarm_detail, "field 'alarm_detail'", TextView.class);
    target.alarm_ll_main = Utils.findRequiredViewAsType(source, R.id.alarm_ll_main, "field 'alarm_ll_main'", LinearLayout.class);
    target.alarm_list_main = Utils.findRequiredViewAsType(source, R.id.alarm_list_main, "field 'alarm_list_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSocketActivity target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared.
    this.target = null;

    // Nulling each field leaves the activity holding no view references after unbinding.
    target.meshDeviceAn = null;
    target.meshDeviceV = null;
    target.meshDeviceKw = null;
    target.meshDeviceYdl = null;
    target.meshDeviceWendu = null;
    target.meshDeviceLinkmode = null;
    target.meshDeviceSwitch = null;
    target.tvSwitchState = null;
    target.tvSwitch = null;
    target.countdownTextview = null;
    target.tvStateCountdown = null;
    target.alarm_detail = null;
    target.alarm_ll_main = null;
    target.alarm_list_main = null;
  }
}

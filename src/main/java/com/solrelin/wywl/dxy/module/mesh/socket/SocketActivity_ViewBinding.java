/*
 * Connects a SocketActivity's view fields to views in its layout, and later releases them.
 * Construction looks up each view by resource id under a root view, which defaults to the window's
 * decor view, and assigns it to the matching field. unbind() clears the same fields so the
 * activity no longer holds the views, and it may run only once per instance.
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

public class SocketActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); that null is how a second unbind() is detected.
   */
  private SocketActivity target;

  @UiThread
  public SocketActivity_ViewBinding(SocketActivity target) {
    // The decor view is the search root, so the activity's content must already be set; otherwise
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketActivity_ViewBinding(SocketActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view is not of the given class. Field names and ids need not match: meshDeviceAn takes
    // mesh_device_current.
    target.meshDeviceAn = Utils.findRequiredViewAsType(source, R.id.mesh_device_current, "field 'meshDeviceAn'", TextView.class);
    target.meshDeviceV = Utils.findRequiredViewAsType(source, R.id.mesh_device_v, "field 'meshDeviceV'", TextView.class);
    target.meshDeviceKw = Utils.findRequiredViewAsType(source, R.id.mesh_device_kw, "field 'meshDeviceKw'", TextView.class);
    target.meshDeviceYdl = Utils.findRequiredViewAsType(source, R.id.mesh_device_ydl, "field 'meshDeviceYdl'", TextView.class);
    target.meshDeviceWendu = Utils.findRequiredViewAsType(source, R.id.mesh_device_wendu, "field 'meshDeviceWendu'", TextView.class);
    target.meshDeviceLinkmode = Utils.findRequiredViewAsType(source, R.id.mesh_device_linkmode, "field 'meshDeviceLinkmode'", TextView.class);
    target.meshDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.mesh_device_switch, "field 'meshDeviceSwitch'", ImageView.class);
    target.tvSwitchState = Utils.findRequiredViewAsType(source, R.id.tv_switch_state, "field 'tvSwitchState'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.ltCountdown = Utils.findRequiredViewAsType(source, R.id.lt_countdown, "field 'ltCountdown'", LinearLayout.class);
    // The layout must declare TimeRunTextView at this id, or the typed lookup fails the cast
    // check.
    target.countdownTextview = Utils.findRequiredViewAsType(source, R.id.countdown_textview, "field 'countdownTextview'", TimeRunTextView.class);
    target.tvStateCountdown = Utils.findRequiredViewAsType(source, R.id.tv_state_countdown, "field 'tvStateCountdown'", TextView.class);
    target.meshDeviceDS = Utils.findRequiredViewAsType(source, R.id.meshDeviceDS, "field 'meshDeviceDS'", TextView.class);
    target.meshDeviceDJS = Utils.findRequiredViewAsType(source, R.id.meshDeviceDJS, "field 'meshDeviceDJS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketActivity target = this.target;
    // A repeated unbind() fails here instead of nulling the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor, so a field added there must also be
    // cleared here.
    target.meshDeviceAn = null;
    target.meshDeviceV = null;
    target.meshDeviceKw = null;
    target.meshDeviceYdl = null;
    target.meshDeviceWendu = null;
    target.meshDeviceLinkmode = null;
    target.meshDeviceSwitch = null;
    target.tvSwitchState = null;
    target.tvSwitch = null;
    target.ltCountdown = null;
    target.countdownTextview = null;
    target.tvStateCountdown = null;
    target.meshDeviceDS = null;
    target.meshDeviceDJS = null;
  }
}

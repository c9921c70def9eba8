/*
 * Binds the device screen's views to the activity's fields by resource id, and clears them again
 * on unbind. The one-argument constructor takes the window's decor view as the search root and
 * passes it to the two-argument constructor, which does all the lookups. Each lookup goes through
 * ButterKnife's Utils, which throws if the id is not found or, for the typed form, if the view is
 * not of the given class. After unbind, the activity's fields are null and the binding no longer
 * holds the activity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RippleLayout;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

/**
 * Holds the only reference to the activity, and this reference decides whether unbind may still
 * run.
 */
public class MeshDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MeshDeviceActivity target;

  @UiThread
  public MeshDeviceActivity_ViewBinding(MeshDeviceActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found; the window must already have its content at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshDeviceActivity_ViewBinding(MeshDeviceActivity target, View source) {
    // Stored before the lookups so that unbind can reach the same activity later.
    this.target = target;

    // The quoted string only names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.meshDeviceAn = Utils.findRequiredViewAsType(source, R.id.mesh_device_an, "field 'meshDeviceAn'", TextView.class);
    target.meshDeviceV = Utils.findRequiredViewAsType(source, R.id.mesh_device_v, "field 'meshDeviceV'", TextView.class);
    target.meshDeviceKw = Utils.findRequiredViewAsType(source, R.id.mesh_device_kw, "field 'meshDeviceKw'", TextView.class);
    target.meshDeviceQianYa = Utils.findRequiredViewAsType(source, R.id.meshDeviceQianYa, "field 'meshDeviceQianYa'", TextView.class);
    target.meshDeviceGuoYa = Utils.findRequiredViewAsType(source, R.id.meshDeviceGuoYa, "field 'meshDeviceGuoYa'", TextView.class);
    target.meshDeviceGuoWen = Utils.findRequiredViewAsType(source, R.id.meshDeviceGuoWen, "field 'meshDeviceGuoWen'", TextView.class);
    target.meshDeviceGuoZai = Utils.findRequiredViewAsType(source, R.id.meshDeviceGuoZai, "field 'meshDeviceGuoZai'", TextView.class);
    target.meshDeviceLouDian = Utils.findRequiredViewAsType(source, R.id.meshDeviceLouDian, "field 'meshDeviceLouDian'", TextView.class);
    target.meshDeviceGuoGongLv = Utils.findRequiredViewAsType(source, R.id.meshDeviceGuoGongLv, "field 'meshDeviceGuoGongLv'", TextView.class);
    target.meshDeviceDianLiang = Utils.findRequiredViewAsType(source, R.id.meshDeviceDianLiang, "field 'meshDeviceDianLiang'", TextView.class);
    // Typed lookups like this cast to a project view class, so the layout must use that exact
    // class or a subclass for this id.
    target.meshDeviceSwitchContainer = Utils.findRequiredViewAsType(source, R.id.mesh_device_switch_container, "field 'meshDeviceSwitchContainer'", RippleLayout.class);
    target.meshDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.mesh_device_switch, "field 'meshDeviceSwitch'", ImageView.class);
    // Untyped lookup: the field gets a plain View, so the layout may use any view class for this
    // id.
    target.meshDeviceFlagContainer = Utils.findRequiredView(source, R.id.mesh_device_flag_container, "field 'meshDeviceFlagContainer'");
    target.meshDeviceFlagListContainer = Utils.findRequiredView(source, R.id.mesh_device_flag_list_container, "field 'meshDeviceFlagListContainer'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.meshDevice4g = Utils.findRequiredView(source, R.id.mesh_device_4g, "field 'meshDevice4g'");
    target.meshDeviceLine1 = Utils.findRequiredView(source, R.id.mesh_device_line1, "field 'meshDeviceLine1'");
    target.meshDeviceBluetooth = Utils.findRequiredView(source, R.id.mesh_device_bluetooth, "field 'meshDeviceBluetooth'");
    target.meshDeviceOffline = Utils.findRequiredView(source, R.id.mesh_device_offline, "field 'meshDeviceOffline'");
    target.meshDeviceContainer = Utils.findRequiredView(source, R.id.mesh_device_container, "field 'meshDeviceContainer'");
    target.meshDeviceContainer2 = Utils.findRequiredView(source, R.id.mesh_device_container2, "field 'meshDeviceContainer2'");
    target.meshDeviceContainer3 = Utils.findRequiredView(source, R.id.mesh_device_container3, "field 'meshDeviceContainer3'");
    target.countDownTextview = Utils.findRequiredViewAsType(source, R.id.countdown_textview, "field 'countDownTextview'", TimeRunTextView.class);
    target.meshDeviceDownTime = Utils.findRequiredViewAsType(source, R.id.mesh_device_down_time, "field 'meshDeviceDownTime'", TextView.class);
    target.meshDeviceCountDown = Utils.findRequiredViewAsType(source, R.id.mesh_device_count_down, "field 'meshDeviceCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing the field, so the nulling below still has the activity.
    MeshDeviceActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once it is unbound.
    target.meshDeviceAn = null;
    target.meshDeviceV = null;
    target.meshDeviceKw = null;
    target.meshDeviceQianYa = null;
    target.meshDeviceGuoYa = null;
    target.meshDeviceGuoWen = null;
    target.meshDeviceGuoZai = null;
    target.meshDeviceLouDian = null;
    target.meshDeviceGuoGongLv = null;
    target.meshDeviceDianLiang = null;
    target.meshDeviceSwitchContainer = null;
    target.meshDeviceSwitch = null;
    target.meshDeviceFlagContainer = null;
    target.meshDeviceFlagListContainer = null;
    target.recyclerview = null;
    target.meshDevice4g = null;
    target.meshDeviceLine1 = null;
    target.meshDeviceBluetooth = null;
    target.meshDeviceOffline = null;
    target.meshDeviceContainer = null;
    target.meshDeviceContainer2 = null;
    target.meshDeviceContainer3 = null;
    target.countDownTextview = null;
    target.meshDeviceDownTime = null;
    target.meshDeviceCountDown = null;
  }
}

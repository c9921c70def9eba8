/*
 * Connects CompletePjlinkActivity's @BindView fields to the views of its layout, and clears them
 * again. The constructor looks up each id under the given root and casts the view to the field's
 * type. Utils.findRequiredViewAsType throws when a view is missing or of another type, so the
 * layout must contain all nine ids. unbind may run only once; afterwards the activity's view
 * fields are null.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class CompletePjlinkActivity_ViewBinding implements Unbinder {
  private CompletePjlinkActivity target;

  @UiThread
  public CompletePjlinkActivity_ViewBinding(CompletePjlinkActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletePjlinkActivity_ViewBinding(CompletePjlinkActivity target, View source) {
    this.target = target;

    target.tvNextCancle = Utils.findRequiredViewAsType(source, R.id.tv_next_cancle, "field 'tvNextCancle'", TextView.class);
    target.tvNextComplete = Utils.findRequiredViewAsType(source, R.id.tv_next_complete, "field 'tvNextComplete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.ltDevicename = Utils.findRequiredViewAsType(source, R.id.lt_devicename, "field 'ltDevicename'", LinearLayout.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.ltDeviceclass = Utils.findRequiredViewAsType(source, R.id.lt_deviceclass, "field 'ltDeviceclass'", LinearLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.ltDeviceroom = Utils.findRequiredViewAsType(source, R.id.lt_deviceroom, "field 'ltDeviceroom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletePjlinkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks this binding as cleared before the fields are nulled.
    this.target = null;

    target.tvNextCancle = null;
    target.tvNextComplete = null;
    target.tvName = null;
    target.tvSuccess = null;
    target.ltDevicename = null;
    target.ivDevice = null;
    target.ltDeviceclass = null;
    target.tvRoom = null;
    target.ltDeviceroom = null;
  }
}

/*
 * Binds eight view fields of CompleteActivity to views looked up by id under a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as the source, so it has to run after the content view exists. unbind works once: it clears
 * target first, so a second call fails the null check and throws.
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

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and names the field in the message, so a layout without any of these ids fails right
    // here.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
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
    CompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeated unbind reaches the check above rather
    // than writing to a released activity.
    this.target = null;

    target.tvNext = null;
    target.tvName = null;
    target.tvSuccess = null;
    target.ltDevicename = null;
    target.ivDevice = null;
    target.ltDeviceclass = null;
    target.tvRoom = null;
    target.ltDeviceroom = null;
  }
}

/*
 * Butter Knife binding for DeviceLogStateActivity that assigns its five text fields from the
 * layout and sets them back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceLogStateActivity_ViewBinding implements Unbinder {
  private DeviceLogStateActivity target;

  @UiThread
  public DeviceLogStateActivity_ViewBinding(DeviceLogStateActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLogStateActivity_ViewBinding(DeviceLogStateActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes this throw during binding instead of failing later
    // when the text is set.
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogStateActivity target = this.target;
    // Unbinding twice throws; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the views from the activity.
    target.project = null;
    target.room = null;
    target.device = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}

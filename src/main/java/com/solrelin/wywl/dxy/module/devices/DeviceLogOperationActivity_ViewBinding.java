/*
 * Butter Knife binding for DeviceLogOperationActivity that assigns its nine annotated views from
 * the layout and nulls them on unbind. The activity's onCreate reads titleMiddle and btnBack, so
 * both must be bound before it sets the title and the click listener.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceLogOperationActivity_ViewBinding implements Unbinder {
  private DeviceLogOperationActivity target;

  @UiThread
  public DeviceLogOperationActivity_ViewBinding(DeviceLogOperationActivity target) {
    // Without an explicit root view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLogOperationActivity_ViewBinding(DeviceLogOperationActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing from the layout or the view has
    // another type. So all nine views must exist in activity_device_log_operation for the screen
    // to open.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogOperationActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field bound above is cleared here, one for one, so none outlives the binding.
    target.tvUser = null;
    target.project = null;
    target.room = null;
    target.device = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvTime = null;
    target.titleMiddle = null;
    target.btnBack = null;
  }
}

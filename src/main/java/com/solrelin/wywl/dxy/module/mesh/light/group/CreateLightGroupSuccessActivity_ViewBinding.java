/*
 * Binds the activity's three TextView fields to their layout views by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType throws when an id is missing or its view has the wrong type.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class CreateLightGroupSuccessActivity_ViewBinding implements Unbinder {
  private CreateLightGroupSuccessActivity target;

  @UiThread
  public CreateLightGroupSuccessActivity_ViewBinding(CreateLightGroupSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLightGroupSuccessActivity_ViewBinding(CreateLightGroupSuccessActivity target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_light_name, "field 'tvGroupName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvGroupDevices = Utils.findRequiredViewAsType(source, R.id.tv_group_devices, "field 'tvGroupDevices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateLightGroupSuccessActivity target = this.target;
    // unbind may run only once: a second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the views once the binder has let go of the activity.
    target.tvGroupName = null;
    target.tvRoomName = null;
    target.tvGroupDevices = null;
  }
}

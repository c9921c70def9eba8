/*
 * Binds twelve TextViews of a DeviceStatesLogActivity to its fields by resource id and clears them
 * again. The one-argument constructor searches under the activity window's decor view, so the
 * content view must be set first. The two-argument constructor resolves each id through
 * Utils.findRequiredViewAsType, which names the quoted field if a required view cannot be bound.
 * unbind nulls the target reference before clearing the fields, so a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceStatesLogActivity_ViewBinding implements Unbinder {
  private DeviceStatesLogActivity target;

  @UiThread
  public DeviceStatesLogActivity_ViewBinding(DeviceStatesLogActivity target) {
    // Delegates with the decor view as the root, which includes every view of the window's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceStatesLogActivity_ViewBinding(DeviceStatesLogActivity target, View source) {
    this.target = target;

    // The view tree must contain all twelve ids, including the six whose fields the activity binds
    // but never writes: invitationId1, areapath1, homename1, homeroom1, datecontent and date_time.
    target.invitationId1 = Utils.findRequiredViewAsType(source, R.id.invitationId1, "field 'invitationId1'", TextView.class);
    target.areapath1 = Utils.findRequiredViewAsType(source, R.id.areapath1, "field 'areapath1'", TextView.class);
    target.homename1 = Utils.findRequiredViewAsType(source, R.id.homename1, "field 'homename1'", TextView.class);
    target.homeroom1 = Utils.findRequiredViewAsType(source, R.id.homeroom1, "field 'homeroom1'", TextView.class);
    target.datecontent = Utils.findRequiredViewAsType(source, R.id.datecontent, "field 'datecontent'", TextView.class);
    // date_time and date_time1 bind to dateTime and dateTime1, while the id datetime binds to the
    // differently cased field datetime.
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.areapath = Utils.findRequiredViewAsType(source, R.id.areapath, "field 'areapath'", TextView.class);
    target.homename = Utils.findRequiredViewAsType(source, R.id.homename, "field 'homename'", TextView.class);
    target.homeroom = Utils.findRequiredViewAsType(source, R.id.homeroom, "field 'homeroom'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.dateTime1 = Utils.findRequiredViewAsType(source, R.id.date_time1, "field 'dateTime1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStatesLogActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so adding a lookup above requires a
    // matching null assignment.
    target.invitationId1 = null;
    target.areapath1 = null;
    target.homename1 = null;
    target.homeroom1 = null;
    target.datecontent = null;
    target.dateTime = null;
    target.title = null;
    target.areapath = null;
    target.homename = null;
    target.homeroom = null;
    target.datetime = null;
    target.dateTime1 = null;
  }
}

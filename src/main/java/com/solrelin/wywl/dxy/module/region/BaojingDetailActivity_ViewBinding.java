/*
 * Binds seventeen view fields of BaojingDetailActivity, twelve text views and five flame image
 * views, from a root view, and releases them in unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so the content view must be set first. The
 * two-argument form takes any root holding the same ids. Every lookup is required, so a layout
 * missing an id or using another view class fails at construction. The activity's dialog, adapter
 * and alarm fields are not touched here.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BaojingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private BaojingDetailActivity target;

  @UiThread
  public BaojingDetailActivity_ViewBinding(BaojingDetailActivity target) {
    // Roots every lookup at the decor view, so views anywhere in the window can be found,
    // including the title area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaojingDetailActivity_ViewBinding(BaojingDetailActivity target, View source) {
    this.target = target;

    // The quoted name appears in the exception message if the id is absent or the view is not a
    // TextView.
    target.device_no = Utils.findRequiredViewAsType(source, R.id.device_no, "field 'device_no'", TextView.class);
    target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", TextView.class);
    target.device_room = Utils.findRequiredViewAsType(source, R.id.device_room, "field 'device_room'", TextView.class);
    target.device_detail_addr = Utils.findRequiredViewAsType(source, R.id.device_detail_addr, "field 'device_detail_addr'", TextView.class);
    target.device_local_addr = Utils.findRequiredViewAsType(source, R.id.device_local_addr, "field 'device_local_addr'", TextView.class);
    target.device_project = Utils.findRequiredViewAsType(source, R.id.device_project, "field 'device_project'", TextView.class);
    target.device_area = Utils.findRequiredViewAsType(source, R.id.device_area, "field 'device_area'", TextView.class);
    target.alarm_reason = Utils.findRequiredViewAsType(source, R.id.alarm_reason, "field 'alarm_reason'", TextView.class);
    target.alarm_advise = Utils.findRequiredViewAsType(source, R.id.alarm_advise, "field 'alarm_advise'", TextView.class);
    target.alarm_time = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarm_time'", TextView.class);
    target.alarm_type = Utils.findRequiredViewAsType(source, R.id.alarm_type, "field 'alarm_type'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    // flames1 to flames5 are the icons the activity recolours by warning level.
    target.flames1 = Utils.findRequiredViewAsType(source, R.id.flames1, "field 'flames1'", ImageView.class);
    target.flames2 = Utils.findRequiredViewAsType(source, R.id.flames2, "field 'flames2'", ImageView.class);
    target.flames3 = Utils.findRequiredViewAsType(source, R.id.flames3, "field 'flames3'", ImageView.class);
    target.flames4 = Utils.findRequiredViewAsType(source, R.id.flames4, "field 'flames4'", ImageView.class);
    target.flames5 = Utils.findRequiredViewAsType(source, R.id.flames5, "field 'flames5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaojingDetailActivity target = this.target;
    // Throws rather than silently ignoring a repeated unbind, because the target was already
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on its views. Activity code that reads them
    // afterwards sees null.
    target.device_no = null;
    target.device_name = null;
    target.device_room = null;
    target.device_detail_addr = null;
    target.device_local_addr = null;
    target.device_project = null;
    target.device_area = null;
    target.alarm_reason = null;
    target.alarm_advise = null;
    target.alarm_time = null;
    target.alarm_type = null;
    target.tv_details = null;
    target.flames1 = null;
    target.flames2 = null;
    target.flames3 = null;
    target.flames4 = null;
    target.flames5 = null;
  }
}

/*
 * Binds AlarmDetailsActivity's three view fields by id. Each view is looked up under a source view
 * and cast to its field type, and the lookup fails if the view is absent. unbind clears those
 * fields and the stored target.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AlarmDetailsActivity_ViewBinding implements Unbinder {
  private AlarmDetailsActivity target;

  @UiThread
  public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target) {
    // With no source given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target, View source) {
    this.target = target;

    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'tvHomeName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.rvRecyclerview = null;
    target.tvHomeName = null;
    target.roomName = null;
  }
}

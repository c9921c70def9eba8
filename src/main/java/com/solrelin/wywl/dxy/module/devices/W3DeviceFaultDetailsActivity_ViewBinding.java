/*
 * Looks up the activity's recycler view and its home-name and room-name TextViews by id and stores
 * them in its fields; unbind sets all three to null. findRequiredViewAsType receives each field's
 * name for its error text, and a second unbind throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class W3DeviceFaultDetailsActivity_ViewBinding implements Unbinder {
  private W3DeviceFaultDetailsActivity target;

  @UiThread
  public W3DeviceFaultDetailsActivity_ViewBinding(W3DeviceFaultDetailsActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3DeviceFaultDetailsActivity_ViewBinding(W3DeviceFaultDetailsActivity target,
      View source) {
    this.target = target;

    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'tvHomeName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DeviceFaultDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerview = null;
    target.tvHomeName = null;
    target.roomName = null;
  }
}

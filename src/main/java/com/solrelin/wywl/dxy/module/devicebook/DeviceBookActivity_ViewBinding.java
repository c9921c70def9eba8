/*
 * Looks up the device book screen's list, title text, right-hand title image and pull-to-refresh
 * layout by id and stores them in the activity's fields, then nulls them again on unbind. Each
 * lookup fails at once if the id is absent or the view has another type.
 */
package com.solrelin.wywl.dxy.module.devicebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceBookActivity_ViewBinding implements Unbinder {
  private DeviceBookActivity target;

  @UiThread
  public DeviceBookActivity_ViewBinding(DeviceBookActivity target) {
    // An activity has no single root view, so the window's decor view serves as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBookActivity_ViewBinding(DeviceBookActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'imageView'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceBookActivity target = this.target;
    // Unbind works once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.imageView = null;
    target.swipeRefreshLayout = null;
  }
}

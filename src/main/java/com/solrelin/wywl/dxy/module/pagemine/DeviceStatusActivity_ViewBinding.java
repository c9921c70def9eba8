/*
 * Binds the refresh view and list of a DeviceStatusActivity to its fields by id and clears them
 * again. The one-argument constructor searches under the window's decor view; the two-argument
 * constructor resolves both ids with type checks. unbind nulls the target before clearing, so a
 * second call throws.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class DeviceStatusActivity_ViewBinding implements Unbinder {
  private DeviceStatusActivity target;

  @UiThread
  public DeviceStatusActivity_ViewBinding(DeviceStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceStatusActivity_ViewBinding(DeviceStatusActivity target, View source) {
    this.target = target;

    // swip_refresh must be a PulltoRefreshview, because the activity calls its setRefreshing and
    // setCanRefresh methods.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

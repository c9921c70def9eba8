/*
 * Binds the sensor fragment's pull-to-refresh container and RecyclerView from the given view and
 * clears them on unbind. Unbind nulls its stored target before clearing the fields, so a second
 * call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class SensorItemFragment_ViewBinding implements Unbinder {
  private SensorItemFragment target;

  @UiThread
  public SensorItemFragment_ViewBinding(SensorItemFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

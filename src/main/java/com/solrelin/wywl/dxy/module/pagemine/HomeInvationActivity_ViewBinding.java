/*
 * Links HomeInvationActivity's refresh view and RecyclerView fields to the views with matching
 * ids, and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view, so the layout must already be set. unbind nulls its target reference first, so a second
 * call throws IllegalStateException instead of running twice.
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

public class HomeInvationActivity_ViewBinding implements Unbinder {
  private HomeInvationActivity target;

  @UiThread
  public HomeInvationActivity_ViewBinding(HomeInvationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeInvationActivity_ViewBinding(HomeInvationActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing under source or the view is of another class.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInvationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

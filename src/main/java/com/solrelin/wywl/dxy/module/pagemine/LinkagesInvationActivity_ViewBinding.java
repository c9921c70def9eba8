/*
 * Binds the activity's pull-to-refresh view and RecyclerView fields from its layout, and clears
 * them again on unbind.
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

public class LinkagesInvationActivity_ViewBinding implements Unbinder {
  private LinkagesInvationActivity target;

  @UiThread
  public LinkagesInvationActivity_ViewBinding(LinkagesInvationActivity target) {
    // Uses the window's decor view as the root in which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkagesInvationActivity_ViewBinding(LinkagesInvationActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated class.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkagesInvationActivity target = this.target;
    // Because target is nulled below, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

/*
 * Connects RoomDevicesFragment's tab bar, menu icon, project tabs, pager and pull-to-refresh view
 * to views inside a root view the caller supplies, and sets them back to null in unbind. There is
 * no one-argument constructor, so the caller must pass the fragment's inflated view. Each lookup
 * throws if the id is missing or if the view has the wrong type.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.MyTabLayout;

public class RoomDevicesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private RoomDevicesFragment target;

  @UiThread
  public RoomDevicesFragment_ViewBinding(RoomDevicesFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.projectTablayout = Utils.findRequiredViewAsType(source, R.id.project_tablayout, "field 'projectTablayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDevicesFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivMenu = null;
    target.projectTablayout = null;
    target.vpContent = null;
    target.swipRefresh = null;
  }
}

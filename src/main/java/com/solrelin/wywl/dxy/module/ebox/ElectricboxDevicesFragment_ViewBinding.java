/*
 * Binds the fragment's two tab strips, menu icon, pager, refresh layout and empty placeholder from
 * its inflated view, and clears those fields on unbind. Only the constructor that takes an
 * explicit source view exists, so the caller must pass the fragment's own root view.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.MyTabLayout;

public class ElectricboxDevicesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null so a second call is caught.
   */
  private ElectricboxDevicesFragment target;

  @UiThread
  public ElectricboxDevicesFragment_ViewBinding(ElectricboxDevicesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // has another class; the view at tab_layout must be a MyTabLayout, not a plain TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.projectTablayout = Utils.findRequiredViewAsType(source, R.id.project_tablayout, "field 'projectTablayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricboxDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment instance is
    // kept.
    target.tabLayout = null;
    target.ivMenu = null;
    target.projectTablayout = null;
    target.vpContent = null;
    target.swipRefresh = null;
    target.ll = null;
  }
}

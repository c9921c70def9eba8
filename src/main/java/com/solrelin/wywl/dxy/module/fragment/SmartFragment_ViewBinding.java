/*
 * Binds the four views SmartFragment reads to its fields by resource id, and clears them again in
 * unbind(). The constructor must run before the fragment touches those fields, and unbind() may
 * run only once.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.NoScrollViewPager;

public class SmartFragment_ViewBinding implements Unbinder {
  private SmartFragment target;

  @UiThread
  public SmartFragment_ViewBinding(SmartFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or if the view has another class.
    target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'rtTitle'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.tvAddscense = Utils.findRequiredViewAsType(source, R.id.tv_addscense, "field 'tvAddscense'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.smart_viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtTitle = null;
    target.tablayout = null;
    target.tvAddscense = null;
    target.viewpager = null;
  }
}

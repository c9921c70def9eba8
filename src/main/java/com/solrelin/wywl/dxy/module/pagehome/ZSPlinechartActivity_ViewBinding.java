/*
 * Binds ZSPlinechartActivity's background layout, tab layout and view pager from their view IDs,
 * by default under the window's decor view. unbind nulls all three fields, and a second unbind
 * call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;

public class ZSPlinechartActivity_ViewBinding implements Unbinder {
  private ZSPlinechartActivity target;

  @UiThread
  public ZSPlinechartActivity_ViewBinding(ZSPlinechartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZSPlinechartActivity_ViewBinding(ZSPlinechartActivity target, View source) {
    this.target = target;

    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tb_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSPlinechartActivity target = this.target;
    // target is nulled before the fields, so only the first unbind clears them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltBg = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}

/*
 * Binds the title row, tab layout, pager and price icon of StatisticFragment to its fields by
 * resource id, and clears them in unbind(). The fields stay null until the constructor has run.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

public class StatisticFragment_ViewBinding implements Unbinder {
  private StatisticFragment target;

  @UiThread
  public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view has another class.
    target.RtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'RtTitle'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
    target.ivSetprice = Utils.findRequiredViewAsType(source, R.id.iv_setprice, "field 'ivSetprice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticFragment target = this.target;
    // Guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RtTitle = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ivSetprice = null;
  }
}

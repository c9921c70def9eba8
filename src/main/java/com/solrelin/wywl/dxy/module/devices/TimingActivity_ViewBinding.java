package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

/**
 * Binds TimingActivity's views. unbind clears them so the activity no longer holds them.
 */
public class TimingActivity_ViewBinding implements Unbinder {
  private TimingActivity target;

  @UiThread
  public TimingActivity_ViewBinding(TimingActivity target) {
    // With no explicit root, views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingActivity_ViewBinding(TimingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.rbtBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'rbtBack'", RadioButton.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'rtTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.rbtBack = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ivSet = null;
    target.rtTitle = null;
  }
}

/*
 * Links TimingTestActicity's five @BindView fields to their layout views and clears them again.
 * The one-argument constructor searches the activity's decor view. Each lookup uses
 * findRequiredViewAsType, which throws if the id is missing or the view has a different type.
 * unbind sets the target and every field to null, and a second call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.adddevice;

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

public class TimingTestActicity_ViewBinding implements Unbinder {
  private TimingTestActicity target;

  @UiThread
  public TimingTestActicity_ViewBinding(TimingTestActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingTestActicity_ViewBinding(TimingTestActicity target, View source) {
    this.target = target;

    target.rbtBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'rbtBack'", RadioButton.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'rtTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingTestActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above
    // instead of clearing fields again.
    this.target = null;

    target.rbtBack = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ivSet = null;
    target.rtTitle = null;
  }
}

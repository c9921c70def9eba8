/*
 * Connects the activity's annotated view fields to the inflated layout and releases them later.
 * The one-argument constructor binds against the window's decor view. The two-argument one looks
 * up each id under the given source view, and every lookup is required, so a missing id or a view
 * of the wrong type fails during binding. unbind reverses this by nulling every field.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RippleLayout;

public class W3DeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null marks the bindings as cleared.
   */
  private W3DeviceActivity target;

  @UiThread
  public W3DeviceActivity_ViewBinding(W3DeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3DeviceActivity_ViewBinding(W3DeviceActivity target, View source) {
    this.target = target;

    // ltBg and includeOutline are fetched as plain Views; the other fields are cast to their
    // declared types.
    target.ltBg = Utils.findRequiredView(source, R.id.ltBg, "field 'ltBg'");
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.riplayout = Utils.findRequiredViewAsType(source, R.id.riplayout, "field 'riplayout'", RippleLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGzxq = Utils.findRequiredViewAsType(source, R.id.tv_gzxq, "field 'tvGzxq'", TextView.class);
    target.tvModeleft = Utils.findRequiredViewAsType(source, R.id.tv_modeleft, "field 'tvModeleft'", TextView.class);
    target.tvModeright = Utils.findRequiredViewAsType(source, R.id.tv_moderight, "field 'tvModeright'", TextView.class);
    target.ltMode = Utils.findRequiredViewAsType(source, R.id.lt_mode, "field 'ltMode'", LinearLayout.class);
    target.tvUpdatatime = Utils.findRequiredViewAsType(source, R.id.tv_updatatime, "field 'tvUpdatatime'", TextView.class);
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvDingshi = Utils.findRequiredViewAsType(source, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    target.tvShuju = Utils.findRequiredViewAsType(source, R.id.tv_shuju, "field 'tvShuju'", TextView.class);
    target.tvRizhi = Utils.findRequiredViewAsType(source, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    target.includeOutline = Utils.findRequiredView(source, R.id.includeOutline, "field 'includeOutline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DeviceActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltBg = null;
    target.ivSwitch = null;
    target.riplayout = null;
    target.tvStatus = null;
    target.tvGzxq = null;
    target.tvModeleft = null;
    target.tvModeright = null;
    target.ltMode = null;
    target.tvUpdatatime = null;
    target.collapsingToolBar = null;
    target.tlTablayout = null;
    target.vpContent = null;
    target.tvDingshi = null;
    target.tvShuju = null;
    target.tvRizhi = null;
    target.includeOutline = null;
  }
}

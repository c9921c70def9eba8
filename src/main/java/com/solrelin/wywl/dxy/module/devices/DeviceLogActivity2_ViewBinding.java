/*
 * Butter Knife binding for DeviceLogActivity2 that fills its four view fields from the layout and
 * clears them again in unbind.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

public class DeviceLogActivity2_ViewBinding implements Unbinder {
  private DeviceLogActivity2 target;

  @UiThread
  public DeviceLogActivity2_ViewBinding(DeviceLogActivity2 target) {
    // With no root view given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLogActivity2_ViewBinding(DeviceLogActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has a different type.
    // This makes a layout mismatch show up at bind time.
    target.rbtBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'rbtBack'", RadioButton.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogActivity2 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first; then the view fields are set to null so the activity does
    // not keep views after unbinding.
    this.target = null;

    target.rbtBack = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ivSet = null;
  }
}

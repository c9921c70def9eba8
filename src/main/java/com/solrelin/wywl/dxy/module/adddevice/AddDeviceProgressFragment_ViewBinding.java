/*
 * Binds the fragment's progress arc, countdown text, three step rows and tips text from the
 * inflated layout, and clears them again on unbind.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ArcProgressBar;

public class AddDeviceProgressFragment_ViewBinding implements Unbinder {
  private AddDeviceProgressFragment target;

  @UiThread
  public AddDeviceProgressFragment_ViewBinding(AddDeviceProgressFragment target, View source) {
    this.target = target;

    target.arc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'arc'", ArcProgressBar.class);
    target.tvTimecount = Utils.findRequiredViewAsType(source, R.id.tv_timecount, "field 'tvTimecount'", TextView.class);
    target.tvWifiwaitlink0 = Utils.findRequiredViewAsType(source, R.id.tv_wifiwaitlink0, "field 'tvWifiwaitlink0'", TextView.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.tvWifiwaitlink1 = Utils.findRequiredViewAsType(source, R.id.tv_wifiwaitlink1, "field 'tvWifiwaitlink1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvWifiwaitlink2 = Utils.findRequiredViewAsType(source, R.id.tv_wifiwaitlink2, "field 'tvWifiwaitlink2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arc = null;
    target.tvTimecount = null;
    target.tvWifiwaitlink0 = null;
    target.iv0 = null;
    target.tvWifiwaitlink1 = null;
    target.iv1 = null;
    target.tvWifiwaitlink2 = null;
    target.iv2 = null;
    target.tv_tips = null;
  }
}

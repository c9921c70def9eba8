/*
 * Assigns the guide fragment's confirm button, content text and step image from the given root,
 * and nulls them on unbind, which throws if called twice.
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

public class AddDeviceGuideFragment_ViewBinding implements Unbinder {
  private AddDeviceGuideFragment target;

  @UiThread
  public AddDeviceGuideFragment_ViewBinding(AddDeviceGuideFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view class makes the lookup throw, so fragment_adddevice_guide
    // must contain all three views.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStepwifi = Utils.findRequiredViewAsType(source, R.id.iv_stepwifi, "field 'ivStepwifi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvContent = null;
    target.ivStepwifi = null;
  }
}

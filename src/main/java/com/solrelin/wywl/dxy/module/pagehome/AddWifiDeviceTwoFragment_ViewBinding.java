/*
 * Binds the four views of AddWifiDeviceTwoFragment from its inflated layout and clears them again
 * on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.EyeEditText;

public class AddWifiDeviceTwoFragment_ViewBinding implements Unbinder {
  private AddWifiDeviceTwoFragment target;

  /**
   * Each lookup fails at once if the id is missing from source or the view is of another type.
   */
  @UiThread
  public AddWifiDeviceTwoFragment_ViewBinding(AddWifiDeviceTwoFragment target, View source) {
    this.target = target;

    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvWifiname = Utils.findRequiredViewAsType(source, R.id.tv_wifiname, "field 'tvWifiname'", TextView.class);
    target.tvResetwifi = Utils.findRequiredViewAsType(source, R.id.tv_resetwifi, "field 'tvResetwifi'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EyeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWifiDeviceTwoFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvWifiname = null;
    target.tvResetwifi = null;
    target.etPassword = null;
  }
}

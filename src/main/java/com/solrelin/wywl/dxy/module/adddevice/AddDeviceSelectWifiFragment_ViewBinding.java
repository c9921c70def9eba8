/*
 * Binds the fragment's five annotated view fields by looking each id up in the given root view
 * when constructed. unbind clears the same fields and the stored target, and a second call throws.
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
import com.solrelin.wywl.dxy.view.EyeEditText;

public class AddDeviceSelectWifiFragment_ViewBinding implements Unbinder {
  private AddDeviceSelectWifiFragment target;

  @UiThread
  public AddDeviceSelectWifiFragment_ViewBinding(AddDeviceSelectWifiFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or has
    // another view type.
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvWifiname = Utils.findRequiredViewAsType(source, R.id.tv_wifiname, "field 'tvWifiname'", TextView.class);
    target.ivResetwifi = Utils.findRequiredViewAsType(source, R.id.iv_resetwifi, "field 'ivResetwifi'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EyeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceSelectWifiFragment target = this.target;
    // Because target is nulled right after this check, only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddle = null;
    target.tvConfirm = null;
    target.tvWifiname = null;
    target.ivResetwifi = null;
    target.etPassword = null;
  }
}

/*
 * Looks up the step image, content text and confirm text under the fragment's root view and writes
 * them into its fields. Calling unbind nulls those fields and the stored target.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.solrelin.wywl.dxy.R;

/**
 * ButterKnife binding for AddWifiCameraQrcodeFragment, written from its @BindView annotations. Each lookup
 * throws if its id is absent or of another type.
 */
public class AddWifiCameraQrcodeFragment_ViewBinding implements Unbinder {
  private AddWifiCameraQrcodeFragment target;

  @UiThread
  public AddWifiCameraQrcodeFragment_ViewBinding(final AddWifiCameraQrcodeFragment target, View source) {
    this.target = target;

    target.ivStepwifi = Utils.findRequiredViewAsType(source, R.id.iv_stepwifi, "field 'ivStepwifi'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWifiCameraQrcodeFragment target = this.target;
    // Only one unbind is allowed. The stored target is nulled before the fields, so a repeated
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStepwifi = null;
    target.tvContent = null;
    target.tvConfirm = null;
  }
}

/*
 * The constructor looks up three views in the source view by id and stores them in the fragment's
 * fields. unbind clears those fields and this binding's target, so it may run once per binding.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.solrelin.wywl.dxy.R;

/**
 * ButterKnife binding for AddDeviceScanFailedFragment, written from its @BindView annotations. Each lookup
 * throws if its id is absent or of another type.
 */
public class AddDeviceScanFailedFragment_ViewBinding implements Unbinder {
  private AddDeviceScanFailedFragment target;

  @UiThread
  public AddDeviceScanFailedFragment_ViewBinding(final AddDeviceScanFailedFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.btReScan = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_mesh_scan, "field 'btReScan'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceScanFailedFragment target = this.target;
    // A second unbind throws, because the line below nulls target on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views go once the fragment's view is gone.
    target.titleMiddle = null;
    target.btReScan = null;
    target.tvContent = null;
  }
}

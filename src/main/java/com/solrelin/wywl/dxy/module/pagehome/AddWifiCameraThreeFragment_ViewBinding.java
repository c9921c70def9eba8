/*
 * Connects the pairing fragment's view fields to views found by id in its root view, and releases
 * them again; unbind clears the fields, and a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ArcProgressBar;

public class AddWifiCameraThreeFragment_ViewBinding implements Unbinder {
  private AddWifiCameraThreeFragment target;

  @UiThread
  public AddWifiCameraThreeFragment_ViewBinding(AddWifiCameraThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ArcProgressBar; the
    // quoted text names the field in that error.
    target.arc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'arc'", ArcProgressBar.class);
    target.tvTimecount = Utils.findRequiredViewAsType(source, R.id.tv_timecount, "field 'tvTimecount'", TextView.class);
    target.includeStep1 = Utils.findRequiredView(source, R.id.include_step1, "field 'includeStep1'");
    target.includeStep2 = Utils.findRequiredView(source, R.id.include_step2, "field 'includeStep2'");
    target.includeStep3 = Utils.findRequiredView(source, R.id.include_step3, "field 'includeStep3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWifiCameraThreeFragment target = this.target;
    // Unbinding twice is rejected instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arc = null;
    target.tvTimecount = null;
    target.includeStep1 = null;
    target.includeStep2 = null;
    target.includeStep3 = null;
  }
}

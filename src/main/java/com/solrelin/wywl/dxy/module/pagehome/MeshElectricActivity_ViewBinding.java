/*
 * Finds the current parameter screen's four setting rows, its separator, and the instantaneous
 * section's container and title, and assigns them to the activity's fields. The one-argument form
 * searches from the window's decor view. Unbind nulls the fields and throws if called a second
 * time. A missing id or a wrong view class throws while binding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.MeshDataSetView;

public class MeshElectricActivity_ViewBinding implements Unbinder {
  private MeshElectricActivity target;

  @UiThread
  public MeshElectricActivity_ViewBinding(MeshElectricActivity target) {
    // The window must already hold the layout, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshElectricActivity_ViewBinding(MeshElectricActivity target, View source) {
    this.target = target;

    target.guozaiFault = Utils.findRequiredViewAsType(source, R.id.guozaiFault, "field 'guozaiFault'", MeshDataSetView.class);
    target.guozaiWarning = Utils.findRequiredViewAsType(source, R.id.guozaiWarning, "field 'guozaiWarning'", MeshDataSetView.class);
    target.shunshi = Utils.findRequiredViewAsType(source, R.id.shunshi, "field 'shunshi'", MeshDataSetView.class);
    target.delay = Utils.findRequiredViewAsType(source, R.id.delay, "field 'delay'", MeshDataSetView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.shunshiContainer = Utils.findRequiredView(source, R.id.shunshiContainer, "field 'shunshiContainer'");
    target.shunshiTitle = Utils.findRequiredView(source, R.id.shunshiTitle, "field 'shunshiTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshElectricActivity target = this.target;
    // Guards against a second unbind, because the target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guozaiFault = null;
    target.guozaiWarning = null;
    target.shunshi = null;
    target.delay = null;
    target.line = null;
    target.shunshiContainer = null;
    target.shunshiTitle = null;
  }
}

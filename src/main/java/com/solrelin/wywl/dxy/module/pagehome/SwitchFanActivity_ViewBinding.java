/*
 * Connects SwitchFanActivity's six bound fields to views found by id in a given view tree.
 * Utils.findRequiredViewAsType fails at bind time if an id is missing or has the wrong type.
 * unbind clears the same fields so the activity no longer holds the views.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SwitchFanActivity_ViewBinding implements Unbinder {
  private SwitchFanActivity target;

  @UiThread
  public SwitchFanActivity_ViewBinding(SwitchFanActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchFanActivity_ViewBinding(SwitchFanActivity target, View source) {
    this.target = target;

    target.ivCurtainClose = Utils.findRequiredViewAsType(source, R.id.iv_curtain_close, "field 'ivCurtainClose'", ImageButton.class);
    target.ivCurtainMode = Utils.findRequiredViewAsType(source, R.id.iv_curtain_mode, "field 'ivCurtainMode'", ImageButton.class);
    target.ivCurtainFly = Utils.findRequiredViewAsType(source, R.id.iv_curtain_fly, "field 'ivCurtainFly'", ImageButton.class);
    target.ivCurtainDirecation = Utils.findRequiredViewAsType(source, R.id.iv_curtain_direcation, "field 'ivCurtainDirecation'", ImageButton.class);
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", LinearLayout.class);
    target.ltSwitch = Utils.findRequiredViewAsType(source, R.id.lt_switch, "field 'ltSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchFanActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurtainClose = null;
    target.ivCurtainMode = null;
    target.ivCurtainFly = null;
    target.ivCurtainDirecation = null;
    target.ltBg = null;
    target.ltSwitch = null;
  }
}

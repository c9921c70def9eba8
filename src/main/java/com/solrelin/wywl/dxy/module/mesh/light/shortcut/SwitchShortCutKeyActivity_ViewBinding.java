/*
 * Fills five view fields of a SwitchShortCutKeyActivity from a view tree and clears them again on
 * unbind, which may run once per binding.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RippleLayout;

/**
 * Assigns the key's label, its name, the ripple, the switch area and the switch by id. Lookup
 * throws when a view is missing or has another type.
 */
public class SwitchShortCutKeyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private SwitchShortCutKeyActivity target;

  @UiThread
  public SwitchShortCutKeyActivity_ViewBinding(SwitchShortCutKeyActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchShortCutKeyActivity_ViewBinding(SwitchShortCutKeyActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // is of another type.
    target.ivKeyLable = Utils.findRequiredViewAsType(source, R.id.iv_keyLable, "field 'ivKeyLable'", ImageView.class);
    target.tvKeylablename = Utils.findRequiredViewAsType(source, R.id.tv_keylablename, "field 'tvKeylablename'", TextView.class);
    target.riplayout = Utils.findRequiredViewAsType(source, R.id.riplayout, "field 'riplayout'", RippleLayout.class);
    target.clSwitch = Utils.findRequiredViewAsType(source, R.id.cl_switch, "field 'clSwitch'", ConstraintLayout.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchShortCutKeyActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKeyLable = null;
    target.tvKeylablename = null;
    target.riplayout = null;
    target.clSwitch = null;
    target.ivSwitch = null;
  }
}

/*
 * Binds the nine key, label and check views of SelectPanelKeyActivity's layout to the activity's
 * fields, using the window's decor view as the lookup root unless another source is passed in.
 * unbind nulls the same nine fields and forgets the target, so a binding can be unbound only once.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectPanelKeyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is cleared on unbind so that a repeated unbind can be detected.
   */
  private SelectPanelKeyActivity target;

  @UiThread
  public SelectPanelKeyActivity_ViewBinding(SelectPanelKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPanelKeyActivity_ViewBinding(SelectPanelKeyActivity target, View source) {
    this.target = target;

    // Each view is required: the lookup throws if the id is absent under source or the view has
    // another class, which names the quoted field.
    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln1, "field 'ln1'", ImageView.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln2, "field 'ln2'", ImageView.class);
    target.ln3 = Utils.findRequiredViewAsType(source, R.id.ln3, "field 'ln3'", ImageView.class);
    target.ln1Text = Utils.findRequiredViewAsType(source, R.id.ln1Text, "field 'ln1Text'", TextView.class);
    target.ln2Text = Utils.findRequiredViewAsType(source, R.id.ln2Text, "field 'ln2Text'", TextView.class);
    target.ln3Text = Utils.findRequiredViewAsType(source, R.id.ln3Text, "field 'ln3Text'", TextView.class);
    target.ivCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'ivCheckOne'", ImageView.class);
    target.ivCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'ivCheckTwo'", ImageView.class);
    target.ivCheckThree = Utils.findRequiredViewAsType(source, R.id.iv_check_three, "field 'ivCheckThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPanelKeyActivity target = this.target;
    // A repeated unbind throws here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln1 = null;
    target.ln2 = null;
    target.ln3 = null;
    target.ln1Text = null;
    target.ln2Text = null;
    target.ln3Text = null;
    target.ivCheckOne = null;
    target.ivCheckTwo = null;
    target.ivCheckThree = null;
  }
}

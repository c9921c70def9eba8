/*
 * Binds the views of LnSelectKeyActivity's layout to the activity's fields and clears them again.
 * The one-argument constructor uses the window's decor view as the lookup root and hands off to
 * the two-argument one. That constructor looks up each id under source and stores the typed view
 * in the matching field. unbind nulls those same fields and the stored target, so each binding can
 * be unbound once.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LnSelectKeyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private LnSelectKeyActivity target;

  @UiThread
  public LnSelectKeyActivity_ViewBinding(LnSelectKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LnSelectKeyActivity_ViewBinding(LnSelectKeyActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is missing under source or
    // the view is not of the given class, naming the quoted field in the message.
    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln1, "field 'ln1'", ImageView.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln2, "field 'ln2'", ImageView.class);
    target.ln3 = Utils.findRequiredViewAsType(source, R.id.ln3, "field 'ln3'", ImageView.class);
    target.ln1Text = Utils.findRequiredViewAsType(source, R.id.ln1Text, "field 'ln1Text'", TextView.class);
    target.ln2Text = Utils.findRequiredViewAsType(source, R.id.ln2Text, "field 'ln2Text'", TextView.class);
    target.ln3Text = Utils.findRequiredViewAsType(source, R.id.ln3Text, "field 'ln3Text'", TextView.class);
    target.ivCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'ivCheckOne'", ImageView.class);
    target.ivCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'ivCheckTwo'", ImageView.class);
    target.ivCheckThree = Utils.findRequiredViewAsType(source, R.id.iv_check_three, "field 'ivCheckThree'", ImageView.class);
    // The field btPanelKey takes the view with id add_panel_key, so its name does not follow the
    // id.
    target.btPanelKey = Utils.findRequiredViewAsType(source, R.id.add_panel_key, "field 'btPanelKey'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LnSelectKeyActivity target = this.target;
    // Calling unbind a second time finds target already null and throws instead of silently doing
    // nothing.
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
    target.btPanelKey = null;
  }
}

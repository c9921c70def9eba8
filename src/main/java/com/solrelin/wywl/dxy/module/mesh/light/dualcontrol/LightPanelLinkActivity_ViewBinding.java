/*
 * ButterKnife binding that copies LightPanelLinkActivity's ten views into its @BindView fields by
 * resource id, and clears those fields again on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which fails, naming the field, when a view is missing or has
 * another type.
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

public class LightPanelLinkActivity_ViewBinding implements Unbinder {
  private LightPanelLinkActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  @UiThread
  public LightPanelLinkActivity_ViewBinding(LightPanelLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightPanelLinkActivity_ViewBinding(LightPanelLinkActivity target, View source) {
    this.target = target;

    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln1, "field 'ln1'", ImageView.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln2, "field 'ln2'", ImageView.class);
    target.ln3 = Utils.findRequiredViewAsType(source, R.id.ln3, "field 'ln3'", ImageView.class);
    target.ln1Text = Utils.findRequiredViewAsType(source, R.id.ln1Text, "field 'ln1Text'", TextView.class);
    target.ln2Text = Utils.findRequiredViewAsType(source, R.id.ln2Text, "field 'ln2Text'", TextView.class);
    target.ln3Text = Utils.findRequiredViewAsType(source, R.id.ln3Text, "field 'ln3Text'", TextView.class);
    target.ivCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'ivCheckOne'", ImageView.class);
    target.ivCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'ivCheckTwo'", ImageView.class);
    target.ivCheckThree = Utils.findRequiredViewAsType(source, R.id.iv_check_three, "field 'ivCheckThree'", ImageView.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightPanelLinkActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.ln1 = null;
    target.ln2 = null;
    target.ln3 = null;
    target.ln1Text = null;
    target.ln2Text = null;
    target.ln3Text = null;
    target.ivCheckOne = null;
    target.ivCheckTwo = null;
    target.ivCheckThree = null;
    target.btLink = null;
  }
}

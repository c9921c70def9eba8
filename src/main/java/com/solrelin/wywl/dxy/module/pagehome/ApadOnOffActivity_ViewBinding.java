/*
 * Finds the six views of the two switch rows, the row layout, icon and label of each, and stores
 * them into the activity's fields. unbind nulls all six and clears the stored target.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of ApadOnOffActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class ApadOnOffActivity_ViewBinding implements Unbinder {
  private ApadOnOffActivity target;

  @UiThread
  public ApadOnOffActivity_ViewBinding(ApadOnOffActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApadOnOffActivity_ViewBinding(ApadOnOffActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's class. A missing or mistyped id throws right away, and the
    // fields set before it stay assigned.
    target.ltSwitch1 = Utils.findRequiredViewAsType(source, R.id.lt_switch1, "field 'ltSwitch1'", LinearLayout.class);
    target.ivSwitch1 = Utils.findRequiredViewAsType(source, R.id.iv_switch1, "field 'ivSwitch1'", ImageView.class);
    target.tvSwitch1 = Utils.findRequiredViewAsType(source, R.id.tv_switch1, "field 'tvSwitch1'", TextView.class);
    target.ltSwitch2 = Utils.findRequiredViewAsType(source, R.id.lt_switch2, "field 'ltSwitch2'", LinearLayout.class);
    target.ivSwitch2 = Utils.findRequiredViewAsType(source, R.id.iv_switch2, "field 'ivSwitch2'", ImageView.class);
    target.tvSwitch2 = Utils.findRequiredViewAsType(source, R.id.tv_switch2, "field 'tvSwitch2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApadOnOffActivity target = this.target;
    // Clearing the target first makes a second unbind fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltSwitch1 = null;
    target.ivSwitch1 = null;
    target.tvSwitch1 = null;
    target.ltSwitch2 = null;
    target.ivSwitch2 = null;
    target.tvSwitch2 = null;
  }
}

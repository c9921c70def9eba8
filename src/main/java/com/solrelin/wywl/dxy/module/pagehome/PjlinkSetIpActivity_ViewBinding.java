/*
 * Connects PjlinkSetIpActivity's three view fields to views found by id, and clears them again on
 * unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SuperEditText;

public class PjlinkSetIpActivity_ViewBinding implements Unbinder {
  private PjlinkSetIpActivity target;

  @UiThread
  public PjlinkSetIpActivity_ViewBinding(PjlinkSetIpActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjlinkSetIpActivity_ViewBinding(PjlinkSetIpActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iptext = Utils.findRequiredViewAsType(source, R.id.iptext, "field 'iptext'", SuperEditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PjlinkSetIpActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.iptext = null;
    target.tvConfirm = null;
  }
}

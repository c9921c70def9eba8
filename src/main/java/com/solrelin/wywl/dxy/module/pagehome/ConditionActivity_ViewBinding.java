/*
 * Binds ConditionActivity's ten view fields, the remote's keys, the confirm and next buttons and
 * the setup-only layout, to views looked up by id under a source view, and sets them back to null
 * on unbind. The one-argument constructor takes the activity's decor view, so it must run after
 * the layout is set. Each lookup throws if its id is missing or has the wrong type. unbind clears
 * target first and throws on a second call.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ConditionActivity_ViewBinding implements Unbinder {
  private ConditionActivity target;

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target, View source) {
    this.target = target;

    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvFly = Utils.findRequiredViewAsType(source, R.id.tv_fly, "field 'tvFly'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.tvHand = Utils.findRequiredViewAsType(source, R.id.tv_hand, "field 'tvHand'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // rtInclude is required even though ConditionActivity hides it in saved-device mode, so every
    // layout used must still contain rt_include.
    target.rtInclude = Utils.findRequiredViewAsType(source, R.id.rt_include, "field 'rtInclude'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check instead of touching a released
    // activity.
    this.target = null;

    target.tvMode = null;
    target.tvAdd = null;
    target.tvDelete = null;
    target.tvFly = null;
    target.tvCustom = null;
    target.tvHand = null;
    target.ivOpen = null;
    target.tvConfirm = null;
    target.tvNext = null;
    target.rtInclude = null;
  }
}

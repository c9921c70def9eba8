/*
 * Connects PjLinkActivity's six bound view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id in the given view and fails if a view is missing or has the wrong
 * type. unbind nulls those fields and can run only once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RippleLayout;

public class PjLinkActivity_ViewBinding implements Unbinder {
  private PjLinkActivity target;

  @UiThread
  public PjLinkActivity_ViewBinding(PjLinkActivity target) {
    // Searching the decor view covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjLinkActivity_ViewBinding(PjLinkActivity target, View source) {
    this.target = target;

    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.riplayout = Utils.findRequiredViewAsType(source, R.id.riplayout, "field 'riplayout'", RippleLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.ltBg, "field 'ltBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PjLinkActivity target = this.target;
    // Nulling target first means a second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitch = null;
    target.riplayout = null;
    target.tvState = null;
    target.tvContent = null;
    target.btLink = null;
    target.ltBg = null;
  }
}

/*
 * Finds the four views of the socket screen by id, in a given root or in the activity's decor
 * view, and stores them in SwitchSocketActivity's fields. Unbind nulls those fields and may run
 * only once, because a second call throws IllegalStateException.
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

public class SwitchSocketActivity_ViewBinding implements Unbinder {
  private SwitchSocketActivity target;

  @UiThread
  public SwitchSocketActivity_ViewBinding(SwitchSocketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchSocketActivity_ViewBinding(SwitchSocketActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so the layout and these fields must stay in step.
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", LinearLayout.class);
    target.ivSwitchSocket = Utils.findRequiredViewAsType(source, R.id.iv_switch_socket, "field 'ivSwitchSocket'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.ltSwitch = Utils.findRequiredViewAsType(source, R.id.lt_switch, "field 'ltSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchSocketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltBg = null;
    target.ivSwitchSocket = null;
    target.tvSwitch = null;
    target.ltSwitch = null;
  }
}

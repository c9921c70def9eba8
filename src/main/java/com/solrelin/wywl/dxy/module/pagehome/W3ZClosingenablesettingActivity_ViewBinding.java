/*
 * Holds the view binding for the switch-on settings screen. The constructor looks up each view id
 * under a root view and stores it in the matching activity field. findRequiredViewAsType fails
 * with the given field description if a view is missing or has the wrong type. unbind sets those
 * fields back to null and may run only once per binding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class W3ZClosingenablesettingActivity_ViewBinding implements Unbinder {
  private W3ZClosingenablesettingActivity target;

  @UiThread
  public W3ZClosingenablesettingActivity_ViewBinding(W3ZClosingenablesettingActivity target) {
    // With no root given, the window's decor view is used, so every id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3ZClosingenablesettingActivity_ViewBinding(W3ZClosingenablesettingActivity target,
      View source) {
    this.target = target;

    target.tvShouzidongMode = Utils.findRequiredViewAsType(source, R.id.tv_shouzidong_mode, "field 'tvShouzidongMode'", TextView.class);
    target.ltSydlcx = Utils.findRequiredViewAsType(source, R.id.lt_sydlcx, "field 'ltSydlcx'", LinearLayout.class);
    target.cbGdcontrol = Utils.findRequiredViewAsType(source, R.id.cb_gdcontrol, "field 'cbGdcontrol'", CheckBox.class);
    target.ltBhqzj = Utils.findRequiredViewAsType(source, R.id.lt_bhqzj, "field 'ltBhqzj'", LinearLayout.class);
    target.cbHezhacontrol = Utils.findRequiredViewAsType(source, R.id.cb_hezhacontrol, "field 'cbHezhacontrol'", CheckBox.class);
    target.ltBhqtz = Utils.findRequiredViewAsType(source, R.id.lt_bhqtz, "field 'ltBhqtz'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ltLinshiupTime = Utils.findRequiredViewAsType(source, R.id.lt_linshiup_time, "field 'ltLinshiupTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ZClosingenablesettingActivity target = this.target;
    // A second unbind throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShouzidongMode = null;
    target.ltSydlcx = null;
    target.cbGdcontrol = null;
    target.ltBhqzj = null;
    target.cbHezhacontrol = null;
    target.ltBhqtz = null;
    target.tvTime = null;
    target.ltLinshiupTime = null;
  }
}

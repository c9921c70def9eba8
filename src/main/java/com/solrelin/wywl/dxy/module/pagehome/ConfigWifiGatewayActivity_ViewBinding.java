/*
 * Binds ConfigWifiGatewayActivity's single next button by id under a source view, and sets it back
 * to null on unbind. The one-argument constructor uses the window's decor view, so it must run
 * after the layout is set. A missing tv_next throws during binding, and a second unbind throws
 * because target is already null.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ConfigWifiGatewayActivity_ViewBinding implements Unbinder {
  private ConfigWifiGatewayActivity target;

  @UiThread
  public ConfigWifiGatewayActivity_ViewBinding(ConfigWifiGatewayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigWifiGatewayActivity_ViewBinding(ConfigWifiGatewayActivity target, View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigWifiGatewayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field so a repeated unbind fails the check above.
    this.target = null;

    target.tvNext = null;
  }
}

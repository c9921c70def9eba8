/*
 * Looks up three text views in ConfigWifiMessageActivity's window by resource id and stores them
 * in the activity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor searches from the window's decor view, and the two-argument one searches from any
 * given root.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ConfigWifiMessageActivity_ViewBinding implements Unbinder {
  private ConfigWifiMessageActivity target;

  @UiThread
  public ConfigWifiMessageActivity_ViewBinding(ConfigWifiMessageActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigWifiMessageActivity_ViewBinding(ConfigWifiMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvWifiname = Utils.findRequiredViewAsType(source, R.id.tv_wifiname, "field 'tvWifiname'", TextView.class);
    target.etWifipassword = Utils.findRequiredViewAsType(source, R.id.et_wifipassword, "field 'etWifipassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigWifiMessageActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvWifiname = null;
    target.etWifipassword = null;
  }
}

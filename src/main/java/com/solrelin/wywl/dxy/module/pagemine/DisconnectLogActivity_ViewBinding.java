/*
 * Binds the ten TextView fields of DisconnectLogActivity to views found by id under a given root
 * view, and clears them on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup goes through findRequiredViewAsType, so a missing id or a
 * non-TextView throws during construction, and the error names the field.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * 设备离线日志
 */
public class DisconnectLogActivity_ViewBinding implements Unbinder {
  private DisconnectLogActivity target;

  @UiThread
  public DisconnectLogActivity_ViewBinding(DisconnectLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisconnectLogActivity_ViewBinding(DisconnectLogActivity target, View source) {
    this.target = target;

    // The five fields ending in 1 and the five without it come from separate ids, so the layout
    // must define all ten.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.areapath1 = Utils.findRequiredViewAsType(source, R.id.areapath1, "field 'areapath1'", TextView.class);
    target.homename1 = Utils.findRequiredViewAsType(source, R.id.homename1, "field 'homename1'", TextView.class);
    target.homeroom1 = Utils.findRequiredViewAsType(source, R.id.homeroom1, "field 'homeroom1'", TextView.class);
    target.datetime1 = Utils.findRequiredViewAsType(source, R.id.datetime1, "field 'datetime1'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.areapath = Utils.findRequiredViewAsType(source, R.id.areapath, "field 'areapath'", TextView.class);
    target.homename = Utils.findRequiredViewAsType(source, R.id.homename, "field 'homename'", TextView.class);
    target.homeroom = Utils.findRequiredViewAsType(source, R.id.homeroom, "field 'homeroom'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisconnectLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws IllegalStateException instead of running
    // the nulling twice.
    this.target = null;

    // Every bound field is set back to null, so the activity no longer refers to its views after
    // unbind.
    target.title1 = null;
    target.areapath1 = null;
    target.homename1 = null;
    target.homeroom1 = null;
    target.datetime1 = null;
    target.title = null;
    target.areapath = null;
    target.homename = null;
    target.homeroom = null;
    target.datetime = null;
  }
}

/*
 * Binds six views of a CheckSelfActivity's layout to its fields and later clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other searches any
 * given root. Each required lookup fails when the id is missing or the view has another type, and
 * the message names the field.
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

public class CheckSelfActivity_ViewBinding implements Unbinder {
  private CheckSelfActivity target;

  @UiThread
  public CheckSelfActivity_ViewBinding(CheckSelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSelfActivity_ViewBinding(CheckSelfActivity target, View source) {
    this.target = target;

    target.cbCheckself = Utils.findRequiredViewAsType(source, R.id.cb_checkself, "field 'cbCheckself'", CheckBox.class);
    target.tvCheckselefday = Utils.findRequiredViewAsType(source, R.id.tv_checkselefday, "field 'tvCheckselefday'", TextView.class);
    target.tvCheckseleftime = Utils.findRequiredViewAsType(source, R.id.tv_checkseleftime, "field 'tvCheckseleftime'", TextView.class);
    target.ltCheckselftime = Utils.findRequiredViewAsType(source, R.id.lt_checkselftime, "field 'ltCheckselftime'", LinearLayout.class);
    target.ltDay = Utils.findRequiredViewAsType(source, R.id.lt_day, "field 'ltDay'", LinearLayout.class);
    target.ltTime = Utils.findRequiredViewAsType(source, R.id.lt_time, "field 'ltTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSelfActivity target = this.target;
    // unbind works only once: it drops the stored target first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheckself = null;
    target.tvCheckselefday = null;
    target.tvCheckseleftime = null;
    target.ltCheckselftime = null;
    target.ltDay = null;
    target.ltTime = null;
  }
}

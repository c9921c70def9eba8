/*
 * Binds the settings screen's roles label to its view by id under a root view, and unbind clears
 * it again; the one-argument constructor uses the window's decor view as that root.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ProjectSettingAcitvity_ViewBinding implements Unbinder {
  private ProjectSettingAcitvity target;

  @UiThread
  public ProjectSettingAcitvity_ViewBinding(ProjectSettingAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSettingAcitvity_ViewBinding(ProjectSettingAcitvity target, View source) {
    this.target = target;

    target.roles = Utils.findRequiredViewAsType(source, R.id.roles, "field 'roles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSettingAcitvity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roles = null;
  }
}

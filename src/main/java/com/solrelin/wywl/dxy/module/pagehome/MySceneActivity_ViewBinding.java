/*
 * Binds the activity's grid view field by looking up R.id.grid_view under a root view, and clears
 * that field again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MySceneActivity_ViewBinding implements Unbinder {
  private MySceneActivity target;

  @UiThread
  public MySceneActivity_ViewBinding(MySceneActivity target) {
    // With no root given, the window's decor view is used, so the lookup searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySceneActivity_ViewBinding(MySceneActivity target, View source) {
    this.target = target;

    // The lookup is required: it fails when the layout has no view with this id or that view is
    // not a GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySceneActivity target = this.target;
    // The target is set to null below, so a second unbind call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}

/*
 * Binds ProjectGongDanActivity's recyclerView and swipeRefreshLayout fields to their views by id,
 * looked up under the activity's decor view by default; unbind sets both back to null.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ProjectGongDanActivity_ViewBinding implements Unbinder {
  private ProjectGongDanActivity target;

  @UiThread
  public ProjectGongDanActivity_ViewBinding(ProjectGongDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectGongDanActivity_ViewBinding(ProjectGongDanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with this field description if the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectGongDanActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}

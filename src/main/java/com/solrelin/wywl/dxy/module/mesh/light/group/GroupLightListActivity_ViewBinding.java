/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout by id on construction and nulls them
 * on unbind. The one-argument constructor uses the window's decor view as the search root.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class GroupLightListActivity_ViewBinding implements Unbinder {
  private GroupLightListActivity target;

  @UiThread
  public GroupLightListActivity_ViewBinding(GroupLightListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupLightListActivity_ViewBinding(GroupLightListActivity target, View source) {
    this.target = target;

    target.rlvLights = Utils.findRequiredViewAsType(source, R.id.rlv_lights, "field 'rlvLights'", RecyclerView.class);
    target.ssrlFresh = Utils.findRequiredViewAsType(source, R.id.ssrl_fresh, "field 'ssrlFresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupLightListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLights = null;
    target.ssrlFresh = null;
  }
}

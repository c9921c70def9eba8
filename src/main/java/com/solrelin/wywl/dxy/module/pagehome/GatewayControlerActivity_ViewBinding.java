/*
 * Binds six views of a GatewayControlerActivity layout (a RecyclerView, its container, a
 * pull-to-refresh view and three text buttons) into that activity's fields with Butter Knife
 * required lookups, and clears them in unbind. The one-argument constructor uses the window's
 * decor view as the search root; a missing id or wrong type throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class GatewayControlerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which reads null as already cleared.
   */
  private GatewayControlerActivity target;

  @UiThread
  public GatewayControlerActivity_ViewBinding(GatewayControlerActivity target) {
    // The content view must already be set, or no required view is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayControlerActivity_ViewBinding(GatewayControlerActivity target, View source) {
    this.target = target;

    target.homeRecycleview = Utils.findRequiredViewAsType(source, R.id.home_recycleview, "field 'homeRecycleview'", RecyclerView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", PulltoRefreshview.class);
    target.tvAllopen = Utils.findRequiredViewAsType(source, R.id.tv_allopen, "field 'tvAllopen'", TextView.class);
    target.tvAllclose = Utils.findRequiredViewAsType(source, R.id.tv_allclose, "field 'tvAllclose'", TextView.class);
    target.tvAlladd = Utils.findRequiredViewAsType(source, R.id.tv_alladd, "field 'tvAlladd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayControlerActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the six fields bound above; keep the two lists in step.
    target.homeRecycleview = null;
    target.ltContainer = null;
    target.swiprefresh = null;
    target.tvAllopen = null;
    target.tvAllclose = null;
    target.tvAlladd = null;
  }
}

/*
 * Binds the fragment's six tab frames, its list and its refresh layout from a root view, and
 * clears them again. The constructor fills each field by id, and unbind sets them all back to null
 * and drops the fragment reference.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class OrderBaseFragment_ViewBinding implements Unbinder {
  private OrderBaseFragment target;

  @UiThread
  public OrderBaseFragment_ViewBinding(OrderBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type. The layout must therefore hold all eight views.
    target.tab_one = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tab_one'", FrameLayout.class);
    target.tab_two = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tab_two'", FrameLayout.class);
    target.tab_three = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tab_three'", FrameLayout.class);
    target.tab_four = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'tab_four'", FrameLayout.class);
    target.tab_five = Utils.findRequiredViewAsType(source, R.id.tab_five, "field 'tab_five'", FrameLayout.class);
    target.tab_six = Utils.findRequiredViewAsType(source, R.id.tab_six, "field 'tab_six'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBaseFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views of a destroyed layout be released while the fragment
    // object lives on.
    target.tab_one = null;
    target.tab_two = null;
    target.tab_three = null;
    target.tab_four = null;
    target.tab_five = null;
    target.tab_six = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}

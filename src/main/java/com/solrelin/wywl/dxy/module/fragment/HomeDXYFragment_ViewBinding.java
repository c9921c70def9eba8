/*
 * Looks up each required view of a HomeDXYFragment inside a root view, stores it in the fragment's
 * matching field, and clears those fields again when unbind is called. The constructor runs first,
 * on the UI thread. unbind may be called only once: it drops the target reference, and a second
 * call throws.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.fbw.FbwRecyclerView;

public class HomeDXYFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private HomeDXYFragment target;

  @UiThread
  public HomeDXYFragment_ViewBinding(HomeDXYFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that id or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ltData = Utils.findRequiredViewAsType(source, R.id.lt_data, "field 'ltData'", LinearLayout.class);
    // These five fields are bound as plain View, so a view of any type with these ids is accepted.
    target.project = Utils.findRequiredView(source, R.id.view_project, "field 'project'");
    target.device = Utils.findRequiredView(source, R.id.view_device, "field 'device'");
    target.fault = Utils.findRequiredView(source, R.id.view_fault, "field 'fault'");
    target.warn = Utils.findRequiredView(source, R.id.view_warn, "field 'warn'");
    target.offine = Utils.findRequiredView(source, R.id.view_offine, "field 'offine'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.ltSearch = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'ltSearch'", LinearLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.reycleview = Utils.findRequiredViewAsType(source, R.id.reycleview, "field 'reycleview'", FbwRecyclerView.class);
    target.tvAddnow = Utils.findRequiredViewAsType(source, R.id.tv_addnow, "field 'tvAddnow'", TextView.class);
    target.ltEmpty = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'ltEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before this.target is nulled, so the fields can still be
    // cleared through the local after the cleared marker is set.
    HomeDXYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the fragment keeps no reference to the view
    // hierarchy after unbinding.
    target.ivMessage = null;
    target.ivAdd = null;
    target.tvTitle = null;
    target.ltData = null;
    target.project = null;
    target.device = null;
    target.fault = null;
    target.warn = null;
    target.offine = null;
    target.constraintLayout = null;
    target.ltSearch = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.reycleview = null;
    target.tvAddnow = null;
    target.ltEmpty = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Connects RegionSquareActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any root view it is given. Each required lookup throws if the id is missing or, for
 * typed fields, if the view has the wrong type, and the exception names the field. unbind sets all
 * ten fields to null and may be called only once.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class RegionSquareActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private RegionSquareActivity target;

  @UiThread
  public RegionSquareActivity_ViewBinding(RegionSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSquareActivity_ViewBinding(RegionSquareActivity target, View source) {
    this.target = target;

    target.ltData = Utils.findRequiredViewAsType(source, R.id.lt_data, "field 'ltData'", LinearLayout.class);
    target.reycleview = Utils.findRequiredViewAsType(source, R.id.reycleview, "field 'reycleview'", RecyclerView.class);
    target.tvAddnow = Utils.findRequiredViewAsType(source, R.id.tv_addnow, "field 'tvAddnow'", TextView.class);
    target.ltEmpty = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'ltEmpty'", LinearLayout.class);
    // The five cards are bound as plain View, since the activity uses only their children, which
    // it looks up in initView.
    target.project = Utils.findRequiredView(source, R.id.view_project, "field 'project'");
    target.device = Utils.findRequiredView(source, R.id.view_device, "field 'device'");
    target.fault = Utils.findRequiredView(source, R.id.view_fault, "field 'fault'");
    target.warn = Utils.findRequiredView(source, R.id.view_warn, "field 'warn'");
    target.offine = Utils.findRequiredView(source, R.id.view_offine, "field 'offine'");
    target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSquareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltData = null;
    target.reycleview = null;
    target.tvAddnow = null;
    target.ltEmpty = null;
    target.project = null;
    target.device = null;
    target.fault = null;
    target.warn = null;
    target.offine = null;
    target.titleImageRight = null;
  }
}

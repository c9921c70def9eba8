/*
 * Binds SwitchModeKeyActivity's annotated view fields to views found by id under a source view,
 * using ButterKnife's Utils lookups, and clears them again in unbind.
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
import com.solrelin.wywl.dxy.view.CoverFlowViewPager;

public class SwitchModeKeyActivity_ViewBinding implements Unbinder {
  private SwitchModeKeyActivity target;

  @UiThread
  public SwitchModeKeyActivity_ViewBinding(SwitchModeKeyActivity target) {
    // Uses the window's decor view as the source, so every id is looked up across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchModeKeyActivity_ViewBinding(SwitchModeKeyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is of the wrong type. The quoted
    // field name appears in that error.
    target.coverflowViewpager = Utils.findRequiredViewAsType(source, R.id.coverflow_viewpager, "field 'coverflowViewpager'", CoverFlowViewPager.class);
    target.recyclerviewclik = Utils.findRequiredViewAsType(source, R.id.recyclerviewclik, "field 'recyclerviewclik'", RecyclerView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.ltClick = Utils.findRequiredViewAsType(source, R.id.lt_click, "field 'ltClick'", LinearLayout.class);
    target.recyclerviewdoubleclik = Utils.findRequiredViewAsType(source, R.id.recyclerviewdoubleclik, "field 'recyclerviewdoubleclik'", RecyclerView.class);
    target.tvDoubleclick = Utils.findRequiredViewAsType(source, R.id.tv_doubleclick, "field 'tvDoubleclick'", TextView.class);
    target.ltDoubleclick = Utils.findRequiredViewAsType(source, R.id.lt_doubleclick, "field 'ltDoubleclick'", LinearLayout.class);
    target.recyclerviewlongclik = Utils.findRequiredViewAsType(source, R.id.recyclerviewlongclik, "field 'recyclerviewlongclik'", RecyclerView.class);
    target.tvLongclick = Utils.findRequiredViewAsType(source, R.id.tv_longclick, "field 'tvLongclick'", TextView.class);
    target.ltLongclick = Utils.findRequiredViewAsType(source, R.id.lt_longclick, "field 'ltLongclick'", LinearLayout.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once: the stored target is cleared first, so a second call throws
    // IllegalStateException.
    SwitchModeKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity.
    target.coverflowViewpager = null;
    target.recyclerviewclik = null;
    target.tvClick = null;
    target.ltClick = null;
    target.recyclerviewdoubleclik = null;
    target.tvDoubleclick = null;
    target.ltDoubleclick = null;
    target.recyclerviewlongclik = null;
    target.tvLongclick = null;
    target.ltLongclick = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}

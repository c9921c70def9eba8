/*
 * Connects each annotated view field of MCCBActivity to the view with the matching id under a root
 * view, and clears the fields again on unbind. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content view must already be set. Each lookup throws
 * an exception that names the field when the id is missing or the view has another type.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MCCBActivity_ViewBinding implements Unbinder {
  private MCCBActivity target;

  @UiThread
  public MCCBActivity_ViewBinding(MCCBActivity target) {
    // Searches the whole window, including the activity's own layout, for the ids bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCCBActivity_ViewBinding(MCCBActivity target, View source) {
    this.target = target;

    target.ivLable = Utils.findRequiredViewAsType(source, R.id.iv_lable, "field 'ivLable'", ImageView.class);
    target.tvZdx = Utils.findRequiredViewAsType(source, R.id.tv_zdx, "field 'tvZdx'", TextView.class);
    target.tvSydl = Utils.findRequiredViewAsType(source, R.id.tv_sydl, "field 'tvSydl'", TextView.class);
    target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", GridView.class);
    target.tvYykz = Utils.findRequiredViewAsType(source, R.id.tv_yykz, "field 'tvYykz'", TextView.class);
    target.tvSssj = Utils.findRequiredViewAsType(source, R.id.tv_sssj, "field 'tvSssj'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    // This lookup has no type check, so includeOutline is kept as a plain View.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvNenghao = Utils.findRequiredViewAsType(source, R.id.tv_nenghao, "field 'tvNenghao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCCBActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind call throw here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.ivLable = null;
    target.tvZdx = null;
    target.tvSydl = null;
    target.gvGridview = null;
    target.tvYykz = null;
    target.tvSssj = null;
    target.tvLable = null;
    target.includeOutline = null;
    target.tvHelp = null;
    target.tvNenghao = null;
  }
}

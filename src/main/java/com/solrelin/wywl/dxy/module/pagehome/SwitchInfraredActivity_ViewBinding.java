/*
 * Connects SwitchInfraredActivity's eight bound fields to views found by id in a given view tree,
 * with type checks for all except includeOutline. unbind nulls the same fields and detaches from
 * the activity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SwitchInfraredActivity_ViewBinding implements Unbinder {
  private SwitchInfraredActivity target;

  @UiThread
  public SwitchInfraredActivity_ViewBinding(SwitchInfraredActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchInfraredActivity_ViewBinding(SwitchInfraredActivity target, View source) {
    this.target = target;

    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.tvKeynum = Utils.findRequiredViewAsType(source, R.id.tv_keynum, "field 'tvKeynum'", TextView.class);
    target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", GridView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.lt1 = Utils.findRequiredViewAsType(source, R.id.lt_1, "field 'lt1'", LinearLayout.class);
    // findRequiredView does no type check because includeOutline is declared as a plain View. It
    // still fails if the id is missing.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchInfraredActivity target = this.target;
    // The stored target is cleared after the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRedDot = null;
    target.tvKeynum = null;
    target.gvGridview = null;
    target.tv0 = null;
    target.tv1 = null;
    target.lt1 = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}

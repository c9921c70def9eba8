/*
 * Binds the views of SceneSwitchActivity's layout into its fields and later clears them. The
 * one-argument constructor passes the window's decor view to the two-argument one, which looks up
 * each id under that root and stores the view in the activity. Six numbered groups each get an
 * image, a text, a line view and a LinearLayout, alongside three RelativeLayouts, an included
 * outline view and a help TextView. unbind may run once after binding: it nulls every field the
 * constructor set and throws on a second call.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Holds the activity from binding until unbind; every lookup happens in the constructor, so the
 * fields are ready as soon as it returns.
 */
public class SceneSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here as its already-cleared marker.
   */
  private SceneSwitchActivity target;

  @UiThread
  public SceneSwitchActivity_ViewBinding(SceneSwitchActivity target) {
    // Searching from the decor view covers the whole window, so ids anywhere in the content layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneSwitchActivity_ViewBinding(SceneSwitchActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException with the quoted field text if the id is
    // absent, and the typed variant also throws if the view is not the requested class, so a
    // layout change fails at bind time instead of as a later null.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // Line views are kept as plain View with no cast, so any view type with this id is accepted;
    // the included outline is bound the same way.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switch1'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switch2'", LinearLayout.class);
    target.rt1 = Utils.findRequiredViewAsType(source, R.id.rt_1, "field 'rt1'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch_3, "field 'switch3'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.switch4 = Utils.findRequiredViewAsType(source, R.id.switch_4, "field 'switch4'", LinearLayout.class);
    target.rt2 = Utils.findRequiredViewAsType(source, R.id.rt_2, "field 'rt2'", RelativeLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
    target.switch5 = Utils.findRequiredViewAsType(source, R.id.switch_5, "field 'switch5'", LinearLayout.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
    target.switch6 = Utils.findRequiredViewAsType(source, R.id.switch_6, "field 'switch6'", LinearLayout.class);
    target.rt3 = Utils.findRequiredViewAsType(source, R.id.rt_3, "field 'rt3'", RelativeLayout.class);
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSwitchActivity target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected even if the activity object lives on; code that touches these fields after unbind
    // sees null.
    target.iv1 = null;
    target.tv1 = null;
    target.viewLine1 = null;
    target.switch1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.viewLine2 = null;
    target.switch2 = null;
    target.rt1 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.viewLine3 = null;
    target.switch3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.viewLine4 = null;
    target.switch4 = null;
    target.rt2 = null;
    target.iv5 = null;
    target.tv5 = null;
    target.viewLine5 = null;
    target.switch5 = null;
    target.iv6 = null;
    target.tv6 = null;
    target.viewLine6 = null;
    target.switch6 = null;
    target.rt3 = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}

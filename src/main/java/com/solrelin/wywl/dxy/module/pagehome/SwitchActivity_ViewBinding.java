/*
 * Connects the switch screen's view fields to their layout views by resource id and clears them
 * again on unbind. The view-taking constructor does every lookup in field order against one root.
 * The first id not found in that root stops the binding with an exception, so every listed id must
 * exist in the layout used. Fields typed as plain View skip the type check; the rest are checked
 * against the class given in each lookup.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RippleLayout;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

public class SwitchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SwitchActivity target;

  @UiThread
  public SwitchActivity_ViewBinding(SwitchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchActivity_ViewBinding(SwitchActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the class given. The quoted text names the
    // field in the error raised when the view is missing or is of another type.
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", ConstraintLayout.class);
    target.ltSwitch = Utils.findRequiredViewAsType(source, R.id.lt_switch, "field 'ltSwitch'", LinearLayout.class);
    target.tvAn = Utils.findRequiredViewAsType(source, R.id.tv_an, "field 'tvAn'", TextView.class);
    target.tvV = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tvV'", TextView.class);
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
    // These plain lookups return the view as found, with no cast, so any view type in the layout
    // is accepted for viewv, vieww and includeOutline.
    target.viewv = Utils.findRequiredView(source, R.id.viewv, "field 'viewv'");
    target.vieww = Utils.findRequiredView(source, R.id.vieww, "field 'vieww'");
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    // RippleLayout and TimeRunTextView are the app's own view classes, so the layout must declare
    // those classes, or subclasses of them, at these ids.
    target.riplayout = Utils.findRequiredViewAsType(source, R.id.riplayout, "field 'riplayout'", RippleLayout.class);
    target.rtSinglep = Utils.findRequiredViewAsType(source, R.id.rt_singlep, "field 'rtSinglep'", RelativeLayout.class);
    target.ivDingshi = Utils.findRequiredViewAsType(source, R.id.iv_dingshi, "field 'ivDingshi'", ImageView.class);
    target.ivTimedown = Utils.findRequiredViewAsType(source, R.id.iv_timedown, "field 'ivTimedown'", ImageView.class);
    target.ltTodayuse = Utils.findRequiredViewAsType(source, R.id.lt_todayuse, "field 'ltTodayuse'", LinearLayout.class);
    target.tvTodayuse = Utils.findRequiredViewAsType(source, R.id.tv_todayuse, "field 'tvTodayuse'", TextView.class);
    target.ltCountdown = Utils.findRequiredViewAsType(source, R.id.lt_countdown, "field 'ltCountdown'", LinearLayout.class);
    target.countdownTextview = Utils.findRequiredViewAsType(source, R.id.countdown_textview, "field 'countdownTextview'", TimeRunTextView.class);
    target.tvStateCountdown = Utils.findRequiredViewAsType(source, R.id.tv_state_countdown, "field 'tvStateCountdown'", TextView.class);
    target.ltRcbcontent = Utils.findRequiredViewAsType(source, R.id.lt_rcbcontent, "field 'ltRcbcontent'", LinearLayout.class);
    target.ltData = Utils.findRequiredViewAsType(source, R.id.lt_data, "field 'ltData'", LinearLayout.class);
    target.lineData = Utils.findRequiredView(source, R.id.line_data, "field 'lineData'");
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvWmode = Utils.findRequiredViewAsType(source, R.id.tv_wmode, "field 'tvWmode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references. Code that reads these fields
    // after unbind gets null.
    target.ltBg = null;
    target.ltSwitch = null;
    target.tvAn = null;
    target.tvV = null;
    target.tvKw = null;
    target.viewv = null;
    target.vieww = null;
    target.includeOutline = null;
    target.tvHelp = null;
    target.ivSwitch = null;
    target.riplayout = null;
    target.rtSinglep = null;
    target.ivDingshi = null;
    target.ivTimedown = null;
    target.ltTodayuse = null;
    target.tvTodayuse = null;
    target.ltCountdown = null;
    target.countdownTextview = null;
    target.tvStateCountdown = null;
    target.ltRcbcontent = null;
    target.ltData = null;
    target.lineData = null;
    target.ivData = null;
    target.recyclerView = null;
    target.tvWmode = null;
  }
}

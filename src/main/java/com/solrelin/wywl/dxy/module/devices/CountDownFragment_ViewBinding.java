/*
 * Binds thirteen views of the countdown screen, among them several layouts, text views, a
 * countdown text view and a round progress bar, into a fragment's fields by id, and clears them on
 * unbind. There is only the constructor that takes a root view, because a fragment has no window
 * of its own and the caller must pass the fragment's inflated view.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RoundProgressBar;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

public class CountDownFragment_ViewBinding implements Unbinder {
  private CountDownFragment target;

  /**
   * source must be the fragment's inflated root; every id below must exist in it with the stated
   * type, or the lookup throws with a message naming the field.
   */
  @UiThread
  public CountDownFragment_ViewBinding(CountDownFragment target, View source) {
    this.target = target;

    target.flCountdown = Utils.findRequiredViewAsType(source, R.id.fl_countdown, "field 'flCountdown'", RelativeLayout.class);
    target.ltOnem = Utils.findRequiredViewAsType(source, R.id.lt_onem, "field 'ltOnem'", LinearLayout.class);
    target.ltThreem = Utils.findRequiredViewAsType(source, R.id.lt_threem, "field 'ltThreem'", LinearLayout.class);
    target.ltFivem = Utils.findRequiredViewAsType(source, R.id.lt_fivem, "field 'ltFivem'", LinearLayout.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.ltTimeselect = Utils.findRequiredViewAsType(source, R.id.lt_timeselect, "field 'ltTimeselect'", LinearLayout.class);
    target.ltDo = Utils.findRequiredViewAsType(source, R.id.lt_do, "field 'ltDo'", LinearLayout.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TextView.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", TextView.class);
    target.tvTimestop = Utils.findRequiredViewAsType(source, R.id.tv_timestop, "field 'tvTimestop'", TextView.class);
    target.tvStateCountdown = Utils.findRequiredViewAsType(source, R.id.tv_state_countdown, "field 'tvStateCountdown'", TextView.class);
    target.countdownTextview = Utils.findRequiredViewAsType(source, R.id.countdown_textview, "field 'countdownTextview'", TimeRunTextView.class);
    target.roundProgress = Utils.findRequiredViewAsType(source, R.id.roundProgress, "field 'roundProgress'", RoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no references to the old views once unbind
    // has run.
    target.flCountdown = null;
    target.ltOnem = null;
    target.ltThreem = null;
    target.ltFivem = null;
    target.tvCustom = null;
    target.ltTimeselect = null;
    target.ltDo = null;
    target.btOk = null;
    target.tvTodo = null;
    target.tvTimestop = null;
    target.tvStateCountdown = null;
    target.countdownTextview = null;
    target.roundProgress = null;
  }
}

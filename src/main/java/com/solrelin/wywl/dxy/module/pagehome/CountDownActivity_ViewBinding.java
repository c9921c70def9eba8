/*
 * Fills eleven view fields of CountDownActivity from its window's view tree: one RelativeLayout,
 * five LinearLayouts and five TextViews. unbind nulls the same eleven fields. Each lookup is
 * required, so the layout must already be set on the activity and must hold every id, or
 * construction throws. The binding keeps the activity only until the first unbind, and a second
 * unbind throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class CountDownActivity_ViewBinding implements Unbinder {
  private CountDownActivity target;

  @UiThread
  public CountDownActivity_ViewBinding(CountDownActivity target) {
    // Starting from the decor view lets the lookups reach any view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountDownActivity_ViewBinding(CountDownActivity target, View source) {
    this.target = target;

    // Each lookup casts to the class given as the last argument, so the field's declared type and
    // the view type in the layout must agree; otherwise construction fails and names the field in
    // quotes.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the binding's own reference to the activity
    // is dropped.
    this.target = null;

    // After this point the activity's view fields are null, so any code that reads them after
    // unbind gets null.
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
  }
}

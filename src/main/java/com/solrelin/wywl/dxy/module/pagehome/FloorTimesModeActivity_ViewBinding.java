/*
 * Binds the views of a FloorTimesModeActivity layout into that activity's fields with Butter Knife
 * helpers, then clears them again. The one-argument constructor searches the window's decor view
 * and delegates to the two-argument one, which resolves each id with a required lookup cast to the
 * expected widget type. unbind may run once after construction: it drops the stored target first
 * and then nulls every field the constructor set, so the activity stops holding its views.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class FloorTimesModeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as proof the bindings were
   * already cleared.
   */
  private FloorTimesModeActivity target;

  @UiThread
  public FloorTimesModeActivity_ViewBinding(FloorTimesModeActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorTimesModeActivity_ViewBinding(FloorTimesModeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException; the
    // quoted field description is what that message names.
    target.tvWorkmode = Utils.findRequiredViewAsType(source, R.id.tv_workmode, "field 'tvWorkmode'", TextView.class);
    target.ltStartmode = Utils.findRequiredViewAsType(source, R.id.lt_startmode, "field 'ltStartmode'", LinearLayout.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    target.tvWorktime1 = Utils.findRequiredViewAsType(source, R.id.tv_worktime1, "field 'tvWorktime1'", TextView.class);
    // Work-time rows 1 to 6 and sleep rows 1 to 2 each pair a TextView with the LinearLayout that
    // holds it.
    target.ltTime1 = Utils.findRequiredViewAsType(source, R.id.lt_time1, "field 'ltTime1'", LinearLayout.class);
    target.tvWorktime2 = Utils.findRequiredViewAsType(source, R.id.tv_worktime2, "field 'tvWorktime2'", TextView.class);
    target.ltTime2 = Utils.findRequiredViewAsType(source, R.id.lt_time2, "field 'ltTime2'", LinearLayout.class);
    target.tvWorktime3 = Utils.findRequiredViewAsType(source, R.id.tv_worktime3, "field 'tvWorktime3'", TextView.class);
    target.ltTime3 = Utils.findRequiredViewAsType(source, R.id.lt_time3, "field 'ltTime3'", LinearLayout.class);
    target.tvWorktime4 = Utils.findRequiredViewAsType(source, R.id.tv_worktime4, "field 'tvWorktime4'", TextView.class);
    target.ltTime4 = Utils.findRequiredViewAsType(source, R.id.lt_time4, "field 'ltTime4'", LinearLayout.class);
    target.tvWorktime5 = Utils.findRequiredViewAsType(source, R.id.tv_worktime5, "field 'tvWorktime5'", TextView.class);
    target.ltTime5 = Utils.findRequiredViewAsType(source, R.id.lt_time5, "field 'ltTime5'", LinearLayout.class);
    target.tvWorktime6 = Utils.findRequiredViewAsType(source, R.id.tv_worktime6, "field 'tvWorktime6'", TextView.class);
    target.ltTime6 = Utils.findRequiredViewAsType(source, R.id.lt_time6, "field 'ltTime6'", LinearLayout.class);
    target.ltWorktime = Utils.findRequiredViewAsType(source, R.id.lt_worktime, "field 'ltWorktime'", LinearLayout.class);
    target.tvSleeptime = Utils.findRequiredViewAsType(source, R.id.tv_sleeptime, "field 'tvSleeptime'", TextView.class);
    target.tvSleeptime1 = Utils.findRequiredViewAsType(source, R.id.tv_sleeptime1, "field 'tvSleeptime1'", TextView.class);
    target.ltTime1Sleep = Utils.findRequiredViewAsType(source, R.id.lt_time1_sleep, "field 'ltTime1Sleep'", LinearLayout.class);
    target.tvSleeptime2 = Utils.findRequiredViewAsType(source, R.id.tv_sleeptime2, "field 'tvSleeptime2'", TextView.class);
    target.ltTime2Sleep = Utils.findRequiredViewAsType(source, R.id.lt_time2_sleep, "field 'ltTime2Sleep'", LinearLayout.class);
    target.ltSleeptime = Utils.findRequiredViewAsType(source, R.id.lt_sleeptime, "field 'ltSleeptime'", LinearLayout.class);
    target.ltSleeptimecontainer = Utils.findRequiredViewAsType(source, R.id.lt_sleeptimecontainer, "field 'ltSleeptimecontainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorTimesModeActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later unbind hits the check above.
    this.target = null;

    // Nulls the same 23 fields bound in the constructor; a field added there needs a matching line
    // here, or the activity keeps that view after unbind.
    target.tvWorkmode = null;
    target.ltStartmode = null;
    target.tvWorktime = null;
    target.tvWorktime1 = null;
    target.ltTime1 = null;
    target.tvWorktime2 = null;
    target.ltTime2 = null;
    target.tvWorktime3 = null;
    target.ltTime3 = null;
    target.tvWorktime4 = null;
    target.ltTime4 = null;
    target.tvWorktime5 = null;
    target.ltTime5 = null;
    target.tvWorktime6 = null;
    target.ltTime6 = null;
    target.ltWorktime = null;
    target.tvSleeptime = null;
    target.tvSleeptime1 = null;
    target.ltTime1Sleep = null;
    target.tvSleeptime2 = null;
    target.ltTime2Sleep = null;
    target.ltSleeptime = null;
    target.ltSleeptimecontainer = null;
  }
}

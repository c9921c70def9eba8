/*
 * Connects the time and start text views, and their LinearLayout containers, of
 * AddTimesClockActivity by id. unbind nulls all four fields. Because target is cleared first, a
 * second unbind call throws IllegalStateException instead of running again.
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

public class AddTimesClockActivity_ViewBinding implements Unbinder {
  private AddTimesClockActivity target;

  @UiThread
  public AddTimesClockActivity_ViewBinding(AddTimesClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTimesClockActivity_ViewBinding(AddTimesClockActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, so the layout must contain
    // all four ids with these types.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ltTime = Utils.findRequiredViewAsType(source, R.id.lt_time, "field 'ltTime'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ltStart = Utils.findRequiredViewAsType(source, R.id.lt_start, "field 'ltStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimesClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later unbind.
    this.target = null;

    target.tvTime = null;
    target.ltTime = null;
    target.tvStart = null;
    target.ltStart = null;
  }
}

/*
 * Fills eight view fields of MccbAppointmentActivity from the layout by id and clears them on
 * unbind. The single-argument constructor searches the window's decor view, so it works only once
 * the activity's content view is in place. Every lookup casts to the field's type and throws, with
 * the quoted field name, if the id is missing or the type differs.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MccbAppointmentActivity_ViewBinding implements Unbinder {
  private MccbAppointmentActivity target;

  @UiThread
  public MccbAppointmentActivity_ViewBinding(MccbAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MccbAppointmentActivity_ViewBinding(MccbAppointmentActivity target, View source) {
    this.target = target;

    // These three ids must be RadioButton views in the layout, or the type check fails.
    target.cbYctz = Utils.findRequiredViewAsType(source, R.id.cb_yctz, "field 'cbYctz'", RadioButton.class);
    target.cbYchz = Utils.findRequiredViewAsType(source, R.id.cb_ychz, "field 'cbYchz'", RadioButton.class);
    target.cbMnst = Utils.findRequiredViewAsType(source, R.id.cb_mnst, "field 'cbMnst'", RadioButton.class);
    target.btClick = Utils.findRequiredViewAsType(source, R.id.bt_click, "field 'btClick'", Button.class);
    target.tvYyzx = Utils.findRequiredViewAsType(source, R.id.tv_yyzx, "field 'tvYyzx'", TextView.class);
    target.ltTime = Utils.findRequiredViewAsType(source, R.id.lt_time, "field 'ltTime'", LinearLayout.class);
    target.tvTimeyy = Utils.findRequiredViewAsType(source, R.id.tv_time_yy, "field 'tvTimeyy'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MccbAppointmentActivity target = this.target;
    // The null check lets unbind run only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding its views after unbinding.
    target.cbYctz = null;
    target.cbYchz = null;
    target.cbMnst = null;
    target.btClick = null;
    target.tvYyzx = null;
    target.ltTime = null;
    target.tvTimeyy = null;
    target.tvCancelTime = null;
  }
}

/*
 * Butter Knife binding that fills AddLinkWorkTimeActivity's start and stop time rows and seven
 * week checkboxes from its view tree. unbind nulls all eleven fields and can succeed only once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddLinkWorkTimeActivity_ViewBinding implements Unbinder {
  private AddLinkWorkTimeActivity target;

  @UiThread
  public AddLinkWorkTimeActivity_ViewBinding(AddLinkWorkTimeActivity target) {
    // Binds against the decor view, so every id below must appear somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLinkWorkTimeActivity_ViewBinding(AddLinkWorkTimeActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has a
    // different class, and the quoted field name appears in that error.
    target.tvTimestart = Utils.findRequiredViewAsType(source, R.id.tv_timestart, "field 'tvTimestart'", TextView.class);
    target.ltStart = Utils.findRequiredViewAsType(source, R.id.lt_start, "field 'ltStart'", LinearLayout.class);
    target.tvTimestop = Utils.findRequiredViewAsType(source, R.id.tv_timestop, "field 'tvTimestop'", TextView.class);
    target.ltStop = Utils.findRequiredViewAsType(source, R.id.lt_stop, "field 'ltStop'", LinearLayout.class);
    // cb_week0 through cb_week6 map one to one onto cbWeek0 through cbWeek6.
    target.cbWeek0 = Utils.findRequiredViewAsType(source, R.id.cb_week0, "field 'cbWeek0'", CheckBox.class);
    target.cbWeek1 = Utils.findRequiredViewAsType(source, R.id.cb_week1, "field 'cbWeek1'", CheckBox.class);
    target.cbWeek2 = Utils.findRequiredViewAsType(source, R.id.cb_week2, "field 'cbWeek2'", CheckBox.class);
    target.cbWeek3 = Utils.findRequiredViewAsType(source, R.id.cb_week3, "field 'cbWeek3'", CheckBox.class);
    target.cbWeek4 = Utils.findRequiredViewAsType(source, R.id.cb_week4, "field 'cbWeek4'", CheckBox.class);
    target.cbWeek5 = Utils.findRequiredViewAsType(source, R.id.cb_week5, "field 'cbWeek5'", CheckBox.class);
    target.cbWeek6 = Utils.findRequiredViewAsType(source, R.id.cb_week6, "field 'cbWeek6'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinkWorkTimeActivity target = this.target;
    // A null target means unbind already ran, so the second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the references lets the activity's views be released after unbinding.
    target.tvTimestart = null;
    target.ltStart = null;
    target.tvTimestop = null;
    target.ltStop = null;
    target.cbWeek0 = null;
    target.cbWeek1 = null;
    target.cbWeek2 = null;
    target.cbWeek3 = null;
    target.cbWeek4 = null;
    target.cbWeek5 = null;
    target.cbWeek6 = null;
  }
}

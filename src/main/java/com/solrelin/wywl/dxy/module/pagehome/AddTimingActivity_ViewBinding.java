/*
 * Connects an AddTimingActivity's view fields to the views in its layout, and later drops those
 * references. The one-argument constructor takes the activity window's decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each view by
 * resource id and stores it in the matching activity field. The fields can be used only after
 * construction, and unbind may run only once per instance.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;

public class AddTimingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private AddTimingActivity target;

  @UiThread
  public AddTimingActivity_ViewBinding(AddTimingActivity target) {
    // Using the decor view lets any id in the window's view hierarchy be found, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTimingActivity_ViewBinding(AddTimingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class. The quoted field text names the field in that message.
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPickerView.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPickerView.class);
    // The seven week check boxes, cb_week0 through cb_week6, are each bound to their own field
    // rather than to an array.
    target.cbWeek0 = Utils.findRequiredViewAsType(source, R.id.cb_week0, "field 'cbWeek0'", CheckBox.class);
    target.cbWeek1 = Utils.findRequiredViewAsType(source, R.id.cb_week1, "field 'cbWeek1'", CheckBox.class);
    target.cbWeek2 = Utils.findRequiredViewAsType(source, R.id.cb_week2, "field 'cbWeek2'", CheckBox.class);
    target.cbWeek3 = Utils.findRequiredViewAsType(source, R.id.cb_week3, "field 'cbWeek3'", CheckBox.class);
    target.cbWeek4 = Utils.findRequiredViewAsType(source, R.id.cb_week4, "field 'cbWeek4'", CheckBox.class);
    target.cbWeek5 = Utils.findRequiredViewAsType(source, R.id.cb_week5, "field 'cbWeek5'", CheckBox.class);
    target.cbWeek6 = Utils.findRequiredViewAsType(source, R.id.cb_week6, "field 'cbWeek6'", CheckBox.class);
    target.ltDo = Utils.findRequiredViewAsType(source, R.id.lt_do, "field 'ltDo'", LinearLayout.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvWeekcontent = Utils.findRequiredViewAsType(source, R.id.tv_weekcontent, "field 'tvWeekcontent'", TextView.class);
    target.ivWeeknext = Utils.findRequiredViewAsType(source, R.id.iv_weeknext, "field 'ivWeeknext'", ImageView.class);
    target.ltShowweek = Utils.findRequiredViewAsType(source, R.id.lt_showweek, "field 'ltShowweek'", LinearLayout.class);
    target.ltWeek = Utils.findRequiredViewAsType(source, R.id.lt_week, "field 'ltWeek'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimingActivity target = this.target;
    // A second call fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to its views.
    target.pickerHour = null;
    target.pickerMinute = null;
    target.cbWeek0 = null;
    target.cbWeek1 = null;
    target.cbWeek2 = null;
    target.cbWeek3 = null;
    target.cbWeek4 = null;
    target.cbWeek5 = null;
    target.cbWeek6 = null;
    target.ltDo = null;
    target.tvTodo = null;
    target.tvDelete = null;
    target.tvWeekcontent = null;
    target.ivWeeknext = null;
    target.ltShowweek = null;
    target.ltWeek = null;
    target.tvSave = null;
  }
}

/*
 * Connects the views of AddTimingActivity2 by id: two NumberPickerView pickers, seven CheckBoxes
 * cb_week0 to cb_week6, and the layouts, texts and image around them. The one-argument constructor
 * searches the activity window's decor view. unbind nulls every bound field and can run only once,
 * because it clears target first and throws IllegalStateException on a second call.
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

public class AddTimingActivity2_ViewBinding implements Unbinder {
  private AddTimingActivity2 target;

  @UiThread
  public AddTimingActivity2_ViewBinding(AddTimingActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTimingActivity2_ViewBinding(AddTimingActivity2 target, View source) {
    this.target = target;

    // The two pickers come from the numberpickerview library, so the layout must declare that view
    // class for these ids or the type check throws.
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPickerView.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPickerView.class);
    // The seven checkboxes map one to one by index, cb_week0 to cbWeek0 through cb_week6 to
    // cbWeek6; each must exist in the layout and must be a CheckBox.
    target.cbWeek0 = Utils.findRequiredViewAsType(source, R.id.cb_week0, "field 'cbWeek0'", CheckBox.class);
    target.cbWeek1 = Utils.findRequiredViewAsType(source, R.id.cb_week1, "field 'cbWeek1'", CheckBox.class);
    target.cbWeek2 = Utils.findRequiredViewAsType(source, R.id.cb_week2, "field 'cbWeek2'", CheckBox.class);
    target.cbWeek3 = Utils.findRequiredViewAsType(source, R.id.cb_week3, "field 'cbWeek3'", CheckBox.class);
    target.cbWeek4 = Utils.findRequiredViewAsType(source, R.id.cb_week4, "field 'cbWeek4'", CheckBox.class);
    target.cbWeek5 = Utils.findRequiredViewAsType(source, R.id.cb_week5, "field 'cbWeek5'", CheckBox.class);
    target.cbWeek6 = Utils.findRequiredViewAsType(source, R.id.cb_week6, "field 'cbWeek6'", CheckBox.class);
    target.ltDo = Utils.findRequiredViewAsType(source, R.id.lt_do, "field 'ltDo'", LinearLayout.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", TextView.class);
    // The field keeps the name tv_save, the same as its id, unlike the camel-case names of the
    // other fields.
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.ltShowweek = Utils.findRequiredViewAsType(source, R.id.lt_showweek, "field 'ltShowweek'", LinearLayout.class);
    target.ltWeek = Utils.findRequiredViewAsType(source, R.id.lt_week, "field 'ltWeek'", LinearLayout.class);
    target.ivWeeknext = Utils.findRequiredViewAsType(source, R.id.iv_weeknext, "field 'ivWeeknext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so any field added above also needs a
    // matching line here.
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
    target.tv_save = null;
    target.ltShowweek = null;
    target.ltWeek = null;
    target.ivWeeknext = null;
  }
}

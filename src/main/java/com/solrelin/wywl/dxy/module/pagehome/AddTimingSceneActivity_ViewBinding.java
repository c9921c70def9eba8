/*
 * Connects an AddTimingSceneActivity's view fields to the views in its layout, and later drops
 * those references. The one-argument constructor takes the window's decor view as the root and
 * passes it to the two-argument constructor. That constructor resolves each field by resource id
 * and view class. The field set matches AddTimingActivity's binding, except that this one adds
 * title_right and names the lt_week field ltweek. unbind must be called at most once.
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

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;

public class AddTimingSceneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears this, and a null value marks the bindings as already
   * released.
   */
  private AddTimingSceneActivity target;

  @UiThread
  public AddTimingSceneActivity_ViewBinding(AddTimingSceneActivity target) {
    // Views are looked up through the decor view, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTimingSceneActivity_ViewBinding(AddTimingSceneActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw
    // IllegalStateException, naming the quoted field. No field is left silently null.
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPickerView.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPickerView.class);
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
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ltShowweek = Utils.findRequiredViewAsType(source, R.id.lt_showweek, "field 'ltShowweek'", LinearLayout.class);
    // The field is spelled ltweek here, with a lower-case w, even though the resource id is
    // lt_week.
    target.ltweek = Utils.findRequiredViewAsType(source, R.id.lt_week, "field 'ltweek'", LinearLayout.class);
    // title_right is a TextView with the same id name as its field.
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.tvWeekcontent = Utils.findRequiredViewAsType(source, R.id.tv_weekcontent, "field 'tvWeekcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimingSceneActivity target = this.target;
    // Calling unbind twice throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset to null here, so the activity keeps no
    // references to its views after unbinding.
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
    target.tvSave = null;
    target.ltShowweek = null;
    target.ltweek = null;
    target.title_right = null;
    target.tvWeekcontent = null;
  }
}

/*
 * Connects AddDelayActivity's two number-picker fields to the views in its layout and clears them
 * again. Each lookup fails if the id is missing or is not a NumberPickerView. unbind drops the
 * target first, so calling it twice throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;

public class AddDelayActivity_ViewBinding implements Unbinder {
  private AddDelayActivity target;

  @UiThread
  public AddDelayActivity_ViewBinding(AddDelayActivity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDelayActivity_ViewBinding(AddDelayActivity target, View source) {
    this.target = target;

    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPickerView.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDelayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerHour = null;
    target.pickerMinute = null;
  }
}

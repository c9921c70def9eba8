/*
 * Butter Knife view binding for SelectBoxSjDevicesNextActivity. It looks up lv_listview in the
 * activity's decor view, or in a given view, and stores it in lvListview as a ListView. unbind
 * clears the target and the field.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectBoxSjDevicesNextActivity_ViewBinding implements Unbinder {
  private SelectBoxSjDevicesNextActivity target;

  @UiThread
  public SelectBoxSjDevicesNextActivity_ViewBinding(SelectBoxSjDevicesNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBoxSjDevicesNextActivity_ViewBinding(SelectBoxSjDevicesNextActivity target,
      View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBoxSjDevicesNextActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

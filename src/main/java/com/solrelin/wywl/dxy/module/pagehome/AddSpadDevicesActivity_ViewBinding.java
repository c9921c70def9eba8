/*
 * Connects the one ListView of AddSpadDevicesActivity by id and clears it in unbind. The
 * one-argument constructor searches the window's decor view, and a second unbind throws
 * IllegalStateException because target has already been cleared.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddSpadDevicesActivity_ViewBinding implements Unbinder {
  private AddSpadDevicesActivity target;

  @UiThread
  public AddSpadDevicesActivity_ViewBinding(AddSpadDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpadDevicesActivity_ViewBinding(AddSpadDevicesActivity target, View source) {
    this.target = target;

    // Throws if lv_listview is absent from the layout or is not a ListView.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpadDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

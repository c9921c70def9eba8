/*
 * Butter Knife view binding: it finds the list view by id, either in the activity's decor view or
 * in a given root, and stores it in lvListview; unbind clears that field again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class W3SettingActivity_ViewBinding implements Unbinder {
  private W3SettingActivity target;

  @UiThread
  public W3SettingActivity_ViewBinding(W3SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3SettingActivity_ViewBinding(W3SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks this id
    // or it is not a ListView.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SettingActivity target = this.target;
    // Clearing target first makes a second unbind call fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

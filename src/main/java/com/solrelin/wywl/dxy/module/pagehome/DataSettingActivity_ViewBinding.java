/*
 * Binds DataSettingActivity's lvListview field to the lv_listview view and clears it again on
 * unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DataSettingActivity_ViewBinding implements Unbinder {
  private DataSettingActivity target;

  @UiThread
  public DataSettingActivity_ViewBinding(DataSettingActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSettingActivity_ViewBinding(DataSettingActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the view or it is not a ListView.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSettingActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

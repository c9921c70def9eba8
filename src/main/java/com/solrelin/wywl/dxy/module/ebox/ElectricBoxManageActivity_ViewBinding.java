/*
 * Binds the list view of ElectricBoxManageActivity from its window and clears that field on
 * unbind, throwing if unbind runs a second time.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ElectricBoxManageActivity_ViewBinding implements Unbinder {
  private ElectricBoxManageActivity target;

  @UiThread
  public ElectricBoxManageActivity_ViewBinding(ElectricBoxManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricBoxManageActivity_ViewBinding(ElectricBoxManageActivity target, View source) {
    this.target = target;

    // Construction fails if the layout has no ListView with this id.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricBoxManageActivity target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

/*
 * Binds the activity's list field: the constructor looks up R.id.lv_listview in the given view
 * (the window's decor view by default) and stores it in lvListview. unbind clears the field again.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LinkElectricRoadActivity_ViewBinding implements Unbinder {
  private LinkElectricRoadActivity target;

  @UiThread
  public LinkElectricRoadActivity_ViewBinding(LinkElectricRoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkElectricRoadActivity_ViewBinding(LinkElectricRoadActivity target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkElectricRoadActivity target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

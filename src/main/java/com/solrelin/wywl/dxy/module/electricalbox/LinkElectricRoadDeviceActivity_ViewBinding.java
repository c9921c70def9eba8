/*
 * Butter Knife view binder that assigns the activity's list field from the lv_listview view of the
 * given root. unbind clears that field, and unbind can run only once per binder.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LinkElectricRoadDeviceActivity_ViewBinding implements Unbinder {
  private LinkElectricRoadDeviceActivity target;

  @UiThread
  public LinkElectricRoadDeviceActivity_ViewBinding(LinkElectricRoadDeviceActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkElectricRoadDeviceActivity_ViewBinding(LinkElectricRoadDeviceActivity target,
      View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkElectricRoadDeviceActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

/*
 * Connects AddAPADDevicesActivity's list view and container fields to views in its layout and
 * clears them again. The one-argument constructor uses the window's decor view as the root.
 * Lookups fail if a view is absent or of another type, and unbind throws if called a second time.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddAPADDevicesActivity_ViewBinding implements Unbinder {
  private AddAPADDevicesActivity target;

  @UiThread
  public AddAPADDevicesActivity_ViewBinding(AddAPADDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAPADDevicesActivity_ViewBinding(AddAPADDevicesActivity target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAPADDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
    target.ltContainer = null;
  }
}

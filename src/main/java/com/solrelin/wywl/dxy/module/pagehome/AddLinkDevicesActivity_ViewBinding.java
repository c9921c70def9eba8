/*
 * Butter Knife binding that finds lv_listview in the activity's view tree and stores it in
 * lvListview. unbind nulls that field and throws if called a second time.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddLinkDevicesActivity_ViewBinding implements Unbinder {
  private AddLinkDevicesActivity target;

  @UiThread
  public AddLinkDevicesActivity_ViewBinding(AddLinkDevicesActivity target) {
    // Uses the window's decor view as the root, so the lookup spans the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLinkDevicesActivity_ViewBinding(AddLinkDevicesActivity target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinkDevicesActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

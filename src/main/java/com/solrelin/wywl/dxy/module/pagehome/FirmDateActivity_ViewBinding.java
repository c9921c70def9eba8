/*
 * Finds the list view FirmDateActivity uses by id on bind and clears it on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class FirmDateActivity_ViewBinding implements Unbinder {
  private FirmDateActivity target;

  @UiThread
  public FirmDateActivity_ViewBinding(FirmDateActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmDateActivity_ViewBinding(FirmDateActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ListView.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

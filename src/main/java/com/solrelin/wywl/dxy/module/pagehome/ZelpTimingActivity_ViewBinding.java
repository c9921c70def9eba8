/*
 * Attaches the ListView with id lv_listview to the timing activity's lvListview field, and
 * detaches it on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ZelpTimingActivity_ViewBinding implements Unbinder {
  private ZelpTimingActivity target;

  @UiThread
  public ZelpTimingActivity_ViewBinding(ZelpTimingActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZelpTimingActivity_ViewBinding(ZelpTimingActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a ListView, naming lvListview in the
    // message.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZelpTimingActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

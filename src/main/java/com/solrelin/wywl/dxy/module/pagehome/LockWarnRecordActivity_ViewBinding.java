/*
 * Binds the alarm record screen's refresh layout and list by id from the given root view, checking
 * their types, into the activity's fields. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SwipRefreshViewCommon;

public class LockWarnRecordActivity_ViewBinding implements Unbinder {
  private LockWarnRecordActivity target;

  @UiThread
  public LockWarnRecordActivity_ViewBinding(LockWarnRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockWarnRecordActivity_ViewBinding(LockWarnRecordActivity target, View source) {
    this.target = target;

    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", SwipRefreshViewCommon.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockWarnRecordActivity target = this.target;
    // Clearing target first makes a second unbind call throw; after it, both view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

/*
 * Binds the pull-to-refresh view and the RecyclerView of OperationLogActivity to their fields by
 * id, and clears both fields again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class OperationLogActivity_ViewBinding implements Unbinder {
  private OperationLogActivity target;

  @UiThread
  public OperationLogActivity_ViewBinding(OperationLogActivity target) {
    // Uses the window's decor view as the root, so both ids are searched for in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationLogActivity_ViewBinding(OperationLogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationLogActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

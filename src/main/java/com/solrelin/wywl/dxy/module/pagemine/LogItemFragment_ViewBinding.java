/*
 * Binds LogItemFragment's single RecyclerView (lv_listview) into its package-visible field from
 * the fragment's root view, and clears it on unbind, which may run only once.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LogItemFragment_ViewBinding implements Unbinder {
  private LogItemFragment target;

  @UiThread
  public LogItemFragment_ViewBinding(LogItemFragment target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogItemFragment target = this.target;
    // A second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

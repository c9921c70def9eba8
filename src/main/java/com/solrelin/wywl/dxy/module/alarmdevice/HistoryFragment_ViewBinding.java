/*
 * The constructor keeps the fragment and fills its RecyclerView and SmartRefreshLayout fields from
 * the views with those ids in source. unbind may run only once per binding.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrelin.wywl.dxy.R;

/**
 * Binds the fragment's list and its refresh frame; unbind nulls both.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type.
    target.lvRecyclerview = Utils.findRequiredViewAsType(source, R.id.lv_recyclerview, "field 'lvRecyclerview'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecyclerview = null;
    target.swipRefresh = null;
  }
}

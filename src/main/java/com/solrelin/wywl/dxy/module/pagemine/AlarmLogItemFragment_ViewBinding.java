package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

/**
 * Links AlarmLogItemFragment's refresh view and RecyclerView fields to the views with matching
 * ids; findRequiredViewAsType fails if either view is missing or has the wrong type.
 */
public class AlarmLogItemFragment_ViewBinding implements Unbinder {
  private AlarmLogItemFragment target;

  @UiThread
  public AlarmLogItemFragment_ViewBinding(AlarmLogItemFragment target, View source) {
    this.target = target;

    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmLogItemFragment target = this.target;
    // Fields are cleared only once; a second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

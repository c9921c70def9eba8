/*
 * Binds the fragment's pull-to-refresh container and RecyclerView from its inflated view, and
 * clears them on unbind. Unbind reads the stored target, nulls it, then nulls both view fields, so
 * a second unbind call finds no target and throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class SecurityAlarmLogItemFragment_ViewBinding implements Unbinder {
  private SecurityAlarmLogItemFragment target;

  @UiThread
  public SecurityAlarmLogItemFragment_ViewBinding(SecurityAlarmLogItemFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityAlarmLogItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

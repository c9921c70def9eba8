/*
 * Binds five views of DeviceLogWebFragment to its fields through Butter Knife's Utils, and unbind
 * sets them to null. Here swipRefresh is a PulltoRefreshview rather than a SmartRefreshLayout. A
 * second unbind call throws because target is already null.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class DeviceLogWebFragment_ViewBinding implements Unbinder {
  private DeviceLogWebFragment target;

  @UiThread
  public DeviceLogWebFragment_ViewBinding(DeviceLogWebFragment target, View source) {
    this.target = target;

    target.pre_date = Utils.findRequiredViewAsType(source, R.id.pre_date, "field 'pre_date'", ImageView.class);
    target.next_date = Utils.findRequiredViewAsType(source, R.id.next_date, "field 'next_date'", ImageView.class);
    target.time_show = Utils.findRequiredViewAsType(source, R.id.time_show, "field 'time_show'", TextView.class);
    // The layout's swip_refresh view must be a PulltoRefreshview, or the lookup fails during
    // binding.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pre_date = null;
    target.next_date = null;
    target.time_show = null;
    target.swipRefresh = null;
    target.lvListview = null;
  }
}

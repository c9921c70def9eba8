/*
 * Binds the seven views of DeviceLogWebFragment2 from the inflated layout to its fields through
 * Butter Knife's Utils, and unbind clears them again. The constructor must run before the fragment
 * touches any bound field. Calling unbind a second time throws.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrelin.wywl.dxy.R;

public class DeviceLogWebFragment2_ViewBinding implements Unbinder {
  private DeviceLogWebFragment2 target;

  @UiThread
  public DeviceLogWebFragment2_ViewBinding(DeviceLogWebFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from source or the view has
    // another type, so the layout must hold all seven views.
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.pre_date = Utils.findRequiredViewAsType(source, R.id.pre_date, "field 'pre_date'", ImageView.class);
    target.next_date = Utils.findRequiredViewAsType(source, R.id.next_date, "field 'next_date'", ImageView.class);
    target.time_show = Utils.findRequiredViewAsType(source, R.id.time_show, "field 'time_show'", TextView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", SmartRefreshLayout.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogWebFragment2 target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNull = null;
    target.llDate = null;
    target.pre_date = null;
    target.next_date = null;
    target.time_show = null;
    target.swipRefresh = null;
    target.lvListview = null;
  }
}

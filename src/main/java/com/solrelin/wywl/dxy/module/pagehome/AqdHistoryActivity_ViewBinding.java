/*
 * Fills six fields of AqdHistoryActivity by id: a tab bar, a pull-to-refresh container, a list,
 * two arrow images and a time label. unbind nulls the same six and drops the target. No click
 * listeners are set here.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

/**
 * Binds AqdHistoryActivity's view fields by id, and clears them again on unbind.
 */
public class AqdHistoryActivity_ViewBinding implements Unbinder {
  private AqdHistoryActivity target;

  @UiThread
  public AqdHistoryActivity_ViewBinding(AqdHistoryActivity target) {
    // The one-argument form searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AqdHistoryActivity_ViewBinding(AqdHistoryActivity target, View source) {
    this.target = target;

    // The type is checked when binding. For example, smart_tablayout must be a CommonTabLayout, or
    // the constructor throws naming 'smartTablayout'.
    target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", CommonTabLayout.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
    target.ivBefor = Utils.findRequiredViewAsType(source, R.id.iv_befor, "field 'ivBefor'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AqdHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeated unbind throws IllegalStateException.
    this.target = null;

    target.smartTablayout = null;
    target.swipRefresh = null;
    target.lvListview = null;
    target.ivBefor = null;
    target.tvTime = null;
    target.ivNext = null;
  }
}

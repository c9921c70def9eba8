/*
 * Binds the history screen's views. The two-argument constructor finds the refresh layout, the
 * list, both arrow images and the date text by id in the given root view, checks each one's type
 * and stores them in the activity's fields. The one-argument form uses the window's decor view as
 * the root.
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

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class LisHistoryActivity_ViewBinding implements Unbinder {
  private LisHistoryActivity target;

  @UiThread
  public LisHistoryActivity_ViewBinding(LisHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LisHistoryActivity_ViewBinding(LisHistoryActivity target, View source) {
    this.target = target;

    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
    target.ivBefor = Utils.findRequiredViewAsType(source, R.id.iv_befor, "field 'ivBefor'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LisHistoryActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again. Afterwards
    // the activity's five view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
    target.ivBefor = null;
    target.ivNext = null;
    target.tvTime = null;
  }
}

/*
 * Fills MccbSYDLCXHistoryActivity's fields for the refresh view, the event list, the previous and
 * next arrows and the date label by looking them up by id with ButterKnife. When no root view is
 * given, the whole window's decor view is searched. unbind() sets those fields back to null and
 * drops the activity reference, and a second call throws because the reference is already gone.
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

public class MccbSYDLCXHistoryActivity_ViewBinding implements Unbinder {
  private MccbSYDLCXHistoryActivity target;

  @UiThread
  public MccbSYDLCXHistoryActivity_ViewBinding(MccbSYDLCXHistoryActivity target) {
    // The content view must already be set, since the search starts from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MccbSYDLCXHistoryActivity_ViewBinding(MccbSYDLCXHistoryActivity target, View source) {
    this.target = target;

    // The binding stops with an error if an id is absent or the view has another type.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
    target.ivBefor = Utils.findRequiredViewAsType(source, R.id.iv_befor, "field 'ivBefor'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MccbSYDLCXHistoryActivity target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these views after this point.
    target.swipRefresh = null;
    target.lvListview = null;
    target.ivBefor = null;
    target.ivNext = null;
    target.tvTime = null;
  }
}

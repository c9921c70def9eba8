/*
 * Fills SmartRecommendFragment's two bound view fields from the inflated layout and nulls them
 * again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class SmartRecommendFragment_ViewBinding implements Unbinder {
  private SmartRecommendFragment target;

  @UiThread
  public SmartRecommendFragment_ViewBinding(SmartRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenu_listView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartRecommendFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds the views of BaojingLogActivity by looking each one up by id in a root view and storing it
 * in the activity's field, then clears those fields on unbind.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class BaojingLogActivity_ViewBinding implements Unbinder {
  private BaojingLogActivity target;

  @UiThread
  public BaojingLogActivity_ViewBinding(BaojingLogActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaojingLogActivity_ViewBinding(BaojingLogActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or holds a view
    // of a different type.
    target.lvRecyclerview = Utils.findRequiredViewAsType(source, R.id.lv_recyclerview, "field 'lvRecyclerview'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.gongdan_button = Utils.findRequiredViewAsType(source, R.id.gongdan_button, "field 'gongdan_button'", LinearLayout.class);
    target.tv_create_gongdan = Utils.findRequiredViewAsType(source, R.id.tv_create_gongdan, "field 'tv_create_gongdan'", TextView.class);
    target.tv_cancle_alarm = Utils.findRequiredViewAsType(source, R.id.tv_cancle_alarm, "field 'tv_cancle_alarm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaojingLogActivity target = this.target;
    // A second unbind call throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecyclerview = null;
    target.swipRefresh = null;
    target.gongdan_button = null;
    target.tv_create_gongdan = null;
    target.tv_cancle_alarm = null;
  }
}

/*
 * ButterKnife binding for the activity: it finds the refresh container and the list by id, assigns
 * them to the activity's fields, and nulls them again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class MccbTZZJdetailActivity_ViewBinding implements Unbinder {
  private MccbTZZJdetailActivity target;

  @UiThread
  public MccbTZZJdetailActivity_ViewBinding(MccbTZZJdetailActivity target) {
    // With no root given, the binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MccbTZZJdetailActivity_ViewBinding(MccbTZZJdetailActivity target, View source) {
    this.target = target;

    // Looks up the view by id and casts it. The quoted field name is used in the error raised when
    // the view is missing.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MccbTZZJdetailActivity target = this.target;
    // Since target is set to null below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.swipRefresh = null;
    target.lvListview = null;
  }
}

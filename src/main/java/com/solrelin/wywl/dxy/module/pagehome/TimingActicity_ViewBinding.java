/*
 * Binds the activity's swipe-refresh layout and list view by id, and clears them again on unbind.
 * The one-argument constructor looks both up in the window's decor view. Unbind sets both fields
 * to null and throws if it is called a second time.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SimpleSwipeRefreshLayout;

public class TimingActicity_ViewBinding implements Unbinder {
  private TimingActicity target;

  @UiThread
  public TimingActicity_ViewBinding(TimingActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingActicity_ViewBinding(TimingActicity target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a view of another type fails here rather than at
    // first use.
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", SimpleSwipeRefreshLayout.class);
    target.lvlistview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvlistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiprefresh = null;
    target.lvlistview = null;
  }
}

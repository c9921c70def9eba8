/*
 * Connects TimesClockActivity's swipe refresh layout and swipe-menu list to their view ids through
 * ButterKnife, and clears both fields on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SimpleSwipeRefreshLayout;

public class TimesClockActivity_ViewBinding implements Unbinder {
  private TimesClockActivity target;

  @UiThread
  public TimesClockActivity_ViewBinding(TimesClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesClockActivity_ViewBinding(TimesClockActivity target, View source) {
    this.target = target;

    // The description string names the field in the library's error when the id is missing or the
    // view has another type.
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", SimpleSwipeRefreshLayout.class);
    target.lvlistview = Utils.findRequiredViewAsType(source, R.id.swipeMenu_listView, "field 'lvlistview'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesClockActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiprefresh = null;
    target.lvlistview = null;
  }
}

package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SimpleSwipeRefreshLayout;

public class TimingFragment_ViewBinding implements Unbinder {
  private TimingFragment target;

  /**
   * The source is the fragment's root view. Both views must exist in it, or binding throws.
   */
  @UiThread
  public TimingFragment_ViewBinding(TimingFragment target, View source) {
    this.target = target;

    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", SimpleSwipeRefreshLayout.class);
    target.lvlistview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvlistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes unbind one-shot; a second call throws.
    this.target = null;

    target.swiprefresh = null;
    target.lvlistview = null;
  }
}

/*
 * Connects the peak and valley activity's list and container fields to views found in a view tree,
 * and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's decor view. A view that is missing or has the wrong type makes the lookup fail, and the
 * field name string is used in that error.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;

/**
 * 峰谷电价
 */
public class PeakandValleypriceActivity_ViewBinding implements Unbinder {
  private PeakandValleypriceActivity target;

  @UiThread
  public PeakandValleypriceActivity_ViewBinding(PeakandValleypriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeakandValleypriceActivity_ViewBinding(PeakandValleypriceActivity target, View source) {
    this.target = target;

    target.swiplistView = Utils.findRequiredViewAsType(source, R.id.swiplistView, "field 'swiplistView'", SwipeMenuListView.class);
    target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeakandValleypriceActivity target = this.target;
    // A second call to unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiplistView = null;
    target.rtContainer = null;
  }
}

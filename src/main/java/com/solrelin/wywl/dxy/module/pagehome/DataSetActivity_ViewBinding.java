/*
 * Binds DataSetActivity's dataSetList field to the dataSetContainer view and clears it again on
 * unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DataSetActivity_ViewBinding implements Unbinder {
  private DataSetActivity target;

  @UiThread
  public DataSetActivity_ViewBinding(DataSetActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSetActivity_ViewBinding(DataSetActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the view or it is not a LinearLayout.
    target.dataSetList = Utils.findRequiredViewAsType(source, R.id.dataSetContainer, "field 'dataSetList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSetActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataSetList = null;
  }
}

/*
 * Binds the container and expandable list of SelectDeviceClassActivity by id, starting from the
 * window's decor view when only the activity is given, and clears both fields on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectDeviceClassActivity_ViewBinding implements Unbinder {
  private SelectDeviceClassActivity target;

  @UiThread
  public SelectDeviceClassActivity_ViewBinding(SelectDeviceClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceClassActivity_ViewBinding(SelectDeviceClassActivity target, View source) {
    this.target = target;

    // Either lookup throws IllegalStateException naming the field if its id is missing or the view
    // has the wrong type.
    target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableLv, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceClassActivity target = this.target;
    // Throws on a second unbind, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtContainer = null;
    target.expandableListView = null;
  }
}

/*
 * Connects BoxDevicesActivity's two view fields to the views with matching ids inside a source
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as the source. unbind works once, and a second call throws IllegalStateException.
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

public class BoxDevicesActivity_ViewBinding implements Unbinder {
  private BoxDevicesActivity target;

  @UiThread
  public BoxDevicesActivity_ViewBinding(BoxDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxDevicesActivity_ViewBinding(BoxDevicesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has the wrong type, and its
    // message names the field it was filling.
    target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableLv, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any repeated unbind hits the null check
    // above and throws.
    this.target = null;

    target.rtContainer = null;
    target.expandableListView = null;
  }
}

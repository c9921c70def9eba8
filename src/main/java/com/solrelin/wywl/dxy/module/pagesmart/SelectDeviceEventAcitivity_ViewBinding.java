/*
 * Connects SelectDeviceEventAcitivity to its layout for ButterKnife: the constructor looks up the
 * recyclerview view under a root view and stores it in the activity's recyclerView field, and
 * unbind() clears it.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectDeviceEventAcitivity_ViewBinding implements Unbinder {
  private SelectDeviceEventAcitivity target;

  @UiThread
  public SelectDeviceEventAcitivity_ViewBinding(SelectDeviceEventAcitivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceEventAcitivity_ViewBinding(SelectDeviceEventAcitivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceEventAcitivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

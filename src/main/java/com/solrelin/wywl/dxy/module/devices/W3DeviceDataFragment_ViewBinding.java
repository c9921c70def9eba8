/*
 * Assigns the fragment's gridView field from the R.id.grid_view view found under source, and
 * unbind clears it again. unbind can succeed only once: the first call nulls target, so a second
 * call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class W3DeviceDataFragment_ViewBinding implements Unbinder {
  private W3DeviceDataFragment target;

  @UiThread
  public W3DeviceDataFragment_ViewBinding(W3DeviceDataFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DeviceDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}

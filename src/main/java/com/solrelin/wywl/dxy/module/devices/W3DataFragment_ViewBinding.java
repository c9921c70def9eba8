package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the single grid view. unbind drops it so the fragment stops holding it.
 */
public class W3DataFragment_ViewBinding implements Unbinder {
  private W3DataFragment target;

  @UiThread
  public W3DataFragment_ViewBinding(W3DataFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DataFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}

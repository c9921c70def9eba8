/*
 * Wires the delete-keys screen's key grid to its layout view and clears it again on unbind; the
 * grid field belongs to the InfraredKeysActivity base and is assigned directly, as both classes
 * share a package.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of InfraredDeleteKeyActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class InfraredDeleteKeyActivity_ViewBinding implements Unbinder {
  private InfraredDeleteKeyActivity target;

  @UiThread
  public InfraredDeleteKeyActivity_ViewBinding(InfraredDeleteKeyActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfraredDeleteKeyActivity_ViewBinding(InfraredDeleteKeyActivity target, View source) {
    this.target = target;

    target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredDeleteKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the throw above.
    this.target = null;

    target.gvGridview = null;
  }
}

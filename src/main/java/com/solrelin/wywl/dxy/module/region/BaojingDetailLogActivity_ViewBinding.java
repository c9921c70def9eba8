/*
 * Binds the activity's recyclerView field to the lv_recyclerview view and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BaojingDetailLogActivity_ViewBinding implements Unbinder {
  private BaojingDetailLogActivity target;

  @UiThread
  public BaojingDetailLogActivity_ViewBinding(BaojingDetailLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaojingDetailLogActivity_ViewBinding(BaojingDetailLogActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaojingDetailLogActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Binds the line activity's RecyclerView field from its layout by id and clears it again on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class IntelligentBoxLineActivity_ViewBinding implements Unbinder {
  private IntelligentBoxLineActivity target;

  @UiThread
  public IntelligentBoxLineActivity_ViewBinding(IntelligentBoxLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentBoxLineActivity_ViewBinding(IntelligentBoxLineActivity target, View source) {
    this.target = target;

    // Throws if rv_recyclerview is absent or is not a RecyclerView.
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentBoxLineActivity target = this.target;
    // Clearing target first makes any later unbind throw, so the field is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerview = null;
  }
}

/*
 * Binds the activity's model list to the view with id recyclerview and clears that reference on
 * unbind. Construction fails if the view is missing or is not a RecyclerView.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectInfraredTypeActivity_ViewBinding implements Unbinder {
  private SelectInfraredTypeActivity target;

  @UiThread
  public SelectInfraredTypeActivity_ViewBinding(SelectInfraredTypeActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInfraredTypeActivity_ViewBinding(SelectInfraredTypeActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInfraredTypeActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}

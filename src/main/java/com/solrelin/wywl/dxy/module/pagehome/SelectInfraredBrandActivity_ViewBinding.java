/*
 * Binds the activity's search box and brand list to the views with ids et_search and recyclerview.
 * Construction fails if either view is missing or has another type, and unbind releases both
 * references.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectInfraredBrandActivity_ViewBinding implements Unbinder {
  private SelectInfraredBrandActivity target;

  @UiThread
  public SelectInfraredBrandActivity_ViewBinding(SelectInfraredBrandActivity target) {
    // The one-argument form binds against the window's decor view, so the content layout must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInfraredBrandActivity_ViewBinding(SelectInfraredBrandActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInfraredBrandActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerview = null;
  }
}

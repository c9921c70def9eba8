/*
 * Connects MeshBindFailedFragment's next and title text fields to the views with matching ids in
 * an inflated layout, and releases them through the Butterknife Unbinder contract. The constructor
 * finds and type-checks both views. unbind nulls them together with the stored target.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MeshBindFailedFragment_ViewBinding implements Unbinder {
  private MeshBindFailedFragment target;

  @UiThread
  public MeshBindFailedFragment_ViewBinding(MeshBindFailedFragment target, View source) {
    this.target = target;

    // Throws if tv_next is missing from source or is not a TextView. The field name appears in the
    // message.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshBindFailedFragment target = this.target;
    // Calling unbind again after the first call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.titleMiddle = null;
  }
}

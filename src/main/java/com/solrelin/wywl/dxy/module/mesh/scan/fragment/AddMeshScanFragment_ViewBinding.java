/*
 * Connects AddMeshScanFragment's title, countdown and animation fields to the views with matching
 * ids in an inflated layout, and releases them through the Butterknife Unbinder contract. The
 * constructor looks up and type-checks each view. unbind nulls those fields and the stored target,
 * so the fragment keeps no view references after its view is gone.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;

public class AddMeshScanFragment_ViewBinding implements Unbinder {
  private AddMeshScanFragment target;

  @UiThread
  public AddMeshScanFragment_ViewBinding(AddMeshScanFragment target, View source) {
    this.target = target;

    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    // The countdown view is cast to the custom CountdownButtonNumber type. A view of another type
    // under cbt_time makes the lookup throw.
    target.cbtTime = Utils.findRequiredViewAsType(source, R.id.cbt_time, "field 'cbtTime'", CountdownButtonNumber.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMeshScanFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddle = null;
    target.cbtTime = null;
    target.ivAnimation = null;
  }
}

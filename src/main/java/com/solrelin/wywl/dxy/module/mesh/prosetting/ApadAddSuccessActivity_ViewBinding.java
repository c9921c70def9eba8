/*
 * Binds the success page's single RecyclerView field from a source view and nulls it on unbind;
 * unbinding twice throws because the target reference is cleared the first time.
 */
package com.solrelin.wywl.dxy.module.mesh.prosetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ApadAddSuccessActivity_ViewBinding implements Unbinder {
  private ApadAddSuccessActivity target;

  @UiThread
  public ApadAddSuccessActivity_ViewBinding(ApadAddSuccessActivity target) {
    // Looks views up under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApadAddSuccessActivity_ViewBinding(ApadAddSuccessActivity target, View source) {
    this.target = target;

    target.rlvLinkSuccess = Utils.findRequiredViewAsType(source, R.id.rlv_link_success, "field 'rlvLinkSuccess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApadAddSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLinkSuccess = null;
  }
}

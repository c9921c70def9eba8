/*
 * Binds the activity's four annotated view fields by id. The single-argument constructor uses the
 * window's decor view as the root for the lookup, and the two-argument form accepts any root.
 * unbind clears the fields and the target, and it throws if the bindings were already cleared.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SuperEditText;

public class AddPjLinkActivity_ViewBinding implements Unbinder {
  private AddPjLinkActivity target;

  @UiThread
  public AddPjLinkActivity_ViewBinding(AddPjLinkActivity target) {
    // Searching from the decor view covers the whole activity layout, including the title area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPjLinkActivity_ViewBinding(AddPjLinkActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStepwifi = Utils.findRequiredViewAsType(source, R.id.iv_stepwifi, "field 'ivStepwifi'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.iptext = Utils.findRequiredViewAsType(source, R.id.iptext, "field 'iptext'", SuperEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPjLinkActivity target = this.target;
    // Since target is set to null on the first call, unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivStepwifi = null;
    target.tvConfirm = null;
    target.iptext = null;
  }
}

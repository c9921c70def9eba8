/*
 * Links the activity's etName field to the EditText with id et_name and nulls it again on unbind.
 * The one-argument constructor searches the window's decor view. A second unbind throws
 * IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MakeHomeActivity_ViewBinding implements Unbinder {
  private MakeHomeActivity target;

  @UiThread
  public MakeHomeActivity_ViewBinding(MakeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeHomeActivity_ViewBinding(MakeHomeActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeHomeActivity target = this.target;
    // target is nulled on the first call, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
  }
}

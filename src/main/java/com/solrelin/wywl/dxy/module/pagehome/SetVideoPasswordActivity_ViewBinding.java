/*
 * Connects SetVideoPasswordActivity's etPassword and etPassword2 fields to the et_password and
 * et_password2 views and clears them again. The one-argument constructor searches the window decor
 * view. Binding fails if either view is missing or is not an EditText. unbind nulls both fields
 * and the target, so a second call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SetVideoPasswordActivity_ViewBinding implements Unbinder {
  private SetVideoPasswordActivity target;

  @UiThread
  public SetVideoPasswordActivity_ViewBinding(SetVideoPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetVideoPasswordActivity_ViewBinding(SetVideoPasswordActivity target, View source) {
    this.target = target;

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetVideoPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPassword2 = null;
  }
}

/*
 * Connects SetLockPasswordActivity's etPassword and tvLockmessage fields to the et_password and
 * tv_lockmessage views and clears them again. The one-argument constructor searches the window
 * decor view. Binding fails if either view is missing or has the wrong type. unbind nulls both
 * fields and the target, so calling it twice throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SetLockPasswordActivity_ViewBinding implements Unbinder {
  private SetLockPasswordActivity target;

  @UiThread
  public SetLockPasswordActivity_ViewBinding(SetLockPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLockPasswordActivity_ViewBinding(SetLockPasswordActivity target, View source) {
    this.target = target;

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvLockmessage = Utils.findRequiredViewAsType(source, R.id.tv_lockmessage, "field 'tvLockmessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLockPasswordActivity target = this.target;
    // The nulled target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.tvLockmessage = null;
  }
}

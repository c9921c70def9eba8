/*
 * Wires LoginByPCodeActivity's phone field and login button to the views with ids et_phone and
 * bt_login, and clears both on unbind. A missing view, or one of the wrong type, makes the lookup
 * fail with the quoted field name.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LoginByPCodeActivity_ViewBinding implements Unbinder {
  private LoginByPCodeActivity target;

  @UiThread
  public LoginByPCodeActivity_ViewBinding(LoginByPCodeActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPCodeActivity_ViewBinding(LoginByPCodeActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPCodeActivity target = this.target;
    // Unbind works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btLogin = null;
  }
}

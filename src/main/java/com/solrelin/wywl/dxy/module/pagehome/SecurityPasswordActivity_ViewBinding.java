/*
 * Binds SecurityPasswordActivity's main switch and two code views into its fields, and routes
 * checked changes from the main switch and two more switches to the activity's
 * OnCheckedChangeListener. The constructor does every lookup and listener install; unbind undoes
 * them once, clearing fields, listeners and kept view references.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.VerificationCodeView;

public class SecurityPasswordActivity_ViewBinding implements Unbinder {
  private SecurityPasswordActivity target;

  /**
   * The switch views are kept here so unbind can remove their listeners; the lock and screen
   * switches have no activity field at all.
   */
  private View securityPswSwitchView;

  private View securityLockPswSwitchView;

  private View securityScreenPswSwitchView;

  @UiThread
  public SecurityPasswordActivity_ViewBinding(SecurityPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityPasswordActivity_ViewBinding(final SecurityPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.security_psw_switch, "field 'mSecurityPswSwitch' and method 'OnCheckedChangeListener'");
    // castView throws if the view is not a CheckBox; the listener below casts to CompoundButton,
    // which CheckBox extends.
    target.mSecurityPswSwitch = Utils.castView(view, R.id.security_psw_switch, "field 'mSecurityPswSwitch'", CheckBox.class);
    securityPswSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // target is final so the anonymous listeners can capture it; the activity method then
        // picks the action by view id.
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    target.mScreenEdit = Utils.findRequiredViewAsType(source, R.id.security_screen_psw_edit, "field 'mScreenEdit'", VerificationCodeView.class);
    target.mLockEdit = Utils.findRequiredViewAsType(source, R.id.security_lock_psw_edit, "field 'mLockEdit'", VerificationCodeView.class);
    // This switch is needed only for the method, so it is found as a plain View and cast when the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.security_lock_psw_switch, "method 'OnCheckedChangeListener'");
    securityLockPswSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_screen_psw_switch, "method 'OnCheckedChangeListener'");
    securityScreenPswSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityPasswordActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityPswSwitch = null;
    target.mScreenEdit = null;
    target.mLockEdit = null;

    ((CompoundButton) securityPswSwitchView).setOnCheckedChangeListener(null);
    // Listeners are removed before the references are dropped, so later state changes on these
    // views no longer call into the released activity.
    securityPswSwitchView = null;
    ((CompoundButton) securityLockPswSwitchView).setOnCheckedChangeListener(null);
    securityLockPswSwitchView = null;
    ((CompoundButton) securityScreenPswSwitchView).setOnCheckedChangeListener(null);
    securityScreenPswSwitchView = null;
  }
}

/*
 * Binds the three password EditTexts and their surrounding LinearLayout to
 * ModifyPasswordActivity's fields, and nulls them again in unbind(). The one-argument constructor
 * looks the views up in the activity's window decor view.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field text if the id is missing or the view is not of the
    // stated type.
    target.etOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'etOldpassword'", EditText.class);
    target.etNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'etNewpassword'", EditText.class);
    target.etNewaginpassword = Utils.findRequiredViewAsType(source, R.id.et_newaginpassword, "field 'etNewaginpassword'", EditText.class);
    target.ltPassword = Utils.findRequiredViewAsType(source, R.id.lt_password, "field 'ltPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // The binding can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldpassword = null;
    target.etNewpassword = null;
    target.etNewaginpassword = null;
    target.ltPassword = null;
  }
}

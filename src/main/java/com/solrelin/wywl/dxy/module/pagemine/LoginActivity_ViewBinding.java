/*
 * Binds the thirteen views of LoginActivity's screen into its package-visible fields, which
 * LoginActivity reads in its click, text and result handlers, and nulls them all on unbind. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set. The two-argument form accepts any root view. Each lookup throws an IllegalStateException
 * naming the field if its id is missing or the view has another type. unbind() may run only once,
 * and a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CountdownButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
    target.tvForgetpassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_loginType, "field 'tvLoginType'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.rtPhonecode = Utils.findRequiredViewAsType(source, R.id.rt_phonecode, "field 'rtPhonecode'", RelativeLayout.class);
    target.etPhonecode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhonecode'", EditText.class);
    // The layout id cdb_getcode fills the field cbtTime; the names differ, but the id is what
    // LoginActivity matches in onViewClick.
    target.cbtTime = Utils.findRequiredViewAsType(source, R.id.cdb_getcode, "field 'cbtTime'", CountdownButton.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvAgreementsecret = Utils.findRequiredViewAsType(source, R.id.tv_agreementsecret, "field 'tvAgreementsecret'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read and then cleared first, so a repeat call finds null and throws before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any LoginActivity code that reads these fields gets null, so such code
    // must not run once the views are unbound.
    target.etPhone = null;
    target.etPassword = null;
    target.btLogin = null;
    target.tvForgetpassword = null;
    target.tvLoginType = null;
    target.tvRegister = null;
    target.rtPhonecode = null;
    target.etPhonecode = null;
    target.cbtTime = null;
    target.layoutContent = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvAgreementsecret = null;
  }
}

/*
 * Links RegisterActivity's twelve @BindView fields to the views of its layout and clears them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each field is assigned by id through a required lookup
 * that also checks the view's type. unbind nulls the same fields and drops the target, so it can
 * run only once per binding.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CountdownButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvAgreementsecret = Utils.findRequiredViewAsType(source, R.id.tv_agreementsecret, "field 'tvAgreementsecret'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.ltAgreement = Utils.findRequiredViewAsType(source, R.id.lt_agreement, "field 'ltAgreement'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhonecode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhonecode'", EditText.class);
    target.cdbGetcode = Utils.findRequiredViewAsType(source, R.id.cdb_getcode, "field 'cdbGetcode'", CountdownButton.class);
    target.tvTologin = Utils.findRequiredViewAsType(source, R.id.tv_tologin, "field 'tvTologin'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any later callback that touches them
    // would throw.
    target.etPhone = null;
    target.btLogin = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvAgreementsecret = null;
    target.tvRead = null;
    target.ltAgreement = null;
    target.tvTitle = null;
    target.etPhonecode = null;
    target.cdbGetcode = null;
    target.tvTologin = null;
    target.layoutContent = null;
  }
}

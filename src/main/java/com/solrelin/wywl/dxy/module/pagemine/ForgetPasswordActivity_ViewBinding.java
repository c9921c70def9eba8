/*
 * Links ForgetPasswordActivity's view fields to the views with matching ids, and clears those
 * fields again. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set on the activity. unbind nulls its own target reference before the
 * fields, so a second call throws instead of clearing twice.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to match the given class. The
    // quoted field name is used in the error message when either requirement fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhonecode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhonecode'", EditText.class);
    target.cdbGetcode = Utils.findRequiredViewAsType(source, R.id.cdb_getcode, "field 'cdbGetcode'", CountdownButton.class);
    target.rtPhonecode = Utils.findRequiredViewAsType(source, R.id.rt_phonecode, "field 'rtPhonecode'", RelativeLayout.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes any later unbind call fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etPhonecode = null;
    target.cdbGetcode = null;
    target.rtPhonecode = null;
    target.btLogin = null;
    target.layoutContent = null;
  }
}

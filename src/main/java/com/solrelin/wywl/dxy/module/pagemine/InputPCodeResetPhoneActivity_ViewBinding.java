/*
 * Connects the four view fields of InputPCodeResetPhoneActivity to views looked up by id, and
 * nulls them on unbind. Without an explicit source view, the activity's window decor view is
 * searched. unbind may be called only once after binding.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.VerificationCodeView;

public class InputPCodeResetPhoneActivity_ViewBinding implements Unbinder {
  private InputPCodeResetPhoneActivity target;

  @UiThread
  public InputPCodeResetPhoneActivity_ViewBinding(InputPCodeResetPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPCodeResetPhoneActivity_ViewBinding(InputPCodeResetPhoneActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at bind time, naming the field, if an id is
    // absent from the source view or has another view class.
    target.scvEdittext = Utils.findRequiredViewAsType(source, R.id.scv_edittext, "field 'scvEdittext'", VerificationCodeView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPCodeResetPhoneActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scvEdittext = null;
    target.btLogin = null;
    target.tvPhone = null;
    target.tvTimes = null;
  }
}

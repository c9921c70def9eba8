/*
 * Connects the four view fields of InputPCodeCancleAccountActivity to views found by id, and
 * clears them again later. The one-argument constructor searches the activity's window decor view.
 * unbind must come after binding and may run only once.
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

public class InputPCodeCancleAccountActivity_ViewBinding implements Unbinder {
  private InputPCodeCancleAccountActivity target;

  @UiThread
  public InputPCodeCancleAccountActivity_ViewBinding(InputPCodeCancleAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPCodeCancleAccountActivity_ViewBinding(InputPCodeCancleAccountActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails here, naming the field in its message, when the
    // id is missing from the source view or the view is not of the given class.
    target.scvEdittext = Utils.findRequiredViewAsType(source, R.id.scv_edittext, "field 'scvEdittext'", VerificationCodeView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPCodeCancleAccountActivity target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scvEdittext = null;
    target.btLogin = null;
    target.tvPhone = null;
    target.tvTimes = null;
  }
}

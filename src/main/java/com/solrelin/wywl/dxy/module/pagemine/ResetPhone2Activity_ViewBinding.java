/*
 * Connects ResetPhone2Activity's four annotated view fields to the views with matching ids under a
 * root view, which defaults to the window's decor view. The lookups fail with an exception naming
 * the field if an id is missing or the view has another type. unbind clears the fields again.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ResetPhone2Activity_ViewBinding implements Unbinder {
  private ResetPhone2Activity target;

  @UiThread
  public ResetPhone2Activity_ViewBinding(ResetPhone2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhone2Activity_ViewBinding(ResetPhone2Activity target, View source) {
    this.target = target;

    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvNewphone = Utils.findRequiredViewAsType(source, R.id.tv_newphone, "field 'tvNewphone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPhone2Activity target = this.target;
    // A second unbind throws rather than doing nothing. The target reference is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv2 = null;
    target.tvNewphone = null;
    target.etPhone = null;
    target.btCommit = null;
  }
}

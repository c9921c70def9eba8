/*
 * Butter Knife view binder that assigns the price EditText, looked up by the et_boxname id, to the
 * activity's etPrice field. unbind clears that field and may run only once.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class FixedPriceActivity_ViewBinding implements Unbinder {
  private FixedPriceActivity target;

  @UiThread
  public FixedPriceActivity_ViewBinding(FixedPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedPriceActivity_ViewBinding(FixedPriceActivity target, View source) {
    this.target = target;

    // Lookup fails if the layout has no et_boxname view or if that view is not an EditText.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_boxname, "field 'etPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedPriceActivity target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
  }
}

/*
 * Fills the four view fields of AddregionActivity from a root view, by default the window's decor
 * view, and nulls them again in unbind. Each lookup is required, so a missing id or a wrong view
 * class stops binding. Calling unbind a second time throws.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddregionActivity_ViewBinding implements Unbinder {
  private AddregionActivity target;

  @UiThread
  public AddregionActivity_ViewBinding(AddregionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddregionActivity_ViewBinding(AddregionActivity target, View source) {
    this.target = target;

    target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddregionActivity target = this.target;
    // A null target means unbind already ran, because the target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code reading them later must not assume
    // the views exist.
    target.rtContainer = null;
    target.etName = null;
    target.btConfirm = null;
    target.tvQuyu = null;
  }
}

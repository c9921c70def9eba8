/*
 * Connects AddEboxActivity's three view fields to their views by id, looking them up under a given
 * root view. unbind clears those fields again.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddEboxActivity_ViewBinding implements Unbinder {
  private AddEboxActivity target;

  @UiThread
  public AddEboxActivity_ViewBinding(AddEboxActivity target) {
    // Without an explicit root, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEboxActivity_ViewBinding(AddEboxActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception that names the field.
    target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEboxActivity target = this.target;
    // A second call to unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtContainer = null;
    target.etName = null;
    target.btConfirm = null;
  }
}

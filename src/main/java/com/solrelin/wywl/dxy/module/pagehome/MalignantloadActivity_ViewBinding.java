/*
 * Binds the two checkboxes of MalignantloadActivity by id and nulls them on unbind. When no root
 * is passed it searches the window's decor view. A missing id, or a view that is not a CheckBox,
 * makes binding throw with the field name in the message.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MalignantloadActivity_ViewBinding implements Unbinder {
  private MalignantloadActivity target;

  @UiThread
  public MalignantloadActivity_ViewBinding(MalignantloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MalignantloadActivity_ViewBinding(MalignantloadActivity target, View source) {
    this.target = target;

    target.cbSelectBj = Utils.findRequiredViewAsType(source, R.id.cb_selectbj, "field 'cbSelectBj'", CheckBox.class);
    target.cbSelectGz = Utils.findRequiredViewAsType(source, R.id.cb_selectgz, "field 'cbSelectGz'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MalignantloadActivity target = this.target;
    // A second unbind call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelectBj = null;
    target.cbSelectGz = null;
  }
}

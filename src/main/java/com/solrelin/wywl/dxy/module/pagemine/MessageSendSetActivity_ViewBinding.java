/*
 * Binds the nine fields of MessageSendSetActivity to views by id: three CheckBoxes, four
 * LinearLayouts and two plain Views. Each lookup searches the given source view, which is the
 * window's decor view when the one-argument constructor is used. unbind nulls the same nine fields
 * and throws IllegalStateException if called again.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MessageSendSetActivity_ViewBinding implements Unbinder {
  private MessageSendSetActivity target;

  @UiThread
  public MessageSendSetActivity_ViewBinding(MessageSendSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSendSetActivity_ViewBinding(MessageSendSetActivity target, View source) {
    this.target = target;

    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.lt1 = Utils.findRequiredViewAsType(source, R.id.lt_1, "field 'lt1'", LinearLayout.class);
    // view1 and view2 are declared as View, so findRequiredView is used with no type check or
    // cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.lt2 = Utils.findRequiredViewAsType(source, R.id.lt_2, "field 'lt2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.lt3 = Utils.findRequiredViewAsType(source, R.id.lt_3, "field 'lt3'", LinearLayout.class);
    target.lt4 = Utils.findRequiredViewAsType(source, R.id.lt_4, "field 'lt4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field nulled first, so a second call hits the null check
    // before touching any field.
    MessageSendSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb1 = null;
    target.lt1 = null;
    target.view1 = null;
    target.cb2 = null;
    target.lt2 = null;
    target.view2 = null;
    target.cb3 = null;
    target.lt3 = null;
    target.lt4 = null;
  }
}

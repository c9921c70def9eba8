/*
 * Butter Knife binding for EditorRoomNameActivity: the constructors find et_name, tv_save,
 * tv_titleleft and ll under the source view, the window decor view when none is given, and assign
 * them to the activity's fields; unbind nulls them again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class EditorRoomNameActivity_ViewBinding implements Unbinder {
  private EditorRoomNameActivity target;

  @UiThread
  public EditorRoomNameActivity_ViewBinding(EditorRoomNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorRoomNameActivity_ViewBinding(EditorRoomNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so the layout must
    // contain all four ids.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvTitleleft = Utils.findRequiredViewAsType(source, R.id.tv_titleleft, "field 'tvTitleleft'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorRoomNameActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSave = null;
    target.tvTitleleft = null;
    target.ll = null;
  }
}

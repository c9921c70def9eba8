/*
 * Binds EditorRoomActivity's name text and name row by id from the window or a given source view.
 * No listeners are set here, so unbind only nulls the two fields, and a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class EditorRoomActivity_ViewBinding implements Unbinder {
  private EditorRoomActivity target;

  @UiThread
  public EditorRoomActivity_ViewBinding(EditorRoomActivity target) {
    // Uses the window decor view as the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorRoomActivity_ViewBinding(EditorRoomActivity target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view is not of the expected type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorRoomActivity target = this.target;
    // The target is nulled before the fields, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ltName = null;
  }
}

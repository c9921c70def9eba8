/*
 * Butter Knife binding for EditorRoomIconActivity: the constructors look up grid_view and
 * tv_lefttitle under the given source view, the window decor view by default, and store them in
 * the activity's fields; unbind nulls those fields again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class EditorRoomIconActivity_ViewBinding implements Unbinder {
  private EditorRoomIconActivity target;

  @UiThread
  public EditorRoomIconActivity_ViewBinding(EditorRoomIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorRoomIconActivity_ViewBinding(EditorRoomIconActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.tvLefttitle = Utils.findRequiredViewAsType(source, R.id.tv_lefttitle, "field 'tvLefttitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorRoomIconActivity target = this.target;
    // A binding can be cleared once; a second unbind throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvLefttitle = null;
  }
}

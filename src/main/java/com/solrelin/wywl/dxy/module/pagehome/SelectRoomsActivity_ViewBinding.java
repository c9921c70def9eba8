/*
 * Connects SelectRoomsActivity's listView field to the lv_listview view and clears it again. The
 * one-argument constructor searches the activity's window decor view. unbind nulls the field and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectRoomsActivity_ViewBinding implements Unbinder {
  private SelectRoomsActivity target;

  @UiThread
  public SelectRoomsActivity_ViewBinding(SelectRoomsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoomsActivity_ViewBinding(SelectRoomsActivity target, View source) {
    this.target = target;

    // Fails at bind time if lv_listview is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoomsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

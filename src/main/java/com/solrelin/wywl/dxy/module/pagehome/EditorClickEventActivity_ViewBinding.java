/*
 * Binds EditorClickEventActivity's station list and add button by id from the window or a given
 * source view. No click listeners are set here, so unbind only nulls the two fields, and it may
 * run only once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class EditorClickEventActivity_ViewBinding implements Unbinder {
  private EditorClickEventActivity target;

  @UiThread
  public EditorClickEventActivity_ViewBinding(EditorClickEventActivity target) {
    // Uses the window decor view as the source for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorClickEventActivity_ViewBinding(EditorClickEventActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has the wrong type.
    target.mMyStationList = Utils.findRequiredViewAsType(source, R.id.my_station_list, "field 'mMyStationList'", RecyclerView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorClickEventActivity target = this.target;
    // Clears the target before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyStationList = null;
    target.btAdd = null;
  }
}

/*
 * Binds the two RecyclerView fields of NewSocketLikedActivity2 to the layout's
 * add_bluetooth_mesh_list and no_add_bluetooth_mesh_list views, and clears them on unbind. The
 * one-argument constructor searches the activity's decor view. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class NewSocketLikedActivity2_ViewBinding implements Unbinder {
  private NewSocketLikedActivity2 target;

  @UiThread
  public NewSocketLikedActivity2_ViewBinding(NewSocketLikedActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSocketLikedActivity2_ViewBinding(NewSocketLikedActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a RecyclerView, and the quoted field
    // name appears in that error.
    target.addBindList = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_mesh_list, "field 'addBindList'", RecyclerView.class);
    target.noaddBindList = Utils.findRequiredViewAsType(source, R.id.no_add_bluetooth_mesh_list, "field 'noaddBindList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSocketLikedActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBindList = null;
    target.noaddBindList = null;
  }
}

/*
 * Binds NewSocketLikedActivity's rlvBindList to the add_bluetooth_mesh_list view, which is looked
 * up in the decor view when only the activity is passed. unbind nulls both the field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class NewSocketLikedActivity_ViewBinding implements Unbinder {
  private NewSocketLikedActivity target;

  @UiThread
  public NewSocketLikedActivity_ViewBinding(NewSocketLikedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSocketLikedActivity_ViewBinding(NewSocketLikedActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RecyclerView.
    target.rlvBindList = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_mesh_list, "field 'rlvBindList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSocketLikedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvBindList = null;
  }
}

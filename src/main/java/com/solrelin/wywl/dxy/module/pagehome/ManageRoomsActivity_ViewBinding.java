/*
 * Attaches ManageRoomsActivity's rtContainer and swipe-menu listView to the views with those ids,
 * using the decor view as root when none is given, and nulls both on unbind. Each lookup throws,
 * naming its field, if the id is absent or the view's class does not match.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;

public class ManageRoomsActivity_ViewBinding implements Unbinder {
  private ManageRoomsActivity target;

  @UiThread
  public ManageRoomsActivity_ViewBinding(ManageRoomsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageRoomsActivity_ViewBinding(ManageRoomsActivity target, View source) {
    this.target = target;

    target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageRoomsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second unbind call into an IllegalStateException.
    this.target = null;

    target.rtContainer = null;
    target.listView = null;
  }
}

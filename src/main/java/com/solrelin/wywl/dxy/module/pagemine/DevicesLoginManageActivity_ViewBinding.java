/*
 * Connects DevicesLoginManageActivity's swipeMenuListView field to the view with id
 * swipeMenu_listView, and clears it again. The one-argument constructor searches the activity
 * window's decor view. unbind nulls the field and drops the reference to the activity, so a second
 * call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;

/**
 * 设备登录管理
 */
public class DevicesLoginManageActivity_ViewBinding implements Unbinder{
  private DevicesLoginManageActivity target;

  @UiThread
  public DevicesLoginManageActivity_ViewBinding(DevicesLoginManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesLoginManageActivity_ViewBinding(DevicesLoginManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a SwipeMenuListView,
    // and the message names the field.
    target.swipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipeMenu_listView, "field 'swipeMenuListView'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesLoginManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuListView = null;
  }
}

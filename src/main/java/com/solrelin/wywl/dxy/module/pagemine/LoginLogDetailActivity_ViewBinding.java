/*
 * Wires LoginLogDetailActivity's list to the view with id lv_listview and clears it on unbind. The
 * one-argument constructor searches from the window's decor view. A missing or non-RecyclerView
 * view fails the lookup. A second unbind throws.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LoginLogDetailActivity_ViewBinding implements Unbinder {
  private LoginLogDetailActivity target;

  @UiThread
  public LoginLogDetailActivity_ViewBinding(LoginLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginLogDetailActivity_ViewBinding(LoginLogDetailActivity target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginLogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

/*
 * Finds DoNumberActivity's list view by the lv_listview id and stores it in the listView field,
 * searching the window decor view unless another root is given, and releases it on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DoNumberActivity_ViewBinding implements Unbinder {
  private DoNumberActivity target;

  @UiThread
  public DoNumberActivity_ViewBinding(DoNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoNumberActivity_ViewBinding(DoNumberActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoNumberActivity target = this.target;
    // target is nulled on the first unbind, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

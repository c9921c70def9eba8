/*
 * Connects ItemHomeFragment to its layout. The constructor looks up the required home_recycleview
 * under the given root and assigns it, cast to RecyclerView, to the fragment's field. unbind nulls
 * that field and the stored fragment, and a repeated unbind throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ItemHomeFragment_ViewBinding implements Unbinder {
  private ItemHomeFragment target;

  @UiThread
  public ItemHomeFragment_ViewBinding(ItemHomeFragment target, View source) {
    this.target = target;

    target.homeRecycleview = Utils.findRequiredViewAsType(source, R.id.home_recycleview, "field 'homeRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecycleview = null;
  }
}

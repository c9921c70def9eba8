/*
 * Finds DianLiZhiWenSettingActivity's single RecyclerView by id and stores it in the activity's
 * field, searching the window decor view or a supplied root, and nulls the field on unbind. A
 * missing or mistyped view makes the lookup throw.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DianLiZhiWenSettingActivity_ViewBinding implements Unbinder {
  private DianLiZhiWenSettingActivity target;

  @UiThread
  public DianLiZhiWenSettingActivity_ViewBinding(DianLiZhiWenSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianLiZhiWenSettingActivity_ViewBinding(DianLiZhiWenSettingActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianLiZhiWenSettingActivity target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}

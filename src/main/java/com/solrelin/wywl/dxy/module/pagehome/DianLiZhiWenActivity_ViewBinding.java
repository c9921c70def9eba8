/*
 * Looks up the four views DianLiZhiWenActivity needs, two LinearLayouts and two TextViews, by
 * resource id and stores them in the activity's fields, then clears those fields again on unbind.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root passed in. Each lookup throws if the id is absent or the view has a different
 * type.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DianLiZhiWenActivity_ViewBinding implements Unbinder {
  private DianLiZhiWenActivity target;

  @UiThread
  public DianLiZhiWenActivity_ViewBinding(DianLiZhiWenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianLiZhiWenActivity_ViewBinding(DianLiZhiWenActivity target, View source) {
    this.target = target;

    target.ll_dianchichongdian = Utils.findRequiredViewAsType(source, R.id.ll_dianchichongdian, "field 'll_dianchichongdian'", LinearLayout.class);
    target.ll_dixian = Utils.findRequiredViewAsType(source, R.id.ll_dixian, "field 'll_dixian'", LinearLayout.class);
    target.tv_dixian_count = Utils.findRequiredViewAsType(source, R.id.tv_dixian_count, "field 'tv_dixian_count'", TextView.class);
    target.tv_chongdian_count = Utils.findRequiredViewAsType(source, R.id.tv_chongdian_count, "field 'tv_chongdian_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianLiZhiWenActivity target = this.target;
    // The first unbind sets target to null, so any second call throws here and the fields are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_dianchichongdian = null;
    target.ll_dixian = null;
    target.tv_dixian_count = null;
    target.tv_chongdian_count = null;
  }
}

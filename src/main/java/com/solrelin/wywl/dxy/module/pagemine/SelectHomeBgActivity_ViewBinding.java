/*
 * Binder for SelectHomeBgActivity. The constructor stores the pager and the dots layout into the
 * activity's fields, and unbind nulls them along with its own target. Because the target is
 * cleared, unbind can run only once.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the picture pager and its dots for SelectHomeBgActivity and clears them again on unbind.
 */
public class SelectHomeBgActivity_ViewBinding implements Unbinder {
  private SelectHomeBgActivity target;

  @UiThread
  public SelectHomeBgActivity_ViewBinding(SelectHomeBgActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHomeBgActivity_ViewBinding(SelectHomeBgActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'llDots'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHomeBgActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.llDots = null;
  }
}

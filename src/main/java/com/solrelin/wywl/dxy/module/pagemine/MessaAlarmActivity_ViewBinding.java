/*
 * Connects the activity's tablayout and viewpager fields to the views with ids smart_tablayout and
 * vp_viewpager, typed as CommonTabLayout and ViewPager, and nulls both on unbind. The one-argument
 * constructor looks them up in the window's decor view. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

public class MessaAlarmActivity_ViewBinding implements Unbinder {
  private MessaAlarmActivity target;

  @UiThread
  public MessaAlarmActivity_ViewBinding(MessaAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessaAlarmActivity_ViewBinding(MessaAlarmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessaAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}

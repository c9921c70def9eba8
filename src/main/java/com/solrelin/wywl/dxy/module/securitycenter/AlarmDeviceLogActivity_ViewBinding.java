/*
 * Looks up the tab strip and the pager by id in a given view and stores them in the activity's
 * fields. The one-argument constructor searches the window's decor view. unbind clears both
 * fields, and a second call throws IllegalStateException because target is already null by then.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

public class AlarmDeviceLogActivity_ViewBinding implements Unbinder {
  private AlarmDeviceLogActivity target;

  @UiThread
  public AlarmDeviceLogActivity_ViewBinding(AlarmDeviceLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDeviceLogActivity_ViewBinding(AlarmDeviceLogActivity target, View source) {
    this.target = target;

    // The quoted text names the field for the error raised when no view with this id exists or it
    // has another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDeviceLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}

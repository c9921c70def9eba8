/*
 * Binds the sensor log activity's tab bar and pager and clears them on unbind. The one-argument
 * constructor looks the views up under the activity window's decor view. Unbind nulls the stored
 * target first, so calling it twice throws IllegalStateException.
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

public class SecyritySensorLogActivity_ViewBinding implements Unbinder {
  private SecyritySensorLogActivity target;

  @UiThread
  public SecyritySensorLogActivity_ViewBinding(SecyritySensorLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecyritySensorLogActivity_ViewBinding(SecyritySensorLogActivity target, View source) {
    this.target = target;

    // Binding fails immediately if either id is missing or the view found has a different type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecyritySensorLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}

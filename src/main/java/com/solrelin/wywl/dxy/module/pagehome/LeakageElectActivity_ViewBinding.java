/*
 * Connects LeakageElectActivity to its layout. The two rows and the schedule text view are each
 * looked up as required views under the root and cast to their widget types, and a missing one
 * stops binding with an error naming the field. unbind clears all three fields and the activity
 * reference, and throws IllegalStateException if called again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LeakageElectActivity_ViewBinding implements Unbinder {
  private LeakageElectActivity target;

  @UiThread
  public LeakageElectActivity_ViewBinding(LeakageElectActivity target) {
    // For an activity, the root is the window's decor view, so the three views are searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeakageElectActivity_ViewBinding(LeakageElectActivity target, View source) {
    this.target = target;

    target.rtChecktimer = Utils.findRequiredViewAsType(source, R.id.rt_checktimer, "field 'rtChecktimer'", RelativeLayout.class);
    target.rtChecknow = Utils.findRequiredViewAsType(source, R.id.rt_checknow, "field 'rtChecknow'", RelativeLayout.class);
    target.tvCheckself = Utils.findRequiredViewAsType(source, R.id.tv_checkself, "field 'tvCheckself'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeakageElectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtChecktimer = null;
    target.rtChecknow = null;
    target.tvCheckself = null;
  }
}

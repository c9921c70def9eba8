/*
 * Attaches the five menu rows of MccbEventLogActivity's layout to its fields through ButterKnife
 * and releases them on unbind. When no root is given, the constructor searches from the window's
 * decor view. Lookup stops with an error if any id is missing or of the wrong type. unbind() nulls
 * the activity reference first, so it runs once only.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MccbEventLogActivity_ViewBinding implements Unbinder {
  private MccbEventLogActivity target;

  @UiThread
  public MccbEventLogActivity_ViewBinding(MccbEventLogActivity target) {
    // The decor view is the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MccbEventLogActivity_ViewBinding(MccbEventLogActivity target, View source) {
    this.target = target;

    target.ltSydlcx = Utils.findRequiredViewAsType(source, R.id.lt_sydlcx, "field 'ltSydlcx'", LinearLayout.class);
    target.ltBhqzj = Utils.findRequiredViewAsType(source, R.id.lt_bhqzj, "field 'ltBhqzj'", LinearLayout.class);
    target.ltBhqtz = Utils.findRequiredViewAsType(source, R.id.lt_bhqtz, "field 'ltBhqtz'", LinearLayout.class);
    target.ltSydlbj = Utils.findRequiredViewAsType(source, R.id.lt_sydlbj, "field 'ltSydlbj'", LinearLayout.class);
    target.ltSydljl = Utils.findRequiredViewAsType(source, R.id.lt_sydljl, "field 'ltSydljl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MccbEventLogActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its row views.
    target.ltSydlcx = null;
    target.ltBhqzj = null;
    target.ltBhqtz = null;
    target.ltSydlbj = null;
    target.ltSydljl = null;
  }
}

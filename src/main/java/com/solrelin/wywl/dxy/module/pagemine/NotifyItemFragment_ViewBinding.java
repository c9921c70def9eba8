/*
 * Binds the fragment's three menu rows to its LinearLayout fields, and nulls them in unbind().
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class NotifyItemFragment_ViewBinding implements Unbinder {
  private NotifyItemFragment target;

  /**
   * Only the two-argument form exists, since a fragment has no window. source must be a view that
   * contains all three ids, or the lookup throws with the quoted field text.
   */
  @UiThread
  public NotifyItemFragment_ViewBinding(NotifyItemFragment target, View source) {
    this.target = target;

    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", LinearLayout.class);
    target.disconnect = Utils.findRequiredViewAsType(source, R.id.disconnect, "field 'disconnect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyItemFragment target = this.target;
    // A repeated unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scene = null;
    target.state = null;
    target.disconnect = null;
  }
}

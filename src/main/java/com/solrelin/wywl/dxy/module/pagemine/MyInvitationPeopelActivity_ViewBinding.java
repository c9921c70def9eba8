/*
 * Binds the pull-to-refresh container and the RecyclerView to MyInvitationPeopelActivity's fields,
 * and clears them in unbind(). The one-argument constructor searches the activity's window decor
 * view.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class MyInvitationPeopelActivity_ViewBinding implements Unbinder {
  private MyInvitationPeopelActivity target;

  @UiThread
  public MyInvitationPeopelActivity_ViewBinding(MyInvitationPeopelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationPeopelActivity_ViewBinding(MyInvitationPeopelActivity target, View source) {
    this.target = target;

    // Throws with the quoted field text if the id is missing or the view has the wrong type.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitationPeopelActivity target = this.target;
    // Clearing runs once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}

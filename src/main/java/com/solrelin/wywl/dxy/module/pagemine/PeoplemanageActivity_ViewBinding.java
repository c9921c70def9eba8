/*
 * Fills the activity's three view fields from the layout by id, failing if a view is missing or of
 * the wrong type, and clears them again in unbind.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class PeoplemanageActivity_ViewBinding implements Unbinder {
  private PeoplemanageActivity target;

  @UiThread
  public PeoplemanageActivity_ViewBinding(PeoplemanageActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeoplemanageActivity_ViewBinding(PeoplemanageActivity target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.tvMyname = Utils.findRequiredViewAsType(source, R.id.tv_myname, "field 'tvMyname'", TextView.class);
    target.tvMyyaoqing = Utils.findRequiredViewAsType(source, R.id.tv_myyaoqing, "field 'tvMyyaoqing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeoplemanageActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
    target.tvMyname = null;
    target.tvMyyaoqing = null;
  }
}

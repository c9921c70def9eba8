/*
 * ButterKnife binding for RegionListFragment: it assigns the list view and the confirm button from
 * the view it is given, and clears them in unbind. There is only the two-argument constructor,
 * because a fragment supplies its own view.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class RegionListFragment_ViewBinding implements Unbinder {
  private RegionListFragment target;

  @UiThread
  public RegionListFragment_ViewBinding(RegionListFragment target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionListFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
    target.btConfirm = null;
  }
}

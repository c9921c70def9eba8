/*
 * Looks up the list and the empty-state view by id in the given view and stores them in the
 * fragment's fields. unbind clears both fields and throws IllegalStateException if it is called a
 * second time.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AlarmItemForSecurityCenterFragment_ViewBinding implements Unbinder {
  private AlarmItemForSecurityCenterFragment target;

  @UiThread
  public AlarmItemForSecurityCenterFragment_ViewBinding(AlarmItemForSecurityCenterFragment target,
      View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
    // The empty view is bound as a plain View, so no cast is checked for it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmItemForSecurityCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
    target.viewEmpty = null;
  }
}

/*
 * Connects the activity's lvListview field to the R.id.lv_listview view, found either inside a
 * given root view or inside the activity's window decor view. unbind clears the field and drops
 * the activity reference; calling it a second time throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ElectricalRoadManageActivity_ViewBinding implements Unbinder {
  private ElectricalRoadManageActivity target;

  @UiThread
  public ElectricalRoadManageActivity_ViewBinding(ElectricalRoadManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricalRoadManageActivity_ViewBinding(ElectricalRoadManageActivity target,
      View source) {
    this.target = target;

    // Throws at once if the layout has no ListView with this id.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricalRoadManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
  }
}

/*
 * Binds the activity's five annotated view fields to the views with matching ids under a root
 * view, and sets them back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddEventDeviceActivity_ViewBinding implements Unbinder {
  private AddEventDeviceActivity target;

  @UiThread
  public AddEventDeviceActivity_ViewBinding(AddEventDeviceActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEventDeviceActivity_ViewBinding(AddEventDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field from this description string
    // when the id is absent or the view has another type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvAllscene = Utils.findRequiredViewAsType(source, R.id.tv_allscene, "field 'tvAllscene'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventDeviceActivity target = this.target;
    // A second unbind throws, because the first call clears target below before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvAllscene = null;
    target.checkView = null;
    target.lvListview = null;
    target.ltContainer = null;
  }
}

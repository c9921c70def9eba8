/*
 * Binds the five views of an AddDoDevicesActivity layout onto that activity's fields, and clears
 * them again later. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any root view it is given. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view has a different
 * type. unbind can succeed only once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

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

public class AddDoDevicesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which marks the bindings as cleared.
   */
  private AddDoDevicesActivity target;

  @UiThread
  public AddDoDevicesActivity_ViewBinding(AddDoDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDoDevicesActivity_ViewBinding(AddDoDevicesActivity target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvAllscene = Utils.findRequiredViewAsType(source, R.id.tv_allscene, "field 'tvAllscene'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDoDevicesActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvAllscene = null;
    target.checkView = null;
    target.lvListview = null;
    target.ltContainer = null;
  }
}

/*
 * Connects the price settings activity's two labels and two clickable rows to views found in a
 * view tree, and sets all four fields back to null on unbind. The one-argument constructor
 * searches the activity window's decor view. A view that is missing or has the wrong type makes
 * the lookup fail, and the field name string is used in that error. unbind can be called only
 * once.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * 电价设置
 */
public class TariffsetActivity_ViewBinding implements Unbinder {
  private TariffsetActivity target;

  @UiThread
  public TariffsetActivity_ViewBinding(TariffsetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TariffsetActivity_ViewBinding(TariffsetActivity target, View source) {
    this.target = target;

    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.ltRoadset = Utils.findRequiredViewAsType(source, R.id.lt_roadset, "field 'ltRoadset'", LinearLayout.class);
    target.tvTariffset = Utils.findRequiredViewAsType(source, R.id.tv_tariffset, "field 'tvTariffset'", TextView.class);
    target.ltTariffset = Utils.findRequiredViewAsType(source, R.id.lt_tariffset, "field 'ltTariffset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TariffsetActivity target = this.target;
    // Clearing the target first makes a second call to unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoad = null;
    target.ltRoadset = null;
    target.tvTariffset = null;
    target.ltTariffset = null;
  }
}

/*
 * Looks up the four views FireCheckActivity uses by id, stores them in its fields, and clears them
 * again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class FireCheckActivity_ViewBinding implements Unbinder {
  private FireCheckActivity target;

  @UiThread
  public FireCheckActivity_ViewBinding(FireCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireCheckActivity_ViewBinding(FireCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.cbSelectBj = Utils.findRequiredViewAsType(source, R.id.cb_selectbj, "field 'cbSelectBj'", CheckBox.class);
    target.cbSelectGz = Utils.findRequiredViewAsType(source, R.id.cb_selectgz, "field 'cbSelectGz'", CheckBox.class);
    target.dataProgress = Utils.findRequiredViewAsType(source, R.id.data_progress, "field 'dataProgress'", SeekBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelectBj = null;
    target.cbSelectGz = null;
    target.dataProgress = null;
    target.ll = null;
  }
}

/*
 * Binds IntelligentCenterActivity's grid, explanation text and start button to the grid_view,
 * tv_explian and bt_start views when constructed, and nulls all three fields on unbind.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class IntelligentCenterActivity_ViewBinding implements Unbinder {
  private IntelligentCenterActivity target;

  @UiThread
  public IntelligentCenterActivity_ViewBinding(IntelligentCenterActivity target) {
    // Looks up the views under the window's decor view, so the activity's layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentCenterActivity_ViewBinding(IntelligentCenterActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, instead of
    // leaving a null field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.tvExplian = Utils.findRequiredViewAsType(source, R.id.tv_explian, "field 'tvExplian'", TextView.class);
    target.btStart = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'btStart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvExplian = null;
    target.btStart = null;
  }
}

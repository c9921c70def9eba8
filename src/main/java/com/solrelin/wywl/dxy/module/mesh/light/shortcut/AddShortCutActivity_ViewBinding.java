/*
 * Binds the tip text, the two RecyclerViews and the complete button of AddShortCutActivity to
 * their layout views, and sets those fields back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddShortCutActivity_ViewBinding implements Unbinder {
  private AddShortCutActivity target;

  @UiThread
  public AddShortCutActivity_ViewBinding(AddShortCutActivity target) {
    // With only the activity given, the root that is searched is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShortCutActivity_ViewBinding(AddShortCutActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has a
    // different type.
    target.tvShortcutTip = Utils.findRequiredViewAsType(source, R.id.tv_shortcut_tip, "field 'tvShortcutTip'", TextView.class);
    target.rlvPanel = Utils.findRequiredViewAsType(source, R.id.rlv_panel, "field 'rlvPanel'", RecyclerView.class);
    target.rlvPanelKeys = Utils.findRequiredViewAsType(source, R.id.rlv_panel_keys, "field 'rlvPanelKeys'", RecyclerView.class);
    target.btComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'btComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShortCutActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShortcutTip = null;
    target.rlvPanel = null;
    target.rlvPanelKeys = null;
    target.btComplete = null;
  }
}

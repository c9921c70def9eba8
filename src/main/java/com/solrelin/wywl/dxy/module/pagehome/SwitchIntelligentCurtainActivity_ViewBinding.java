/*
 * Connects the curtain screen's two annotated fields to their views. The constructors look up
 * include_outline and tv_help in the given root, or in the activity's decor view, and assign them;
 * unbind clears both fields again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SwitchIntelligentCurtainActivity_ViewBinding implements Unbinder {
  private SwitchIntelligentCurtainActivity target;

  @UiThread
  public SwitchIntelligentCurtainActivity_ViewBinding(SwitchIntelligentCurtainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchIntelligentCurtainActivity_ViewBinding(SwitchIntelligentCurtainActivity target,
      View source) {
    this.target = target;

    // If an id is missing from the layout, findRequiredView fails with an error naming the field.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchIntelligentCurtainActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeOutline = null;
    target.tvHelp = null;
  }
}

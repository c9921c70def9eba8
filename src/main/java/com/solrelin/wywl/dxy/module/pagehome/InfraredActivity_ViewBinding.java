/*
 * Connects the infrared hub screen's four view fields to the views with matching ids under a root
 * view, which defaults to the activity's decor view. A missing required view fails during binding.
 * unbind clears the same fields and throws if called twice.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class InfraredActivity_ViewBinding implements Unbinder {
  private InfraredActivity target;

  @UiThread
  public InfraredActivity_ViewBinding(InfraredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfraredActivity_ViewBinding(InfraredActivity target, View source) {
    this.target = target;

    target.tvTextKeynum = Utils.findRequiredViewAsType(source, R.id.tv_text_keynum, "field 'tvTextKeynum'", TextView.class);
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    // Bound as a plain View with no type check, since the code only changes its visibility.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextKeynum = null;
    target.rvRecyclerview = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}

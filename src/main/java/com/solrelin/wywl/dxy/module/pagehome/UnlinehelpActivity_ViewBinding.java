/*
 * Binds UnlinehelpActivity's single tvSuggest field to the tv_suggest view and clears it again on
 * unbind. The one-argument constructor searches the whole activity window, and the two-argument
 * one searches under a given root.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class UnlinehelpActivity_ViewBinding implements Unbinder {
  private UnlinehelpActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the entire activity window.
   */
  @UiThread
  public UnlinehelpActivity_ViewBinding(UnlinehelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlinehelpActivity_ViewBinding(UnlinehelpActivity target, View source) {
    this.target = target;

    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlinehelpActivity target = this.target;
    // Throws if unbind has already run, because target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggest = null;
  }
}

/*
 * Finds the WebView of WorkOrderWebViewFragment by id when bound, and sets the field back to null
 * in unbind.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class WorkOrderWebViewFragment_ViewBinding implements Unbinder {
  private WorkOrderWebViewFragment target;

  @UiThread
  public WorkOrderWebViewFragment_ViewBinding(WorkOrderWebViewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderWebViewFragment target = this.target;
    // The binding works once: unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

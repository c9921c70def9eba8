/*
 * Binds the statistics activity's WebView and clears it on unbind. The one-argument constructor
 * searches the activity window's decor view. A second unbind call throws IllegalStateException
 * because the stored target is already null.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class StatisticWebViewActivity_ViewBinding implements Unbinder {
  private StatisticWebViewActivity target;

  @UiThread
  public StatisticWebViewActivity_ViewBinding(StatisticWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticWebViewActivity_ViewBinding(StatisticWebViewActivity target, View source) {
    this.target = target;

    // Fails at bind time if R.id.webView is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

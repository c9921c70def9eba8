/*
 * Looks up the three views StatisticWebViewFragment uses by id, stores them in its fields, and
 * clears them again in unbind.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class StatisticWebViewFragment_ViewBinding implements Unbinder {
  private StatisticWebViewFragment target;

  @UiThread
  public StatisticWebViewFragment_ViewBinding(StatisticWebViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, so the layout must carry all
    // three ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivSetprice = Utils.findRequiredViewAsType(source, R.id.iv_setprice, "field 'ivSetprice'", ImageView.class);
    target.RtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'RtTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticWebViewFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivSetprice = null;
    target.RtTitle = null;
  }
}

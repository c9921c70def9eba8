/*
 * Binder for JoinCodeActivity's views. The constructor looks up each required view in a source
 * view and stores it straight into the activity's fields. unbind nulls those fields and its own
 * target, so it can run only once. The one-argument constructor searches the activity's whole
 * window decor view, so it must run after the content view has been set.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the header, the role and validity rows and the QR code image for JoinCodeActivity and
 * clears them again on unbind.
 */
public class JoinCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that it already
   * ran.
   */
  private JoinCodeActivity target;

  @UiThread
  public JoinCodeActivity_ViewBinding(JoinCodeActivity target) {
    // Searches the whole window, so a view that lives outside the inflated content is still found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCodeActivity_ViewBinding(JoinCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has another type; the
    // quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvHomename = Utils.findRequiredViewAsType(source, R.id.tv_homename, "field 'tvHomename'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltTime = Utils.findRequiredViewAsType(source, R.id.lt_time, "field 'ltTime'", LinearLayout.class);
    target.ltRule = Utils.findRequiredViewAsType(source, R.id.lt_rule, "field 'ltRule'", LinearLayout.class);
    target.tvPeopletime = Utils.findRequiredViewAsType(source, R.id.tv_peopletime, "field 'tvPeopletime'", TextView.class);
    target.rtQrcode = Utils.findRequiredViewAsType(source, R.id.rt_qrcode, "field 'rtQrcode'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCodeActivity target = this.target;
    // A second unbind fails here instead of quietly nulling fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvHomename = null;
    target.tvName = null;
    target.ltTime = null;
    target.ltRule = null;
    target.tvPeopletime = null;
    target.rtQrcode = null;
    target.ivQrcode = null;
    target.tvLable = null;
  }
}

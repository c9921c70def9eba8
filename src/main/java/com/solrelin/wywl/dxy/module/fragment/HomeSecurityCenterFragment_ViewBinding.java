/*
 * Copies 35 views out of an inflated layout into fields of a HomeSecurityCenterFragment, and later
 * clears those fields again. The constructor looks up each view by resource id in the given root
 * view and casts it to the declared type. unbind() nulls the same fields and drops the stored
 * fragment reference. The constructor must run on the UI thread after the layout has been
 * inflated. unbind() may be called only once per binding instance, because a second call finds the
 * stored target already null and throws.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ArcProgressBar2;

public class HomeSecurityCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. The constructor sets it, and unbind() resets it to
   * null, which is how a spent binding is recognised.
   */
  private HomeSecurityCenterFragment target;

  /**
   * The source view must already contain every listed id, since each lookup is required and none
   * may be absent.
   */
  @UiThread
  public HomeSecurityCenterFragment_ViewBinding(HomeSecurityCenterFragment target, View source) {
    this.target = target;

    // Each lookup fails fast. If the id is absent from source, or the view found is not of the
    // requested class, Butter Knife throws an IllegalStateException whose message includes the
    // quoted field description, so that string should name the field it fills.
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgressBar2.class);
    target.arcTextMark = Utils.findRequiredViewAsType(source, R.id.arc_text_mark, "field 'arcTextMark'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvMarkLevel = Utils.findRequiredViewAsType(source, R.id.tv_mark_level, "field 'tvMarkLevel'", TextView.class);
    target.tvYdaqTime = Utils.findRequiredViewAsType(source, R.id.tv_ydaq_time, "field 'tvYdaqTime'", TextView.class);
    target.ivRefreshYdaq = Utils.findRequiredViewAsType(source, R.id.iv_refresh_ydaq, "field 'ivRefreshYdaq'", ImageView.class);
    target.ltBjcs = Utils.findRequiredViewAsType(source, R.id.lt_bjcs, "field 'ltBjcs'", LinearLayout.class);
    target.ltGzcs = Utils.findRequiredViewAsType(source, R.id.lt_gzcs, "field 'ltGzcs'", LinearLayout.class);
    target.ltBjsb = Utils.findRequiredViewAsType(source, R.id.lt_bjsb, "field 'ltBjsb'", LinearLayout.class);
    target.ltGzsb = Utils.findRequiredViewAsType(source, R.id.lt_gzsb, "field 'ltGzsb'", LinearLayout.class);
    target.ivRefreshAqcg = Utils.findRequiredViewAsType(source, R.id.iv_refresh_aqcg, "field 'ivRefreshAqcg'", ImageView.class);
    target.tvMczt = Utils.findRequiredViewAsType(source, R.id.tv_mczt, "field 'tvMczt'", TextView.class);
    target.ltMczt = Utils.findRequiredViewAsType(source, R.id.lt_mczt, "field 'ltMczt'", LinearLayout.class);
    target.ivSjzt = Utils.findRequiredViewAsType(source, R.id.iv_sjzt, "field 'ivSjzt'", ImageView.class);
    target.tvSjzt = Utils.findRequiredViewAsType(source, R.id.tv_sjzt, "field 'tvSjzt'", TextView.class);
    target.ltSjzt = Utils.findRequiredViewAsType(source, R.id.lt_sjzt, "field 'ltSjzt'", LinearLayout.class);
    target.ivYwjc = Utils.findRequiredViewAsType(source, R.id.iv_ywjc, "field 'ivYwjc'", ImageView.class);
    target.tvYwjc = Utils.findRequiredViewAsType(source, R.id.tv_ywjc, "field 'tvYwjc'", TextView.class);
    target.ltYwjc = Utils.findRequiredViewAsType(source, R.id.lt_ywjc, "field 'ltYwjc'", LinearLayout.class);
    target.ivRqjc = Utils.findRequiredViewAsType(source, R.id.iv_rqjc, "field 'ivRqjc'", ImageView.class);
    target.tvRqjc = Utils.findRequiredViewAsType(source, R.id.tv_rqjc, "field 'tvRqjc'", TextView.class);
    target.ltYqjc = Utils.findRequiredViewAsType(source, R.id.lt_yqjc, "field 'ltYqjc'", LinearLayout.class);
    target.tvBzdays = Utils.findRequiredViewAsType(source, R.id.tv_bzdays, "field 'tvBzdays'", TextView.class);
    // The tab strip is a third-party CommonTabLayout rather than a framework widget, so the cast
    // succeeds only if the layout declares that class or a subclass of it.
    target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", CommonTabLayout.class);
    target.tvBjnum = Utils.findRequiredViewAsType(source, R.id.tv_bjnum, "field 'tvBjnum'", TextView.class);
    target.tvGznum = Utils.findRequiredViewAsType(source, R.id.tv_gznum, "field 'tvGznum'", TextView.class);
    target.tvBjdev = Utils.findRequiredViewAsType(source, R.id.tv_bjdev, "field 'tvBjdev'", TextView.class);
    target.tvGzdev = Utils.findRequiredViewAsType(source, R.id.tv_gzdev, "field 'tvGzdev'", TextView.class);
    target.tvBjpercent = Utils.findRequiredViewAsType(source, R.id.tv_bjpercent, "field 'tvBjpercent'", TextView.class);
    target.tvGzpercent = Utils.findRequiredViewAsType(source, R.id.tv_gzpercent, "field 'tvGzpercent'", TextView.class);
    target.tvBjdevpercent = Utils.findRequiredViewAsType(source, R.id.tv_bjdevpercent, "field 'tvBjdevpercent'", TextView.class);
    target.tvGzdevpercent = Utils.findRequiredViewAsType(source, R.id.tv_gzdevpercent, "field 'tvGzdevpercent'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.ltGjfenxi = Utils.findRequiredViewAsType(source, R.id.lt_gjfenxi, "field 'ltGjfenxi'", LinearLayout.class);
    target.ivRefreshNewdata = Utils.findRequiredViewAsType(source, R.id.iv_refresh_newdata, "field 'ivRefreshNewdata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the fields can still be cleared after this.target
    // has been set to null.
    HomeSecurityCenterFragment target = this.target;
    // Guards against a double unbind: the first call leaves this.target null, so any later call
    // throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor field for field, so a view added there needs a matching
    // line here. Clearing these references lets the detached view hierarchy be collected while the
    // fragment object lives on, and the fragment must not use these fields again until a new
    // binding fills them.
    target.arcProgress = null;
    target.arcTextMark = null;
    target.tvUpdateTime = null;
    target.tvMarkLevel = null;
    target.tvYdaqTime = null;
    target.ivRefreshYdaq = null;
    target.ltBjcs = null;
    target.ltGzcs = null;
    target.ltBjsb = null;
    target.ltGzsb = null;
    target.ivRefreshAqcg = null;
    target.tvMczt = null;
    target.ltMczt = null;
    target.ivSjzt = null;
    target.tvSjzt = null;
    target.ltSjzt = null;
    target.ivYwjc = null;
    target.tvYwjc = null;
    target.ltYwjc = null;
    target.ivRqjc = null;
    target.tvRqjc = null;
    target.ltYqjc = null;
    target.tvBzdays = null;
    target.smartTablayout = null;
    target.tvBjnum = null;
    target.tvGznum = null;
    target.tvBjdev = null;
    target.tvGzdev = null;
    target.tvBjpercent = null;
    target.tvGzpercent = null;
    target.tvBjdevpercent = null;
    target.tvGzdevpercent = null;
    target.tvFen = null;
    target.ltGjfenxi = null;
    target.ivRefreshNewdata = null;
  }
}

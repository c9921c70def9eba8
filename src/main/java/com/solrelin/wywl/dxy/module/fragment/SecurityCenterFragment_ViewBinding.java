/*
 * Connects the views of a SecurityCenterFragment layout to the fragment's view fields, and later
 * releases them. The constructor looks up each view by resource id inside the given root view and
 * stores it directly in the matching fragment field, so those fields hold views only after this
 * object is built. unbind() reverses that: it drops the fragment reference and sets each of those
 * fields back to null, and it may run only once per instance.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ArcProgressBar2;

public class SecurityCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. It is set in the constructor and cleared to null by
   * unbind(), and that null also marks the bindings as already gone.
   */
  private SecurityCenterFragment target;

  /**
   * Must run on the UI thread, with source being the inflated root of the fragment's layout. Every
   * lookup below searches that view tree, so ids that live in another layout will not be found.
   */
  @UiThread
  public SecurityCenterFragment_ViewBinding(SecurityCenterFragment target, View source) {
    this.target = target;

    // Each Utils.findRequiredViewAsType call finds the view with the given id under source and
    // casts it to the named class. If the view is missing or has another type, the call throws
    // with the quoted field description in its message, so one absent id aborts the whole binding.
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgressBar2.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.arcTextMark = Utils.findRequiredViewAsType(source, R.id.arc_text_mark, "field 'arcTextMark'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvMarkLevel = Utils.findRequiredViewAsType(source, R.id.tv_mark_level, "field 'tvMarkLevel'", TextView.class);
    target.tvYdaqTime = Utils.findRequiredViewAsType(source, R.id.tv_ydaq_time, "field 'tvYdaqTime'", TextView.class);
    target.ivRefreshYdaq = Utils.findRequiredViewAsType(source, R.id.iv_refresh_ydaq, "field 'ivRefreshYdaq'", ImageView.class);
    target.ltBjcs = Utils.findRequiredViewAsType(source, R.id.lt_bjcs, "field 'ltBjcs'", LinearLayout.class);
    target.ltGzcs = Utils.findRequiredViewAsType(source, R.id.lt_gzcs, "field 'ltGzcs'", LinearLayout.class);
    target.ltBjsb = Utils.findRequiredViewAsType(source, R.id.lt_bjsb, "field 'ltBjsb'", LinearLayout.class);
    target.ltGzsb = Utils.findRequiredViewAsType(source, R.id.lt_gzsb, "field 'ltGzsb'", LinearLayout.class);
    target.rtYdaq = Utils.findRequiredViewAsType(source, R.id.rt_ydaq, "field 'rtYdaq'", RelativeLayout.class);
    target.ivRefreshAqcg = Utils.findRequiredViewAsType(source, R.id.iv_refresh_aqcg, "field 'ivRefreshAqcg'", ImageView.class);
    // From here, image, text and row views come in groups of three per id prefix (mczt, sjzt,
    // ywjc, rqjc), and each is looked up on its own. A new group needs matching fields in the
    // fragment and matching ids in the layout.
    target.ivMczt = Utils.findRequiredViewAsType(source, R.id.iv_mczt, "field 'ivMczt'", ImageView.class);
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
    // The collapsing toolbar, app bar, tab layout and pager are bound like the rest. This object
    // only stores them and sets no adapter or listener on them.
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", CommonTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
    // The remaining text views and the last image view are plain lookups. Their order carries no
    // meaning, since each call stands on its own.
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

  /**
   * Annotated CallSuper, so a subclass that overrides this must call it to have these fields
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the guard and the clearing below work on one reference
    // after this.target is nulled.
    SecurityCenterFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that this object stops referencing the fragment; the resets
    // below go through the local copy.
    this.target = null;

    // Every field set in the constructor is reset to null here, so the fragment no longer holds
    // the views. A field added to the constructor needs a matching line in this list, or the
    // fragment keeps that view.
    target.arcProgress = null;
    target.toolbar = null;
    target.arcTextMark = null;
    target.tvUpdateTime = null;
    target.tvMarkLevel = null;
    target.tvYdaqTime = null;
    target.ivRefreshYdaq = null;
    target.ltBjcs = null;
    target.ltGzcs = null;
    target.ltBjsb = null;
    target.ltGzsb = null;
    target.rtYdaq = null;
    target.ivRefreshAqcg = null;
    target.ivMczt = null;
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
    target.collapsingToolBar = null;
    target.appbar = null;
    target.smartTablayout = null;
    target.vpViewpager = null;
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

/*
 * Binds each of DVDActivity's view fields to the view with the matching id, searching from the
 * given root view or, with the one-argument constructor, the window's decor view. Each lookup is a
 * required, type-checked lookup through ButterKnife's Utils. unbind releases the activity and sets
 * every bound field back to null, so those fields must not be used after it runs.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RoundMenuViewTv;

public class DVDActivity_ViewBinding implements Unbinder {
  private DVDActivity target;

  /**
   * Uses the activity's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public DVDActivity_ViewBinding(DVDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field from source in one pass; each id must exist under source and have the type
   * requested for its field.
   */
  @UiThread
  public DVDActivity_ViewBinding(DVDActivity target, View source) {
    this.target = target;

    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.tvZhishi = Utils.findRequiredViewAsType(source, R.id.tv_zhishi, "field 'tvZhishi'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.ivBefore = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'ivBefore'", ImageView.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivBefore1 = Utils.findRequiredViewAsType(source, R.id.iv_before1, "field 'ivBefore1'", ImageView.class);
    target.ivStop1 = Utils.findRequiredViewAsType(source, R.id.iv_stop1, "field 'ivStop1'", ImageView.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundMenuView, "field 'roundMenuView'", RoundMenuViewTv.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rtInclude = Utils.findRequiredViewAsType(source, R.id.rt_include, "field 'rtInclude'", RelativeLayout.class);
  }

  /**
   * Clears the target reference first, so a second call finds it null and throws instead of
   * clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DVDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to its views; after unbind, any code
    // that reads these fields gets null.
    target.ivSend = null;
    target.tvZhishi = null;
    target.ivSwitch = null;
    target.ivBefore = null;
    target.ivStop = null;
    target.ivNext = null;
    target.ivBefore1 = null;
    target.ivStop1 = null;
    target.ivNext1 = null;
    target.ivTitle = null;
    target.ivJingyin = null;
    target.roundMenuView = null;
    target.iv1 = null;
    target.ivCaidan = null;
    target.ivBack = null;
    target.tvConfirm = null;
    target.tvNext = null;
    target.rtInclude = null;
  }
}

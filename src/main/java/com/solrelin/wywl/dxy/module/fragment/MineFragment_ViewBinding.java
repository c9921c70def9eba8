/*
 * Looks up the eight profile-tab views by id in an inflated layout, casts each to its declared
 * type and assigns it to the matching MineFragment field. unbind() clears those same fields and
 * the stored fragment. A missing or wrongly typed view makes the constructor throw an
 * IllegalStateException naming the field. A second unbind() call throws because the stored target
 * is already null.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ltUpdate = Utils.findRequiredViewAsType(source, R.id.lt_update, "field 'ltUpdate'", LinearLayout.class);
    target.ltHelp = Utils.findRequiredViewAsType(source, R.id.lt_help, "field 'ltHelp'", LinearLayout.class);
    target.lt_cache = Utils.findRequiredViewAsType(source, R.id.lt_cache, "field 'lt_cache'", LinearLayout.class);
    // rt_mine is bound as a ConstraintLayout, so changing that element's type in the layout breaks
    // this cast when the binding is created.
    target.rtMine = Utils.findRequiredViewAsType(source, R.id.rt_mine, "field 'rtMine'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvVersion = null;
    target.ltUpdate = null;
    target.ltHelp = null;
    target.lt_cache = null;
    target.rtMine = null;
  }
}

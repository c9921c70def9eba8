/*
 * Connects the conditioner screen's fields to their layout views by resource id and clears them on
 * unbind. Several fields are bound to ids whose names differ from the field's own name. The id
 * inside each lookup, not the field name, decides which view is attached and which class it must
 * be.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SwitchConditionerActivity_ViewBinding implements Unbinder {
  private SwitchConditionerActivity target;

  @UiThread
  public SwitchConditionerActivity_ViewBinding(SwitchConditionerActivity target) {
    // The decor view of the activity's window is the root for all lookups, so the content must be
    // in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchConditionerActivity_ViewBinding(SwitchConditionerActivity target, View source) {
    this.target = target;

    // tvWendu takes the view at tv_current_wd and tvWendunum the one at tv_current_setwd. Each
    // must be a TextView or binding throws.
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_current_wd, "field 'tvWendu'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode_moshi, "field 'tvMode'", TextView.class);
    target.tvWendunum = Utils.findRequiredViewAsType(source, R.id.tv_current_setwd, "field 'tvWendunum'", TextView.class);
    target.tvModefly = Utils.findRequiredViewAsType(source, R.id.tv_modefly, "field 'tvModefly'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // ivCurtainClose, ivCurtainMode and ivCurtainFly are cast to TextView, matching the tv_switch,
    // tv_mode and tv_fly views they are bound to.
    target.ivCurtainClose = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'ivCurtainClose'", TextView.class);
    target.ivCurtainMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'ivCurtainMode'", TextView.class);
    target.ivCurtainFly = Utils.findRequiredViewAsType(source, R.id.tv_fly, "field 'ivCurtainFly'", TextView.class);
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", ConstraintLayout.class);
    // groupOnline is a ConstraintLayout Group, which holds no children of its own but refers to
    // other views by id.
    target.groupOnline = Utils.findRequiredViewAsType(source, R.id.group_online, "field 'groupOnline'", Group.class);
    target.tvAllreadyClose = Utils.findRequiredViewAsType(source, R.id.tv_allready_close, "field 'tvAllreadyClose'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    // includeOutline is looked up without a cast, so any view type at that id is accepted.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchConditionerActivity target = this.target;
    // A repeated unbind throws here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWendu = null;
    target.tvMode = null;
    target.tvWendunum = null;
    target.tvModefly = null;
    target.ivDelete = null;
    target.ivAdd = null;
    target.ivCurtainClose = null;
    target.ivCurtainMode = null;
    target.ivCurtainFly = null;
    target.ltBg = null;
    target.groupOnline = null;
    target.tvAllreadyClose = null;
    target.ivGif = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}

/*
 * Looks up FloorHeatingActivity's nineteen views by id, stores them in its fields and clears them
 * on unbind. Built with only the activity, it searches the window's decor view; the two-argument
 * form takes any root. Most fields are checked against a widget class. viewsdbg and includeOutline
 * are taken as plain views with no type check, and constraintContent and groupOnline need the
 * ConstraintLayout types. unbind nulls the target first, so it works once and a second call throws
 * IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of FloorHeatingActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class FloorHeatingActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. Null marks a binding that has already been
   * released.
   */
  private FloorHeatingActivity target;

  @UiThread
  public FloorHeatingActivity_ViewBinding(FloorHeatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorHeatingActivity_ViewBinding(FloorHeatingActivity target, View source) {
    this.target = target;

    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvChildclock = Utils.findRequiredViewAsType(source, R.id.tv_childclock, "field 'tvChildclock'", TextView.class);
    target.ivShiduanEdit = Utils.findRequiredViewAsType(source, R.id.iv_shiduan_edit, "field 'ivShiduanEdit'", ImageView.class);
    target.tvCurrentWd = Utils.findRequiredViewAsType(source, R.id.tv_current_wd, "field 'tvCurrentWd'", TextView.class);
    target.tvCurrentSetwd = Utils.findRequiredViewAsType(source, R.id.tv_current_setwd, "field 'tvCurrentSetwd'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.ivShoudongDelete = Utils.findRequiredViewAsType(source, R.id.iv_shoudong_delete, "field 'ivShoudongDelete'", ImageView.class);
    target.ivShoudongAdd = Utils.findRequiredViewAsType(source, R.id.iv_shoudong_add, "field 'ivShoudongAdd'", ImageView.class);
    target.tvModeShiduan = Utils.findRequiredViewAsType(source, R.id.tv_mode_shiduan, "field 'tvModeShiduan'", TextView.class);
    target.tvModeShoudong = Utils.findRequiredViewAsType(source, R.id.tv_mode_shoudong, "field 'tvModeShoudong'", TextView.class);
    target.tvAllreadyClose = Utils.findRequiredViewAsType(source, R.id.tv_allready_close, "field 'tvAllreadyClose'", TextView.class);
    target.constraintContent = Utils.findRequiredViewAsType(source, R.id.constraint_content, "field 'constraintContent'", ConstraintLayout.class);
    // findRequiredView checks only that the id exists, so this field may hold any View subclass.
    target.viewsdbg = Utils.findRequiredView(source, R.id.viewsdbg, "field 'viewsdbg'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    // Group is the ConstraintLayout helper that shows or hides its referenced views together. The
    // cast needs the layout to declare this id as a Group.
    target.groupOnline = Utils.findRequiredViewAsType(source, R.id.group_online, "field 'groupOnline'", Group.class);
    // As with viewsdbg, only the view's presence is checked here.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvNosetsdmode = Utils.findRequiredViewAsType(source, R.id.tv_nosetsdmode, "field 'tvNosetsdmode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorHeatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw above rather than
    // null the fields again.
    this.target = null;

    target.tvSwitch = null;
    target.tvElectric = null;
    target.tvMode = null;
    target.tvChildclock = null;
    target.ivShiduanEdit = null;
    target.tvCurrentWd = null;
    target.tvCurrentSetwd = null;
    target.tvWeek = null;
    target.ivShoudongDelete = null;
    target.ivShoudongAdd = null;
    target.tvModeShiduan = null;
    target.tvModeShoudong = null;
    target.tvAllreadyClose = null;
    target.constraintContent = null;
    target.viewsdbg = null;
    target.tvHelp = null;
    target.groupOnline = null;
    target.includeOutline = null;
    target.tvNosetsdmode = null;
  }
}

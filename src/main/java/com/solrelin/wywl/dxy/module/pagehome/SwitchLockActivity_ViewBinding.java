/*
 * Seven view fields of a SwitchLockActivity are filled from a root view in the constructor and
 * nulled by unbind. The one-argument constructor searches the window's decor view, so the content
 * view has to be set first. unbind clears the target before the fields, so it works once and
 * throws IllegalStateException on any later call.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of SwitchLockActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class SwitchLockActivity_ViewBinding implements Unbinder {
  private SwitchLockActivity target;

  @UiThread
  public SwitchLockActivity_ViewBinding(SwitchLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLockActivity_ViewBinding(SwitchLockActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first one that fails stops the constructor, and the later
    // fields stay unset.
    target.ivLockimage = Utils.findRequiredViewAsType(source, R.id.iv_lockimage, "field 'ivLockimage'", ImageView.class);
    target.tvLostbattery = Utils.findRequiredViewAsType(source, R.id.tv_lostbattery, "field 'tvLostbattery'", TextView.class);
    target.tvYcnum = Utils.findRequiredViewAsType(source, R.id.tv_ycnum, "field 'tvYcnum'", TextView.class);
    target.tvyic = Utils.findRequiredViewAsType(source, R.id.tvyic, "field 'tvyic'", TextView.class);
    target.rtTodaynum = Utils.findRequiredViewAsType(source, R.id.rt_todaynum, "field 'rtTodaynum'", RelativeLayout.class);
    target.btOpen = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'btOpen'", Button.class);
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLockActivity target = this.target;
    // A repeated unbind fails here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; a new binding needs a matching null here.
    target.ivLockimage = null;
    target.tvLostbattery = null;
    target.tvYcnum = null;
    target.tvyic = null;
    target.rtTodaynum = null;
    target.btOpen = null;
    target.ltBg = null;
  }
}

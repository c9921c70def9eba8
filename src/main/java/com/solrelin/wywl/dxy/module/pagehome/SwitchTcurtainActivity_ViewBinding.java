/*
 * Looks up six views of the curtain screen by id, stores them in SwitchTcurtainActivity fields,
 * and nulls those fields again on unbind, which may run only once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SwitchTcurtainActivity_ViewBinding implements Unbinder {
  private SwitchTcurtainActivity target;

  @UiThread
  public SwitchTcurtainActivity_ViewBinding(SwitchTcurtainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchTcurtainActivity_ViewBinding(SwitchTcurtainActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not the given class; the string names the field in
    // that error.
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", LinearLayout.class);
    target.ltClick = Utils.findRequiredViewAsType(source, R.id.lt_click, "field 'ltClick'", LinearLayout.class);
    target.seekbarCurtain = Utils.findRequiredViewAsType(source, R.id.seekbar_curtain, "field 'seekbarCurtain'", SeekBar.class);
    target.ivCurtainClose = Utils.findRequiredViewAsType(source, R.id.iv_curtain_close, "field 'ivCurtainClose'", ImageButton.class);
    target.ivCurtainOpen = Utils.findRequiredViewAsType(source, R.id.iv_curtain_open, "field 'ivCurtainOpen'", ImageButton.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchTcurtainActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.ltBg = null;
    target.ltClick = null;
    target.seekbarCurtain = null;
    target.ivCurtainClose = null;
    target.ivCurtainOpen = null;
    target.tvProgress = null;
  }
}

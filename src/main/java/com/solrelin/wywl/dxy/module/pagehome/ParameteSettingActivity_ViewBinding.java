/*
 * Looks up each view of ParameteSettingActivity's layout by id and stores it in the activity's
 * matching @BindView field, and unbind clears those fields again. Each lookup requires the view to
 * exist and to be of the stated class; the text argument names the field for the error raised when
 * it does not.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SeekBarPressure;
import com.solrelin.wywl.dxy.view.SeekBarPressureOne;

public class ParameteSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private ParameteSettingActivity target;

  @UiThread
  public ParameteSettingActivity_ViewBinding(ParameteSettingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParameteSettingActivity_ViewBinding(ParameteSettingActivity target, View source) {
    this.target = target;

    target.seekBarPressure = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBarPressure'", SeekBarPressure.class);
    target.seekbarBg = Utils.findRequiredViewAsType(source, R.id.seekbar_bg, "field 'seekbarBg'", SeekBar.class);
    target.seekBarPressureAn = Utils.findRequiredViewAsType(source, R.id.seekBarAn, "field 'seekBarPressureAn'", SeekBarPressureOne.class);
    target.seekbarBgan = Utils.findRequiredViewAsType(source, R.id.seekbar_bgan, "field 'seekbarBgan'", SeekBar.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
    target.tvPrean = Utils.findRequiredViewAsType(source, R.id.tv_prean, "field 'tvPrean'", TextView.class);
    target.tvResetdianya = Utils.findRequiredViewAsType(source, R.id.tv_resetdianya, "field 'tvResetdianya'", TextView.class);
    target.tvResetdianliu = Utils.findRequiredViewAsType(source, R.id.tv_resetdianliu, "field 'tvResetdianliu'", TextView.class);
    target.cbShowdy = Utils.findRequiredViewAsType(source, R.id.cb_showdy, "field 'cbShowdy'", CheckBox.class);
    target.cbShowdl = Utils.findRequiredViewAsType(source, R.id.cb_showdl, "field 'cbShowdl'", CheckBox.class);
    target.cbShowgl = Utils.findRequiredViewAsType(source, R.id.cb_showgl, "field 'cbShowgl'", CheckBox.class);
    target.cbDy = Utils.findRequiredViewAsType(source, R.id.cb_dy, "field 'cbDy'", CheckBox.class);
    target.cbDl = Utils.findRequiredViewAsType(source, R.id.cb_dl, "field 'cbDl'", CheckBox.class);
    target.tvCheckselef = Utils.findRequiredViewAsType(source, R.id.tv_checkselef, "field 'tvCheckselef'", TextView.class);
    target.ltCheckself = Utils.findRequiredViewAsType(source, R.id.lt_checkself, "field 'ltCheckself'", LinearLayout.class);
    target.cbShowwd = Utils.findRequiredViewAsType(source, R.id.cb_showwd, "field 'cbShowwd'", CheckBox.class);
    target.ltWd = Utils.findRequiredViewAsType(source, R.id.lt_wd, "field 'ltWd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameteSettingActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind call reaches the throw above.
    this.target = null;

    target.seekBarPressure = null;
    target.seekbarBg = null;
    target.seekBarPressureAn = null;
    target.seekbarBgan = null;
    target.tvPressure = null;
    target.tvPrean = null;
    target.tvResetdianya = null;
    target.tvResetdianliu = null;
    target.cbShowdy = null;
    target.cbShowdl = null;
    target.cbShowgl = null;
    target.cbDy = null;
    target.cbDl = null;
    target.tvCheckselef = null;
    target.ltCheckself = null;
    target.cbShowwd = null;
    target.ltWd = null;
  }
}

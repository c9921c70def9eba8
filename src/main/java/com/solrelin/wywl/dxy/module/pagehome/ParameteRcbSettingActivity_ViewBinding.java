/*
 * Looks up each annotated view of a ParameteRcbSettingActivity under a root view and stores it in
 * the activity's field; unbind nulls the same 41 fields again. The one-argument constructor uses
 * the window's decor view as that root, so the activity's content view has to be set before
 * binding. A missing id or a view of the wrong type throws IllegalStateException at that field,
 * and the fields after it stay unset.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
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

/**
 * Binds ParameteRcbSettingActivity's view fields by id, and clears them again on unbind.
 */
public class ParameteRcbSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private ParameteRcbSettingActivity target;

  @UiThread
  public ParameteRcbSettingActivity_ViewBinding(ParameteRcbSettingActivity target) {
    // Delegates with the decor view, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParameteRcbSettingActivity_ViewBinding(ParameteRcbSettingActivity target, View source) {
    this.target = target;

    // Seven reset labels, tv_reset through tv_reset7. The string argument names the field in the
    // exception message when a lookup fails.
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvReset2 = Utils.findRequiredViewAsType(source, R.id.tv_reset2, "field 'tvReset2'", TextView.class);
    target.tvReset3 = Utils.findRequiredViewAsType(source, R.id.tv_reset3, "field 'tvReset3'", TextView.class);
    target.tvReset4 = Utils.findRequiredViewAsType(source, R.id.tv_reset4, "field 'tvReset4'", TextView.class);
    target.tvReset5 = Utils.findRequiredViewAsType(source, R.id.tv_reset5, "field 'tvReset5'", TextView.class);
    target.tvReset6 = Utils.findRequiredViewAsType(source, R.id.tv_reset6, "field 'tvReset6'", TextView.class);
    target.tvReset7 = Utils.findRequiredViewAsType(source, R.id.tv_reset7, "field 'tvReset7'", TextView.class);
    // Each of the seven slider rows pairs a pressure slider (seekBar…) with a plain SeekBar
    // (seekbar_bg…), each bound from its own id.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBarPressure.class);
    target.seekbarBg = Utils.findRequiredViewAsType(source, R.id.seekbar_bg, "field 'seekbarBg'", SeekBar.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.seekBar2, "field 'seekBar2'", SeekBarPressure.class);
    target.seekbarBg2 = Utils.findRequiredViewAsType(source, R.id.seekbar_bg2, "field 'seekbarBg2'", SeekBar.class);
    target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.seekBar3, "field 'seekBar3'", SeekBarPressure.class);
    target.seekbarBg3 = Utils.findRequiredViewAsType(source, R.id.seekbar_bg3, "field 'seekbarBg3'", SeekBar.class);
    target.seekBar4 = Utils.findRequiredViewAsType(source, R.id.seekBar4, "field 'seekBar4'", SeekBarPressure.class);
    target.seekbarBg4 = Utils.findRequiredViewAsType(source, R.id.seekbar_bg4, "field 'seekbarBg4'", SeekBar.class);
    target.seekBar5 = Utils.findRequiredViewAsType(source, R.id.seekBar5, "field 'seekBar5'", SeekBarPressure.class);
    target.seekbarBg5 = Utils.findRequiredViewAsType(source, R.id.seekbar_bg5, "field 'seekbarBg5'", SeekBar.class);
    // Row six alone is bound as SeekBarPressureOne, so the view with id seekBar6 in the layout
    // must be of that type.
    target.seekBar6 = Utils.findRequiredViewAsType(source, R.id.seekBar6, "field 'seekBar6'", SeekBarPressureOne.class);
    target.seekbarBg6 = Utils.findRequiredViewAsType(source, R.id.seekbar_bg6, "field 'seekbarBg6'", SeekBar.class);
    target.seekBar7 = Utils.findRequiredViewAsType(source, R.id.seekBar7, "field 'seekBar7'", SeekBarPressure.class);
    target.seekbarBg7 = Utils.findRequiredViewAsType(source, R.id.seekbar_bg7, "field 'seekbarBg7'", SeekBar.class);
    // Seven labels, tv_huifuzhi through tv_huifuzhi7, one per slider row.
    target.tvHuifuzhi = Utils.findRequiredViewAsType(source, R.id.tv_huifuzhi, "field 'tvHuifuzhi'", TextView.class);
    target.tvHuifuzhi2 = Utils.findRequiredViewAsType(source, R.id.tv_huifuzhi2, "field 'tvHuifuzhi2'", TextView.class);
    target.tvHuifuzhi3 = Utils.findRequiredViewAsType(source, R.id.tv_huifuzhi3, "field 'tvHuifuzhi3'", TextView.class);
    target.tvHuifuzhi4 = Utils.findRequiredViewAsType(source, R.id.tv_huifuzhi4, "field 'tvHuifuzhi4'", TextView.class);
    target.tvHuifuzhi5 = Utils.findRequiredViewAsType(source, R.id.tv_huifuzhi5, "field 'tvHuifuzhi5'", TextView.class);
    target.tvHuifuzhi6 = Utils.findRequiredViewAsType(source, R.id.tv_huifuzhi6, "field 'tvHuifuzhi6'", TextView.class);
    target.tvHuifuzhi7 = Utils.findRequiredViewAsType(source, R.id.tv_huifuzhi7, "field 'tvHuifuzhi7'", TextView.class);
    // The lt_zhuanye container and the iv_zhuanye icon are bound apart from the per-row fields.
    target.ltZhuanye = Utils.findRequiredViewAsType(source, R.id.lt_zhuanye, "field 'ltZhuanye'", LinearLayout.class);
    // Seven TextView labels bound from the ids qianyayaset through guogonglvset.
    target.qianyayaset = Utils.findRequiredViewAsType(source, R.id.qianyayaset, "field 'qianyayaset'", TextView.class);
    target.guoyaset = Utils.findRequiredViewAsType(source, R.id.guoyaset, "field 'guoyaset'", TextView.class);
    target.wenduset = Utils.findRequiredViewAsType(source, R.id.wenduset, "field 'wenduset'", TextView.class);
    target.guozaiset = Utils.findRequiredViewAsType(source, R.id.guozaiset, "field 'guozaiset'", TextView.class);
    target.loudianset = Utils.findRequiredViewAsType(source, R.id.loudianset, "field 'loudianset'", TextView.class);
    target.shunshiset = Utils.findRequiredViewAsType(source, R.id.shunshiset, "field 'shunshiset'", TextView.class);
    target.guogonglvset = Utils.findRequiredViewAsType(source, R.id.guogonglvset, "field 'guogonglvset'", TextView.class);
    target.ivZhuanye = Utils.findRequiredViewAsType(source, R.id.iv_zhuanye, "field 'ivZhuanye'", ImageView.class);
    // Containers lt4 to lt7 are bound as LinearLayout; the layout's views at these ids must be of
    // that type.
    target.lt4 = Utils.findRequiredViewAsType(source, R.id.lt4, "field 'lt4'", LinearLayout.class);
    target.lt5 = Utils.findRequiredViewAsType(source, R.id.lt5, "field 'lt5'", LinearLayout.class);
    target.lt6 = Utils.findRequiredViewAsType(source, R.id.lt6, "field 'lt6'", LinearLayout.class);
    target.lt7 = Utils.findRequiredViewAsType(source, R.id.lt7, "field 'lt7'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameteRcbSettingActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding reads as unbound from this point on.
    this.target = null;

    // Every field set in the constructor is nulled here, which releases the activity's references
    // to the views. A field added to the constructor needs a matching line in this list.
    target.tvReset = null;
    target.tvReset2 = null;
    target.tvReset3 = null;
    target.tvReset4 = null;
    target.tvReset5 = null;
    target.tvReset6 = null;
    target.tvReset7 = null;
    target.seekBar = null;
    target.seekbarBg = null;
    target.seekBar2 = null;
    target.seekbarBg2 = null;
    target.seekBar3 = null;
    target.seekbarBg3 = null;
    target.seekBar4 = null;
    target.seekbarBg4 = null;
    target.seekBar5 = null;
    target.seekbarBg5 = null;
    target.seekBar6 = null;
    target.seekbarBg6 = null;
    target.seekBar7 = null;
    target.seekbarBg7 = null;
    target.tvHuifuzhi = null;
    target.tvHuifuzhi2 = null;
    target.tvHuifuzhi3 = null;
    target.tvHuifuzhi4 = null;
    target.tvHuifuzhi5 = null;
    target.tvHuifuzhi6 = null;
    target.tvHuifuzhi7 = null;
    target.ltZhuanye = null;
    target.qianyayaset = null;
    target.guoyaset = null;
    target.wenduset = null;
    target.guozaiset = null;
    target.loudianset = null;
    target.shunshiset = null;
    target.guogonglvset = null;
    target.ivZhuanye = null;
    target.lt4 = null;
    target.lt5 = null;
    target.lt6 = null;
    target.lt7 = null;
  }
}

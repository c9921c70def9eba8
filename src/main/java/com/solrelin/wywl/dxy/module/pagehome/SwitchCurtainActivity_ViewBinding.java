/*
 * Connects the curtain screen's nine view fields to their layout views by resource id and clears
 * them on unbind. The lookups cover both the tap row and the press-and-hold row. Both rows must
 * therefore exist in the layout, even though the screen shows only one of them at a time.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SwitchCurtainActivity_ViewBinding implements Unbinder {
  private SwitchCurtainActivity target;

  @UiThread
  public SwitchCurtainActivity_ViewBinding(SwitchCurtainActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCurtainActivity_ViewBinding(SwitchCurtainActivity target, View source) {
    this.target = target;

    // Each view is cast to the class named in the lookup. A missing id or a different type throws,
    // and the quoted field name appears in that error.
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", LinearLayout.class);
    target.ltLongclick = Utils.findRequiredViewAsType(source, R.id.lt_longclick, "field 'ltLongclick'", LinearLayout.class);
    target.ltClick = Utils.findRequiredViewAsType(source, R.id.lt_click, "field 'ltClick'", LinearLayout.class);
    target.ivCurtainStop = Utils.findRequiredViewAsType(source, R.id.iv_curtain_stop, "field 'ivCurtainStop'", ImageButton.class);
    target.ivCurtainClose = Utils.findRequiredViewAsType(source, R.id.iv_curtain_close, "field 'ivCurtainClose'", ImageButton.class);
    target.ivCurtainOpen = Utils.findRequiredViewAsType(source, R.id.iv_curtain_open, "field 'ivCurtainOpen'", ImageButton.class);
    target.rtStop = Utils.findRequiredViewAsType(source, R.id.rt_stop, "field 'rtStop'", RelativeLayout.class);
    target.ivCurtainCloselong = Utils.findRequiredViewAsType(source, R.id.iv_curtain_closelong, "field 'ivCurtainCloselong'", ImageButton.class);
    target.ivCurtainOpenlong = Utils.findRequiredViewAsType(source, R.id.iv_curtain_openlong, "field 'ivCurtainOpenlong'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCurtainActivity target = this.target;
    // The first unbind nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltBg = null;
    target.ltLongclick = null;
    target.ltClick = null;
    target.ivCurtainStop = null;
    target.ivCurtainClose = null;
    target.ivCurtainOpen = null;
    target.rtStop = null;
    target.ivCurtainCloselong = null;
    target.ivCurtainOpenlong = null;
  }
}

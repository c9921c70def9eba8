/*
 * Looks up each view of the SwitchSmartLightActivity layout by resource id and stores it in the
 * activity's matching field, then clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view and the two-argument one searches any given root,
 * so both share the same lookups. A binding object holds the activity only from construction until
 * unbind. Unbind may run once: a second call finds target null and throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ShadowContainer;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorWheelView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can release the view references
 * when the activity's views go away.
 */
public class SwitchSmartLightActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. Unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private SwitchSmartLightActivity target;

  /**
   * Uses the whole window's decor view as the search root, so every id below must be present in
   * the activity's content once its layout is set. If the window has no content yet, the first
   * lookup fails.
   */
  @UiThread
  public SwitchSmartLightActivity_ViewBinding(SwitchSmartLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchSmartLightActivity_ViewBinding(SwitchSmartLightActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when
    // the id is missing from the layout or the view is not of the given class. A layout change
    // that drops or retypes any of these views therefore fails here at bind time, not later as a
    // null field.
    target.ivLamplight = Utils.findRequiredViewAsType(source, R.id.iv_lamplight, "field 'ivLamplight'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", RelativeLayout.class);
    target.seekbarLight = Utils.findRequiredViewAsType(source, R.id.seekbar_light, "field 'seekbarLight'", SeekBar.class);
    target.tvNumlight = Utils.findRequiredViewAsType(source, R.id.tv_numlight, "field 'tvNumlight'", TextView.class);
    target.lt1 = Utils.findRequiredViewAsType(source, R.id.lt1, "field 'lt1'", LinearLayout.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorWheelView.class);
    target.lt2 = Utils.findRequiredViewAsType(source, R.id.lt2, "field 'lt2'", LinearLayout.class);
    target.seekbarSewen = Utils.findRequiredViewAsType(source, R.id.seekbar_sewen, "field 'seekbarSewen'", SeekBar.class);
    target.lt3 = Utils.findRequiredViewAsType(source, R.id.lt3, "field 'lt3'", LinearLayout.class);
    target.lt4 = Utils.findRequiredViewAsType(source, R.id.lt4, "field 'lt4'", LinearLayout.class);
    target.ivBrightness = Utils.findRequiredViewAsType(source, R.id.iv_brightness, "field 'ivBrightness'", ImageView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tvBrightness'", TextView.class);
    target.ltBrightness = Utils.findRequiredViewAsType(source, R.id.lt_brightness, "field 'ltBrightness'", LinearLayout.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.ltColor = Utils.findRequiredViewAsType(source, R.id.lt_color, "field 'ltColor'", LinearLayout.class);
    target.ivSewen = Utils.findRequiredViewAsType(source, R.id.iv_sewen, "field 'ivSewen'", ImageView.class);
    target.tvSewen = Utils.findRequiredViewAsType(source, R.id.tv_sewen, "field 'tvSewen'", TextView.class);
    target.ltSewen = Utils.findRequiredViewAsType(source, R.id.lt_sewen, "field 'ltSewen'", LinearLayout.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    target.ivAdd4 = Utils.findRequiredViewAsType(source, R.id.iv_add4, "field 'ivAdd4'", ImageView.class);
    // The four background views are bound as ShadowContainer, the project's own view class, so
    // their layout entries must use that type or the lookup throws.
    target.ivBgadd1 = Utils.findRequiredViewAsType(source, R.id.iv_bgadd1, "field 'ivBgadd1'", ShadowContainer.class);
    target.ivBgadd2 = Utils.findRequiredViewAsType(source, R.id.iv_bgadd2, "field 'ivBgadd2'", ShadowContainer.class);
    target.ivBgadd3 = Utils.findRequiredViewAsType(source, R.id.iv_bgadd3, "field 'ivBgadd3'", ShadowContainer.class);
    target.ivBgadd4 = Utils.findRequiredViewAsType(source, R.id.iv_bgadd4, "field 'ivBgadd4'", ShadowContainer.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind to release further bindings must still
   * call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, so the activity's fields can still
    // be cleared after the binding has forgotten the activity.
    SwitchSmartLightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping these views alive. Any later use of them
    // fails with a NullPointerException instead of touching views that are no longer shown.
    target.ivLamplight = null;
    target.ivLight = null;
    target.relativeBg = null;
    target.seekbarLight = null;
    target.tvNumlight = null;
    target.lt1 = null;
    target.colorPickerView = null;
    target.lt2 = null;
    target.seekbarSewen = null;
    target.lt3 = null;
    target.lt4 = null;
    target.ivBrightness = null;
    target.tvBrightness = null;
    target.ltBrightness = null;
    target.ivColor = null;
    target.tvColor = null;
    target.ltColor = null;
    target.ivSewen = null;
    target.tvSewen = null;
    target.ltSewen = null;
    target.ivSwitch = null;
    target.ltContainer = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.ivAdd4 = null;
    target.ivBgadd1 = null;
    target.ivBgadd2 = null;
    target.ivBgadd3 = null;
    target.ivBgadd4 = null;
  }
}

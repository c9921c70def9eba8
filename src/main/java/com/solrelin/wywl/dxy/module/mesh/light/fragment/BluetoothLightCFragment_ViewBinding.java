/*
 * Binds BluetoothLightCFragment's brightness SeekBar and label from the inflated view, failing
 * when either id is missing. unbind clears both fields, so a second unbind throws.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluetoothLightCFragment_ViewBinding implements Unbinder {
  private BluetoothLightCFragment target;

  @UiThread
  public BluetoothLightCFragment_ViewBinding(BluetoothLightCFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has the wrong type.
    target.lightCLightness = Utils.findRequiredViewAsType(source, R.id.lightCLightness, "field 'lightCLightness'", SeekBar.class);
    target.mLightnessText = Utils.findRequiredViewAsType(source, R.id.mLightnessText, "field 'mLightnessText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothLightCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightCLightness = null;
    target.mLightnessText = null;
  }
}

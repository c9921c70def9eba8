/*
 * Fills the five view fields of BluetoothUrActivity from a view hierarchy and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form searches any given root. Each lookup requires the view to exist and, for the
 * ImageView and TextView fields, to have that type. unbind may be called once, after which the
 * activity's bound fields are null.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluetoothUrActivity_ViewBinding implements Unbinder {
  private BluetoothUrActivity target;

  @UiThread
  public BluetoothUrActivity_ViewBinding(BluetoothUrActivity target) {
    // Searches the whole window content, so all five ids must appear somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothUrActivity_ViewBinding(BluetoothUrActivity target, View source) {
    this.target = target;

    target.bluetoothUrCurtainsLeft = Utils.findRequiredViewAsType(source, R.id.bluetoothUrCurtainsLeft, "field 'bluetoothUrCurtainsLeft'", ImageView.class);
    target.bluetoothUrCurtainsRight = Utils.findRequiredViewAsType(source, R.id.bluetoothUrCurtainsRight, "field 'bluetoothUrCurtainsRight'", ImageView.class);
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.bluetoothUrCurtainsPosition = Utils.findRequiredViewAsType(source, R.id.bluetoothUrCurtainsPosition, "field 'bluetoothUrCurtainsPosition'", TextView.class);
    target.bluetoothUrContainer = Utils.findRequiredView(source, R.id.bluetoothUrContainer, "field 'bluetoothUrContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothUrActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bluetoothUrCurtainsLeft = null;
    target.bluetoothUrCurtainsRight = null;
    target.includeOutline = null;
    target.bluetoothUrCurtainsPosition = null;
    target.bluetoothUrContainer = null;
  }
}

/*
 * Connects the APADS8AND10Activity view fields to views in its layout and later disconnects them.
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id under the given root. Each lookup fails if the view is missing or of the wrong type.
 * unbind may run once: it clears the target reference first, so a second call throws, and then
 * nulls each bound field.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class APADS8AND10Activity_ViewBinding implements Unbinder {
  private APADS8AND10Activity target;

  @UiThread
  public APADS8AND10Activity_ViewBinding(APADS8AND10Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APADS8AND10Activity_ViewBinding(APADS8AND10Activity target, View source) {
    this.target = target;

    // The quoted field name is what the failure message reports when this id is not found under
    // source.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.device_id = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'device_id'", TextView.class);
    target.device_category = Utils.findRequiredViewAsType(source, R.id.device_category, "field 'device_category'", TextView.class);
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APADS8AND10Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.roomName = null;
    target.tv_online = null;
    target.device_id = null;
    target.device_category = null;
    target.iv_online = null;
  }
}

/*
 * Binds each @BindView field of ShortCutKeySettingActivity by looking up its view id under a root
 * view and assigning the typed view to the activity. unbind clears every one of those fields.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ShortCutKeySettingActivity_ViewBinding implements Unbinder {
  private ShortCutKeySettingActivity target;

  @UiThread
  public ShortCutKeySettingActivity_ViewBinding(ShortCutKeySettingActivity target) {
    // With only the activity given, the window's decor view is used as the root, so ids are
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortCutKeySettingActivity_ViewBinding(ShortCutKeySettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ltLocation = Utils.findRequiredViewAsType(source, R.id.lt_location, "field 'ltLocation'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ltImage = Utils.findRequiredViewAsType(source, R.id.lt_image, "field 'ltImage'", LinearLayout.class);
    target.tvBedevice = Utils.findRequiredViewAsType(source, R.id.tv_bedevice, "field 'tvBedevice'", TextView.class);
    target.rlvDevice = Utils.findRequiredViewAsType(source, R.id.rlv_device, "field 'rlvDevice'", RecyclerView.class);
    target.btComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'btComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; after the first call target is null and a second call throws.
    ShortCutKeySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so the binder no longer
    // holds the activity.
    this.target = null;

    target.tvName = null;
    target.ltName = null;
    target.tvLocation = null;
    target.ltLocation = null;
    target.ivImage = null;
    target.ltImage = null;
    target.tvBedevice = null;
    target.rlvDevice = null;
    target.btComplete = null;
  }
}

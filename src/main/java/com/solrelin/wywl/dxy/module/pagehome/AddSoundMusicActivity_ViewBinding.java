/*
 * Connects the four @BindView fields of AddSoundMusicActivity to their views by id, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view.
 * unbind can succeed only once, because it clears target before nulling the fields.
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

public class AddSoundMusicActivity_ViewBinding implements Unbinder {
  private AddSoundMusicActivity target;

  @UiThread
  public AddSoundMusicActivity_ViewBinding(AddSoundMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSoundMusicActivity_ViewBinding(AddSoundMusicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the quoted field description in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStepwifi = Utils.findRequiredViewAsType(source, R.id.iv_stepwifi, "field 'ivStepwifi'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSoundMusicActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivStepwifi = null;
    target.tvConfirm = null;
    target.tvImei = null;
  }
}

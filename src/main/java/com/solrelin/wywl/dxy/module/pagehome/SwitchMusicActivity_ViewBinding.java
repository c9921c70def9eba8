/*
 * Butter Knife view binding for SwitchMusicActivity: the constructors look up the view for each
 * @BindView field by id in a view tree and assign it to the activity, and unbind clears those
 * fields again. The binding keeps the activity as its target until unbind, which may run only
 * once.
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

public class SwitchMusicActivity_ViewBinding implements Unbinder {
  private SwitchMusicActivity target;

  @UiThread
  public SwitchMusicActivity_ViewBinding(SwitchMusicActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchMusicActivity_ViewBinding(SwitchMusicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted field name appears in that message.
    target.tvMusicmode = Utils.findRequiredViewAsType(source, R.id.tv_musicmode, "field 'tvMusicmode'", TextView.class);
    target.tvMusicname = Utils.findRequiredViewAsType(source, R.id.tv_musicname, "field 'tvMusicname'", TextView.class);
    target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
    target.seekbarLight = Utils.findRequiredViewAsType(source, R.id.seekbar_light, "field 'seekbarLight'", SeekBar.class);
    target.ivMusicMode = Utils.findRequiredViewAsType(source, R.id.iv_music_mode, "field 'ivMusicMode'", ImageView.class);
    target.ivBefor = Utils.findRequiredViewAsType(source, R.id.iv_befor, "field 'ivBefor'", ImageView.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.ltSwitch = Utils.findRequiredViewAsType(source, R.id.lt_switch, "field 'ltSwitch'", LinearLayout.class);
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'ltBg'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    // includeOutline is a plain View, so no type cast is checked for it.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchMusicActivity target = this.target;
    // A second call finds target null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer holds the activity once unbind has run.
    this.target = null;

    // Nulling the view fields lets the views be released while the activity object still exists;
    // code reading these fields after unbind gets null.
    target.tvMusicmode = null;
    target.tvMusicname = null;
    target.ivJingyin = null;
    target.seekbarLight = null;
    target.ivMusicMode = null;
    target.ivBefor = null;
    target.ivStop = null;
    target.ivNext = null;
    target.ivMenu = null;
    target.ltSwitch = null;
    target.ltBg = null;
    target.ivClose = null;
    target.tvSwitch = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}

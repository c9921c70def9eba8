/*
 * Binds the eighteen view fields of TvControlFragment to the views with matching ids under a given
 * root view, and clears them again on unbind. The constructor does every lookup at once, so the
 * fragment's fields can be used only after it returns. unbind nulls the same fields and drops its
 * reference to the fragment, which allows exactly one unbind per binding object.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RoundMenuViewTv;

public class TvControlFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private TvControlFragment target;

  /**
   * Each lookup needs a view with that id under source whose type matches the given class;
   * otherwise the library throws, and the quoted field description goes into the message, so a
   * layout missing one of these ids fails here rather than at first use.
   */
  @UiThread
  public TvControlFragment_ViewBinding(TvControlFragment target, View source) {
    this.target = target;

    target.ivZanting = Utils.findRequiredViewAsType(source, R.id.iv_zanting, "field 'ivZanting'", ImageView.class);
    target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.ivPdadd = Utils.findRequiredViewAsType(source, R.id.iv_pdadd, "field 'ivPdadd'", ImageView.class);
    target.ivPddelete = Utils.findRequiredViewAsType(source, R.id.iv_pddelete, "field 'ivPddelete'", ImageView.class);
    target.ltPd = Utils.findRequiredViewAsType(source, R.id.lt_pd, "field 'ltPd'", LinearLayout.class);
    target.ltVoice = Utils.findRequiredViewAsType(source, R.id.lt_voice, "field 'ltVoice'", LinearLayout.class);
    target.ivAvtv = Utils.findRequiredViewAsType(source, R.id.iv_avtv, "field 'ivAvtv'", ImageView.class);
    target.ivVoiceadd = Utils.findRequiredViewAsType(source, R.id.iv_voiceadd, "field 'ivVoiceadd'", ImageView.class);
    target.ivVoicedelete = Utils.findRequiredViewAsType(source, R.id.iv_voicedelete, "field 'ivVoicedelete'", ImageView.class);
    // roundMenuView is the only field of the app's own view type, RoundMenuViewTv, so the layout
    // must declare that class for this id or the type check fails.
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundMenuView, "field 'roundMenuView'", RoundMenuViewTv.class);
    target.iv123 = Utils.findRequiredViewAsType(source, R.id.iv_123, "field 'iv123'", ImageView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvDaoshi = Utils.findRequiredViewAsType(source, R.id.tv_daoshi, "field 'tvDaoshi'", TextView.class);
    // rtInclude is looked up as a RelativeLayout, so the view with this id must be one for the
    // cast to pass.
    target.rtInclude = Utils.findRequiredViewAsType(source, R.id.rt_include, "field 'rtInclude'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is kept in a local before the field is reset, so its views can still be nulled
    // after this.target is cleared.
    TvControlFragment target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the fragment's references to the views while the fragment
    // object itself stays alive.
    target.ivZanting = null;
    target.ivJingyin = null;
    target.ivOpen = null;
    target.ivPdadd = null;
    target.ivPddelete = null;
    target.ltPd = null;
    target.ltVoice = null;
    target.ivAvtv = null;
    target.ivVoiceadd = null;
    target.ivVoicedelete = null;
    target.roundMenuView = null;
    target.iv123 = null;
    target.ivCaidan = null;
    target.ivBack = null;
    target.tvConfirm = null;
    target.tvNext = null;
    target.tvDaoshi = null;
    target.rtInclude = null;
  }
}

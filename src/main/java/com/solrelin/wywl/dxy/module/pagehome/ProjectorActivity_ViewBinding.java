/*
 * Looks up each view a ProjectorActivity needs by its resource id, checks it against the declared
 * widget class and stores it in the matching activity field. unbind later sets each of those
 * fields back to null. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root view it is given. The binding holds the activity
 * until unbind, and a second unbind throws because that reference is cleared first.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RoundMenuViewTv;

public class ProjectorActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterward marks the binding as cleared.
     */
    private ProjectorActivity target;

    @UiThread
    public ProjectorActivity_ViewBinding(ProjectorActivity target) {
        // The decor view is the search root, so the activity's content must already be set, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectorActivity_ViewBinding(ProjectorActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.rtInclude = Utils.findRequiredViewAsType(source, R.id.rt_include, "field 'rtInclude'", RelativeLayout.class);
        target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
        target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
        target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        target.ivAuto = Utils.findRequiredViewAsType(source, R.id.iv_auto, "field 'ivAuto'", ImageView.class);
        target.ivBefore = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'ivBefore'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        // ivVideo and ivComputer are looked up as TextView, not ImageView, so the activity must
        // declare them with a type a TextView can be assigned to.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", TextView.class);
        target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
        target.ivComputer = Utils.findRequiredViewAsType(source, R.id.iv_computer, "field 'ivComputer'", TextView.class);
        target.ivPicadd = Utils.findRequiredViewAsType(source, R.id.iv_picadd, "field 'ivPicadd'", ImageView.class);
        target.ivPicdelete = Utils.findRequiredViewAsType(source, R.id.iv_picdelete, "field 'ivPicdelete'", ImageView.class);
        target.ivVoiceadd = Utils.findRequiredViewAsType(source, R.id.iv_voiceadd, "field 'ivVoiceadd'", ImageView.class);
        target.ivVoicedelete = Utils.findRequiredViewAsType(source, R.id.iv_voicedelete, "field 'ivVoicedelete'", ImageView.class);
        // The view at this id must be a RoundMenuViewTv or a subclass of it.
        target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundMenuView, "field 'roundMenuView'", RoundMenuViewTv.class);
        target.ivSun = Utils.findRequiredViewAsType(source, R.id.iv_sun, "field 'ivSun'", ImageView.class);
        target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectorActivity target = this.target;
        // A repeated call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even a partly finished unbind cannot run
        // a second time.
        this.target = null;

        // Dropping each view reference lets the views be released while the activity object is
        // still held elsewhere.
        target.rtInclude = null;
        target.ivRate = null;
        target.ivJingyin = null;
        target.ivSwitch = null;
        target.ivAuto = null;
        target.ivBefore = null;
        target.ivNext = null;
        target.ivVideo = null;
        target.ivStop = null;
        target.ivComputer = null;
        target.ivPicadd = null;
        target.ivPicdelete = null;
        target.ivVoiceadd = null;
        target.ivVoicedelete = null;
        target.roundMenuView = null;
        target.ivSun = null;
        target.ivCaidan = null;
        target.ivBack = null;
        target.tvConfirm = null;
        target.tvNext = null;
    }
}

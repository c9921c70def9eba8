/*
 * Looks up each of the activity's widgets by resource id and stores it in the matching field, then
 * clears those fields again on unbind. The constructor does every lookup at once from a single
 * root view. Utils.findRequiredViewAsType fails when an id is absent or its view is of the wrong
 * class. unbind may run only once per binding, because it drops the kept target.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.RoundMenuView;

public class SwitchVideoPlayActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can reach the activity's fields; null marks a binding that is already
     * cleared.
     */
    private SwitchVideoPlayActivity target;

    @UiThread
    public SwitchVideoPlayActivity_ViewBinding(SwitchVideoPlayActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchVideoPlayActivity_ViewBinding(SwitchVideoPlayActivity target, View source) {
        this.target = target;

        // Each string names the field for the error raised when the id is missing or its view does
        // not match the class given.
        target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundMenuView, "field 'roundMenuView'", RoundMenuView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.tvNovideo = Utils.findRequiredViewAsType(source, R.id.tv_novideo, "field 'tvNovideo'", TextView.class);
        target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);

        target.ltTodaywarn = Utils.findRequiredViewAsType(source, R.id.lt_todaywarn, "field 'ltTodaywarn'", LinearLayout.class);
        target.ltAllwarn = Utils.findRequiredViewAsType(source, R.id.lt_allwarn, "field 'ltAllwarn'", LinearLayout.class);
        target.tvTodaywarnnum = Utils.findRequiredViewAsType(source, R.id.tv_todaywarnnum, "field 'tvTodaywarnnum'", TextView.class);
        target.tvAllwarnnum = Utils.findRequiredViewAsType(source, R.id.tv_allwarnnum, "field 'tvAllwarnnum'", TextView.class);

        target.rtBfstate = Utils.findRequiredViewAsType(source, R.id.rt_bfstate, "field 'rtBfstate'", RelativeLayout.class);
        target.tvBfstate = Utils.findRequiredViewAsType(source, R.id.tv_bfstate, "field 'tvBfstate'", TextView.class);

    }


    @Override
    @CallSuper
    public void unbind() {
        SwitchVideoPlayActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its views after unbinding.
        target.roundMenuView = null;
        target.surfaceView = null;
        target.progressBar = null;
        target.ivLock = null;
        target.tvNovideo = null;
        target.rtContainer = null;

        target.ltTodaywarn = null;
        target.ltAllwarn = null;
        target.tvTodaywarnnum = null;
        target.tvAllwarnnum = null;
        target.rtBfstate = null;
        target.tvBfstate = null;
    }
}

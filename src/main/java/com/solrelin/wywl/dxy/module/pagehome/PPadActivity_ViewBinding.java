/*
 * Binds the eight views of the device detail layout into PPadActivity's fields by id, and nulls
 * them on unbind. Each lookup is required, so a layout that lacks one of these ids, or holds it
 * with another view type, fails in the constructor with an exception naming the quoted field
 * instead of leaving that field null. The one-argument constructor searches from the window's
 * decor view, which covers the whole activity content.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class PPadActivity_ViewBinding implements Unbinder {
    private PPadActivity target;

    @UiThread
    public PPadActivity_ViewBinding(PPadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PPadActivity_ViewBinding(PPadActivity target, View source) {
        this.target = target;

        target.ivDevimage = Utils.findRequiredViewAsType(source, R.id.iv_devimage, "field 'ivDevimage'", ImageView.class);
        target.tvDevname = Utils.findRequiredViewAsType(source, R.id.tv_devname, "field 'tvDevname'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDevno = Utils.findRequiredViewAsType(source, R.id.tv_devno, "field 'tvDevno'", TextView.class);
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
        target.tvKq = Utils.findRequiredViewAsType(source, R.id.tv_kq, "field 'tvKq'", TextView.class);
        target.ltDevicestate = Utils.findRequiredViewAsType(source, R.id.lt_devicestate, "field 'ltDevicestate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PPadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call throws
        // IllegalStateException instead of running again.
        this.target = null;

        target.ivDevimage = null;
        target.tvDevname = null;
        target.tvState = null;
        target.tvDevno = null;
        target.tvWd = null;
        target.tvSd = null;
        target.tvKq = null;
        target.ltDevicestate = null;
    }
}

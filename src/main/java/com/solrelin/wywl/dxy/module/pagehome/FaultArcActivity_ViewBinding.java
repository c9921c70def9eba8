/*
 * Connects the thirteen view fields of FaultArcActivity to the views with matching ids, and sets
 * them to null on unbind, so the activity can use the fields directly between the two calls. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. Both run on the UI thread.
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

public class FaultArcActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind, which is how a repeated
     * unbind is detected and rejected.
     */
    private FaultArcActivity target;

    @UiThread
    public FaultArcActivity_ViewBinding(FaultArcActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaultArcActivity_ViewBinding(FaultArcActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view is of a different
        // class, so the layout must contain all thirteen ids listed here.
        target.ivDevimage = Utils.findRequiredViewAsType(source, R.id.iv_devimage, "field 'ivDevimage'", ImageView.class);
        target.tvDevname = Utils.findRequiredViewAsType(source, R.id.tv_devname, "field 'tvDevname'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDevno = Utils.findRequiredViewAsType(source, R.id.tv_devno, "field 'tvDevno'", TextView.class);
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
        target.tvKq = Utils.findRequiredViewAsType(source, R.id.tv_kq, "field 'tvKq'", TextView.class);
        target.ltDevicestate = Utils.findRequiredViewAsType(source, R.id.lt_devicestate, "field 'ltDevicestate'", LinearLayout.class);
        target.tvLiuliang = Utils.findRequiredViewAsType(source, R.id.tv_liuliang, "field 'tvLiuliang'", TextView.class);
        target.tvZijian = Utils.findRequiredViewAsType(source, R.id.tv_zijian, "field 'tvZijian'", TextView.class);
        target.tvFuwei = Utils.findRequiredViewAsType(source, R.id.tv_fuwei, "field 'tvFuwei'", TextView.class);
        target.rtAn = Utils.findRequiredViewAsType(source, R.id.rt_An, "field 'rtAn'", RelativeLayout.class);
        target.ltButton = Utils.findRequiredViewAsType(source, R.id.lt_button, "field 'ltButton'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the same thirteen fields that were bound, so the activity sees null afterwards.
        // @CallSuper requires any overriding subclass to call this method.
        FaultArcActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDevimage = null;
        target.tvDevname = null;
        target.tvState = null;
        target.tvDevno = null;
        target.tvWd = null;
        target.tvSd = null;
        target.tvKq = null;
        target.ltDevicestate = null;
        target.tvLiuliang = null;
        target.tvZijian = null;
        target.tvFuwei = null;
        target.rtAn = null;
        target.ltButton = null;
    }
}

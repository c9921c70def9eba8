/*
 * Connects an AuthLoginSetingActivity to its layout. The constructor finds two containers and two
 * name labels by resource id and stores them in the activity's fields, and unbind clears those
 * fields again.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AuthLoginSetingActivity_ViewBinding implements Unbinder {

    private AuthLoginSetingActivity target;

    @UiThread
    public AuthLoginSetingActivity_ViewBinding(AuthLoginSetingActivity target) {
        // Uses the activity's whole window content as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthLoginSetingActivity_ViewBinding(AuthLoginSetingActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent or the
        // view is not of the given class.
        target.ltWx = Utils.findRequiredViewAsType(source, R.id.lt_wx, "field 'ltWx'", LinearLayout.class);
        target.ltSino = Utils.findRequiredViewAsType(source, R.id.lt_sino, "field 'ltSino'", LinearLayout.class);
        target.tvNameWx = Utils.findRequiredViewAsType(source, R.id.tv_name_wx, "field 'tvNameWx'", TextView.class);
        target.tvNameSino = Utils.findRequiredViewAsType(source, R.id.tv_name_sino, "field 'tvNameSino'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthLoginSetingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a second unbind call hit the check above and throw.
        this.target = null;

        target.ltWx = null;
        target.ltSino = null;
        target.tvNameWx = null;
        target.tvNameSino = null;
    }
}

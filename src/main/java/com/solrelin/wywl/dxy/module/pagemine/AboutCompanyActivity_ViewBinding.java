/*
 * Connects an AboutCompanyActivity to its four text views, found under a given root, and clears
 * them on unbind. Unbind works once per instance.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AboutCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the single allowed unbind.
     */
    private AboutCompanyActivity target;

    @UiThread
    public AboutCompanyActivity_ViewBinding(AboutCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutCompanyActivity_ViewBinding(AboutCompanyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView.
        target.tvCallhelp = Utils.findRequiredViewAsType(source, R.id.tv_callhelp, "field 'tvCallhelp'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.tvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tvSecret'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutCompanyActivity target = this.target;
        // A repeated unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCallhelp = null;
        target.tvAgreement = null;
        target.tvSecret = null;
        target.tvVersion = null;
    }
}

/*
 * Binds the commit button of AccountcancellationActivity from a root view, and releases it on
 * unbind, which may run only once.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AccountcancellationActivity_ViewBinding implements Unbinder {
    private AccountcancellationActivity target;

    @UiThread
    public AccountcancellationActivity_ViewBinding(AccountcancellationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountcancellationActivity_ViewBinding(AccountcancellationActivity target, View source) {
        this.target = target;

        // Throws if bt_commit is missing or is not a Button.
        target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountcancellationActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity must not touch btCommit after this, because the field is now null.
        target.btCommit = null;
    }
}

/*
 * Binds five views of AddPersonActivity: the two input fields, the send button and the two
 * selection labels. unbind releases them, and it may run only once.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddPersonActivity_ViewBinding implements Unbinder {
    private AddPersonActivity target;

    @UiThread
    public AddPersonActivity_ViewBinding(AddPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPersonActivity_ViewBinding(AddPersonActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or has the wrong type. Fields assigned before a
        // failed lookup stay set.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
        target.tvSelectPermission = Utils.findRequiredViewAsType(source, R.id.tv_select_permission, "field 'tvSelectPermission'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPersonActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The popup views are found by the activity itself, so unbind clears only these five
        // fields.
        target.etPhone = null;
        target.etNickname = null;
        target.btLogin = null;
        target.tvSelectPermission = null;
        target.tvSelectTime = null;
    }
}

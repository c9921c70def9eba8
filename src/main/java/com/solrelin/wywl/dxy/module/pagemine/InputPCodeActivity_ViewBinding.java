/*
 * Binds InputPCodeActivity's four annotated view fields to their views by id, and nulls them again
 * on unbind.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.VerificationCodeView;

public class InputPCodeActivity_ViewBinding implements Unbinder {
    private InputPCodeActivity target;

    @UiThread
    public InputPCodeActivity_ViewBinding(InputPCodeActivity target) {
        // With only the activity given, the search root is its window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputPCodeActivity_ViewBinding(InputPCodeActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws instead of
        // leaving the field null, and the description string names the field in that error.
        target.scvEdittext = Utils.findRequiredViewAsType(source, R.id.scv_edittext, "field 'scvEdittext'", VerificationCodeView.class);
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputPCodeActivity target = this.target;
        // unbind may run once; a second call finds target already null and throws. The reference
        // is cleared before the views so the binding holds nothing afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scvEdittext = null;
        target.btLogin = null;
        target.tvPhone = null;
        target.tvTimes = null;


    }
}

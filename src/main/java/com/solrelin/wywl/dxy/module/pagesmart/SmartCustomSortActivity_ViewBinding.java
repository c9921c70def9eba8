/*
 * Binds the sort screen's recycler list and its cancel and complete buttons to the activity's
 * fields by view id, and sets those fields back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

//自定义排序页面
public class SmartCustomSortActivity_ViewBinding implements Unbinder {
    private SmartCustomSortActivity target;

    @UiThread
    public SmartCustomSortActivity_ViewBinding(SmartCustomSortActivity target) {
        // When no view is passed, the ids are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartCustomSortActivity_ViewBinding(SmartCustomSortActivity target, View source) {
        this.target = target;

        target.recyclerSort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recyclerSort'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartCustomSortActivity target = this.target;
        // A second unbind throws, because the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSort = null;
        target.tvCancel = null;
        target.tvComplete = null;
    }
}

/*
 * Fills the six view fields of SafetyAssessmentActivity with views found by id under a root view,
 * and unbind clears them again so the activity holds none of them afterward. The binding keeps the
 * activity in target until unbind, which may run only once.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ArcProgressBar3;

public class SafetyAssessmentActivity_ViewBinding implements Unbinder {
    private SafetyAssessmentActivity target;

    @UiThread
    public SafetyAssessmentActivity_ViewBinding(SafetyAssessmentActivity target) {
        // With no root given, lookups start at the window's decor view, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafetyAssessmentActivity_ViewBinding(SafetyAssessmentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, so a
        // layout without any of these six ids fails here rather than later.
        target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgressBar3.class);
        target.arcTextMark = Utils.findRequiredViewAsType(source, R.id.arc_text_mark, "field 'arcTextMark'", TextView.class);
        target.tvLevelrisk = Utils.findRequiredViewAsType(source, R.id.tv_levelrisk, "field 'tvLevelrisk'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafetyAssessmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a second unbind call fail at the check
        // above.
        this.target = null;

        target.arcProgress = null;
        target.arcTextMark = null;
        target.tvLevelrisk = null;
        target.tvUpdate = null;
        target.container = null;
        target.rvRecyclerview = null;
    }
}

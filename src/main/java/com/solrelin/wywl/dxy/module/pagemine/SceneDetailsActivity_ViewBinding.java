/*
 * Connects the views of SceneDetailsActivity to its fields. These are five title-bar widgets (back
 * button, middle and right text, right image, and the bar's container) and two groups of six
 * TextViews. The one-argument constructor searches the window's decor view. unbind nulls every
 * field it set and can run only once, because it clears target before anything else.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SceneDetailsActivity_ViewBinding implements Unbinder {

    private SceneDetailsActivity target;
    @UiThread
    public SceneDetailsActivity_ViewBinding(SceneDetailsActivity target) {
        // Using the decor view means the content layout must already be set, or the required
        // lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneDetailsActivity_ViewBinding(SceneDetailsActivity target, View source) {
        this.target=target;

        // The back button is looked up as a RadioButton, so the layout view with id btn_back must
        // be that type, or the lookup throws.
        target.btnBack=Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RadioButton.class);
        target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
        target.titleRight=Utils.findRequiredViewAsType(source,R.id.title_right,"field 'titleRight'",TextView.class);
        target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
        // commonTitle is the ConstraintLayout that holds the title-bar widgets bound just above.
        target.commonTitle=Utils.findRequiredViewAsType(source,R.id.common_title,"field 'commonTitle'",ConstraintLayout.class);

        // This is the first group of six detail TextViews. Each id must exist in the layout,
        // because a required lookup throws when a view is missing.
        target.title=Utils.findRequiredViewAsType(source,R.id.title,"field 'title'",TextView.class);
        target.invitationId=Utils.findRequiredViewAsType(source,R.id.invitationId,"field 'invitationId'",TextView.class);
        target.areapath=Utils.findRequiredViewAsType(source,R.id.areapath,"field 'areapath'",TextView.class);
        target.homename=Utils.findRequiredViewAsType(source,R.id.homename,"field 'homename'",TextView.class);
        target.datetime=Utils.findRequiredViewAsType(source,R.id.datetime,"field 'datetime'",TextView.class);
        target.homeroom=Utils.findRequiredViewAsType(source,R.id.homeroom,"field 'homeroom'",TextView.class);


        // This is the second group, the ids ending in 1. It has the same six fields as the group
        // above, so the layout must contain both sets.
        target.title1=Utils.findRequiredViewAsType(source,R.id.title1,"field 'title1'",TextView.class);
        target.invitationId1=Utils.findRequiredViewAsType(source,R.id.invitationId1,"field 'invitationId1'",TextView.class);
        target.areapath1=Utils.findRequiredViewAsType(source,R.id.areapath1,"field 'areapath1'",TextView.class);
        target.homename1=Utils.findRequiredViewAsType(source,R.id.homename1,"field 'homename1'",TextView.class);
        target.homeroom1=Utils.findRequiredViewAsType(source,R.id.homeroom1,"field 'homeroom1'",TextView.class);
        target.datetime1=Utils.findRequiredViewAsType(source,R.id.datetime1,"field 'datetime1'",TextView.class);

    }
    /**
     * Unbind target
     */
    @Override
    @CallSuper
    public void unbind() {
        SceneDetailsActivity target = this.target;
        // After the first unbind, target is null, so calling unbind again throws instead of
        // silently nulling nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The title-bar references are released first, then both text groups, so every field bound
        // in the constructor is cleared.
        target.btnBack = null;
        target.titleMiddle  = null;
        target.titleRight = null;
        target.titleImageRight = null;
        target.commonTitle = null;

        target.title = null;
        target.invitationId = null;
        target.areapath = null;
        target.homename = null;
        target.datetime = null;
        target.homeroom = null;


        // These nulls match the six lookups of the second group. A field added to the constructor
        // must also be cleared here.
        target.title1 = null;
        target.invitationId1 = null;
        target.areapath1 = null;
        target.homename1 = null;
        target.homeroom1 = null;
        target.datetime1 = null;
    }

}

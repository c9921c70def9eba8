/*
 * Connects the twelve TextView fields of SceneDetailsActivity2 to views by id, and later releases
 * them. The one-argument constructor searches the window's decor view, and the two-argument form
 * searches any given root. unbind may run only once: it clears the target first, so a second call
 * fails.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SceneDetailsActivity2_ViewBinding implements Unbinder {

    private SceneDetailsActivity2 target;
    @UiThread
    public SceneDetailsActivity2_ViewBinding(SceneDetailsActivity2 target) {
        // The decor view holds the whole window, so every id below is searched in the activity's
        // full view tree. This needs the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneDetailsActivity2_ViewBinding(SceneDetailsActivity2 target, View source) {
        this.target=target;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
        // quoted field name identifies the failing field in that error.
        target.title1=Utils.findRequiredViewAsType(source,R.id.title1,"field 'title1'",TextView.class);
        target.invitationId1=Utils.findRequiredViewAsType(source,R.id.invitationId1,"field 'invitationId1'",TextView.class);
        target.areapath1=Utils.findRequiredViewAsType(source,R.id.areapath1,"field 'areapath1'",TextView.class);
        target.homename1=Utils.findRequiredViewAsType(source,R.id.homename1,"field 'homename1'",TextView.class);
        target.homeroom1=Utils.findRequiredViewAsType(source,R.id.homeroom1,"field 'homeroom1'",TextView.class);
        target.datetime1=Utils.findRequiredViewAsType(source,R.id.datetime1,"field 'datetime1'",TextView.class);
        target.title=Utils.findRequiredViewAsType(source,R.id.title,"field 'title'",TextView.class);
        target.invitationId=Utils.findRequiredViewAsType(source,R.id.invitationId,"field 'invitationId'",TextView.class);
        target.areapath=Utils.findRequiredViewAsType(source,R.id.areapath,"field 'areapath'",TextView.class);
        target.homename=Utils.findRequiredViewAsType(source,R.id.homename,"field 'homename'",TextView.class);
        target.homeroom=Utils.findRequiredViewAsType(source,R.id.homeroom,"field 'homeroom'",TextView.class);
        target.datetime=Utils.findRequiredViewAsType(source,R.id.datetime,"field 'datetime'",TextView.class);
    }
    /**
     * Unbind target
     */
    @Override
    @CallSuper
    public void unbind() {
        SceneDetailsActivity2 target = this.target;
        // A second unbind finds target already null and throws, which marks a repeated unbind as a
        // usage error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views after unbind. Any
        // later use of these fields in the activity will see null.
        target.title1 = null;
        target.invitationId1 = null;
        target.areapath1 =null;
        target.homename1 = null;
        target.homeroom1= null;
        target.datetime1 = null;

        target.title = null;
        target.invitationId= null;
        target.areapath = null;
        target.homename = null;
        target.homeroom = null;
        target.datetime = null;
    }
}

/*
 * Connects DeviceStateLogActivity's twelve TextView fields, two sets of six with and without the 1
 * suffix, to views found by id, and disconnects them again. The one-argument constructor searches
 * the activity's window decor view, and the two-argument one searches any given root. Every lookup
 * is required, so the layout must contain all twelve ids as TextViews or construction fails.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceStateLogActivity_ViewBinding implements Unbinder {
    private DeviceStateLogActivity target;

    @UiThread
    public DeviceStateLogActivity_ViewBinding(DeviceStateLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceStateLogActivity_ViewBinding(DeviceStateLogActivity target, View source) {
        this.target = target;

        // The suffixed set is looked up first. The first failing lookup stops the rest.
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.invitationId1 = Utils.findRequiredViewAsType(source, R.id.invitationId1, "field 'invitationId1'", TextView.class);
        target.areapath1 = Utils.findRequiredViewAsType(source, R.id.areapath1, "field 'areapath1'", TextView.class);
        target.homename1 = Utils.findRequiredViewAsType(source, R.id.homename1, "field 'homename1'", TextView.class);
        target.homeroom1 = Utils.findRequiredViewAsType(source, R.id.homeroom1, "field 'homeroom1'", TextView.class);
        target.datetime1 = Utils.findRequiredViewAsType(source, R.id.datetime1, "field 'datetime1'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.invitationId = Utils.findRequiredViewAsType(source, R.id.invitationId, "field 'invitationId'", TextView.class);
        target.areapath = Utils.findRequiredViewAsType(source, R.id.areapath, "field 'areapath'", TextView.class);
        target.homename = Utils.findRequiredViewAsType(source, R.id.homename, "field 'homename'", TextView.class);
        target.homeroom = Utils.findRequiredViewAsType(source, R.id.homeroom, "field 'homeroom'", TextView.class);
        target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceStateLogActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so a view added there must also be
        // cleared here.
        target.title1 = null;
        target.invitationId1 = null;
        target.areapath1 = null;
        target.homename1 = null;
        target.homeroom1 = null;
        target.datetime1 = null;
        target.title = null;
        target.invitationId = null;
        target.areapath = null;
        target.homename = null;
        target.homeroom = null;
        target.datetime = null;
    }
}

/*
 * Binds the activity's layout views to its fields and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument constructor. That constructor looks up each view by resource id and assigns it
 * straight into a field of the activity. unbind nulls those same fields once and refuses a second
 * call, so construction must come first and unbind at most once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CustomRotationView;

public class NewAirFlyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private NewAirFlyActivity target;

    @UiThread
    public NewAirFlyActivity_ViewBinding(NewAirFlyActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAirFlyActivity_ViewBinding(NewAirFlyActivity target, View source) {
        // The target is stored before the lookups so unbind can later reach the same activity.
        this.target = target;

        // findRequiredView returns a plain View without a cast, which is enough for a field typed
        // as View; it throws if the id is absent under source.
        target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
        // findRequiredViewAsType also casts the found view to the given class; the quoted field
        // name is only used in the exception message when the view is missing or has another type.
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
        target.ivNeixunhuan = Utils.findRequiredViewAsType(source, R.id.iv_neixunhuan, "field 'ivNeixunhuan'", ImageView.class);
        target.tvNeixunhuan = Utils.findRequiredViewAsType(source, R.id.tv_neixunhuan, "field 'tvNeixunhuan'", TextView.class);
        target.ivFlynum = Utils.findRequiredViewAsType(source, R.id.iv_flynum, "field 'ivFlynum'", ImageView.class);
        target.tvFlynum = Utils.findRequiredViewAsType(source, R.id.tv_flynum, "field 'tvFlynum'", TextView.class);
        target.customRotation = Utils.findRequiredViewAsType(source, R.id.custom_rotation, "field 'customRotation'", CustomRotationView.class);
        target.tvAllreadyClose = Utils.findRequiredViewAsType(source, R.id.tv_allready_close, "field 'tvAllreadyClose'", TextView.class);
        target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
        target.tvPm25Room = Utils.findRequiredViewAsType(source, R.id.tv_pm25_room, "field 'tvPm25Room'", TextView.class);
        target.tvPm25num = Utils.findRequiredViewAsType(source, R.id.tv_pm25num, "field 'tvPm25num'", TextView.class);
        target.tvPm25RoomOut = Utils.findRequiredViewAsType(source, R.id.tv_pm25_room_out, "field 'tvPm25RoomOut'", TextView.class);
        target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
        target.tvShidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tvShidu'", TextView.class);
        target.tvCarbon = Utils.findRequiredViewAsType(source, R.id.tv_carbon, "field 'tvCarbon'", TextView.class);
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        target.tvFly = Utils.findRequiredViewAsType(source, R.id.tv_fly, "field 'tvFly'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        // Group is a ConstraintLayout helper, so this id must belong to a Group element in the
        // layout or the cast check fails.
        target.groupAlarm = Utils.findRequiredViewAsType(source, R.id.group_alarm, "field 'groupAlarm'", Group.class);
        target.groupOnline = Utils.findRequiredViewAsType(source, R.id.group_online, "field 'groupOnline'", Group.class);
        target.groupSongxia = Utils.findRequiredViewAsType(source, R.id.group_songxia, "field 'groupSongxia'", Group.class);
        target.constraintContent = Utils.findRequiredViewAsType(source, R.id.constraint_content, "field 'constraintContent'", ConstraintLayout.class);
        target.tvAllreadyOpen = Utils.findRequiredViewAsType(source, R.id.tv_allready_open, "field 'tvAllreadyOpen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAirFlyActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable while its fields are cleared below, even
        // though the binding itself has already dropped it.
        this.target = null;

        // Setting every bound field to null leaves the activity holding no references to the views
        // after unbind.
        target.includeOutline = null;
        target.tvHelp = null;
        target.ivNeixunhuan = null;
        target.tvNeixunhuan = null;
        target.ivFlynum = null;
        target.tvFlynum = null;
        target.customRotation = null;
        target.tvAllreadyClose = null;
        target.tvPm25 = null;
        target.tvPm25Room = null;
        target.tvPm25num = null;
        target.tvPm25RoomOut = null;
        target.tvWendu = null;
        target.tvShidu = null;
        target.tvCarbon = null;
        target.tvSwitch = null;
        target.tvFly = null;
        target.tvMode = null;
        target.groupAlarm = null;
        target.groupOnline = null;
        target.groupSongxia = null;
        target.constraintContent = null;
        target.tvAllreadyOpen = null;
    }
}

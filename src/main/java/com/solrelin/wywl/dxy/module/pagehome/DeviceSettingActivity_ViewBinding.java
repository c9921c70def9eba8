/*
 * Copies views out of an inflated layout into the fields of a DeviceSettingActivity, and later
 * clears those fields again. The constructor looks up each view by its resource ID, checks that it
 * has the expected class and assigns it to the matching activity field. unbind() then sets the
 * same fields back to null. The stored target is the only state shared between the two steps. It
 * acts as a one-shot guard: binding is expected once, and unbind() is expected at most once. Any
 * field added to one list must also be added to the other, or it will either stay unset or keep
 * its view after unbinding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Implements the ButterKnife Unbinder contract, so whoever keeps the returned object can release
 * the activity's view references through unbind().
 */
public class DeviceSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until the first unbind(). unbind()
     * reads it to tell whether bindings are still live.
     */
    private DeviceSettingActivity target;

    /**
     * Convenience form for an activity whose content has already been set. It starts the lookups
     * from the window's root view.
     */
    @UiThread
    public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
        // The decor view is the root of the whole window, so any view in the content layout can be
        // found beneath it. This only works after the layout has been inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup eagerly and in order. If one fails, the exception leaves the fields above
     * it assigned and the fields below it untouched, and no Unbinder is returned to clear them.
     */
    @UiThread
    public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target, View source) {
        // Saved before any lookup so that unbind() can reach the same activity later.
        this.target = target;

        // findRequiredViewAsType searches under source for the ID. It throws IllegalStateException
        // if the view is absent or is not the given class. The quoted field text is used only in
        // that error message, so it should name the field being assigned.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRoomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'tvRoomname'", TextView.class);
        // The class argument must agree with the view type in the layout. Changing a row here from
        // LinearLayout to another container also requires changing the field's declared type in
        // the activity.
        target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
        target.ltImage = Utils.findRequiredViewAsType(source, R.id.lt_image, "field 'ltImage'", LinearLayout.class);
        target.ltRoomname = Utils.findRequiredViewAsType(source, R.id.lt_roomname, "field 'ltRoomname'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.ltSetpassword = Utils.findRequiredViewAsType(source, R.id.lt_setpassword, "field 'ltSetpassword'", LinearLayout.class);
        target.ltCamera = Utils.findRequiredViewAsType(source, R.id.lt_camera, "field 'ltCamera'", LinearLayout.class);
        target.ltBufang = Utils.findRequiredViewAsType(source, R.id.lt_bufang, "field 'ltBufang'", LinearLayout.class);
        target.ltAlarmlog = Utils.findRequiredViewAsType(source, R.id.lt_alarmlog, "field 'ltAlarmlog'", LinearLayout.class);
        // CheckBox lookups follow the same rule. A layout that declares a plain View or another
        // widget under cb_camera will fail here rather than at the first click.
        target.cbCamera = Utils.findRequiredViewAsType(source, R.id.cb_camera, "field 'cbCamera'", CheckBox.class);
        target.cbBufang = Utils.findRequiredViewAsType(source, R.id.cb_bufang, "field 'cbBufang'", CheckBox.class);
        target.tvYcksmm = Utils.findRequiredViewAsType(source, R.id.tv_ycksmm, "field 'tvYcksmm'", TextView.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
        target.tvTodaynum = Utils.findRequiredViewAsType(source, R.id.tv_todaynum, "field 'tvTodaynum'", TextView.class);
        target.ltVideo = Utils.findRequiredViewAsType(source, R.id.lt_video, "field 'ltVideo'", LinearLayout.class);
        target.ltNenghao = Utils.findRequiredViewAsType(source, R.id.lt_nenghao, "field 'ltNenghao'", LinearLayout.class);
        target.ltAddphone = Utils.findRequiredViewAsType(source, R.id.lt_addphone, "field 'ltAddphone'", LinearLayout.class);
        target.ltPassword = Utils.findRequiredViewAsType(source, R.id.lt_password, "field 'ltPassword'", LinearLayout.class);
        target.ltUpdate = Utils.findRequiredViewAsType(source, R.id.lt_update, "field 'ltUpdate'", LinearLayout.class);
        target.ltParamsparent = Utils.findRequiredViewAsType(source, R.id.lt_paramsparent, "field 'ltParamsparent'", LinearLayout.class);
        target.ltGeaalarmlog = Utils.findRequiredViewAsType(source, R.id.lt_geaalarmlog, "field 'ltGeaalarmlog'", LinearLayout.class);
        target.ltAddcaozuo = Utils.findRequiredViewAsType(source, R.id.lt_addcaozuo, "field 'ltAddcaozuo'", LinearLayout.class);
        target.ivNewversion = Utils.findRequiredViewAsType(source, R.id.iv_newversion, "field 'ivNewversion'", ImageView.class);
        target.tvDeviceaddress = Utils.findRequiredViewAsType(source, R.id.tv_deviceaddress, "field 'tvDeviceaddress'", TextView.class);
        target.ltCaozuo = Utils.findRequiredViewAsType(source, R.id.lt_caozuo, "field 'ltCaozuo'", LinearLayout.class);
        target.ltKongzhi = Utils.findRequiredViewAsType(source, R.id.lt_kongzhi, "field 'ltKongzhi'", LinearLayout.class);
        target.ltCheckupdate = Utils.findRequiredViewAsType(source, R.id.lt_checkupdate, "field 'ltCheckupdate'", LinearLayout.class);
        target.ltFht = Utils.findRequiredViewAsType(source, R.id.lt_fht, "field 'ltFht'", LinearLayout.class);
        target.ltShiduanset = Utils.findRequiredViewAsType(source, R.id.lt_shiduanset, "field 'ltShiduanset'", LinearLayout.class);
        target.ltFanzhuan = Utils.findRequiredViewAsType(source, R.id.lt_fanzhuan, "field 'ltFanzhuan'", LinearLayout.class);
        target.cbFanzhuan = Utils.findRequiredViewAsType(source, R.id.cb_fanzhuan, "field 'cbFanzhuan'", CheckBox.class);
        target.ivnextDevtype = Utils.findRequiredViewAsType(source, R.id.ivnext_devtype, "field 'ivnextDevtype'", ImageView.class);
        target.ivnextDevname = Utils.findRequiredViewAsType(source, R.id.ivnext_devname, "field 'ivnextDevname'", ImageView.class);
        target.ivnextDevaddress = Utils.findRequiredViewAsType(source, R.id.ivnext_devaddress, "field 'ivnextDevaddress'", ImageView.class);
        target.ivnextDevcaozuo = Utils.findRequiredViewAsType(source, R.id.ivnext_devcaozuo, "field 'ivnextDevcaozuo'", ImageView.class);
        target.ivnextDevupdate = Utils.findRequiredViewAsType(source, R.id.ivnext_devupdate, "field 'ivnextDevupdate'", ImageView.class);
        target.ivnextDevpassword = Utils.findRequiredViewAsType(source, R.id.ivnext_devpassword, "field 'ivnextDevpassword'", ImageView.class);
        target.ivnextDevpassword2 = Utils.findRequiredViewAsType(source, R.id.ivnext_devpassword2, "field 'ivnextDevpassword2'", ImageView.class);
        target.ivnextDevtimesset = Utils.findRequiredViewAsType(source, R.id.ivnext_devtimesset, "field 'ivnextDevtimesset'", ImageView.class);
        target.ivnextDevcheckupdate = Utils.findRequiredViewAsType(source, R.id.ivnext_devcheckupdate, "field 'ivnextDevcheckupdate'", ImageView.class);
        target.tvDeviceno = Utils.findRequiredViewAsType(source, R.id.tv_deviceno, "field 'tvDeviceno'", TextView.class);
        // The field name and the layout ID differ here: tvCopy is filled from iv_copy and typed as
        // ImageView. A rename in the layout has to change R.id.iv_copy, not a tv_ ID.
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'tvCopy'", ImageView.class);
        target.ltChufaleixing = Utils.findRequiredViewAsType(source, R.id.lt_chufaleixing, "field 'ltChufaleixing'", LinearLayout.class);
        target.tvChufatitle = Utils.findRequiredViewAsType(source, R.id.tv_chufatitle, "field 'tvChufatitle'", TextView.class);
        target.tvChufa = Utils.findRequiredViewAsType(source, R.id.tv_chufa, "field 'tvChufa'", TextView.class);
        target.ivnextChufaleixing = Utils.findRequiredViewAsType(source, R.id.ivnext_chufaleixing, "field 'ivnextChufaleixing'", ImageView.class);
        target.ivnextMccbShijian = Utils.findRequiredViewAsType(source, R.id.ivnext_mccb_shijian, "field 'ivnextMccbShijian'", ImageView.class);
        target.ltMccbShijian = Utils.findRequiredViewAsType(source, R.id.lt_mccb_shijian, "field 'ltMccbShijian'", LinearLayout.class);
        target.ivnextMccbBaohu = Utils.findRequiredViewAsType(source, R.id.ivnext_mccb_baohu, "field 'ivnextMccbBaohu'", ImageView.class);
        target.ltMccbBaohu = Utils.findRequiredViewAsType(source, R.id.lt_mccb_baohu, "field 'ltMccbBaohu'", LinearLayout.class);
        target.ivnextMccbCanshu = Utils.findRequiredViewAsType(source, R.id.ivnext_mccb_canshu, "field 'ivnextMccbCanshu'", ImageView.class);
        target.ltMccbCanshu = Utils.findRequiredViewAsType(source, R.id.lt_mccb_canshu, "field 'ltMccbCanshu'", LinearLayout.class);
        target.ltMccb = Utils.findRequiredViewAsType(source, R.id.lt_mccb, "field 'ltMccb'", LinearLayout.class);
        target.ltYuanchengkz = Utils.findRequiredViewAsType(source, R.id.lt_yuanchengkz, "field 'ltYuanchengkz'", LinearLayout.class);
        target.cbYuanchengkz = Utils.findRequiredViewAsType(source, R.id.cb_yuanchengkz, "field 'cbYuanchengkz'", CheckBox.class);
        // The W3z entries bind two kinds of view with matching stems. One is a TextView for the
        // label, the other an ImageView under ivnext_ whose ID mirrors it. Each ID must exist in
        // the layout even when the activity hides that group.
        target.tvParamsW3z = Utils.findRequiredViewAsType(source, R.id.tv_params_w3z, "field 'tvParamsW3z'", TextView.class);
        target.ivnextParamsW3z = Utils.findRequiredViewAsType(source, R.id.ivnext_params_w3z, "field 'ivnextParamsW3z'", ImageView.class);
        target.ltParametersetW3z = Utils.findRequiredViewAsType(source, R.id.lt_parameterset_w3z, "field 'ltParametersetW3z'", LinearLayout.class);
        target.ivnextSystemparamsW3z = Utils.findRequiredViewAsType(source, R.id.ivnext_systemparams_w3z, "field 'ivnextSystemparamsW3z'", ImageView.class);
        target.ltSystemparamsW3z = Utils.findRequiredViewAsType(source, R.id.lt_systemparams_w3z, "field 'ltSystemparamsW3z'", LinearLayout.class);
        target.ivnextShijianW3z = Utils.findRequiredViewAsType(source, R.id.ivnext_shijian_w3z, "field 'ivnextShijianW3z'", ImageView.class);
        target.ltShijianW3z = Utils.findRequiredViewAsType(source, R.id.lt_shijian_w3z, "field 'ltShijianW3z'", LinearLayout.class);
        target.ltParamsparentW3z = Utils.findRequiredViewAsType(source, R.id.lt_paramsparent_w3z, "field 'ltParamsparentW3z'", LinearLayout.class);
        target.ltLinkgateway = Utils.findRequiredViewAsType(source, R.id.lt_linkgateway, "field 'ltLinkgateway'", LinearLayout.class);
        target.tvLinkgateway = Utils.findRequiredViewAsType(source, R.id.tv_linkgateway, "field 'tvLinkgateway'", TextView.class);
        target.ivnextLinkgateway = Utils.findRequiredViewAsType(source, R.id.ivnext_linkgateway, "field 'ivnextLinkgateway'", ImageView.class);
        target.tvRoomnames = Utils.findRequiredViewAsType(source, R.id.tv_roomnames, "field 'tvRoomnames'", TextView.class);
        // Here too the field and ID do not share a stem: llDeviceaddress reads R.id.deviceaddres
        // exactly as spelled, which differs from tv_deviceaddress bound further up.
        target.llDeviceaddress = Utils.findRequiredViewAsType(source, R.id.deviceaddres, "field 'llDeviceaddress'", LinearLayout.class);
        target.ivnextDevkongzhi = Utils.findRequiredViewAsType(source, R.id.ivnext_devkongzhi, "field 'ivnextDevkongzhi'", ImageView.class);
        target.llDeviceno = Utils.findRequiredViewAsType(source, R.id.ll_deviceno, "field 'llDeviceno'", LinearLayout.class);
        target.llDeviceMessage = Utils.findRequiredViewAsType(source, R.id.ll_device_message, "field 'llDeviceMessage'", LinearLayout.class);
        target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", TextView.class);
        target.ltBox = Utils.findRequiredViewAsType(source, R.id.lt_box, "field 'ltBox'", LinearLayout.class);
        target.imageRestart = Utils.findRequiredViewAsType(source, R.id.image_restart, "field 'imageRestart'", ImageView.class);
        target.ltRestart = Utils.findRequiredViewAsType(source, R.id.lt_restart, "field 'ltRestart'", LinearLayout.class);
        // Last binding. Its field name keeps the underscore form of its ID, unlike the camel-case
        // fields above, and unbind() clears it under that same name.
        target.lt_paramsparent_w = Utils.findRequiredViewAsType(source, R.id.lt_paramsparent_w, "field 'lt_paramsparent_w'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local so the instance field can be cleared before the activity
        // fields are nulled.
        DeviceSettingActivity target = this.target;
        // A second call finds the target already null and throws. Callers must therefore unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first stops this Unbinder from holding the activity, even if it
        // is kept around after this call.
        this.target = null;

        // Nulling each field drops the activity's references to the window's views. Reads of these
        // fields after this point return null, so code running after unbind must not touch them.
        target.ivImage = null;
        target.tvName = null;
        target.tvRoomname = null;
        target.ltName = null;
        target.ltImage = null;
        target.ltRoomname = null;
        target.tvDelete = null;
        target.ltSetpassword = null;
        target.ltCamera = null;
        target.ltBufang = null;
        target.ltAlarmlog = null;
        target.cbCamera = null;
        target.cbBufang = null;
        target.tvYcksmm = null;
        target.tvSet = null;
        target.tvTodaynum = null;
        target.ltVideo = null;
        target.ltNenghao = null;
        target.ltAddphone = null;
        target.ltPassword = null;
        target.ltUpdate = null;
        target.ltParamsparent = null;
        target.ltGeaalarmlog = null;
        target.ltAddcaozuo = null;
        target.ivNewversion = null;
        target.tvDeviceaddress = null;
        target.ltCaozuo = null;
        target.ltKongzhi = null;
        target.ltCheckupdate = null;
        target.ltFht = null;
        target.ltShiduanset = null;
        target.ltFanzhuan = null;
        target.cbFanzhuan = null;
        target.ivnextDevtype = null;
        target.ivnextDevname = null;
        target.ivnextDevaddress = null;
        target.ivnextDevcaozuo = null;
        target.ivnextDevupdate = null;
        target.ivnextDevpassword = null;
        target.ivnextDevpassword2 = null;
        target.ivnextDevtimesset = null;
        target.ivnextDevcheckupdate = null;
        target.tvDeviceno = null;
        target.tvCopy = null;
        target.ltChufaleixing = null;
        target.tvChufatitle = null;
        target.tvChufa = null;
        target.ivnextChufaleixing = null;
        target.ivnextMccbShijian = null;
        target.ltMccbShijian = null;
        target.ivnextMccbBaohu = null;
        target.ltMccbBaohu = null;
        target.ivnextMccbCanshu = null;
        target.ltMccbCanshu = null;
        target.ltMccb = null;
        target.ltYuanchengkz = null;
        target.cbYuanchengkz = null;
        target.tvParamsW3z = null;
        target.ivnextParamsW3z = null;
        target.ltParametersetW3z = null;
        target.ivnextSystemparamsW3z = null;
        target.ltSystemparamsW3z = null;
        target.ivnextShijianW3z = null;
        target.ltShijianW3z = null;
        target.ltParamsparentW3z = null;
        target.ltLinkgateway = null;
        target.tvLinkgateway = null;
        target.ivnextLinkgateway = null;
        target.tvRoomnames = null;
        target.llDeviceaddress = null;
        target.ivnextDevkongzhi = null;
        target.llDeviceno = null;
        target.llDeviceMessage = null;
        target.tvBox = null;
        target.ltBox = null;
        target.imageRestart = null;
        target.ltRestart = null;
        // Ends the same field list that the constructor filled, in the same order. Keeping the two
        // lists parallel makes a missing entry easy to spot.
        target.lt_paramsparent_w = null;
    }
}

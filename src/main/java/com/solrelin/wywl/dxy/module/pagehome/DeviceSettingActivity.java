/*
 * Builds and runs the settings screen for one smart-home device, decoded from the JSON "data"
 * extra into a DeviceDateBean that the screen edits in place. initData picks which rows are shown
 * from the device category, the home id and the canWrite flag. onViewClick then opens sub-screens,
 * pickers, MQTT commands or presenter requests for each row. Presenter replies come back through
 * onSuccess, keyed by HttpConstants codes. Sub-screen results come back through onActivityResult,
 * and EventBus events drive the X1GPAD firmware-update dialog. Saving either updates an existing
 * device (typeClass 0) or adds a new one (typeClass 1), and most successful saves or deletes post
 * sticky refresh events before leaving.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.telink.ble.mesh.core.message.config.NodeResetStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.CameraParemsBean;
import com.solrelin.wywl.dxy.bean.CurtainState;
import com.solrelin.wywl.dxy.bean.DeleteDeviceDateBean;
import com.solrelin.wywl.dxy.bean.DevParamsMeshBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.FHTDevparamsConfig;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.In4Devparams;
import com.solrelin.wywl.dxy.bean.OpenLive;
import com.solrelin.wywl.dxy.bean.PadDevparamsBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.bean.X1GgetLinebean;
import com.solrelin.wywl.dxy.bean.X1GupdataBean;
import com.solrelin.wywl.dxy.bean.X1gUpVersion;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.event.DeviceEvent;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.module.alarmdevice.DeviceMessageActivity;
import com.solrelin.wywl.dxy.module.ebox.BoxDetailActivity;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxManageActivity;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagemine.DeviceDayLogActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.AlgorithmUtils;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.DialogNo;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.MeshPasswordDialog;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Acts as the presenter's view, so server replies arrive in onSuccess or onfailed. It also listens
 * for mesh events as an EventListener, which performed handles for node-reset status messages.
 */
public class DeviceSettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, EventListener<String> {

    @BindView(R.id.tv_deviceno)
    TextView tvDeviceno;
    @BindView(R.id.ivnext_linkgateway)
    ImageView ivnextLinkgateway;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.deviceaddres)
    LinearLayout llDeviceaddress;
    @BindView(R.id.tv_deviceaddress)
    TextView tvDeviceaddress;
    @BindView(R.id.tv_roomname)
    TextView tvRoomname;
    @BindView(R.id.tv_linkgateway)
    TextView tvLinkgateway;
    @BindView(R.id.cb_yuanchengkz)
    CheckBox cbYuanchengkz;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.ll_deviceno)
    LinearLayout llDeviceno;
    @BindView(R.id.iv_copy)
    ImageView tvCopy;
    @BindView(R.id.lt_setpassword)
    LinearLayout ltSetpassword;
    @BindView(R.id.lt_linkgateway)
    LinearLayout ltLinkgateway;
    @BindView(R.id.lt_roomname)
    LinearLayout ltRoomname;
    @BindView(R.id.lt_nenghao)
    LinearLayout ltNenghao;
    @BindView(R.id.lt_shiduanset)
    LinearLayout ltShiduanset;
    @BindView(R.id.lt_yuanchengkz)
    LinearLayout ltYuanchengkz;
    @BindView(R.id.cb_fanzhuan)
    CheckBox cbFanzhuan;
    @BindView(R.id.lt_fanzhuan)
    LinearLayout ltFanzhuan;
    @BindView(R.id.lt_addphone)
    LinearLayout ltAddphone;
    @BindView(R.id.lt_addcaozuo)
    LinearLayout ltAddcaozuo;
    @BindView(R.id.ivnext_devtype)
    ImageView ivnextDevtype;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ivnext_devpassword)
    ImageView ivnextDevpassword;
    @BindView(R.id.ivnext_devtimesset)
    ImageView ivnextDevtimesset;
    @BindView(R.id.ivnext_devcheckupdate)
    ImageView ivnextDevcheckupdate;
    @BindView(R.id.lt_checkupdate)
    LinearLayout ltCheckupdate;
    @BindView(R.id.ivnext_devcaozuo)
    ImageView ivnextDevcaozuo;
    @BindView(R.id.lt_caozuo)
    LinearLayout ltCaozuo;
    @BindView(R.id.ivnext_devkongzhi)
    ImageView ivnextDevkongzhi;
    @BindView(R.id.lt_kongzhi)
    LinearLayout ltKongzhi;
    @BindView(R.id.ivnext_devname)
    ImageView ivnextDevname;
    @BindView(R.id.ivnext_devpassword2)
    ImageView ivnextDevpassword2;
    @BindView(R.id.lt_image)
    LinearLayout ltImage;
    @BindView(R.id.ivnext_devaddress)
    ImageView ivnextDevaddress;
    @BindView(R.id.ivnext_devupdate)
    ImageView ivnextDevupdate;
    @BindView(R.id.lt_update)
    LinearLayout ltUpdate;
    @BindView(R.id.tv_ycksmm)
    TextView tvYcksmm;
    @BindView(R.id.ivnext_chufaleixing)
    ImageView ivnextChufaleixing;
    @BindView(R.id.lt_chufaleixing)
    LinearLayout ltChufaleixing;
    @BindView(R.id.tv_chufa)
    TextView tvChufa;
    @BindView(R.id.tv_chufatitle)
    TextView tvChufatitle;
    @BindView(R.id.ll_device_message)
    LinearLayout llDeviceMessage;
    @BindView(R.id.lt_password)
    LinearLayout ltPassword;
    @BindView(R.id.ivnext_mccb_baohu)
    ImageView ivnextMccbBaohu;
    @BindView(R.id.lt_mccb_baohu)
    LinearLayout ltMccbBaohu;
    @BindView(R.id.ivnext_mccb_canshu)
    ImageView ivnextMccbCanshu;
    @BindView(R.id.lt_mccb_canshu)
    LinearLayout ltMccbCanshu;
    @BindView(R.id.ivnext_mccb_shijian)
    ImageView ivnextMccbShijian;
    @BindView(R.id.lt_mccb_shijian)
    LinearLayout ltMccbShijian;
    @BindView(R.id.lt_mccb)
    LinearLayout ltMccb;
    @BindView(R.id.lt_alarmlog)
    LinearLayout ltAlarmlog;
    @BindView(R.id.lt_geaalarmlog)
    LinearLayout ltGeaalarmlog;
    @BindView(R.id.ivnext_params_w3z)
    ImageView ivnextParamsW3z;
    @BindView(R.id.lt_parameterset_w3z)
    LinearLayout ltParametersetW3z;
    @BindView(R.id.lt_paramsparent_w3z)
    LinearLayout ltParamsparentW3z;
    @BindView(R.id.tv_params_w3z)
    TextView tvParamsW3z;
    @BindView(R.id.lt_paramsparent)
    LinearLayout ltParamsparent;
    @BindView(R.id.lt_paramsparent_w)
    LinearLayout lt_paramsparent_w;
    @BindView(R.id.ivnext_systemparams_w3z)
    ImageView ivnextSystemparamsW3z;
    @BindView(R.id.lt_systemparams_w3z)
    LinearLayout ltSystemparamsW3z;
    @BindView(R.id.ivnext_shijian_w3z)
    ImageView ivnextShijianW3z;
    @BindView(R.id.lt_shijian_w3z)
    LinearLayout ltShijianW3z;
    @BindView(R.id.tv_roomnames)
    TextView tvRoomnames;
    @BindView(R.id.iv_newversion)
    ImageView ivNewversion;
    @BindView(R.id.lt_box)
    LinearLayout ltBox;
    @BindView(R.id.tv_box)
    TextView tvBox;
    @BindView(R.id.tv_todaynum)
    TextView tvTodaynum;
    @BindView(R.id.image_restart)
    ImageView imageRestart;
    @BindView(R.id.lt_restart)
    LinearLayout ltRestart;
    @BindView(R.id.cb_camera)
    CheckBox cbCamera;
    @BindView(R.id.cb_bufang)
    CheckBox cbBufang;
    @BindView(R.id.lt_video)
    LinearLayout ltVideo;
    @BindView(R.id.lt_camera)
    LinearLayout ltCamera;
    @BindView(R.id.lt_bufang)
    LinearLayout ltBufang;
    @BindView(R.id.lt_fht)
    LinearLayout ltFht;
    @BindView(R.id.tv_set)
    TextView tvSet;
    /**
     * The device being edited, parsed in initData. Most handlers change this object directly, and
     * it is serialized again when the screen returns a result or sends a save request.
     */
    DeviceDateBean databean;
    private View view;
    private TextView tvSmartCancle;
    private ListView smartlvListview;
    private TextView tvCancle;
    private TextView tvAdminpeople;
    private TextView tvCommompeople;
    private Intent intentclass;
    /**
     * Declared but not read or written anywhere in this class.
     */
    private DeviceDateBean editorDateBean;
    /**
     * Decides what the save button does: 0 means the device already belongs to a home (homeId !=
     * 0) and is updated with resetDevice or setConfigParams; 1 means it is new and is sent with
     * addDevice.
     */
    private int typeClass;
    /**
     * Shared by the camera live-view prompt and the delete confirmation. The delete path rebuilds
     * it on every click, while the camera path builds it only when it is still null.
     */
    private SignDialog signDialog;
    /**
     * The confirmation dialog shown before changing the trigger type or the panel type. It is
     * built once and reused, which works because the category does not change for the life of the
     * activity.
     */
    private SignDialog signDialogChufa;
    private Context context;
    /**
     * Gateway record looked up by the device's gatewayNo. It stays null when the device has no
     * gateway or the lookup finds nothing, and in that case the linked-gateway row click does
     * nothing.
     */
    private GatewaysOfHome.DataBean gatewayData;
    /**
     * The raw JSON from the "data" extra. DeviceMessageActivity receives it unchanged, without the
     * edits made to databean.
     */
    private String dataStr;
    private String datajson;
    private String devParams;
    /**
     * Line (box) data for an X1GPAD device. It is first read from the "x1GgetLinebean" extra and
     * later replaced by the X1GgetLinebean EventBus event; the lt_box click reads it.
     */
    private X1GgetLinebean x1GgetLinebean;
    private DialogNo dialogNo;


    @Override
    protected int getLayoutId() {
        // The layout that supplies every @BindView id listed above.
        return R.layout.activity_homepage_devicesetting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. They stay null until this call, so code that touches views
        // must run after it.
        ButterKnife.bind(this);
    }


    /**
     * Runs the one-time wiring: the EventBus subscription, the title bar texts, the row click
     * listeners and the mesh reset listener.
     */
    @Override
    protected void initView() {
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = this;

        // These two labels fill the ZIC/W8 control-method picker. Index 0 is touch and index 1 is
        // auto, which matches the default MethodBean key of 1 that initData gives the "auto" name.
        typename[0] = UIUtils.getString(this, R.string.action_touch);
        typename[1] = UIUtils.getString(context, R.string.action_auto);
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.save));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.set));

        // Every view listed here is handled by onViewClick through its view id. The title bar's
        // right "save" button is also dispatched there, as R.id.title_right.
        ViewUtils.setOnClickListeners(this, ltLinkgateway, ltShiduanset, ltFanzhuan,
                ltName, ltImage, ltRoomname, tvDelete, ltSetpassword, ltAlarmlog,
                ltNenghao, ltAddphone, ltUpdate, ltPassword, ltGeaalarmlog, ltCaozuo, ltKongzhi,
                ltCheckupdate, tvCopy, ltChufaleixing, ltMccbShijian, ltMccbBaohu, ltMccbCanshu, ltParametersetW3z, ltSystemparamsW3z
                , ltShijianW3z, ltBox, ltRestart);

        //返回按钮
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the edited databean as JSON with RESULT_OK, so the calling screen can
                // pick up local edits such as devParams changes even when the user never saves.
                // onKeyDown does the same for the hardware back key.
                if (databean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                    setResult(RESULT_OK, intent);

                }
                finish();
            }
        });

        // Registers for node-reset status messages under the message class name. performed uses
        // them to finish a mesh unbind started by kickOut, and onDestroy removes the listener
        // again.
        TelinkMeshApplication.getInstance().addEventListener(NodeResetStatusMessage.class.getName(), this);
    }


    /**
     * Reads the device from the intent and decides, category by category, which rows are visible
     * and which model objects (in4Devparams, padDevparamsBean, fhtDevparamsConfig, zicDevparams)
     * are ready for the pickers and the save path. Later blocks can override earlier ones, so the
     * order of these checks matters.
     */
    @Override
    protected void initData() {
        intentclass = new Intent();
        dataStr = getIntent().getStringExtra("data");
        // If the extra is missing or cannot be parsed, databean is null and the whole category
        // block is skipped. The code after that block still reads category and databean.
        databean = JsonUtils.parseJsonToBean(dataStr, DeviceDateBean.class);

        LogUtils.d("设备数据====="+dataStr);

        if (databean != null) {


            category = databean.getCategory();
            // A nonzero homeId means the device is already bound to a home. Only then is the
            // delete button shown and the save handled as an update.
            if (databean.getHomeId() != 0) {
                typeClass = 0;
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                typeClass = 1;
                tvDelete.setVisibility(View.GONE);
            }

            // An id of 0 means the record has no server id yet. In that case the category name is
            // used as the displayed name until the user changes it.
            if(databean.getId()==0){
                databean.setDevName(databean.getCategoryName());
            }
            tvName.setText(databean.getDevName());


            tvDeviceno.setText(databean.getDevNo());
            tvDeviceaddress.setText(databean.getProtoInfo());
            cbYuanchengkz.setChecked(databean.isEnableRemoteControl());
            // A device without a room is put in the default room, both in the label and in
            // databean. This way the roomId and roomName sent on save are never empty.
            if (TextUtils.isEmpty(databean.getRoomName())) {
                databean.setRoomName(UIUtils.getString(context, R.string.default_name));
                databean.setRoomId(ConstantData.DefaultRoomid);
            }
            tvRoomname.setText(databean.getRoomName());
            GlideImgManager.loadImage(this, databean.getIcon(), ivImage);
            ltCheckupdate.setVisibility(View.GONE);
            // The linked-gateway row shows only for devices that report a gatewayNo. The gateway's
            // name is shown only when DeviceUtils finds a matching gateway.
            if (databean.getGatewayNo() != null) {
                ltLinkgateway.setVisibility(View.VISIBLE);
                gatewayData = DeviceUtils.getGatewayDev(databean.getGatewayNo());
                if (gatewayData != null) {
                    tvLinkgateway.setText(gatewayData.getDevName());
                }
            } else {
                ltLinkgateway.setVisibility(View.GONE);
            }
            // These category checks use String.contains on a space-separated list. Any category
            // that appears as a substring counts as a match; for example "QF1" is found inside
            // both "QF1" and "W3QF1".
            if ("E1 MCB QF1 QF3 RCB1 RCB3 W3RCB1 W3RCB3 W3QF1 W3QF3 W3S".contains(category)) {
                ltNenghao.setVisibility(View.VISIBLE);
            } else {
                ltNenghao.setVisibility(View.GONE);
            }

            if ("QF1 RCB1 QF3 RCB3 W3QF1 W3RCB1 W3RCB3 W3QF3 W3S".contains(category)) {
                ltYuanchengkz.setVisibility(View.VISIBLE);
            } else {
                ltYuanchengkz.setVisibility(View.GONE);
            }

            // Only gateway-type categories get the update row. X1GPAD turns it on again further
            // down.
            if ("GWM GWMS SWT".contains(category)) {
                ltUpdate.setVisibility(View.VISIBLE);
            } else {
                ltUpdate.setVisibility(View.GONE);
            }
            if ("EIBOX".equals(category)) {
                ltPassword.setVisibility(View.VISIBLE);
            } else {
                ltPassword.setVisibility(View.GONE);
            }

            // Categories that have operation and state logs. ltParamsparent, the group around the
            // parameter rows, is shown for them, while other categories leave it at the layout
            // default unless a later block shows it.
            if ("W3GO2 GWM GWMS SWT E1 E4 MCB ACC D8 E8 GM8 MP OUT4 PM8 RM8 W8 WM8 ZIC ZID ZIDL ZIL ZIC ZID ZIDL ZIL ZIP ZIW ZSLP QF1 QF3 RCB1 RCB3 W3RCB1 W3RCB3 W3QF1 W3QF3 W3S".contains(category)) {
                ltParamsparent.setVisibility(View.VISIBLE);
                ltCaozuo.setVisibility(View.VISIBLE);
                ltKongzhi.setVisibility(View.VISIBLE);
            } else {
                ltCaozuo.setVisibility(View.GONE);
                ltKongzhi.setVisibility(View.GONE);
            }
            // Both branches hide the general alarm-log row. The FAD check just below is what can
            // show it again.
            if ("E1 MCB PAD ZIC W8 QF1 QF3 RCB1 RCB3 W3RCB1 W3RCB3 W3QF1 W3QF3 W3S".contains(category)) {
                ltParamsparent.setVisibility(View.VISIBLE);
                ltGeaalarmlog.setVisibility(View.GONE);
            } else {
                ltGeaalarmlog.setVisibility(View.GONE);
            }
            // Arc-fault (FAD) devices that are already in a home get the alarm-log row and lose
            // the energy row. The next two checks can show the energy row again for other
            // categories.
            if ("FAD".equals(category) && databean.getHomeId() != 0) {
                ltParamsparent.setVisibility(View.VISIBLE);
                ltGeaalarmlog.setVisibility(View.VISIBLE);
                ltNenghao.setVisibility(View.GONE);

            } else {
                ltGeaalarmlog.setVisibility(View.GONE);
            }

            if ("QF1 QF3 RCB1 RCB3".contains(category)) {
                ltNenghao.setVisibility(View.VISIBLE);
            }

            if ("W3RCB1 W3RCB3 W3QF1 W3QF3 W3S".contains(category) && category.startsWith("W3")) {
                ltNenghao.setVisibility(View.VISIBLE);
            }

            // Categories with a parameter-setting row. What that row opens depends on the category
            // switch in the lt_parameterset_w3z click case.
            if ("E1 MCB FAD W3ZQF1 W3ZRCB1 W3ZQF2 W3ZRCB2  W3RCB1 W3RCB3 W3QF1 W3QF3 W3S".contains(category)) {
                ltParametersetW3z.setVisibility(View.VISIBLE);
            } else {
                ltParametersetW3z.setVisibility(View.GONE);
            }

            // The W3Z breaker models use their own parameter group, ltParamsparentW3z, in place of
            // the general one.
            if ("W3ZQF1 W3ZRCB1 W3ZQF2 W3ZRCB2".contains(category)) {
                ltParamsparentW3z.setVisibility(View.VISIBLE);
                ltParamsparent.setVisibility(View.GONE);
            } else {
                ltParamsparentW3z.setVisibility(View.GONE);
            }

            if ("WP8".equals(category)) {
                ltFanzhuan.setVisibility(View.GONE);
            } else {
                ltFanzhuan.setVisibility(View.GONE);
            }

            // Input-trigger categories. The trigger-type row shows the saved ioTriggerType and,
            // when no parameters are stored, falls back to an empty In4Devparams with the text for
            // trigger value 1.
            if ("IN4".equals(category) || "W3GI3".equals(category) || "W3GI2".equals(category) || "W3GI1".equals(category) || "W5GI1".equals(category) || "W5GI3".equals(category) || "MAG".equals(category)) {

                tvChufatitle.setText("触发类型");
                ltParamsparent.setVisibility(View.VISIBLE);
                if("MAG".equals(category)){
                    ltCaozuo.setVisibility(View.GONE);
                }else {
                    ltCaozuo.setVisibility(View.VISIBLE);
                }

                ltChufaleixing.setVisibility(View.VISIBLE);
                //触发类型
                String devParams = databean.getDevParams();
                if (TextUtils.isEmpty(devParams)) {
                    in4Devparams = new In4Devparams();
                    tvChufa.setText("1为触发");
                } else {
                    // in4Devparams must be non-null for these categories: the save path and
                    // onSuccess call setIoTriggerType and serialize it. ioTriggerType is copied
                    // only when parameters exist; otherwise it keeps its default of 0.
                    in4Devparams = JsonUtils.parseJsonToBean(devParams, In4Devparams.class);
                    tvChufa.setText(in4Devparams.getIoTriggerType() + "为触发");
                    ioTriggerType = in4Devparams.getIoTriggerType();

                }

            } else if ("PAD".equals(category)) {
                // padKeyMap maps list positions 0..4 to panels with 1, 2, 3, 4 and 6 keys. The
                // switch below maps the stored type back to a position; for example type 6 shows
                // padKeyMap.get(4). Any other stored type leaves the label empty.
                padKeyMap = new ArrayList<>();
                padKeyMap.add("一键面板");
                padKeyMap.add("二键面板");
                padKeyMap.add("三键面板");
                padKeyMap.add("四键面板");
                padKeyMap.add("六键面板");
                // The panel-type row can only be changed on a device that is already in a home.
                if (databean.getHomeId() != 0) {
                    ltChufaleixing.setVisibility(View.VISIBLE);
                } else {
                    ltChufaleixing.setVisibility(View.GONE);
                }
                padDevparamsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), PadDevparamsBean.class);
                tvChufatitle.setText("面板类型");
                if (padDevparamsBean != null) {
                    switch (padDevparamsBean.getType()) {
                        case 1:
                            tvChufa.setText(padKeyMap.get(0));
                            break;
                        case 2:
                            tvChufa.setText(padKeyMap.get(1));
                            break;
                        case 3:
                            tvChufa.setText(padKeyMap.get(2));
                            break;
                        case 4:
                            tvChufa.setText(padKeyMap.get(3));
                            break;
                        case 6:
                            tvChufa.setText(padKeyMap.get(4));
                            break;

                        default:
                            tvChufa.setText("");
                            break;
                    }
                } else {
                    // When no panel parameters are stored, an empty bean is used. This way the
                    // picker and the save path can set type, putType and map without a null check.
                    padDevparamsBean = new PadDevparamsBean();
                }


            } else if ("MPAD".equals(category)) {
                // MPAD reuses padKeyMap and padDevparamsBean for the mounting direction. putType 0
                // maps to position 0 and putType 1 to position 1; other values leave the label as
                // it was.
                padKeyMap = new ArrayList<>();
                padKeyMap.add("竖装");
                padKeyMap.add("横装");
                if (databean.getHomeId() != 0) {
                    ltChufaleixing.setVisibility(View.VISIBLE);
                } else {
                    ltChufaleixing.setVisibility(View.GONE);
                }
                padDevparamsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), PadDevparamsBean.class);
                tvChufatitle.setText("安装方式");
                if (padDevparamsBean != null) {
                    switch (padDevparamsBean.getPutType()) {
                        case 0:
                            tvChufa.setText(padKeyMap.get(0));
                            break;
                        case 1:
                            tvChufa.setText(padKeyMap.get(1));
                            break;

                        default:
                            break;
                    }
                } else {
                    padDevparamsBean = new PadDevparamsBean();
                }

            } else {
                ltChufaleixing.setVisibility(View.GONE);
            }


            // Floor-heating (FHT) parameters default to an empty period list when none are stored.
            // onSuccess serializes fhtDevparamsConfig back into databean after a config save.
            if ("FHT".equals(category) && databean.getHomeId() != 0) {
                ltFht.setVisibility(View.VISIBLE);
                String devParams = databean.getDevParams();
                if (devParams == null) {
                    fhtDevparamsConfig = new FHTDevparamsConfig();
                    fhtDevparamsConfig.setPeriodtemp(new ArrayList<>());
                } else {
                    fhtDevparamsConfig = JsonUtils.parseJsonToBean(devParams, FHTDevparamsConfig.class);
                }

            } else {
                ltFht.setVisibility(View.GONE);
            }

            // Camera controls appear only when the logged-in user id stored in SPutils matches the
            // device's ownerId, compared as strings.
            if ("CAM".equals(category) && !TextUtils.isEmpty(SPutils.get("userid")) && SPutils.get("userid").equals("" + databean.getOwnerId())) {
                ltVideo.setVisibility(View.VISIBLE);
                ltCamera.setVisibility(View.VISIBLE);
                ltBufang.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(databean.getDevParams())) {
                    CameraParemsBean bean = JsonUtils.parseJsonToBean(databean.getDevParams(), CameraParemsBean.class);
                    // The live-view checkbox follows openlive == "yes", and the defense checkbox
                    // follows defense == "yes", but only while live view is on. When live view is
                    // off, both are cleared and the password row is hidden.
                    if (bean != null && bean.getOpenlive().equals("yes")) {
                        cbCamera.setChecked(true);
                        ltSetpassword.setVisibility(View.VISIBLE);
                        if (bean.getDefense().equals("yes")) {
                            cbBufang.setChecked(true);
                        } else {
                            cbBufang.setChecked(false);
                        }
                    } else {
                        cbCamera.setChecked(false);
                        cbBufang.setChecked(false);
                        ltSetpassword.setVisibility(View.GONE);
                    }
                }
            } else {
                ltVideo.setVisibility(View.GONE);
            }
            // Curtain-type devices (ZIC, W8) always end up with a zicDevparams that has a
            // MethodBean. If none is stored or the stored one has no method, the default is key 1
            // with the "auto" label, which is typename[1].
            if ("ZIC".equals(category) || "W8".equals(category)) {

                if (databean.getDevParams() != null) {
                    zicDevparams = JsonUtils.parseJsonToBean(databean.getDevParams(), CurtainState.class);

                    if (zicDevparams == null || zicDevparams.getMethod() == null) {
                        zicDevparams = new CurtainState();
                        CurtainState.MethodBean bean = new CurtainState.MethodBean();
                        bean.setKey(1);
                        bean.setName(UIUtils.getString(context, R.string.action_auto));
                        zicDevparams.setMethod(bean);
                    } else {
                        zicDevparams = JsonUtils.parseJsonToBean(databean.getDevParams(), CurtainState.class);
                        LogUtils.d("控制方式=" + JsonUtils.parseBeantojson(zicDevparams));
                    }
                    LogUtils.d("控制方式=" + JsonUtils.parseBeantojson(zicDevparams));

                } else {
                    zicDevparams = new CurtainState();
                    CurtainState.MethodBean bean = new CurtainState.MethodBean();
                    bean.setKey(1);
                    bean.setName(UIUtils.getString(context, R.string.action_auto));
                    zicDevparams.setMethod(bean);
                }
            } else if ("ZIDL".equals(category)) {
                // For a bound ZIDL lock, the password row is reused for the remote-unlock
                // password. Its status text depends only on whether devParams is empty. The
                // "warnnum" extra is formatted into today's count string.
                if (typeClass == 0) {
                    ltAlarmlog.setVisibility(View.GONE);
                    ltSetpassword.setVisibility(View.VISIBLE);
                    tvYcksmm.setText(UIUtils.getString(context, R.string.remoteunlock_password));
                    if (TextUtils.isEmpty(databean.getDevParams())) {
                        tvSet.setText(UIUtils.getString(context, R.string.notset));
                    } else {
                        tvSet.setText(UIUtils.getString(context, R.string.allreadyset));
                    }
                    String todayzero = String.format(UIUtils.getString(context, R.string.todayzero), getIntent().getStringExtra("warnnum"));
                    tvTodaynum.setText(todayzero);

                } else {
                    ltAlarmlog.setVisibility(View.GONE);
                    ltSetpassword.setVisibility(View.GONE);
                }
            }


            // For device types 30 and 50 the icon/type row cannot be clicked. The canWrite block
            // below runs later and can show the arrow again, but it does not enable the row.
            if (databean.getDevType() == 30 || databean.getDevType() == 50) {
                ivnextDevtype.setVisibility(View.GONE);
                ltImage.setEnabled(false);
            } else {
                ltImage.setEnabled(true);
                ivnextDevtype.setVisibility(View.VISIBLE);
            }

        }

        if ("MB1M3".equals(category)) {
            ltMccb.setVisibility(View.VISIBLE);
        } else {
            ltMccb.setVisibility(View.GONE);
        }
        // canWrite decides editability. When it is not "yes", every navigation arrow, the delete
        // button and the save button are hidden, and the click handlers also return early on the
        // same check.
        if ("yes".equals(databean.getCanWrite())) {

            ivnextDevtype.setVisibility(View.VISIBLE);
            ivnextDevname.setVisibility(View.VISIBLE);
            ivnextDevaddress.setVisibility(View.VISIBLE);
            ivnextDevcaozuo.setVisibility(View.VISIBLE);
            ivnextDevupdate.setVisibility(View.VISIBLE);
            ivnextDevpassword.setVisibility(View.VISIBLE);
            ivnextDevpassword2.setVisibility(View.VISIBLE);
            ivnextDevtimesset.setVisibility(View.VISIBLE);
            ivnextDevcheckupdate.setVisibility(View.VISIBLE);
            ivnextChufaleixing.setVisibility(View.VISIBLE);
            ivnextParamsW3z.setVisibility(View.VISIBLE);
            ivnextShijianW3z.setVisibility(View.VISIBLE);
            ivnextLinkgateway.setVisibility(View.VISIBLE);
            ivnextSystemparamsW3z.setVisibility(View.VISIBLE);
            titleBar.titleRight.setVisibility(View.VISIBLE);


        } else {
            ivnextDevtype.setVisibility(View.GONE);
            ivnextDevname.setVisibility(View.GONE);
            ivnextDevaddress.setVisibility(View.GONE);
            ivnextDevupdate.setVisibility(View.GONE);
            ivnextDevpassword.setVisibility(View.GONE);
            ivnextDevpassword2.setVisibility(View.GONE);
            ivnextDevtimesset.setVisibility(View.GONE);
            ivnextDevcheckupdate.setVisibility(View.GONE);
            ivnextChufaleixing.setVisibility(View.GONE);
            ivnextParamsW3z.setVisibility(View.GONE);
            ivnextShijianW3z.setVisibility(View.GONE);
            ivnextSystemparamsW3z.setVisibility(View.GONE);
            ivnextDevcaozuo.setVisibility(View.GONE);
            ivnextLinkgateway.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            titleBar.titleRight.setVisibility(View.GONE);
        }
        // These categories never show the delete button, whatever the permission.
        if ("W3GI3".equals(category) || "W3GI2".equals(category) || "W3GO2".equals(category)) {
            tvDelete.setVisibility(View.GONE);

        }

        if(category.equals("MB2M3") || category.equals("MB3M3P")){
            ltMccb.setVisibility(View.VISIBLE);
            ltCaozuo.setVisibility(View.VISIBLE);

        }
        // X1GPAD devices get a different layout. The address, number, icon and gateway rows are
        // hidden; the device-message, update, box and parameter rows are shown; and delete is
        // shown even without canWrite, matching the delete click check.
        if(category.equals("X1GPAD")){
            String x1GgetLinebean = getIntent().getStringExtra("x1GgetLinebean");
            this.x1GgetLinebean = JsonUtils.parseJsonToBean(x1GgetLinebean, X1GgetLinebean.class);
            if (this.x1GgetLinebean!=null){
                tvBox.setText(this.x1GgetLinebean.getName());
            }
            tvRoomnames.setText("房间");
            llDeviceaddress.setVisibility(View.GONE);
            llDeviceno.setVisibility(View.GONE);
            ltImage.setVisibility(View.GONE);
            llDeviceMessage.setVisibility(View.VISIBLE);
            ltLinkgateway.setVisibility(View.GONE);
            ltUpdate.setVisibility(View.VISIBLE);
            ltBox.setVisibility(View.VISIBLE);
            lt_paramsparent_w.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);


        }


        // The checkbox listeners are attached only after initData has set the saved camera states.
        // Otherwise those setChecked calls would fire listeners and send defense requests to the
        // server.
        initCamera();
        // Builds the control-method picker now, because the ZIC/W8 parameter click uses
        // picker_year and wifiPopupWindow without a null check.
        setwifiPopupWindow();

    }

    /**
     * The device category from databean. Nearly every visibility rule and click branch switches on
     * this value.
     */
    private String category;


    private void initCamera() {

        // The device-message row opens DeviceMessageActivity with the original JSON. It reuses
        // REQUEST_CODE_ROOM, so a RESULT_OK reply is treated like a room selection and reads
        // "roomName" and "roomId" from the reply.
        llDeviceMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceSettingActivity.this, DeviceMessageActivity.class);
                intent.putExtra("Category", category);
                intent.putExtra("DevNo", databean.getDevNo());
                intent.putExtra("data", dataStr);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ROOM);
            }
        });

        cbCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the checkbox has already toggled. Checked here means
                // the user is turning live view on, so the box is unchecked again until a password
                // has been set.
                if (cbCamera.isChecked()) {
                    cbCamera.setChecked(false);
                    ltSetpassword.setVisibility(View.GONE);

                    // This flag tells onActivityResult that the password screen came from turning
                    // live view on. Only then is the returned OpenLive applied and the box
                    // checked.
                    isClickCamera = true;
                    if (signDialog == null) {
                        signDialog = new SignDialog.Builder(DeviceSettingActivity.this)
                                .setContentText(UIUtils.getString(context, R.string.setpasssword_forsafe))
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                    }
                                })
                                .setLeftText(UIUtils.getString(context, R.string.not_open_yet)).setRightText(UIUtils.getString(context, R.string.toset)).setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();

                                        Intent intent = new Intent(DeviceSettingActivity.this, SetVideoPasswordActivity.class);
                                        intent.putExtra("devNo", databean.getDevNo());
                                        UIUtils.startActivityForResult(intent, REQUEST_CODE_PASSW);

                                    }
                                }).create();
                    }
                    signDialog.show();
                    // Dismissing the prompt in any way, including by choosing "set", unchecks the
                    // box. It is checked again only when the password screen returns successfully.
                    signDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            cbCamera.setChecked(false);
                        }
                    });

                } else {
                    // Turning live view off goes straight to the server. The CODE_CAMERALIVES
                    // reply then updates devParams and hides the password row.
                    myPresenter.cameraLives(ConstantData.HOOMID, databean.getDevNo(), "close", "");
                }
            }
        });
        // Both branches show the password row. Hiding it on close is done in the CODE_CAMERALIVES
        // success branch instead.
        cbCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ltSetpassword.setVisibility(View.VISIBLE);

                } else {
                    ltSetpassword.setVisibility(View.VISIBLE);
                }
            }
        });
        // Every change of the defense checkbox sends an open or close request, including changes
        // made in code after this listener is attached. The CODE_DEFENSE reply writes the matching
        // defense value into devParams.
        cbBufang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    myPresenter.cameradefense(ConstantData.HOOMID, databean.getDevNo(), "open");
                } else {
                    myPresenter.cameradefense(ConstantData.HOOMID, databean.getDevNo(), "close");
                }
            }
        });

    }

    /**
     * FHT parameters prepared in initData and serialized into databean when a config save
     * succeeds.
     */
    private FHTDevparamsConfig fhtDevparamsConfig;
    /**
     * Labels for the two control-method picker entries, filled in initView.
     */
    private String[] typename = new String[2];
    /**
     * The selected trigger value, 0 or 1. It is set from the stored parameters or from
     * showPopupWindTime, and copied into in4Devparams when saving.
     */
    private int ioTriggerType;
    private In4Devparams in4Devparams;

    /**
     * Set only when the live-view checkbox starts the password flow. It is never cleared, so a
     * later successful REQUEST_CODE_PASSW result is also applied as a live-view opening.
     */
    private boolean isClickCamera;
    /**
     * The NumberPickerView in the control-method popup. Its value is an index into typename and
     * becomes the MethodBean key.
     */
    private NumberPickerView picker_year;
    /**
     * Display labels for the PAD or MPAD picker. List positions are translated to type or putType
     * values in showPopupSmartSelect.
     */
    private List<String> padKeyMap;
    private PadDevparamsBean padDevparamsBean;
    private CurtainState zicDevparams;

    /**
     * Handles a click on the trigger-type or panel-type row. Trigger categories and PAD first ask
     * for confirmation, then open their picker; MPAD opens its picker directly; other categories
     * do nothing.
     */
    private void dotype() {
        switch (category) {
            case "IN4":
            case "W3GI1":
            case "W3GI2":
            case "W3GI3":
            case "W5GI3":
            case "W5GI1":
                if(signDialogChufa==null){
                    signDialogChufa = new SignDialog.Builder(this)
                            .setContentText("触发次数将重新统计,确认修改吗?")
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialogChufa.dismiss();
                                }
                            })
                            .setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialogChufa.dismiss();
                                    showPopupWindTime();
                                }
                            })
                            .create();
                }
                signDialogChufa.show();
                break;
            case "PAD":
                if (signDialogChufa == null) {
                    signDialogChufa = new SignDialog.Builder(this)
                            .setContentText("该面板的配置参数将重置，确认修改吗？")
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialogChufa.dismiss();
                                }
                            })
                            .setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialogChufa.dismiss();

                                    showPopupSmartSelect();
                                }
                            })
                            .create();
                }
                signDialogChufa.show();

                break;
            case "MPAD":
                showPopupSmartSelect();
                break;
        }
    }

    /**
     * Posts to the main thread. kickOut schedules a delayed finish on it, and onKickOutFinish
     * clears it.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    private Dialog projectDialog;
    private TextView tv_dialogVersion;
    private TextView tv_title;
    private TextView tv_num;
    private TextView tv_update;
    private ProgressBar progress;
    private ImageView im_update_no;
    private ImageView im_update_ok;
    private RelativeLayout resultLayout;
    private LinearLayout progressLayout;
    /**
     * The version being installed and the one installed before, both kept from the latest
     * X1gUpVersion. The progress handler shows them after success or failure, and oldVersion moves
     * to the new value on success.
     */
    private String x1gNewversion;
    private String oldVersion;

    /**
     * 固件升级弹窗
     */
    private void initDialog(X1gUpVersion versionInfo) {
        projectDialog = new Dialog(this, R.style.dialog_bottom_full);
        projectDialog.setCanceledOnTouchOutside(true);//点击dialog之外消失
        projectDialog.setCancelable(true);//点击返回键消失
        Window window = projectDialog.getWindow();//获取窗口
        window.setGravity(Gravity.BOTTOM);//显示在底部
        window.setWindowAnimations(R.style.mypopwindow_anim_style);//底部显示出入动画
        window.getDecorView().setPadding(0, 0, 0, 0);//边距为0
        View view = View.inflate(this, R.layout.dialog_replace_gateway, null);
        tv_dialogVersion = view.findViewById(R.id.tv_version);
        tv_update = view.findViewById(R.id.tv_update);
        tv_title = view.findViewById(R.id.tv_title);
        tv_num = view.findViewById(R.id.tv_num);
        ImageView im_close = view.findViewById(R.id.image_close);
        resultLayout = view.findViewById(R.id.rl);
        progressLayout = view.findViewById(R.id.ll);
        progress = view.findViewById(R.id.progress);
        im_update_no = view.findViewById(R.id.im_update_no);
        im_update_ok = view.findViewById(R.id.im_update_ok);

        x1gNewversion = versionInfo.getNewversion();
        oldVersion = versionInfo.getVersion();
        tv_dialogVersion.setText("目前版本：" + versionInfo.getVersion() + "   最新版本：" + versionInfo.getNewversion());
        resultLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        // Equal versions mean there is nothing to install, so the button only closes the dialog.
        // newversion must be non-null here, because equals is called on it.
        if (x1gNewversion.equals(oldVersion)) {
            tv_update.setText("完成");
            tv_dialogVersion.setText("目前已是最新版本：" + versionInfo.getNewversion());
            tv_update.setBackgroundResource(R.drawable.bg_black_radius);
            tv_title.setText("未发现新版本");
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectDialog.dismiss();
                }
            });
        } else {
            tv_update.setText("立即更新");
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches to the progress layout and sends an MQTT "invoke update" to the
                    // device topic. The data value is the JSON of url and newversion,
                    // Base64-encoded. Progress then comes back as X1GupdataBean events.
                    resultLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    Map<String, String> map = new HashMap<>();
                    Map<String, String> data = new HashMap<>();
                    map.put("actionType", "invoke");
                    map.put("actionTarget", "update");
                    data.put("url", versionInfo.getUrl());
                    data.put("newversion", versionInfo.getNewversion());
                    map.put("data", Base64Utils.base64Encode(JsonUtils.parseMapToJson(data)));
                    MqttSwitchUtils.setX1GUpdate("execute/X1GPAD/" + databean.getDevNo(), map);
                }
            });
        }

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectDialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * 踢出节点
     */
    private void kickOut(int meshAddress) {
        showLoading();

        LogUtils.i("resetNode meshAddress = " + meshAddress);
        if (MeshCommand.getInstance().reset(meshAddress)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onKickOutFinish(meshAddress);
                }
            }, 3 * 1000);
        } else {
            LogUtils.i("resetNode false");
            UIUtils.showToast("解绑失败");
            hideLoading();
        }
    }

    /**
     * 踢出节点公共操作
     */
    private void onKickOutFinish(int meshAddress) {
        hideLoading();
        MeshLogger.e("resetNode true");

        // Clearing the handler cancels kickOut's pending 3-second runnable when the status message
        // arrives first. It also removes any other callback queued on this handler.
        handler.removeCallbacksAndMessages(null);
        //从本地删除
        TelinkMeshApplication.getInstance().getMesh().removeDeviceByMeshAddress(meshAddress);
        TelinkMeshApplication.getInstance().getMesh().saveOrUpdate(DeviceSettingActivity.this);

        //从mesh中删除
        MeshService.getInstance().removeDevice(meshAddress);
        startActivity(new Intent(DeviceSettingActivity.this, MainActivity.class));
    }


    private CommonPopupWindow wifiPopupWindow;

    /**
     * Builds the ZIC/W8 control-method popup once. "Complete" writes the picked index and its
     * label into zicDevparams and stores the JSON in databean right away, before the save button
     * is pressed.
     */
    private void setwifiPopupWindow() {
        wifiPopupWindow = new CommonPopupWindow(this, R.layout.repair_select_time);
        wifiPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View view = wifiPopupWindow.getMenuView();

        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        TextView tvComplete = view.findViewById(R.id.tv_complete);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiPopupWindow.dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiPopupWindow.dismiss();
                String scontent = picker_year.getContentByCurrValue();
                // picker_year.getValue() is stored as the key. With typename as the displayed
                // values, value 1 gives key 1 and the label in typename[1].
                zicDevparams.getMethod().setKey(picker_year.getValue());
                zicDevparams.getMethod().setName(scontent);
                databean.setDevParams(JsonUtils.parseBeantojson(zicDevparams));


            }
        });

        picker_year = view.findViewById(R.id.picker_year);
        wifiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores the full window alpha that the caller lowered when showing the popup.
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Request codes for onActivityResult. REQUEST_CODE_ROOM and REQUEST_CODE_ZIDL are each shared
     * by more than one caller, so their result branches apply to every screen started with them.
     */
    private static final int REQUEST_CODE_NAME = 130;
    private static final int REQUEST_CODE_ICON = 131;
    private static final int REQUEST_CODE_ROOM = 132;
    private static final int REQUEST_CODE_PAD = 133;
    private static final int REQUEST_CODE_DEV = 134;
    private static final int REQUEST_CODE_PASSW = 135;
    private static final int REQUEST_CODE_ZIDL = 136;
    private static final int REQUEST_CODE_EIBOX = 137;
    private static final int REQUEST_CODE_ZIJIAN = 138;
    /**
     * 选择列表弹窗
     */
    private CommonPopupWindow smartSelectPopupWindow;

    /**
     * Shows the PAD or MPAD type list at the bottom. The popup views are created on the first
     * call; the adapter, item listener, cancel listener and dismiss listener are attached again
     * each time.
     */
    private void showPopupSmartSelect() {
        if (smartSelectPopupWindow == null) {
            smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
            smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = smartSelectPopupWindow.getMenuView();
            tvSmartCancle = view.findViewById(R.id.tv_cancle);

            smartlvListview = view.findViewById(R.id.lv_listview);
        }

        smartlvListview.setAdapter(new CommonAdapter<String>(context, padKeyMap, R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holer, String item, int position) {
                holer.setText(R.id.tv_name, item);
            }
        });


        smartlvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A selected position changes only local state: the label and padDevparamsBean.
                // The change reaches the server when the save button is pressed.
                tvChufa.setText(padKeyMap.get(position));
                List<PadDevparamsBean.MapBean> list = new ArrayList<>();
                if("MPAD".equals(category)){
                    switch (position) {
                        case 0:
                            padDevparamsBean.setPutType(0);
                            break;
                        case 1:
                            padDevparamsBean.setPutType(1);
                            break;

                        default:
                            break;
                    }
                    LogUtils.d("padDevparamsBean==" + JsonUtils.parseBeantojson(padDevparamsBean));
                    smartSelectPopupWindow.dismiss();
                }else if("PAD".equals(category)){
                    // For PAD, the position maps to the key count, and the key map is replaced by
                    // that many empty MapBean entries, which resets any per-key setup. For
                    // example, position 4 gives type 6 and six entries. The confirmation in dotype
                    // warns about this reset.
                    switch (position) {
                        case 0:
                            padDevparamsBean.setType(1);
                            list.add(new PadDevparamsBean.MapBean());
                            break;
                        case 1:
                            padDevparamsBean.setType(2);
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            break;
                        case 2:
                            padDevparamsBean.setType(3);
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            break;
                        case 3:
                            padDevparamsBean.setType(4);
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            break;
                        case 4:
                            padDevparamsBean.setType(6);
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            list.add(new PadDevparamsBean.MapBean());
                            break;

                        default:
                            break;
                    }
                    padDevparamsBean.setMap(list);
                    LogUtils.d("padDevparamsBean==" + JsonUtils.parseBeantojson(padDevparamsBean));
                    smartSelectPopupWindow.dismiss();

                }

            }
        });

        smartSelectPopupWindow.showAtLocation(tvDelete, Gravity.BOTTOM, 0, 0);
        // The window is dimmed while the popup is open; the dismiss listener restores full alpha.
        backgroundAlpha(0.6f);
        tvSmartCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        smartSelectPopupWindow.dismiss();
                        break;
                }
            }
        });
        smartSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    private CommonPopupWindow selectTimePopupWindow;

    /**
     * Shows the 0/1 trigger-type chooser, building it on the first call. Choosing an option only
     * changes ioTriggerType and the label; saving sends it.
     */
    private void showPopupWindTime() {
        if (selectTimePopupWindow == null) {
            selectTimePopupWindow = new CommonPopupWindow(this, R.layout.popup_select_peoplepermission);
            selectTimePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            View menuView = selectTimePopupWindow.getMenuView();
            tvCancle = menuView.findViewById(R.id.tv_cancle);
            TextView tvTitle = menuView.findViewById(R.id.tv_tile);
            TextView tvadminpeople = menuView.findViewById(R.id.tv_adminpeople);
            TextView tvCompletetitle = menuView.findViewById(R.id.tv_commompeople);
            tvTitle.setText("选择触发类型");
            tvadminpeople.setText("0计为触发");
            tvCompletetitle.setText("1计为触发");
            // The same two views are looked up again so the fields can keep them for the click
            // listener below.
            tvAdminpeople = menuView.findViewById(R.id.tv_adminpeople);
            tvCommompeople = menuView.findViewById(R.id.tv_commompeople);

        }
        selectTimePopupWindow.showAtLocation(tvDelete, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.tv_cancle:
                        selectTimePopupWindow.dismiss();
                        break;
                    case R.id.tv_adminpeople:
                        selectTimePopupWindow.dismiss();
                        ioTriggerType = 0;
                        tvChufa.setText("0计为触发");
                        break;
                    case R.id.tv_commompeople:
                        selectTimePopupWindow.dismiss();
                        ioTriggerType = 1;
                        tvChufa.setText("1计为触发");
                        break;
                }

            }
        };
        tvCancle.setOnClickListener(onClickListener);
        tvAdminpeople.setOnClickListener(onClickListener);
        tvCommompeople.setOnClickListener(onClickListener);

        selectTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }


    /**
     * Central click handler for every row registered in initView and for the title bar's save
     * button. Most rows first check canWrite, then either start a sub-screen with a request code
     * handled in onActivityResult or send a presenter or MQTT request.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_delete:
                if (!"yes".equals(databean.getCanWrite()) && !category.equals("X1GPAD")) {
                    return;
                }
                // Deletion chooses one of three paths: cameras use deleteCamera, BRCB1/GBGS3/BS5
                // mesh devices are reset locally through kickOut, and all others use deleteDevice.
                // The server replies come back as CODE_DELETECAMERA or CODE_DELETEDEVICE.
                signDialog = new SignDialog.Builder(this)
                        .setContentText(UIUtils.getString(context, R.string.confirm_deletedevice))
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                                if (category.equals("CAM")) {
                                    myPresenter.deleteCamera(databean.getId() + "");
                                } else {
                                    if (Objects.equals(databean.getCategory(), "BRCB1") || Objects.equals(databean.getCategory(), "GBGS3") || Objects.equals(databean.getCategory(), "BS5")) {
                                        String devParams1 = databean.getDevParams();
                                        // Mesh devices keep their mesh id in devParams.
                                        // Integer.valueOf throws NumberFormatException if the
                                        // stored id is not a decimal number.
                                        DevParamsMeshBean devParamsMeshBean = JsonUtils.parseJsonToBean(devParams1, DevParamsMeshBean.class);
                                        int maddress = Integer.valueOf(devParamsMeshBean.getMeshid());
                                        kickOut(maddress);
                                    } else {
                                        myPresenter.deleteDevice(databean.getId() + "");
                                    }
                                }
                            }
                        }).create();
                signDialog.show();
                break;
            case R.id.lt_linkgateway:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                if (gatewayData == null) {
                    return;
                }
                StartActivityUtils.startGatewayActivity(context, gatewayData.getCategory(), gatewayData.getDevNo());
                break;
            case R.id.title_right:


                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                // Saving needs a non-empty name and an icon. Either check stops the save with a
                // toast before any request is sent.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_inputname));
                    return;
                }

                if (TextUtils.isEmpty(databean.getIcon())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_selectdeviceclass));
                    return;
                }
                if (typeClass == 0) {
                    //设备设置

                    if ("ZIC".equals(category) || "W8".equals(category)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("devNo", databean.getDevNo());
                        map.put("id", databean.getId() + "");
                        map.put("homeId", databean.getHomeId() + "");
                        map.put("devParams", JsonUtils.parseBeantojson(zicDevparams));
                        myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));

                        return;
                    }
                    if ("IN4".equals(category) || "W3GI3".equals(category) || "W3GI2".equals(category) || "W3GI1".equals(category) || "W5GI1".equals(category) || "W5GI3".equals(category)) {
                        Map<String, Object> map = new HashMap<>();
                        in4Devparams.setIoTriggerType(ioTriggerType);
                        map.put("devNo", databean.getDevNo());
                        map.put("id", databean.getId() + "");
                        map.put("homeId", databean.getHomeId() + "");
                        map.put("devParams", JsonUtils.parseBeantojson(in4Devparams));
                        myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));
                        return;
                    }

                    if ("PAD".equals(category) || "MPAD".equals(category)) {
                        Map<String, Object> map = new HashMap<>();

                        map.put("devNo", databean.getDevNo());
                        map.put("id", databean.getId() + "");
                        map.put("homeId", databean.getHomeId() + "");
                        map.put("devParams", JsonUtils.parseBeantojson(padDevparamsBean));
                        myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));

                        return;
                    }

                    // All other bound devices are saved with one resetDevice call. The
                    // remote-control flag is sent, and copied into databean, only when its row is
                    // visible.
                    Map<String, Object> map = new HashMap<>();

                    map.put("devTag", databean.getDevTag());
                    map.put("devNo", databean.getDevNo());
                    map.put("id", databean.getId() + "");
                    map.put("devName", tvName.getText().toString());

                    map.put("roomId", databean.getRoomId() + "");
                    map.put("roomName", databean.getRoomName() + "");
                    map.put("icon", "" + databean.getIcon());
                    map.put("homeId", "" + databean.getHomeId());

                    if (ltYuanchengkz.getVisibility() == View.VISIBLE) {
                        databean.setEnableRemoteControl(cbYuanchengkz.isChecked());

                        map.put("enableRemoteControl", cbYuanchengkz.isChecked());
                    }

                    myPresenter.resetDevice(JsonUtils.parseBeantojson(map));

                } else {
                    // A device that is not yet in a home is added to the current home
                    // (ConstantData.HOOMID). It is owned by the stored user id when one exists;
                    // Integer.parseInt throws if that id is not numeric.
                    databean.setHomeId(ConstantData.HOOMID);
                    databean.setDevName(tvName.getText().toString());
                    String s = SPutils.get("userid");
                    if (!TextUtils.isEmpty(s)) {
                        databean.setOwnerId(Integer.parseInt(s));
                    }
                    myPresenter.addDevice(JsonUtils.parseBeantojson(databean));
                }
                break;
            case R.id.lt_name:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                // The shared intentclass object is reused for each sub-screen, so extras from an
                // earlier click stay on it along with the new ones.
                intentclass.setClass(this, EditorRoomNameActivity.class);
                intentclass.putExtra("name", tvName.getText().toString());
                intentclass.putExtra("key", 2);
                UIUtils.startActivityForResult(intentclass, REQUEST_CODE_NAME);
                break;
            case R.id.lt_image:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                intentclass.setClass(this, SelectDeviceClassActivity.class);
                intentclass.putExtra("icon", databean.getIcon());
                intentclass.putExtra("category", category);
                intentclass.putExtra("protoInfo", databean.getProtoInfo());
                UIUtils.startActivityForResult(intentclass, REQUEST_CODE_ICON);

                break;
            case R.id.lt_roomname:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                intentclass.setClass(this, SelectRoomsActivity.class);
                intentclass.putExtra("roomId", databean.getRoomId());
                UIUtils.startActivityForResult(intentclass, REQUEST_CODE_ROOM);
                break;
            case R.id.lt_setpassword:

                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                if ("CAM".equals(category)) {
                    intentclass.setClass(this, SetVideoPasswordActivity.class);
                    intentclass.putExtra("devNo", databean.getDevNo());
                    UIUtils.startActivityForResult(intentclass, REQUEST_CODE_PASSW);
                } else if ("ZIDL".equals(category)) {
                    intentclass.setClass(this, SetLockPasswordActivity.class);
                    intentclass.putExtra("devNo", databean.getDevNo());
                    intentclass.putExtra("id", databean.getId());
                    intentclass.putExtra("homeId", databean.getHomeId());
                    UIUtils.startActivityForResult(intentclass, REQUEST_CODE_ZIDL);
                }

                break;
            case R.id.lt_password:

                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                intentclass.setClass(this, SecurityPasswordActivity.class);
                intentclass.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intentclass, REQUEST_CODE_EIBOX);

                break;

            case R.id.lt_alarmlog:
                intentclass.setClass(this, LockWarnRecordActivity.class);
                intentclass.putExtra("devNo", databean.getDevNo());
                intentclass.putExtra("id", databean.getId());
                intentclass.putExtra("homeId", databean.getHomeId());
                UIUtils.startActivityForResult(intentclass, REQUEST_CODE_ZIDL);
                break;
            case R.id.lt_geaalarmlog:
                intentclass.setClass(this, OperationLogActivity.class);
                String title = UIUtils.getString(R.string.geaalarmlog);
                intentclass.putExtra("title", title);
                intentclass.putExtra("category", category);
                intentclass.putExtra("devno", databean.getDevNo());

                UIUtils.startActivity(intentclass);
                break;
            case R.id.lt_nenghao:
                intentclass.setClass(this, EnergyStatisticsActivity.class);
                intentclass.putExtra("category", category);
                intentclass.putExtra("devno", databean.getDevNo());
                UIUtils.startActivityForResult(intentclass, REQUEST_CODE_ZIDL);
                break;
            case R.id.lt_shiduanset:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                intent = new Intent(this, FloorTimesModeActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ZIJIAN);

                break;
            case R.id.iv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed device number, not the value in databean, to the clipboard.
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvDeviceno.getText().toString()));
                UIUtils.showToast("已复制到粘贴板");
                break;
            case R.id.lt_chufaleixing:
                dotype();
                break;

            case R.id.lt_checkupdate:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                intent = new Intent(this, FirmDateActivity.class);
                intent.putExtra("deviceId", databean.getDevNo());
                UIUtils.startActivity(intent);

                break;
            case R.id.lt_update:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                // Before asking an X1GPAD for update info, each entry with the same devNo in the
                // home's device list is checked. A missing DeviceObject or connected == 0 stops
                // the request. A device not found in the list passes this check.
                if (category.equals("X1GPAD")) {
                    for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                        if (ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(databean.getDevNo())) {
                            DeviceObject deviceObject = ConstantData.myHomeDevices.getData().get(i).getDeviceObject();
                            if (deviceObject == null || deviceObject.getConnected() == 0) {
                                UIUtils.showToast("设备离线,暂时无法升级");
                                return;
                            }
                        }
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("actionType", "get");
                    map.put("actionTarget", "updateinfo");
                    // The reply to this MQTT "get updateinfo" arrives as an X1gUpVersion event,
                    // which builds and shows the update dialog.
                    MqttSwitchUtils.getX1GUpdateinfo("execute/X1GPAD/" + databean.getDevNo(), map);
                    return;
                }
                intentclass.setClass(this, GatewaySettingActivity.class);
                intentclass.putExtra("data", JsonUtils.parseBeantojson(databean));
                intentclass.putExtra("category", category);
                intentclass.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intentclass);
                break;
            case R.id.lt_kongzhi:
                intentclass.setClass(this, DeviceDayLogActivity.class);
                intentclass.putExtra("type", 2);
                intentclass.putExtra("title", "设备状态日志");
                intentclass.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intentclass);

                break;
            case R.id.lt_caozuo:
                intentclass.setClass(this, DeviceDayLogActivity.class);
                intentclass.putExtra("type", 1);
                intentclass.putExtra("title", "操作日志");
                intentclass.putExtra("devno", databean.getDevNo());

                UIUtils.startActivity(intentclass);
                break;
            case R.id.lt_mccb_shijian:
                intentclass.setClass(this, MccbEventLogActivity.class);
                intentclass.putExtra("category", category);
                intentclass.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intentclass);
                break;
            case R.id.lt_parameterset_w3z:
                if (!"yes".equals(databean.getCanWrite())) {
                    return;
                }
                LogUtils.d("参数设置databean=" + JsonUtils.parseBeantojson(databean));
                // What the parameter row opens depends on the category. E1/MCB and FAD open editor
                // screens whose devParams come back under REQUEST_CODE_DEV; ZIC/W8 use the local
                // picker; the W3Z and W3 breaker models first ask for the account password in
                // toParamsSet.
                switch (category) {
                    case "E1":
                    case "MCB":
                        intentclass.setClass(this, ParameteSettingActivity.class);
                        intentclass.putExtra("data", JsonUtils.parseBeantojson(databean));
                        UIUtils.startActivityForResult(intentclass, REQUEST_CODE_DEV);
                        break;
                    case "ZIC":
                    case "W8":
                        picker_year.refreshByNewDisplayedValues(typename);
                        // The picker starts at the stored method key, or at index 0 when there is
                        // none. initData always gives ZIC/W8 a method, so the else branch runs
                        // only if zicDevparams was never set up.
                        if (zicDevparams != null && zicDevparams.getMethod() != null) {
                            picker_year.setValue(zicDevparams.getMethod().getKey());
                        } else {
                            picker_year.setValue(0);
                        }
                        wifiPopupWindow.showAtLocation(tvDelete, Gravity.BOTTOM, 0, 0);
                        backgroundAlpha(0.5f);
                        break;
                    case "FAD":
                        intentclass.setClass(this, FaultArcParametActivity.class);
                        intentclass.putExtra("data", JsonUtils.parseBeantojson(databean));
                        UIUtils.startActivityForResult(intentclass, REQUEST_CODE_DEV);
                        break;
                    case "W3ZQF1":
                    case "W3ZRCB1":
                    case "W3ZQF2":
                    case "W3ZRCB2":
                    case "W3QF1":
                    case "W3QF3":
                    case "W3RCB1":
                    case "W3RCB3":
                    case "W3S":
                        toParamsSet();
                        break;


                    default:
                        break;
                }

                break;
            case R.id.lt_shijian_w3z:
                intent = new Intent();
                intent.putExtra("category", category);
                intent.putExtra("devno", databean.getDevNo());
                intent.setClass(this, W3ZEventrecordActivity.class);
                UIUtils.startActivity(intent);
                break;
            case R.id.lt_systemparams_w3z:
                intent = new Intent();
                intent.putExtra("category", category);
                intent.putExtra("devno", databean.getDevNo());
                intent.setClass(this, W3ZSystemparamsActivity.class);
                UIUtils.startActivity(intent);
                break;
            case R.id.lt_box:  //线路
                // With line data, the box-detail screen opens for that line. Without it, the user
                // is sent to create one in ElectricBoxManageActivity, and this screen finishes.
                if (x1GgetLinebean != null) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", "X1G");
                    intent1.putExtra("isShow", false);
                    intent1.putExtra("devno", databean.getDevNo());
                    intent1.putExtra("boxId", x1GgetLinebean.getId());
                    intent1.putExtra("boxName", x1GgetLinebean.getName());
                    intent1.putExtra("data", JsonUtils.parseBeantojson(databean));
                    x1GgetLinebean.setCategory(category);
                    intent1.putExtra("x1GgetLinebean", JsonUtils.parseBeantojson(x1GgetLinebean));
                    intent1.setClass(context, BoxDetailActivity.class);
                    UIUtils.startActivity(intent1);
                } else {
                    UIUtils.showToast("请先设置线路");
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", "X1G");
                    intent1.putExtra("isShow", false);
                    intent1.putExtra("category", category);
                    intent1.putExtra("devno", databean.getDevNo());
                    intent1.setClass(this, ElectricBoxManageActivity.class);
                    UIUtils.startActivity(intent1);
                    finish();
                }
                break;

            case R.id.lt_restart:  //重启电箱
                if (category != null && databean.getDevNo() != null) {
                    // Restarting an X1GPAD asks for confirmation and then publishes an MQTT
                    // "service reboot" command to the device's execute topic. No reply is handled
                    // in this class.
                    dialogNo = new DialogNo.Builder(this).setLeftText("取消").setRightText("确定").setTitleext("提示").setContentText(UIUtils.getString(this, R.string.string_x1gRestart)).setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialogNo.dismiss();
                        }
                    }).setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("actionType", "service");
                            map.put("actionTarget", "reboot");
                            MqttSwitchUtils.setX1Gline("execute/X1GPAD/" + databean.getDevNo(), map);
                            dialogNo.dismiss();
                        }
                    }).create();
                    dialogNo.show();
                }
                break;
        }

    }

    /**
     * Asks for the account password before opening mesh device parameters. The input is hashed and
     * compared against the stored user password, and only a match starts the getMeshDeviceData
     * request.
     */
    private void toParamsSet() {
        MeshPasswordDialog meshPasswordDialog = new MeshPasswordDialog(this);
        meshPasswordDialog.setLeftOnClickListener(v -> {
            meshPasswordDialog.dismiss();
        });
        meshPasswordDialog.setRightOnClickListener(v -> {
            HideKeyboard(meshPasswordDialog.getEditText());
            String inputPassword = meshPasswordDialog.getInputPassword();

            if (TextUtils.isEmpty(inputPassword)) {
                UIUtils.showToast("输入密码不能为空");
                return;
            }
            // The input is wrapped as "D" + password + "R", its bytes are run through MD5 and then
            // SHA-1, and the result is hex-encoded. Only the last 15 characters are compared, in
            // upper case, against the stored pwd.
            String key = "D" + inputPassword + "R";
            String pwdMd5 = AlgorithmUtils.toHex(AlgorithmUtils.toSha1(AlgorithmUtils.toMd5(key.getBytes())));

            String userinfo = SPutils.get("userinfo");
            if (!TextUtils.isEmpty(userinfo)) {
                UserInfoBean userInfoBean = JsonUtils.parseJsonToBean(userinfo, UserInfoBean.class);
                if (userInfoBean != null && userInfoBean.getData() != null) {
                    // 比较本地保存的密码与输入密码摘要的后15位
                    String pwds = userInfoBean.getData().getPwd().substring((userInfoBean.getData().getPwd().length() - 15), userInfoBean.getData().getPwd().length());
                    String s = pwdMd5.toUpperCase();
                    String s1 = s.substring((s.length() - 15), s.length());

                    if (pwds.equals(s1)) {
                        meshPasswordDialog.dismiss();


                        showLoading();
                        // The reply is handled by DeviceSettingMeshDataCallback: on code 200 it opens
                        // DataSettingActivity with the device's parameter groups.
                        RetrofitManager.getInstance().getMeshDeviceData(databean.getCategory(), databean.getDevNo()).enqueue(new DeviceSettingMeshDataCallback(this));
                        return;
                    }
                }
            }
            // Reached when there is no saved user info, no data in it, or the digests differ.
            UIUtils.showToast("密码输入不正确");

        });
        meshPasswordDialog.show();
    }


    /**
     * Applies sub-screen results only when resultCode is RESULT_OK, and assumes data is then
     * non-null. Most branches replace databean's devParams, re-serialize it into datajson and post
     * a sticky Boolean true on EventBus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_NAME) {
                tvName.setText(data.getStringExtra("name"));
            } else if (requestCode == REQUEST_CODE_ICON) {
                // The chosen icon and devTag are kept only in databean. They reach the server on
                // the next save, through the icon and devTag fields of the resetDevice map.
                databean.setIcon(data.getStringExtra("icon"));
                databean.setDevTag(data.getStringExtra("devTag"));
                GlideImgManager.loadImage(this, databean.getIcon(), ivImage);
            } else if (requestCode == REQUEST_CODE_ROOM) {
                databean.setRoomName(data.getStringExtra("roomName"));
                databean.setRoomId(data.getIntExtra("roomId", 0));
                tvRoomname.setText(data.getStringExtra("roomName"));
            } else if (requestCode == REQUEST_CODE_PAD) {
                // A reply with a full "databean" JSON is used for its devParams only. Otherwise
                // the plain "devParams" extra is used.
                String devParams1 = data.getStringExtra("databean");
                if (TextUtils.isEmpty(devParams1)) {
                    String devParams = data.getStringExtra("devParams");
                    databean.setDevParams(devParams);
                } else {
                    DeviceDateBean s = JsonUtils.parseJsonToBean(devParams1, DeviceDateBean.class);

                    databean.setDevParams(s.getDevParams());
                }
                datajson = JsonUtils.parseBeantojson(databean);
                LogUtils.d("面板设置参数返回=" + datajson);

                EventBus.getDefault().postSticky(true);
            } else if (requestCode == REQUEST_CODE_PASSW) {  //设置视频密码返回
                // Without isClickCamera, a successful password change leaves the camera state as
                // it was.
                if (isClickCamera) {
                    OpenLive openLive = JsonUtils.parseJsonToBean(data.getStringExtra("openLive"), OpenLive.class);
                    if (openLive != null) {
                        databean.setDevParams(openLive.getData().getDevParams());
                        datajson = JsonUtils.parseBeantojson(databean);
                        EventBus.getDefault().postSticky(true);
                        cbCamera.setChecked(true);
                        UIUtils.showToast(UIUtils.getString(context, R.string.live_open));
                        ltSetpassword.setVisibility(View.VISIBLE);
                    }
                }

            } else if (requestCode == REQUEST_CODE_ZIJIAN) {
                devParams = data.getStringExtra("devParams");
                databean.setDevParams(devParams);
                datajson = JsonUtils.parseBeantojson(databean);
                EventBus.getDefault().postSticky(true);
            } else if (requestCode == REQUEST_CODE_DEV) {  //设备参数设置

                devParams = data.getStringExtra("devParams");
                databean.setDevParams(devParams);
                datajson = JsonUtils.parseBeantojson(databean);
                EventBus.getDefault().postSticky(true);

            } else if (requestCode == REQUEST_CODE_ZIDL) {

                // This branch serves every screen started with REQUEST_CODE_ZIDL: lock password,
                // lock alarm log and energy statistics. Each of them can replace devParams and
                // changes the status text to "already set".
                devParams = data.getStringExtra("devParams");
                databean.setDevParams(devParams);
                datajson = JsonUtils.parseBeantojson(databean);
                EventBus.getDefault().postSticky(true);
                tvSet.setText(UIUtils.getString(context, R.string.allreadyset));


            } else if (requestCode == REQUEST_CODE_EIBOX) {

                devParams = data.getStringExtra("devParams");
                databean.setDevParams(devParams);
                datajson = JsonUtils.parseBeantojson(databean);
                EventBus.getDefault().postSticky(true);


            }
        }

    }

    /**
     * Gateway-type devices fetch their details on every resume, so the new-version badge is
     * refreshed after returning from the update screen. The reply arrives as CODE_GATEWAYDETAIL.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("GWM".equals(category) || "GWMS".equals(category) || "SWT".equals(category)) {
            myPresenter.gatewayDetail(category, databean.getDevNo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations from initView, so neither listener keeps this destroyed
        // activity reachable.
        TelinkMeshApplication.getInstance().removeEventListener(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Sticky subscription: an EventBuss.finish event posted before this activity registered is
     * still delivered when it registers, and it closes the activity at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.finish finish) {
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Sets the same result as the title bar's back button before finishing. The key event is
        // still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (databean != null) {
                Intent intent = new Intent();
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                setResult(RESULT_OK, intent);
            }
            finish();

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reply to the update-info request sent from the lt_update row. A new dialog is built for each
     * reply, so the progress views always belong to the most recent dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(X1gUpVersion upVersion) {
        LogUtils.d("name=========" + DeviceSettingActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(upVersion));

        initDialog(upVersion);
        projectDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(X1GupdataBean updatabean) {
        LogUtils.d("name=========" + DeviceSettingActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(updatabean));
        if (updatabean.getDevno().equals(databean.getDevNo())) {
            tv_title.setText("正在进行设备升级");
            progress.setProgress(updatabean.getProgress().intValue());
            tv_num.setText(updatabean.getProgress() + "%");
            if (updatabean.getProgress().intValue() == 100) {
                im_update_no.setVisibility(View.GONE);
                im_update_ok.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                tv_update.setText("完成");
                tv_title.setText("升级成功");
                tv_dialogVersion.setText("目前已是最新版本：" + x1gNewversion);
                UIUtils.showToast("升级成功");
                // Marks data as needing a refresh and moves oldVersion forward. A later failure
                // message would then show the new version as the current one.
                SPutils.put("refresh", "refresh");
                projectDialog.dismiss();
                oldVersion = x1gNewversion;
            } else if (updatabean.getProgress().intValue() == -1) {
                im_update_no.setVisibility(View.VISIBLE);
                im_update_ok.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                tv_dialogVersion.setText("目前版本：" + oldVersion + "   最新版本：" + x1gNewversion);
                UIUtils.showToast("升级失败");
                tv_update.setText("重新更新");
                tv_title.setText("升级失败");
            }
        }


    }

    /**
     * Line data for the X1GPAD. An empty or missing line list sends the user to create a line and
     * closes this screen; otherwise the box name is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(X1GgetLinebean gatewaySetLinebean) {
        LogUtils.d("name=========" + DeviceSettingActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(gatewaySetLinebean));
        x1GgetLinebean = gatewaySetLinebean;
        List<X1GgetLinebean.LinesDTO> lines = x1GgetLinebean.getLines();
        if (lines == null || lines.size() == 0) {
            UIUtils.showToast("请先设置线路");
            Intent intent = new Intent();
            intent.putExtra("type", "X1G");
            intent.putExtra("isShow", false);
            intent.putExtra("category", category);
            intent.putExtra("devno", databean.getDevNo());
            intent.setClass(this, ElectricBoxManageActivity.class);
            UIUtils.startActivity(intent);
            finish();
        } else {
            tvBox.setText(x1GgetLinebean.getName());
        }
    }


    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int chlid, Object obj) {

        // The second half of the two-step save. The model object of the current category is
        // written into databean's devParams, and then the same base fields as the plain save are
        // sent. enableRemoteControl is not included in this map.
        if (chlid == HttpConstants.CODE_SETPARAMS) {
            if ("FHT".equals(category)) {
                databean.setDevParams(JsonUtils.parseBeantojson(fhtDevparamsConfig));
            }
            if ("IN4".equals(category) || "W3GI3".equals(category) || "W3GI2".equals(category) || "W3GI1".equals(category) || "W5GI1".equals(category) || "W5GI3".equals(category)) {
                databean.setDevParams(JsonUtils.parseBeantojson(in4Devparams));
            }
            if ("PAD".equals(category) || "MPAD".equals(category)) {
                databean.setDevParams(JsonUtils.parseBeantojson(padDevparamsBean));
            }
            Map<String, Object> map = new HashMap<>();

            map.put("devTag", databean.getDevTag());
            map.put("devNo", databean.getDevNo());
            map.put("id", databean.getId() + "");
            map.put("devName", tvName.getText().toString());

            map.put("roomId", databean.getRoomId() + "");
            map.put("roomName", databean.getRoomName() + "");
            map.put("icon", "" + databean.getIcon());
            map.put("homeId", "" + databean.getHomeId());

            myPresenter.resetDevice(JsonUtils.parseBeantojson(map));


            return;
        }
        // After a server-side unbind, the removed device's category, number and id are posted as a
        // sticky DeleteDeviceDateBean, together with a gateway refresh event, and the app goes
        // back to MainActivity.
        if (chlid == HttpConstants.CODE_DELETEDEVICE) {
            //解绑成功，通过EventBus接受数据，刷新数据
            UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));

            DeleteDeviceDateBean bean = new DeleteDeviceDateBean();
            bean.setCategory(category);
            bean.setDevNo(databean.getDevNo());
            bean.setId(databean.getId());
            EventBus.getDefault().postSticky(bean);
            EventBus.getDefault().postSticky(new GatewayDetailEvent(true));

            UIUtils.startActivity(MainActivity.class);

        } else if (chlid == HttpConstants.CODE_DELETECAMERA) {
            UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));

            DeleteDeviceDateBean bean = new DeleteDeviceDateBean();
            bean.setCategory(category);
            bean.setDevNo(databean.getDevNo());
            bean.setId(databean.getId());
            EventBus.getDefault().postSticky(bean);

            UIUtils.startActivity(MainActivity.class);

        } else if (chlid == HttpConstants.CODE_RESETDEVICE) {
            // An update returns the edited device JSON as this screen's result. APAD devices
            // trigger a refresh through the mesh application's event dispatch; other devices get a
            // sticky GatewayDetailEvent instead.
            UIUtils.showToast(UIUtils.getString(context, R.string.editorsuccess));

            databean.setDevName(tvName.getText().toString());
            String updatadata = JsonUtils.parseBeantojson(databean);
            EventBus.getDefault().postSticky(true);
            if ("APAD".equals(databean.getCategory())) {
                TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
            } else {
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));

            }

            Intent intent = new Intent();
            intent.putExtra("data", updatadata);
            setResult(RESULT_OK, intent);

            finish();

        } else if (chlid == HttpConstants.CODE_ADDDEVICE) {
            UIUtils.showToast(UIUtils.getString(context, R.string.addsuccess));
            EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
            // The "refresh" flag in SPutils and the result type 2 tell other screens that a device
            // was added rather than edited.
            SPutils.put("refresh", "refresh");
            Intent intent = new Intent();
            intent.putExtra("data", JsonUtils.parseBeantojson(databean));
            intent.putExtra("type", 2);
            setResult(RESULT_OK, intent);
            finish();
        } else if (chlid == HttpConstants.CODE_CAMERALIVES) {
            OpenLive openLive = (OpenLive) obj;
            if (openLive != null) {
                databean.setDevParams(openLive.getData().getDevParams());
            }
            JsonUtils.parseBeantojson(databean);
            EventBus.getDefault().postSticky(true);
            if (!cbCamera.isChecked()) {
                UIUtils.showToast(UIUtils.getString(context, R.string.live_close));
                ltSetpassword.setVisibility(View.GONE);
            }

        } else if (chlid == HttpConstants.CODE_DEFENSE) {
            // The defense state is read from the checkbox, not from the reply. If devParams cannot
            // be parsed, a new CameraParemsBean with only the defense flag replaces them.
            if (cbBufang.isChecked()) {
                UIUtils.showToast(UIUtils.getString(context, R.string.defence_open));
                //开启布防
                CameraParemsBean cameraParemsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), CameraParemsBean.class);
                if (cameraParemsBean == null) {
                    cameraParemsBean = new CameraParemsBean();
                }
                cameraParemsBean.setDefense("yes");
                databean.setDevParams(JsonUtils.parseBeantojson(cameraParemsBean));
            } else {
                UIUtils.showToast(UIUtils.getString(context, R.string.defence_close));
                //取消布防
                CameraParemsBean cameraParemsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), CameraParemsBean.class);
                if (cameraParemsBean == null) {
                    cameraParemsBean = new CameraParemsBean();
                }
                cameraParemsBean.setDefense("no");
                databean.setDevParams(JsonUtils.parseBeantojson(cameraParemsBean));

            }
        } else if (chlid == HttpConstants.CODE_GATEWAYDETAIL) {
            // The new-version badge shows only when the gateway is connected (1) and its reported
            // newVersion differs from its current version. A missing data or version object hides
            // the badge.
            GatewayDetailBean gatewayDetailBean = (GatewayDetailBean) obj;
            GatewayDetailBean.DataBean data = gatewayDetailBean.getData();
            if (data != null && data.getVersion() != null) {
                String newVersion = data.getNewVersion();
                if (!newVersion.equals(data.getVersion().getVersion()) && data.getVersion().getConnected() == 1) {
                    ivNewversion.setVisibility(View.VISIBLE);
                } else {
                    ivNewversion.setVisibility(View.INVISIBLE);
                }
            } else {
                ivNewversion.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onfailed(int chlid, String s) {
        // Failures only show the message text. The screen stays open and the local edits are kept.
        UIUtils.showToast(s);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);

    }

    /**
     * Called by the mesh application for registered events. A node-reset status message completes
     * the removal for the node that sent it, using its source address.
     */
    @Override
    public void performed(Event<String> event) {
        if (event.getType().equals(NodeResetStatusMessage.class.getName())) {
            int srcAdress = ((StatusNotificationEvent) event).getNotificationMessage().getSrc();
            //收到节点复位状态消息
            onKickOutFinish(srcAdress);
        }
    }
}

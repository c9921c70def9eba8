/*
 * Shows a projector-type device's power state, lets the user switch it with a confirmation, and
 * guides linking it to a gateway while it is offline. Each onResume reloads dateBean from
 * DeviceUtils by devno, and setSwitch draws it as on, off or offline. Offline leads to setGateway,
 * which sets unlineType so that the bt_link click either starts gateway linking or opens the IP
 * edit screen. Power commands go out over MQTT; the resulting DeviceObject arrives as an EventBus
 * event, which updates dateBean and the switch. Gateway linking fetches candidate gateways, shows
 * a pick list, posts the link, then asks the presenter for device detail, and onSuccess redraws
 * the screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.GetImageUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.RippleLayout;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PjLinkActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.riplayout)
    RippleLayout riplayout;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Last drawn power state, 1 for on and 0 for off. The switch click passes it to controlDevice
     * to choose the prompt. Offline drawing leaves it unchanged.
     */
    private int STATE;
    /**
     * Current device record. It is replaced by onResume, by the settings result and by the device
     * detail response, and its DeviceObject is replaced by incoming events.
     */
    private DeviceDateBean dateBean;
    private String devno;
    private String category;
    private static final int REQUESTCODE = 0x110;
    private Context context;
    private SignDialog signDialog;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_link)
    Button btLink;
    @BindView(R.id.ltBg)
    ConstraintLayout ltBg;
    /**
     * Chooses what bt_link does: 0 starts gateway linking and 1 opens the IP edit screen. It is
     * set only by setGateway and setIpAddress.
     */
    private int unlineType;
    private TextView tvClose;
    /**
     * Created on first use and reused by later showSelectPopup calls. tvClose and tvCancle are
     * looked up only when it is created.
     */
    private CommonPopupWindow commonPopupWindow;
    private TextView tvCancle;
    private static final int REQUEST_CODE_IP = 0x133;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_pjlink;
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        // devno is the key that onResume passes to DeviceUtils.getDevice, so it must be present
        // for the screen to load.
        devno = getIntent().getStringExtra("devno");
    }

    @Override
    protected void initView() {
        context = this;
        // Needed for onMessageEventAsync to receive state events. It is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        ViewUtils.setOnClickListeners(this, ivSwitch, btLink);
        // Clicks on this icon are handled by the title_image_right case in onViewClick.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_switch:
                controlDevice(STATE);
                break;
            case R.id.bt_link:
                if (unlineType == 0) {
                    createLinkGateWay();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, PjlinkSetIpActivity.class);
                    // The IP screen receives the whole current record as JSON under "data". The
                    // new IP comes back through REQUEST_CODE_IP.
                    intent.putExtra("data", JsonUtils.parseBeantojson(dateBean));
                    UIUtils.startActivityForResult(intent, REQUEST_CODE_IP);
                }
                break;
            case R.id.title_image_right:
                Intent intent = new Intent(PjLinkActivity.this, PjLinkDeviceSettingActivity.class);
                intent.putExtra("devno", devno);
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    if (data == null) {
                        return;
                    }
                    // A delete flag of true closes the screen, and so does a type of 2. Any other
                    // result redraws the screen from the returned record.
                    boolean isDelete = data.getBooleanExtra("delete", false);
                    if (isDelete) {
                        finish();
                    }
                    dateBean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                    int type = data.getIntExtra("type", 0);
                    if (type == 2) {
                        finish();
                    } else {
                        if (dateBean != null) {
                            setSwitch(dateBean.getDeviceObject());
                            // A homeId of 0 shows the category name with the add icon. Any other
                            // homeId shows the device name with the settings icon.
                            if (dateBean.getHomeId() == 0) {
                                titleBar.titleMiddle.setText(dateBean.getCategoryName());
                                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                            } else {
                                titleBar.titleMiddle.setText(dateBean.getDevName());
                                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                            }
                        }
                    }

                    break;
                case REQUEST_CODE_IP:
                    if (data == null) {
                        return;
                    }
                    // The new IP is stored as devParams in a one-key JSON map under "ip", the key
                    // that setIpAddress reads back. setGateway then redraws the hint text with it.
                    String ipStr = data.getStringExtra("ipStr");
                    Map<String, String> param = new HashMap<>();
                    param.put("ip", ipStr);
                    dateBean.setDevParams(JsonUtils.parseBeantojson(param));
                    setGateway();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. The match uses equals, so only an incoming
     * devno equal to this device's number is accepted. It stops the ripple that was started
     * when a command was sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + PjLinkActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        String deviceNo = deviceObject.getDevno();
        if (deviceNo.equals(dateBean.getDevNo())) {
            LogUtils.d("更改状态=" + deviceObject.getState() + "=" + deviceObject.getDevno());
            dateBean.setDeviceObject(deviceObject);
            riplayout.stopRippleAnimation();
            setSwitch(deviceObject);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("dateBean===" + JsonUtils.parseBeantojson(dateBean));
        // onActivityResult runs before onResume, so a record set there is replaced here by the one
        // DeviceUtils holds for devno. The log line above prints the previous record.
        dateBean = DeviceUtils.getDevice(devno);
        titleBar.titleMiddle.setText(dateBean.getDevName());
        DeviceObject object = dateBean.getDeviceObject();
        setSwitch(object);
    }

    /**
     * 控制设备
     */
    private void controlDevice(int state) {
        String currentState = "";
        String changeStste = "";
        // A state of 0 (off) asks to confirm power-on. Any other state asks to confirm power-off.
        // Only the right button sends a command.
        if (state == 0) {
            currentState = "请确认投影仪是否需要开机";
            changeStste = "开机";
        } else {
            currentState = "请确认投影仪是否需要关机";
            changeStste = "关机";
        }

        signDialog = new SignDialog.Builder(context)
                .setContentText(currentState)
                .setRightText(changeStste)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                    }
                }).setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                        // The "doing" image and ripple show that a command is in progress.
                        // onMessageEventAsync stops the ripple and redraws when the device reports
                        // back.
                        ivSwitch.setImageResource(GetImageUtils.getImageDoing(dateBean.getCategory(), dateBean.getProtoInfo()));
                        riplayout.startRippleAnimation();
                        // The state is inverted: 0 sends turn(1) and anything else sends turn(0).
                        if (state == 0) {
                            turn(1);
                        } else {
                            turn(0);
                        }
                    }
                }).create();
        signDialog.show();
    }

    /**
     * 开关控制
     */
    private void turn(int turnON) {
        LogUtils.d("开关控制===================" + turnON);
        // Sends the command through every ability whose type is 2 and whose identity is "turn",
        // using that ability's topic and payload templates. If no ability matches, nothing is
        // sent.
        for (int i = 0; i < dateBean.getAbilities().size(); i++) {
            if (dateBean.getAbilities().get(i).getAbilityType() == 2 && dateBean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(turnON, dateBean.getAbilities().get(i).getTopicTemplate(), dateBean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    private void setSwitch(DeviceObject deviceObject) {
        LogUtils.d("deviceObject===" + JsonUtils.parseBeantojson(deviceObject));
        // A null object or connected == 0 counts as offline. Offline passes to setGateway to
        // choose the hint and button.
        if (deviceObject == null || deviceObject.getConnected() == 0) {
            ivSwitch.setImageResource(R.mipmap.switch_unline);
            ltBg.setBackgroundResource(R.color.bg_switchclose);
            tvState.setText("设备离线");
            setGateway();
        } else {
            btLink.setVisibility(View.VISIBLE);
            btLink.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            ivSwitch.setImageResource(R.mipmap.switch_originstate);
            // Only state 1 is drawn as on. Any other value is drawn as off and stores STATE 0.
            if (deviceObject.getState() == 1) {
                ltBg.setBackgroundResource(R.color.bg_switchopen);
                tvState.setText("设备已开启");
                STATE = 1;
            } else {
                tvState.setText("设备已关闭");
                ltBg.setBackgroundResource(R.color.bg_switchclose);
                STATE = 0;
            }
        }
    }

    /**
     * 网关关联
     */
    private void setGateway() {
        // An empty gatewayNo or the value "notbind" means no gateway is linked, so the button
        // starts linking. Otherwise the gateway is looked up. If it is known and connected == 1,
        // the IP hint is shown. If it is unknown or offline, a message is shown, the button is
        // hidden and unlineType is left as it was.
        if (TextUtils.isEmpty(dateBean.getGatewayNo()) || TextUtils.equals(dateBean.getGatewayNo(), "notbind")) {
            tvContent.setText("未关联网关,请先关联网关");
            btLink.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            btLink.setText("关联网关");
            unlineType = 0;
        } else {
            GatewaysOfHome.DataBean gatewayDev = DeviceUtils.getGatewayDev(dateBean.getGatewayNo());
            if (gatewayDev != null && gatewayDev.getStates().getConnected() == 1) {
                setIpAddress();
            } else {

                tvContent.setText("网关离线,请检查网关的网络状态");
                tvContent.setVisibility(View.VISIBLE);
                btLink.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onfailed(int type, String message) {

    }

    @Override
    public void onSuccess(int type, Object data) {
        // 127: device detail response
        if (type == HttpConstants.CODE_DEVICEDETAIL) {
            // This response follows the device detail request made after a successful gateway
            // link. The new record replaces dateBean and redraws the switch. A null result is
            // ignored, and so are other response types.
            DeviceData deviceData = (DeviceData) data;
            if (deviceData != null) {
                dateBean = deviceData.getData();
                DeviceObject deviceObject = dateBean.getDeviceObject();
                setSwitch(deviceObject);
            }

        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        // Supplies myPresenter, which httpLinkGateway uses to request device detail.
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void createLinkGateWay() {
        // Lists the gateways this device can join. A null or empty list shows a toast. An
        // unsuccessful response or a network failure shows an error toast.
        RetrofitManager.getInstance().getBelongGateways(dateBean.getDevNo()).enqueue(new Callback<GatewaysOfHome>() {
            @Override
            public void onResponse(Call<GatewaysOfHome> call, Response<GatewaysOfHome> response) {
                if (response.isSuccessful()) {
                    List<GatewaysOfHome.DataBean> data = response.body().getData();
                    if (null != data && data.size() > 0) {
                        showSelectPopup(data);
                    } else {
                        UIUtils.showToast("没有可关联的设备");
                    }
                } else {
                    UIUtils.showToast("获取网关失败");
                }
            }

            @Override
            public void onFailure(Call<GatewaysOfHome> call, Throwable t) {
                UIUtils.showToast("获取网关失败");
            }
        });

    }

    /**
     * 网关关联
     */
    private void httpLinkGateway(LinkGateWayBean bean) {
        // Both callbacks hide the loading dialog that linkGateWay shows. On success the "refresh"
        // preference is set and device detail is requested, and the presenter's result reaches
        // onSuccess.
        RetrofitManager.getInstance().linkGateway(PostBody.toBody(JsonUtils.parseBeantojson(bean))).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onFailure(int code, String message) {
                hideLoaddialog();

                UIUtils.showToast(message);
            }

            @Override
            public void onSuccess(DeviceData data) {
                hideLoaddialog();
                UIUtils.showToast("关联网关成功");
                SPutils.put("refresh", "refresh");
                myPresenter.devicedetail(category, devno);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 关联网关
     */
    private void linkGateWay(GatewaysOfHome.DataBean bean) {
        // The request names the chosen gateway by category and number. DevNoList is a one-element
        // array holding only this device's number.
        LinkGateWayBean gateWayBean = new LinkGateWayBean();
        gateWayBean.GatewayCategory = bean.getCategory();
        gateWayBean.GatewayNo = bean.getDevNo();
        List<String> list = new ArrayList<>();
        list.add(0, dateBean.getDevNo());
        String[] array = list.toArray(new String[list.size()]);
        gateWayBean.DevNoList = array;
        httpLinkGateway(gateWayBean);
        // Retrofit delivers callbacks to the main thread after enqueue returns, so the dialog is
        // shown before any callback can hide it.
        showLoaddialog();
    }

    private void showSelectPopup(List<GatewaysOfHome.DataBean> data) {
        LogUtils.e("data==============" + JsonUtils.parseBeantojson(data));
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(this, R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
            tvCancle = commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        }
        // One label per gateway, in the same order as data, so a list position also indexes data.
        final List<String> lables = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.string_selecte_gateway));
        for (int i = 0; i < data.size(); i++) {
            lables.add(data.get(i).getDevName());
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonPopupWindow.dismiss();
            }

        });

        ListView listviewSales = commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        listviewSales.setAdapter(new CommonAdapter<String>(this, lables, R.layout.popup_gateway_line) {
            private boolean isOnline;

            @Override
            public void convert(ViewHolder holder, String item, int position) {
                // Each row reads its gateway from data by position. isOnline is set to true for
                // every row, so tv_gateway_line gets visibility 4 (View.INVISIBLE) and the name
                // gets Color.BLACK.
                if (position < 0) {
                    return;
                }
                GatewaysOfHome.DataBean dataBean = data.get(position);
                isOnline = true;
                holder.setViewVisible(R.id.tv_gateway_line, isOnline ? 4 : View.VISIBLE);
                holder.setText(R.id.tv_gatewayname, dataBean.getDevName());
                holder.setViewBg(R.id.tv_gatewayname, isOnline ? Color.BLACK : R.color.color_969899);
            }
        });
        // Restores full window alpha when the popup closes, undoing the 0.6 dimming applied after
        // it is shown.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        listviewSales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0) {
                    return;
                }
                // The popup closes before the link request starts for the gateway at the tapped
                // position.
                commonPopupWindow.dismiss();
                linkGateWay(data.get(position));
            }
        });
        // Shown at the bottom of the root view. The window behind it is then dimmed to 0.6.
        commonPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    private void setIpAddress() {
        // devParams is a JSON string. The IP is read from its "ip" field, so a missing or empty
        // devParams shows an empty IP in the hint.
        String devParams = dateBean.getDevParams();
        String ipStr = "";
        if (!TextUtils.isEmpty(devParams)) {
            ipStr = JsonUtils.getFieldValue(devParams, "ip");
        }
        tvContent.setText("1.请确认投影仪是否通电；\n2.请在投影仪上确认其IP地址是否\n为：" + ipStr + "\n如果不是，请点击 ");
        btLink.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.VISIBLE);
        btLink.setText("修改IP地址");
        // With unlineType 1, bt_link opens PjlinkSetIpActivity, and the edited IP returns under
        // REQUEST_CODE_IP.
        unlineType = 1;
    }
}

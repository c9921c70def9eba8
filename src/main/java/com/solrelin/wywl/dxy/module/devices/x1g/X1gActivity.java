/*
 * Shows one device's line counts and three-phase voltage and current readings, kept current
 * through MQTT requests and EventBus events. initData reads the data, category and devno extras,
 * asks the MQTT binder for the report/<category>/<devno> topic, parses the device bean, and
 * initMqtt publishes a getdata request on notice/X1GPAD/<devno>. Each X1GDataBean event sends an
 * electricityBoxInfo request and repaints through initUi. Each X1GgetLinebean event is kept for
 * the settings screen, and a bean with no lines sends the user to ElectricBoxManageActivity. A
 * sticky x1GchuanZhi event can replace the device fields and send getdata again, and EventBus
 * registration in initView is undone in onDestroy.
 */
package com.solrelin.wywl.dxy.module.devices.x1g;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.MQTT.MyServiceConnection;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.X1GDataBean;
import com.solrelin.wywl.dxy.bean.X1GgetLinebean;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxManageActivity;
import com.solrelin.wywl.dxy.module.pagehome.DeviceSettingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class X1gActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Parsed from the data extra or from a sticky x1GchuanZhi event; initUi reads its connected
     * flag, and the settings button sends it on as JSON.
     */
    private DeviceDateBean deviceDateBean;
    /**
     * Latest line list from an X1GgetLinebean event, sent as JSON to DeviceSettingActivity when
     * the settings button is pressed.
     */
    private X1GgetLinebean x1GgetLinebean;

    @BindView(R.id.tv_line_state)
    TextView tvLineState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.tv_state_num)
    TextView tvStateNum;
    @BindView(R.id.tv_warning_num)
    TextView tvWarningNum;
    @BindView(R.id.tv_fault_num)
    TextView tvFaultNum;
    @BindView(R.id.tv_jiankong)
    TextView tvJiankong;
    @BindView(R.id.tv_aVoltage)
    TextView tvAVoltage;
    @BindView(R.id.tv_bVoltage)
    TextView tvBVoltage;
    @BindView(R.id.tv_cVoltage)
    TextView tvCVoltage;
    @BindView(R.id.tv_aVoltage_num)
    TextView tvAVoltageNum;
    @BindView(R.id.tv_bVoltage_num)
    TextView tvBVoltageNum;
    @BindView(R.id.tv_cVoltage_num)
    TextView tvCVoltageNum;
    @BindView(R.id.tv_aflow)
    TextView tvAflow;
    @BindView(R.id.tv_bflow)
    TextView tvBflow;
    @BindView(R.id.tv_cflow)
    TextView tvCflow;
    @BindView(R.id.tv_aflow_num)
    TextView tvAflowNum;
    @BindView(R.id.tv_bflow_num)
    TextView tvBflowNum;
    @BindView(R.id.tv_cflow_num)
    TextView tvCflowNum;
    @BindView(R.id.tv_lixian_num)
    TextView tvLixianNum;

    /**
     * Latest readings; initUi reads the line counts and phase values from it only when the device
     * is online.
     */
    private X1GDataBean x1GDataBean;
    /**
     * A set, so the report topic is listed once even if initData runs again; it is copied into a
     * list for sendTopics.
     */
    private Set<String> topicFilters = new HashSet<>();
    private String category;
    private String devno;
    private String data;
    @BindView(R.id.tv_connected)
    TextView tvConnected;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.image_wifi)
    ImageView imageWifi;
    @BindView(R.id.iamge_icon)
    ImageView iamgeIcon;

    /**
     * Publishes the map {actionType: get, actionTarget: getdata} to the device's notice topic; for
     * devno "A01" the topic is notice/X1GPAD/A01.
     */
    private void initMqtt() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("actionType", "get");
        map.put("actionTarget", "getdata");
        MqttSwitchUtils.setX1Gline("notice/X1GPAD/" + devno, map);
    }

    /**
     * Only a connected value of 1 counts as online. Any other value shows the offline label and
     * icons and leaves the numbers from earlier updates on screen.
     */
    private void initUi() {
        if (deviceDateBean.getDeviceObject().getConnected() == 1) {
            tvConnected.setText("设备在线");
            imageWifi.setBackgroundResource(R.mipmap.wifi_image);
            ll.setBackgroundResource(R.drawable.bg_x1g_bule_green);
            iamgeIcon.setBackgroundResource(R.mipmap.x1g);
            // The "" prefix turns each count into text, so the CharSequence setText is used and
            // never the overload that takes a resource id.
            tvStateNum.setText("" + x1GDataBean.getLineData().getNormalCount());
            tvWarningNum.setText("" + x1GDataBean.getLineData().getAlarmCount());
            tvFaultNum.setText("" + x1GDataBean.getLineData().getFalutCount());
            tvLixianNum.setText("" + x1GDataBean.getLineData().getOfflineCount());
            tvAVoltageNum.setText(x1GDataBean.getRealData().getPhaseA().getVoltage());
            tvBVoltageNum.setText(x1GDataBean.getRealData().getPhaseB().getVoltage());
            tvCVoltageNum.setText(x1GDataBean.getRealData().getPhaseC().getVoltage());
            tvAflowNum.setText(x1GDataBean.getRealData().getPhaseA().getElectricity());
            tvBflowNum.setText(x1GDataBean.getRealData().getPhaseB().getElectricity());
            tvCflowNum.setText(x1GDataBean.getRealData().getPhaseC().getElectricity());
        } else {
            tvConnected.setText("设备离线");
            imageWifi.setBackgroundResource(R.mipmap.image_wifi_close);
            ll.setBackgroundResource(R.drawable.bg_x1g_bule_grey);
            iamgeIcon.setBackgroundResource(R.mipmap.x1g_off_line);
        }
    }

    @Override
    protected void initData() {
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_settings);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Both beans are turned into JSON at click time, so settings gets whatever the latest
        // events stored.
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(X1gActivity.this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(deviceDateBean));
                intent.putExtra("x1GgetLinebean", JsonUtils.parseBeantojson(x1GgetLinebean));
                startActivity(intent);
            }
        });
        data = getIntent().getStringExtra("data");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        LogUtils.e("wwwwwwwww" + data);
        // For category "X1G" and devno "123" the topic is report/X1G/123.
        String categoryDevno = category + "/" + devno;
        String topic = "report/" + categoryDevno;
        topicFilters.add(topic);
        MQTTService.MyBinder binder = MyServiceConnection.mqttBinder;
        // With no binder yet, this screen sends no subscription request.
        if (binder != null) binder.sendTopics(new ArrayList<>(topicFilters));
        deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        // A failed parse leaves the title unchanged, but the getdata request below is still sent.
        if (deviceDateBean != null)
            titleBar.titleMiddle.setText(deviceDateBean.getDevName());
        initMqtt();
    }

    /**
     * Gate the retry on a null event: while a flag is true, one null event sends the request
     * again, clears the flag and returns.
     */
    private boolean isdataPut;
    private boolean islinePut;

    //接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(X1GDataBean x1GDataBean) {
        // Runs on the main thread, so initUi may touch views. Every call first publishes an
        // electricityBoxInfo request, the same request the line handler repeats on a null event.
        LogUtils.d("name=========" + X1gActivity.class.getName());
        LogUtils.d("接收到数据了" + "------" + JsonUtils.parseBeantojson(this.x1GDataBean));
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("actionType", "get");
        map.put("actionTarget", "electricityBoxInfo");
        MqttSwitchUtils.setX1Gline("notice/X1GPAD/" + devno, map);
        if (x1GDataBean == null && isdataPut) {
            HashMap<String, Object> map1 = new HashMap<String, Object>();
            map1.put("actionType", "get");
            map1.put("actionTarget", "getdata");
            MqttSwitchUtils.setX1Gline("notice/X1GPAD/" + devno, map1);
            isdataPut = false;
            return;
        }
        // Stored before initUi, which reads this field and not the parameter.
        this.x1GDataBean = x1GDataBean;
        initUi();

    }

    @Override
    protected void initView() {
        // The guard keeps a second initView call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int what, Object o) {

    }

    @Override
    public void onfailed(int what, String str) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x1g;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate; every id in X1gActivity_ViewBinding must already exist
        // in the window, or binding throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no later event reaches the destroyed screen's
        // views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.x1GchuanZhi event) {
        String strMsg = event.getStrMsg();
        DeviceDateBean parsed = JsonUtils.parseJsonToBean(strMsg, DeviceDateBean.class);
        if (parsed != null) {
            this.deviceDateBean = parsed;
            this.devno = deviceDateBean.getDevNo();
            this.category = deviceDateBean.getCategory();
            this.data = strMsg;
        }

        initMqtt();

    }

    @Override
    @OnClick({R.id.tv_line_state, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_line_state:

                break;
            case R.id.tv_state:

                break;
        }
    }

    //接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(X1GgetLinebean x1GgetLinebean) {
        LogUtils.d("name=========" + X1gActivity.class.getName());
        LogUtils.d("接收到数据了" + "------" + JsonUtils.parseBeantojson(x1GgetLinebean));
        // A null event with islinePut true re-sends the electricityBoxInfo request once and keeps
        // the previous line bean.
        if (x1GgetLinebean == null && islinePut) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("actionType", "get");
            map.put("actionTarget", "electricityBoxInfo");
            MqttSwitchUtils.setX1Gline("notice/X1GPAD/" + devno, map);
            islinePut = false;
            return;
        }
        // Kept before the empty check, so the settings button can still send it.
        this.x1GgetLinebean = x1GgetLinebean;
        List<X1GgetLinebean.LinesDTO> lines = x1GgetLinebean.getLines();
        // A null or empty line list means no lines are set up. The user gets a toast asking to set
        // up lines, the box manager opens with type X1G, isShow false and this device's category
        // and devno, and this screen closes.
        if (lines == null || lines.size() == 0) {
            UIUtils.showToast("请先设置线路");
            Intent intent = new Intent();
            intent.putExtra("type", "X1G");
            intent.putExtra("isShow", false);
            intent.putExtra("category", category);
            intent.putExtra("devno", devno);
            intent.setClass(this, ElectricBoxManageActivity.class);
            UIUtils.startActivity(intent);
            finish();

        }
    }
}

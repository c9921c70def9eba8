/*
 * Shows and controls one air conditioner unit. initData reads its state, either from a serialized
 * map extra or by parsing a JSON device record. initUI then draws the power, mode, fan-speed and
 * temperature views from the int fields conoff, cmode, cwind and ctemp. Taps in onClick change
 * those fields and call initMqtt, which joins them into a dash-separated string and asks the
 * presenter for key-event data; onSuccess publishes the returned ir data over MQTT and redraws.
 * EventBus device reports refresh the connected flag, and if any control was used, onDestroy saves
 * the final state through setConfig.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.ConditionerStateBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.IotIrCinditionerkeyeventBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.adddevice.TimingTestActicity;
import com.solrelin.wywl.dxy.module.alarmdevice.AddSmokeDeviceActivity;
import com.solrelin.wywl.dxy.module.devices.W3DeviceFaultDetailsActivity;
import com.solrelin.wywl.dxy.module.pagehome.GatewaySettingActivity;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter view: requests go out through myPresenter, and both kinds of reply
 * come back through onSuccess, told apart by the HttpConstants code.
 */
public class ConditionerActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.im_up)
    ImageView imUp;
    @BindView(R.id.im_down)
    ImageView imDown;
    @BindView(R.id.image_off)
    ImageView imageOff;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_cmodes)
    TextView tvCmodes;
    @BindView(R.id.cmode)
    ImageView imageCmode;
    @BindView(R.id.tv_cmode)
    TextView tvCmode;
    @BindView(R.id.cwind)
    ImageView imageCwind;
    @BindView(R.id.tv_cwind)
    TextView tvCwind;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.tv_rizhi)
    TextView tvRizhi;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_color)
    TextView tvColor;
    private String data;
    private DeviceDateBean deviceDateBean;
    private ConditionerStateBean conditionerStateBean;
    /**
     * Unit state kept as small ints: conoff 0 is drawn as running and any other value as off,
     * cmode runs 0 to 4, cwind runs 0 to 3, and ctemp is an offset above 16 degrees.
     */
    private int conoff, cmode, ctemp, cwind;
    /**
     * Never changed here, so the fifth field of every parameter string built in initMqtt is 0.
     */
    private int cwinddir = 0;
    private String kfid;
    private String brand;
    private String tType;
    private String model;
    /**
     * Degrees shown on screen, kept equal to 16 plus ctemp by initCtemp and by the up and down
     * buttons.
     */
    private int displayTemp;
    private String category;
    private String devno;
    /**
     * Set by any control tap; onDestroy reads it to decide whether to save the state.
     */
    private boolean isOperation = false;
    private String par;
    /**
     * False when the unit is off or offline, which blocks the mode, fan and temperature controls;
     * the power button checks only isOnLine.
     */
    private boolean isClick = true;
    private boolean isOnLine = true;
    HashMap<String, Object> configParams;
    private IotIrCinditionerkeyeventBean.DataDTO dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conditioner;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // initView call safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The settings icon opens the gateway settings screen with this unit's identifiers.
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_settings);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(ConditionerActivity.this, GatewaySettingActivity.class);
                intent1.putExtra("category", category);
                intent1.putExtra("devno", devno);
                intent1.putExtra("model", model);
                intent1.putExtra("brand", brand);
                UIUtils.startActivity(intent1);
            }
        });
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Two launch paths: a map extra with ready-made values, or a plain JSON string whose
        // devParams field holds the state.
        HashMap dataist = (HashMap) getIntent().getSerializableExtra("dataList");
        if (dataist != null && !dataist.isEmpty()) {
            // Each numeric entry must be an Integer, because the cast unboxes it; a missing key
            // throws NullPointerException.
            conoff = (int) dataist.get("conoff");
            cmode = (int) dataist.get("cmode");
            ctemp = (int) dataist.get("ctemp");
            cwind = (int) dataist.get("cwind");
            kfid = (String) dataist.get("kfid");
            brand = (String) dataist.get("brand");
            tType = (String) dataist.get("tType");
            model = (String) dataist.get("model");
            data = (String) dataist.get("data");
            String devname = (String) dataist.get("DevName");
            devno = (String) dataist.get("devno");
            category = (String) dataist.get("category");
            deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            titleBar.titleMiddle.setText(devname);
        } else {
            data = getIntent().getStringExtra("data");
            category = getIntent().getStringExtra("category");
            devno = getIntent().getStringExtra("devno");
            LogUtils.e("wwwwwwwww" + data);
            deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            // devParams is itself a JSON string, parsed a second time into a ConditionerStateBean.
            String sixmessage = deviceDateBean.getDevParams();
            ConditionerStateBean sbfe = JsonUtils.parseJsonToBean(sixmessage, ConditionerStateBean.class);
            brand = sbfe.getBrand();
            kfid = sbfe.getKfid();
            // The state fields arrive as text; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            cmode = Integer.parseInt(sbfe.getMode());
            model = sbfe.getModel();
            tType = sbfe.getrType();
            ctemp = Integer.parseInt(sbfe.getTemperature());
            conoff = Integer.parseInt(sbfe.getOnoffState());
            cwind = Integer.parseInt(sbfe.getWindSpeed());
            titleBar.titleMiddle.setText(deviceDateBean.getDevName());
            LogUtils.e("ConditionerActivity====" + sixmessage);
        }

        initUI();
    }

    private void initUI() {
        // Chooses one of three looks: connected with conoff 0 is running and fully enabled;
        // connected with conoff nonzero is switched off and greyed; connected 0, or no device
        // object at all, is offline. Any other connected value leaves the flags and views as they
        // were.
        if (deviceDateBean != null && deviceDateBean.getDeviceObject() != null) {
            if (deviceDateBean.getDeviceObject().getConnected() == 1) {
                //开
                if (conoff == 0) {
                    isClick = true;
                    isOnLine = true;
                    imageOff.setBackgroundResource(R.mipmap.conditioner_off);
                    tvCmodes.setVisibility(View.VISIBLE);
                    tvColor.setBackgroundResource(R.drawable.shape_blue);
                    tvOnline.setText("正常运行");
                    tvOnline.setTextColor(getResources().getColor(R.color.bg_2486F6));
                    //模式
                    initCmode();
                    //风速
                    initCwind();
                    //设置温度
                    initCtemp();
                } else if (conoff != 0) {
                    //关
                    isClick = false;
                    isOnLine = true;
                    imageOff.setBackgroundResource(R.mipmap.conditioner_close);
                    tvState.setText("关闭");
                    tvOnline.setText("关闭");
                    tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
                    tvState.setBackgroundResource(R.mipmap.conditioner_grey);
                    tvColor.setBackgroundResource(R.drawable.shape_gire);
                    tvCmodes.setVisibility(View.GONE);
                    //模式
                    initCmodeClose();
                    //风速
                    initCwindClose();
                }
            } else if (deviceDateBean.getDeviceObject().getConnected() == 0) {
                isOnLine = false;
                isClick = false;
                imageOff.setBackgroundResource(R.mipmap.conditioner_close);
                tvState.setText("离线");
                tvOnline.setText("离线");
                tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
                tvState.setBackgroundResource(R.mipmap.conditioner_grey);
                tvColor.setBackgroundResource(R.drawable.shape_gire);
                tvCmodes.setVisibility(View.GONE);
                //模式
                initCmodeClose();
                //风速
                initCwindClose();
            }
            // A non-"0" alarm value overrides the colour and text chosen above, whatever the
            // running state, and turns the status line into a link to the fault details screen.
            if (!deviceDateBean.getDeviceObject().getAlarm().equals("0")) {
                tvColor.setBackgroundResource(R.drawable.shape_red);
                tvOnline.setTextColor(getResources().getColor(R.color.fault_color));
                tvOnline.setText("发生报警，请查看>>");
                tvOnline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(ConditionerActivity.this, W3DeviceFaultDetailsActivity.class);
                        intent1.putExtra("category", category);
                        intent1.putExtra("devno", devno);
                        UIUtils.startActivity(intent1);
                    }
                });
            }
        } else {
            isOnLine = false;
            isClick = false;
            imageOff.setBackgroundResource(R.mipmap.conditioner_close);
            tvState.setText("离线");
            tvOnline.setText("离线");
            tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
            tvState.setBackgroundResource(R.mipmap.conditioner_grey);
            tvColor.setBackgroundResource(R.drawable.shape_gire);
            tvCmodes.setVisibility(View.GONE);
            //模式
            initCmodeClose();
            //风速
            initCwindClose();
        }
    }

    //模式开
    private void initCmode() {
        // Maps cmode 0 to 4 to an icon, labels and status background; a value outside that range
        // leaves all of them unchanged.
        if (cmode == 0) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_zidong);
            tvCmode.setText("模式 | 自动");
            tvCmodes.setText("自动");
            tvState.setBackgroundResource(R.mipmap.bg_zidong);
        } else if (cmode == 1) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_zhileng);
            tvCmode.setText("模式 | 制冷");
            tvCmodes.setText("制冷");
            tvState.setBackgroundResource(R.mipmap.bg_zhileng);
        } else if (cmode == 2) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_chushi);
            tvCmode.setText("模式 | 除湿");
            tvCmodes.setText("除湿");
            tvState.setBackgroundResource(R.mipmap.bg_chushi);
        } else if (cmode == 3) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_songfeng);
            tvCmode.setText("模式 | 送风");
            tvCmodes.setText("送风");
            tvState.setBackgroundResource(R.mipmap.bg_songfeng);
        } else if (cmode == 4) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_zhire);
            tvCmode.setText("模式 | 制热");
            tvCmodes.setText("制热");
            tvState.setBackgroundResource(R.mipmap.bg_zhire);
        }
    }

    //风速开
    private void initCwind() {
        // Maps cwind 0 to 3 to an icon and label; other values leave the views unchanged.
        if (cwind == 0) {
            imageCwind.setBackgroundResource(R.mipmap.cwind);
            tvCwind.setText("风速 | 自动");
        } else if (cwind == 1) {
            imageCwind.setBackgroundResource(R.mipmap.cwind1);
            tvCwind.setText("风速 | 风速 1");
        } else if (cwind == 2) {
            imageCwind.setBackgroundResource(R.mipmap.cwind2);
            tvCwind.setText("风速 | 风速 2");
        } else if (cwind == 3) {
            imageCwind.setBackgroundResource(R.mipmap.cwind3);
            tvCwind.setText("风速 | 风速 3");
        }
    }

    //模式关
    private void initCmodeClose() {
        // Same labels as initCmode but with grey icons, and the status background is left alone
        // because the caller has already set the grey one.
        if (cmode == 0) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_zidong_grey);
            tvCmode.setText("模式 | 自动");
            tvCmodes.setText("自动");
        } else if (cmode == 1) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_zhileng_grey);
            tvCmode.setText("模式 | 制冷");
            tvCmodes.setText("制冷");
        } else if (cmode == 2) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_chushi_grey);
            tvCmode.setText("模式 | 除湿");
            tvCmodes.setText("除湿");
        } else if (cmode == 3) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_songfeng_grey);
            tvCmode.setText("模式 | 送风");
            tvCmodes.setText("送风");
        } else if (cmode == 4) {
            imageCmode.setBackgroundResource(R.mipmap.cmode_zhire_gret);
            tvCmode.setText("模式 | 制热");
            tvCmodes.setText("制热");
        }
    }

    //风速关
    private void initCwindClose() {
        if (cwind == 0) {
            imageCwind.setBackgroundResource(R.mipmap.cwind_grey1);
            tvCwind.setText("风速 | 自动");
        } else if (cwind == 1) {
            imageCwind.setBackgroundResource(R.mipmap.cwind1_grye);
            tvCwind.setText("风速 | 风速 1");
        } else if (cwind == 2) {
            imageCwind.setBackgroundResource(R.mipmap.cwind2_grey);
            tvCwind.setText("风速 | 风速 2");
        } else if (cwind == 3) {
            imageCwind.setBackgroundResource(R.mipmap.cwind3_grey);
            tvCwind.setText("风速 | 风速 3");
        }
    }

    //设置温度
    private void initCtemp() {
        // The loop's last pass runs with i equal to ctemp, so displayTemp ends as 16 plus ctemp;
        // for example ctemp 5 gives 21℃. A negative ctemp skips the loop and keeps the previous
        // displayTemp.
        if (ctemp == 0) {
            displayTemp = 16;
            tvState.setTextSize(25);
            tvState.setText(displayTemp + "℃");
        } else {
            for (int i = 1; i <= ctemp; i++) {
                displayTemp = i + 16;
            }
            tvState.setTextSize(25);
            tvState.setText(displayTemp + "℃");
        }
    }

    //MQTT参数拼接
    private void initMqtt() {
        String zongming;
        // tType must be non-null. Layouts: for conoff 0, cmode 1, ctemp 8, cwind 2, type "1" gives
        // "0-1-8-2-0-0" (conoff repeated last), type "2" gives "0-1-8-2-0-X", and type "3" sends
        // only "0".
        if (tType.equals("1")) {
            zongming = conoff + "-" + cmode + "-" + ctemp + "-" + cwind + "-" + (cwinddir) + "-" + conoff;
            par = zongming;
        } else if (tType.equals("2")) {
            zongming = conoff + "-" + cmode + "-" + ctemp + "-" + cwind + "-" + (cwinddir) + "-X";
            par = zongming;
        } else if (tType.equals("3")) {
            zongming = "" + conoff;
            par = zongming;
        } else {
            // Any other type sends no request, so the tap changes the local fields only.
            return;
        }
        String eventKey = "a0a08becd139ac31";
        // The presenter's reply comes back in onSuccess under getkeyeventPhP, and that is where
        // the command is published.
        myPresenter.getkeyeventPhP(eventKey, par, kfid);
    }

    private void initseven() {

        // Copies the current fields into a fresh state bean; its JSON becomes devParams for this
        // device and home.
        conditionerStateBean = new ConditionerStateBean();
        conditionerStateBean.setBrand(brand);
        conditionerStateBean.setKfid(kfid);
        conditionerStateBean.setMode(cmode + "");
        conditionerStateBean.setTemperature(ctemp + "");
        conditionerStateBean.setrType(tType);
        conditionerStateBean.setModel(model);
        conditionerStateBean.setWindSpeed(cwind + "");
        conditionerStateBean.setOnoffState(conoff + "");
        configParams = new HashMap<>();
        configParams.put("devNo", devno);
        configParams.put("homeId", ConstantData.HOOMID);
        configParams.put("devParams", JsonUtils.parseBeantojson(conditionerStateBean));
        // A successful save lands in onSuccess under setConfig, which posts the sticky home
        // refresh event.
        myPresenter.setConfig(configParams);
    }

    /**
     * The ids here are raw resource integers, and the switch below matches by R.id name, so a case
     * only fires if its R.id value appears in this list.
     */
    @OnClick({2131298469, 2131297376, 2131297003, 2131298877, 2131298467, 2131297005, 2131297014, 2131298748,
            2131296674, 2131298466, 2131296710, 2131298498, 2131298541, 2131298553, 2131298817})
    @Override
    public void onClick(View view) {
        Intent intent1;
        switch (view.getId()) {
            case R.id.image_off:
                //开关机
                if (!isOnLine) {
                    return;
                } else {
                    // Any nonzero conoff becomes 0, so the toggle always ends on 0 or 1.
                    if (conoff == 0) {
                        conoff = 1;
                    } else {
                        conoff = 0;
                    }
                    initMqtt();
                    // The power button redraws at once, before the reply arrives; the other
                    // controls wait for the redraw in onSuccess.
                    initUI();
                    isOperation = true;
                }
                break;
            case R.id.cwind:
                // 风速调节
                if (!isClick || !isOnLine) {
                    return;
                } else {
                    // Steps through fan speeds 0, 1, 2, 3 and back to 0; a value outside that
                    // range stays unchanged but is still sent.
                    if (cwind == 0) {
                        cwind = 1;
                    } else if (cwind == 1) {
                        cwind = 2;
                    } else if (cwind == 2) {
                        cwind = 3;
                    } else if (cwind == 3) {
                        cwind = 0;
                    }
                    initMqtt();
                    isOperation = true;
                }

                break;
            case R.id.cmode:
                // 模式
                if (!isClick || !isOnLine) {
                    return;
                } else {
                    // Cycles modes 0 to 4, then back to 0, in the same way as the fan speed.
                    if (cmode == 0) {
                        cmode = 1;
                    } else if (cmode == 1) {
                        cmode = 2;
                    } else if (cmode == 2) {
                        cmode = 3;
                    } else if (cmode == 3) {
                        cmode = 4;
                    } else if (cmode == 4) {
                        cmode = 0;
                    }
                    initMqtt();
                    isOperation = true;
                }
                break;
            case R.id.im_up:
                // 温度加
                if (ctemp < 14 && isClick && isOnLine) {
                    ctemp = ctemp + 1;
                    displayTemp = displayTemp + 1;
                    tvState.setText(displayTemp + "℃");
                    initMqtt();
                    isOperation = true;
                }
                break;
            case R.id.im_down:
                // 温度减
                if (ctemp != 0 && isClick && isOnLine) {
                    ctemp = ctemp - 1;
                    displayTemp = displayTemp - 1;
                    tvState.setText(displayTemp + "℃");
                    initMqtt();
                    isOperation = true;
                }
                break;
            case R.id.tv_dingshi:
                //定时
                intent1 = new Intent(ConditionerActivity.this, TimingTestActicity.class);
                intent1.putExtra("category", category);
                intent1.putExtra("devno", devno);
                // Reads the device object without a null check, so this path needs the device
                // record to carry one.
                intent1.putExtra("stategateway", deviceDateBean.getDeviceObject().getConnected());
                intent1.putExtra("tType", tType);
                intent1.putExtra("kfId", kfid);
                intent1.putExtra("data", JsonUtils.parseBeantojson(deviceDateBean));
                intent1.putExtra("activity", "ConditionerActivity");
                UIUtils.startActivity(intent1);
                break;
            case R.id.tv_rizhi:
                //日志
                intent1 = new Intent(ConditionerActivity.this, AddSmokeDeviceActivity.class);
                intent1.putExtra("data", JsonUtils.parseBeantojson(deviceDateBean));
                // The log screen is opened with id 2 and the serialized device record.
                intent1.putExtra("id", 2);
                startActivity(intent1);
                break;
            case R.id.tv_electricity:
                //用电数据
                intent1 = new Intent(ConditionerActivity.this, YongDianDataActivity.class);
                // The power-usage screen is opened with a fixed type string and this unit's
                // number.
                intent1.putExtra("type", "W3DeviceActivity");
                intent1.putExtra("devno", devno);
                UIUtils.startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the final state once per visit, no matter how many taps were made, and only if a
        // control was used.
        if (isOperation) {
            initseven();
        }
        // Unregisters so that EventBus holds no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a finish event posted before registration still closes the screen as soon as it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.finish finish) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject event) {
        LogUtils.d("name=========" + ConditionerActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(event));
        // This is an exact match on devno. A matching device report copies its connected state to
        // the unit and redraws the screen.
        if (!event.getDevno().equals(devno)) {
            return;
        }
        // Only the connected value is copied, so alarm state and conoff keep their previous values
        // on redraw; deviceDateBean itself must be non-null here.
        if (deviceDateBean.getDeviceObject() != null) {
            deviceDateBean.getDeviceObject().setConnected(event.getConnected());
        }
        initUI();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int code, Object data) {
        if (code == HttpConstants.setConfig) {
            LogUtils.e("wwwwwwwwwwwww" + data);
            EventBus.getDefault().postSticky(new EventBuss.homeFragmentSX());
        } else if (code == HttpConstants.getkeyeventPhP) {
            // Reply to the request made in initMqtt: its irdata is published on a topic ending in
            // this unit's devno, with fixed action parameters.
            ConditionerIotkrBean dataS = (ConditionerIotkrBean) data;
            HashMap params = new HashMap<>();
            params.put("actionType", "service");
            params.put("actionTarget", "turn");
            params.put("evtid", "svc.1642402520.552.a0a08becd139ac31");
            MqttSwitchUtils.getConditioner("execute/AirMateML/" + devno, params, dataS.getData().getIrdata());
            // This redraw is what makes mode and fan-speed taps appear, since those taps do not
            // redraw on their own.
            initUI();
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        LogUtils.e("wwwwwwwwwwwwwwwwwww" + msg);
    }
}

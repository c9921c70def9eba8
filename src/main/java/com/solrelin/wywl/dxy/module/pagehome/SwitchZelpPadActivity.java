/*
 * Shows and controls a wall switch panel with one to four gangs, driven by the device JSON passed
 * in the "data" intent extra. initData parses that JSON into the device bean, its devParams into
 * the gang-name bean and its live state object, then calls setSwitch, which picks the gang count
 * from the protoInfo prefix and redraws the panel. Taps send switch commands over MQTT through the
 * device's "turn" ability, and fresh DeviceObject events from EventBus redraw the panel.
 * Long-pressing a gang opens a rename popup whose result is saved through the presenter; onSuccess
 * then writes the names back into the device bean and redraws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.ZelpDevparamsBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View of the home-data MVP contract, so the presenter reports results of
 * setConfigParams through onSuccess and onfailed.
 */
public class SwitchZelpPadActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * The four text actions (all on, timing, countdown, all off) are enabled only while the device
     * is online, as setSwitch decides.
     */
    @BindView(R.id.tv_switch_open)
    TextView tvSwitchOpen;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_switch_close)
    TextView tvSwitchClose;
    /**
     * Gang buttons: a tap toggles that gang, a long press opens the rename popup.
     */
    @BindView(R.id.bt_1)
    ImageButton bt1;
    @BindView(R.id.bt_2)
    ImageButton bt2;
    @BindView(R.id.bt_3)
    ImageButton bt3;
    @BindView(R.id.bt_4)
    ImageButton bt4;
    /**
     * This class only ever hides this view, in the offline branch of setSwitch.
     */
    @BindView(R.id.tv_dis)
    TextView tvDis;
    /**
     * Gang containers; setSwitch shows exactly as many as numPad, in order from rt1.
     */
    @BindView(R.id.rt_1)
    ConstraintLayout rt1;
    @BindView(R.id.rt_2)
    ConstraintLayout rt2;
    @BindView(R.id.rt_3)
    ConstraintLayout rt3;
    @BindView(R.id.rt_4)
    ConstraintLayout rt4;
    /**
     * Offline overlay, visible only when the device is null or reports connected == 0.
     */
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * Each gang has two labels with the same text: tvNameN is shown while the gang is on, tvNameNN
     * while it is off.
     */
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name11)
    TextView tvName11;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name22)
    TextView tvName22;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name33)
    TextView tvName33;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_name44)
    TextView tvName44;
    /**
     * Device record from the intent; replaced in onActivityResult and updated by EventBus state
     * events.
     */
    private DeviceDateBean databean;
    /**
     * One command map reused by every tap; each case clears it first so keys from an earlier
     * command are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Gang display names; setSwitch fills empty ones with defaults and the rename popup edits them
     * before they are serialized into devParams.
     */
    private ZelpDevparamsBean zelpDevparamsBean;
    /**
     * Last known on/off state, read by the toggle taps and replaced by each matching EventBus
     * event.
     */
    private DeviceObject deviceObject;
    /**
     * Request code used when opening the device settings screen.
     */
    private static final int REQUESTCODE = 0x0110;

    /**
     * @Description 可用mqtt发送订单
     */
    private void senMqttOrder(Map<String, Object> mp) {
        // Sends the command once for every ability that matches; if no ability matches, nothing is
        // sent and no message is shown.
        for (int k = 0; k < databean.getAbilities().size(); k++) {
            // An ability is a match only when its type is 2 and its identity is "turn"; its topic
            // and payload templates shape the MQTT message.
            if (databean.getAbilities().get(k).getAbilityType() == 2 && databean.getAbilities().get(k).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.sendMqttOrder(mp, databean.getAbilities().get(k).getTopicTemplate(), databean.getAbilities().get(k).getPayloadTemplate());
            }
        }

    }

    /**
     * @Description 控制按钮长按事件，进行控制名称修改
     */
    private void setLongListener() {
        // One listener is shared by all four gang buttons and picks the gang by view id.
        View.OnLongClickListener orderBack = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                switch (v.getId()) {
                    default:
                        break;
                    case R.id.bt_1:
                        // Passes the current name, which setSwitch has already defaulted to "开关N"
                        // for every visible gang.
                        showEditor(1, zelpDevparamsBean.getSwitch1());
                        break;
                    case R.id.bt_2:
                        showEditor(2, zelpDevparamsBean.getSwitch2());
                        break;
                    case R.id.bt_3:
                        showEditor(3, zelpDevparamsBean.getSwitch3());
                        break;
                    case R.id.bt_4:
                        showEditor(4, zelpDevparamsBean.getSwitch4());
                        break;
                }
                // Returning true consumes the long press, so the normal tap toggle does not also
                // fire.
                return true;
            }
        };
        bt1.setOnLongClickListener(orderBack);
        bt2.setOnLongClickListener(orderBack);
        bt3.setOnLongClickListener(orderBack);
        bt4.setOnLongClickListener(orderBack);
    }

    /**
     * Gang count, 1 to 4. It starts at 1 and keeps its last value when protoInfo matches no known
     * prefix. The all-on and all-off commands also read it.
     */
    private int numPad = 1;

    /**
     * @Description 显示已经开关数量
     */
    private void setSwitch(DeviceObject deviceObject) {
        // A null state object counts as offline, so a device record without live state shows the
        // offline overlay.
        if (deviceObject == null || deviceObject.getConnected() == 0) {
            includeOutline.setVisibility(View.VISIBLE);
            tvDis.setVisibility(View.GONE);

            // Every gang is hidden while offline, so no toggle can be tapped.
            rt1.setVisibility(View.GONE);
            rt2.setVisibility(View.GONE);
            rt3.setVisibility(View.GONE);
            rt4.setVisibility(View.GONE);
            //定时倒计时按钮做不可点击
            tvSwitchOpen.setEnabled(false);
            tvTimes.setEnabled(false);
            tvCountdown.setEnabled(false);
            tvSwitchClose.setEnabled(false);
        } else {
            includeOutline.setVisibility(View.GONE);
            //定时倒计时按钮可点击
            tvSwitchOpen.setEnabled(true);
            tvTimes.setEnabled(true);
            tvCountdown.setEnabled(true);
            tvSwitchClose.setEnabled(true);
            // The gang count comes from the protoInfo prefix: for example "elp3…" gives numPad 3,
            // which shows rt1 to rt3, hides rt4 and uses the *3 background images.
            if (databean.getProtoInfo().startsWith("elp1")) {
                numPad = 1;
            } else if (databean.getProtoInfo().startsWith("elp2")) {
                numPad = 2;
            } else if (databean.getProtoInfo().startsWith("elp3")) {
                numPad = 3;
            } else if (databean.getProtoInfo().startsWith("elp4")) {
                numPad = 4;
            }

            // Each case uses background images sized for its gang count and only touches the gangs
            // that exist. The bean's default names are set for those gangs alone.
            switch (numPad) {
                default:
                    break;
                case 4:
                    rt1.setVisibility(View.VISIBLE);
                    rt2.setVisibility(View.VISIBLE);
                    rt3.setVisibility(View.VISIBLE);
                    rt4.setVisibility(View.VISIBLE);

                    // Only the value 1 means on; any other value is drawn as off, with the off
                    // label shown.
                    if (deviceObject.getSwitch1() == 1) {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgopen4);
                        tvName1.setVisibility(View.VISIBLE);
                        tvName11.setVisibility(View.GONE);
                    } else {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgclose4);
                        tvName1.setVisibility(View.GONE);
                        tvName11.setVisibility(View.VISIBLE);
                    }
                    if (deviceObject.getSwitch2() == 1) {
                        bt2.setBackgroundResource(R.mipmap.zelp_bgopen4);
                        tvName2.setVisibility(View.VISIBLE);
                        tvName22.setVisibility(View.GONE);
                    } else {
                        bt2.setBackgroundResource(R.mipmap.zelp_bgclose4);
                        tvName2.setVisibility(View.GONE);
                        tvName22.setVisibility(View.VISIBLE);
                    }
                    if (deviceObject.getSwitch3() == 1) {
                        bt3.setBackgroundResource(R.mipmap.zelp_bgopen4);
                        tvName3.setVisibility(View.VISIBLE);
                        tvName33.setVisibility(View.GONE);
                    } else {
                        bt3.setBackgroundResource(R.mipmap.zelp_bgclose4);
                        tvName3.setVisibility(View.GONE);
                        tvName33.setVisibility(View.VISIBLE);
                    }
                    if (deviceObject.getSwitch4() == 1) {
                        bt4.setBackgroundResource(R.mipmap.zelp_bgopen4);
                        tvName4.setVisibility(View.VISIBLE);
                        tvName44.setVisibility(View.GONE);
                    } else {
                        bt4.setBackgroundResource(R.mipmap.zelp_bgclose4);
                        tvName4.setVisibility(View.GONE);
                        tvName44.setVisibility(View.VISIBLE);
                    }
                    // The defaults are written into the bean itself, not just the labels, so they
                    // are serialized along with any later rename.
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch1())) {
                        zelpDevparamsBean.setSwitch1("开关1");
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch2())) {
                        zelpDevparamsBean.setSwitch2("开关2");
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch3())) {
                        zelpDevparamsBean.setSwitch3("开关3");
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch4())) {
                        zelpDevparamsBean.setSwitch4("开关4");
                    }
                    tvName1.setText(zelpDevparamsBean.getSwitch1());
                    tvName11.setText(zelpDevparamsBean.getSwitch1());
                    tvName2.setText(zelpDevparamsBean.getSwitch2());
                    tvName22.setText(zelpDevparamsBean.getSwitch2());
                    tvName3.setText(zelpDevparamsBean.getSwitch3());
                    tvName33.setText(zelpDevparamsBean.getSwitch3());
                    tvName4.setText(zelpDevparamsBean.getSwitch4());
                    tvName44.setText(zelpDevparamsBean.getSwitch4());
                    // With several gangs, the first gang's labels are capped at 3 ems; the
                    // single-gang case allows 6.
                    tvName1.setMaxEms(3);
                    tvName11.setMaxEms(3);

                    break;
                case 3:
                    rt1.setVisibility(View.VISIBLE);
                    rt2.setVisibility(View.VISIBLE);
                    rt3.setVisibility(View.VISIBLE);
                    rt4.setVisibility(View.GONE);

                    if (deviceObject.getSwitch1() == 1) {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgopen3);
                        tvName1.setVisibility(View.VISIBLE);
                        tvName11.setVisibility(View.GONE);
                    } else {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgclose3);
                        tvName1.setVisibility(View.GONE);
                        tvName11.setVisibility(View.VISIBLE);
                    }
                    if (deviceObject.getSwitch2() == 1) {
                        bt2.setBackgroundResource(R.mipmap.zelp_bgopen3);
                        tvName2.setVisibility(View.VISIBLE);
                        tvName22.setVisibility(View.GONE);
                    } else {
                        bt2.setBackgroundResource(R.mipmap.zelp_bgclose3);
                        tvName2.setVisibility(View.GONE);
                        tvName22.setVisibility(View.VISIBLE);
                    }

                    if (deviceObject.getSwitch3() == 1) {
                        bt3.setBackgroundResource(R.mipmap.zelp_bgopen3);
                        tvName3.setVisibility(View.VISIBLE);
                        tvName33.setVisibility(View.GONE);
                    } else {
                        bt3.setBackgroundResource(R.mipmap.zelp_bgclose3);
                        tvName3.setVisibility(View.GONE);
                        tvName33.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch1())) {
                        zelpDevparamsBean.setSwitch1("开关1");
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch2())) {
                        zelpDevparamsBean.setSwitch2("开关2");
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch3())) {
                        zelpDevparamsBean.setSwitch3("开关3");
                    }
                    tvName1.setText(zelpDevparamsBean.getSwitch1());
                    tvName11.setText(zelpDevparamsBean.getSwitch1());
                    tvName2.setText(zelpDevparamsBean.getSwitch2());
                    tvName22.setText(zelpDevparamsBean.getSwitch2());
                    tvName3.setText(zelpDevparamsBean.getSwitch3());
                    tvName33.setText(zelpDevparamsBean.getSwitch3());
                    tvName1.setMaxEms(3);
                    tvName11.setMaxEms(3);
                    break;
                case 2:
                    rt1.setVisibility(View.VISIBLE);
                    rt2.setVisibility(View.VISIBLE);
                    rt3.setVisibility(View.GONE);
                    rt4.setVisibility(View.GONE);
                    if (deviceObject.getSwitch1() == 1) {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgopen2);
                        tvName1.setVisibility(View.VISIBLE);
                        tvName11.setVisibility(View.GONE);
                    } else {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgclose2);
                        tvName1.setVisibility(View.GONE);
                        tvName11.setVisibility(View.VISIBLE);
                    }
                    if (deviceObject.getSwitch2() == 1) {
                        bt2.setBackgroundResource(R.mipmap.zelp_bgopen2);
                        tvName2.setVisibility(View.VISIBLE);
                        tvName22.setVisibility(View.GONE);
                    } else {
                        bt2.setBackgroundResource(R.mipmap.zelp_bgclose2);
                        tvName2.setVisibility(View.GONE);
                        tvName22.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch1())) {
                        zelpDevparamsBean.setSwitch1("开关1");
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch2())) {
                        zelpDevparamsBean.setSwitch2("开关2");
                    }
                    tvName1.setText(zelpDevparamsBean.getSwitch1());
                    tvName11.setText(zelpDevparamsBean.getSwitch1());
                    tvName2.setText(zelpDevparamsBean.getSwitch2());
                    tvName22.setText(zelpDevparamsBean.getSwitch2());
                    tvName1.setMaxEms(3);
                    tvName11.setMaxEms(3);
                    break;
                case 1:
                    rt1.setVisibility(View.VISIBLE);
                    rt2.setVisibility(View.GONE);
                    rt3.setVisibility(View.GONE);
                    rt4.setVisibility(View.GONE);

                    if (deviceObject.getSwitch1() == 1) {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgopen1);
                        tvName1.setVisibility(View.VISIBLE);
                        tvName11.setVisibility(View.GONE);
                    } else {
                        bt1.setBackgroundResource(R.mipmap.zelp_bgclose1);
                        tvName1.setVisibility(View.GONE);
                        tvName11.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(zelpDevparamsBean.getSwitch1())) {
                        zelpDevparamsBean.setSwitch1("开关1");
                    }
                    tvName1.setText(zelpDevparamsBean.getSwitch1());
                    tvName11.setText(zelpDevparamsBean.getSwitch1());
                    // A lone gang has the full width, so its labels are allowed twice the width
                    // used in the multi-gang layouts.
                    tvName1.setMaxEms(6);
                    tvName11.setMaxEms(6);
                    break;
            }
        }


    }

    @Override
    protected int getLayoutId() {
        // Layout holding the four gang containers, the offline overlay and the action texts bound
        // above.
        return R.layout.activity_homepage_switchmpad;
    }

    /**
     * @Description 显示编辑框
     */
    private void showEditor(int biao, String shuzhi) {
        // biao is the gang number 1 to 4 and shuzhi is its current name, used to prefill the
        // editor.
        final CommonPopupWindow popupWindow = new CommonPopupWindow(SwitchZelpPadActivity.this, R.layout.sign_dialog_editor);
        View view = popupWindow.getMenuView();
        EditText editText = view.findViewById(R.id.et_content);
        editText.setText(shuzhi);
        // setSelection needs a non-null name; the caret is placed at the end of the prefilled
        // text.
        if (shuzhi != null) {
            editText.setSelection(shuzhi.length());
        }
        TextView textView1 = view.findViewById(R.id.tv_left);
        TextView textView2 = view.findViewById(R.id.tv_right);
        // The left button only dismisses the popup, so the name bean is left unchanged.
        textView1.setOnClickListener(new
                                             View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     popupWindow.dismiss();
                                                 }
                                             });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is rejected with a toast and the popup stays open for another try.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    UIUtils.showToast("名称不能为空");
                    return;
                }
                // The gang number selects which name field is overwritten; any other number
                // changes nothing but still sends the save request.
                switch (biao) {
                    default:
                        break;
                    case 1:
                        zelpDevparamsBean.setSwitch1(editText.getText().toString());
                        break;
                    case 2:
                        zelpDevparamsBean.setSwitch2(editText.getText().toString());
                        break;
                    case 3:
                        zelpDevparamsBean.setSwitch3(editText.getText().toString());
                        break;
                    case 4:
                        zelpDevparamsBean.setSwitch4(editText.getText().toString());
                        break;
                }
                // The bean is changed before the request goes out. Because onfailed only shows a
                // toast, a failed save still leaves the new name in memory for the next redraw.
                popupWindow.dismiss();
                // The request body is a flat string map: devNo, id and homeId as text, plus
                // devParams holding the name bean's JSON as one string value, so devParams is JSON
                // nested inside JSON.
                Map<String, String> mm = new HashMap<>();
                mm.put("devNo", databean.getDevNo());
                mm.put("id", databean.getId() + "");
                mm.put("homeId", databean.getHomeId() + "");
                String iju = JsonUtils.parseBeantojson(zelpDevparamsBean);
                mm.put("devParams", iju);
                String jjjj = JsonUtils.parseBeantojson(mm);
                myPresenter.setConfigParams(jjjj);
            }
        });
        // The popup is centred on the screen, using rt1 only to find the window.
        popupWindow.showAtLocation(rt1, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy; without it, state updates from
        // MQTT would not reach onMessageEventAsync.
        EventBus.getDefault().register(this);
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean=============" + data);

        if (databean != null) {
            // An id of 0 shows the category name with an add icon; any other id shows the device
            // name with a settings icon.
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            }

            // When devParams gives no bean, an empty one is used, so setSwitch and the rename code
            // always have an object to fill.
            zelpDevparamsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), ZelpDevparamsBean.class);
            if (zelpDevparamsBean == null) {
                zelpDevparamsBean = new ZelpDevparamsBean();
            }
            // A record without live state leaves this null, and setSwitch then shows the offline
            // overlay.
            deviceObject = databean.getDeviceObject();

            setSwitch(deviceObject);
        }
    }


    @Override
    protected void initView() {
        // Tapping this icon is handled in onViewClick under title_image_right, which opens device
        // settings.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // One shared click path: every listed view ends up in onViewClick, which dispatches by id.
        ViewUtils.setOnClickListeners(this, bt1, bt2, bt3, bt4, tvSwitchOpen, tvTimes, tvCountdown, tvSwitchClose, tvHelp);
        // Long presses go to the rename popup instead of onViewClick.
        setLongListener();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // One Intent is built per click and filled only by the cases that start a screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            default:
                break;
            case R.id.title_image_right:
                intent.setClass(SwitchZelpPadActivity.this, DeviceSettingActivity.class);
                // The settings screen gets the whole device record as JSON; its reply is read in
                // onActivityResult.
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.bt_1:
                // A toggle sends the opposite of the known state: 0 sends 1, any other value sends
                // 0. The button is not redrawn here; the redraw waits for the next DeviceObject
                // event.
                map.clear();
                if (deviceObject.getSwitch1() == 0) {
                    map.put("switch1", 1);
                } else {
                    map.put("switch1", 0);
                }
                senMqttOrder(map);
                break;
            case R.id.bt_2:
                map.clear();
                if (deviceObject.getSwitch2() == 0) {
                    map.put("switch2", 1);
                } else {
                    map.put("switch2", 0);
                }
                senMqttOrder(map);
                break;
            case R.id.bt_3:
                map.clear();
                if (deviceObject.getSwitch3() == 0) {
                    map.put("switch3", 1);
                } else {
                    map.put("switch3", 0);
                }
                senMqttOrder(map);
                break;
            case R.id.bt_4:
                map.clear();
                if (deviceObject.getSwitch4() == 0) {
                    map.put("switch4", 1);
                } else {
                    map.put("switch4", 0);
                }
                senMqttOrder(map);

                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            case R.id.tv_switch_open:
                // One command turns on gangs 1 to numPad together; for example, numPad 2 sends
                // {switch1:1, switch2:1}. If numPad is outside 1 to 4, an empty map is sent.
                map.clear();
                switch (numPad) {
                    default:
                        break;
                    case 4:
                        map.put("switch1", 1);
                        map.put("switch2", 1);
                        map.put("switch3", 1);
                        map.put("switch4", 1);
                        break;
                    case 3:
                        map.put("switch1", 1);
                        map.put("switch2", 1);
                        map.put("switch3", 1);
                        break;
                    case 2:
                        map.put("switch1", 1);
                        map.put("switch2", 1);
                        break;
                    case 1:
                        map.put("switch1", 1);
                        break;
                }
                senMqttOrder(map);
                break;
            case R.id.tv_switch_close:
                // Same as all-on, but every existing gang gets 0 in one command.
                map.clear();
                switch (numPad) {
                    default:
                        break;
                    case 4:
                        map.put("switch1", 0);
                        map.put("switch2", 0);
                        map.put("switch3", 0);
                        map.put("switch4", 0);
                        break;
                    case 3:
                        map.put("switch1", 0);
                        map.put("switch2", 0);
                        map.put("switch3", 0);
                        break;
                    case 2:
                        map.put("switch1", 0);
                        map.put("switch2", 0);
                        break;
                    case 1:
                        map.put("switch1", 0);
                        break;
                }
                senMqttOrder(map);
                break;
            case R.id.tv_times:
                intent.setClass(SwitchZelpPadActivity.this, ZelpTimingActivity.class);
                // The timing and countdown screens get only the category and device number, not
                // the whole record.
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_countdown:
                intent.setClass(SwitchZelpPadActivity.this, ZelpCountDownActivity.class);
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled. A true "delete" flag calls finish, but the rest of this
        // block still runs before the activity closes.
        if (resultCode == RESULT_OK) {
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete) {
                finish();
            }
            String data2 = data.getStringExtra("data");
            // Only databean is replaced here; the name bean and deviceObject keep their old values
            // until an event or a rename updates them.
            databean = JsonUtils.parseJsonToBean(data2, DeviceDateBean.class);
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getDevName());
                // Unlike initData, the title here always uses devName and the icon is chosen by
                // homeId rather than id.
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further events from redrawing views that are
        // being torn down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because setSwitch changes views. Only events whose devno equals
     * this device's number are applied; the rest are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject devno) {
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(devno));
        if (databean.getDevNo().equals(devno.getDevno())) {
            // The new state goes into both databean and deviceObject, so the next toggle and the
            // settings screen see it.
            databean.setDeviceObject(devno);
            deviceObject = devno;
            setSwitch(devno);
        }
    }

    @Override
    public void onSuccess(int tag, Object oo) {
        // Only the save-names request is handled. The saved names go back into databean's
        // devParams, a sticky true is posted on EventBus for other subscribers, and the panel is
        // redrawn with the new names.
        if (tag == HttpConstants.CODE_SETPARAMS) {
            databean.setDevParams(JsonUtils.parseBeantojson(zelpDevparamsBean));
            String jggggg = JsonUtils.parseBeantojson(databean);
            EventBus.getDefault().postSticky(true);
            setSwitch(databean.getDeviceObject());
        }
    }

    @Override
    public void onfailed(int tag, String message) {
        // A failed request only shows the message; the in-memory names are not rolled back.
        UIUtils.showToast(message);
    }

    /**
     * No loading indicator is shown for presenter calls.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter is built with this activity as its view, so its callbacks land in
        // onSuccess and onfailed.
        return new HomeDataPresenter(this);
    }
}

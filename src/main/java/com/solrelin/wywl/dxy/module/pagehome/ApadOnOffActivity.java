/*
 * Shows and toggles the two switches of a panel device. initData parses the device bean from the
 * intent and draws both rows. A row tap publishes the inverse of the cached state through every
 * matching ability. The panel's reports arrive over EventBus as DeviceObject and redraw the rows
 * when the device number matches. The settings button opens DeviceSettingActivity; its reply
 * either closes this screen or replaces the bean. EventBus registration starts in initView and
 * ends in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two switches of a touch panel (APAD, APAD2B; the device in the "data" extra). A tap on one
 * sends its inverse ("switch1" or "switch2") through the panel's "turn" ability; each row shows
 * the state the panel reports back.
 */
public class ApadOnOffActivity extends BaseActivity {

    /**
     * Tags the DeviceSettingActivity request in onActivityResult.
     */
    private static final int REQUESTCODE = 110;

    @BindView(R.id.lt_switch1)
    LinearLayout ltSwitch1;
    @BindView(R.id.iv_switch1)
    ImageView ivSwitch1;
    @BindView(R.id.tv_switch1)
    TextView tvSwitch1;
    @BindView(R.id.lt_switch2)
    LinearLayout ltSwitch2;
    @BindView(R.id.iv_switch2)
    ImageView ivSwitch2;
    @BindView(R.id.tv_switch2)
    TextView tvSwitch2;

    /**
     * Stays null if the "data" extra does not parse, in which case initData draws nothing.
     */
    private DeviceDateBean databean;
    /**
     * Last reported state of each switch. Only 1 counts as open, and the tap command sends its
     * inverse.
     */
    private int switch1;
    private int switch2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_apadonoff;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; reports for this screen arrive through
        // onMessageEventAsync.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ltSwitch1, ltSwitch2);
    }

    @Override
    protected void initData() {
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            // A home id of 0 gets the add icon and the category name; any other id gets the
            // settings icon and the device name.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }
    }

    private void setSwitch(DeviceObject deviceObject) {
        // A null object counts as 0 for both switches, so both rows show closed.
        switch1 = deviceObject == null ? 0 : deviceObject.getSwitch1();
        switch2 = deviceObject == null ? 0 : deviceObject.getSwitch2();
        show(ivSwitch1, tvSwitch1, switch1);
        show(ivSwitch2, tvSwitch2, switch2);
    }

    /**
     * Any state other than 1 is drawn as closed; for example, 2 shows the closed icon and text.
     */
    private void show(ImageView image, TextView text, int state) {
        image.setImageResource(state == 1 ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
        text.setText(UIUtils.getString(this, state == 1 ? R.string.open : R.string.close));
    }

    /**
     * Publishes once for each ability of type 2 with identity "turn". If none match, nothing is
     * sent; if several match, the command goes out several times. The switch not being changed is
     * passed as null.
     */
    private void turn(Integer state1, Integer state2) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.controlApadOnOff(state1, state2,
                        databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            // Only the command goes out; the rows change when the panel reports.
            case R.id.lt_switch1:
                // For example, switch1 = 1 sends 0 for switch 1; switch1 = 0 or any other value
                // sends 1.
                turn(switch1 == 1 ? 0 : 1, null);
                break;
            case R.id.lt_switch2:
                turn(null, switch2 == 1 ? 0 : 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE && data != null) {
            // A true "delete" closes this screen without reading "data".
            if (data.getBooleanExtra("delete", false)) {
                finish();
                return;
            }
            // The new bean replaces databean, but only the title is redrawn here; the rows wait
            // for the next report.
            DeviceDateBean bean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (bean != null) {
                databean = bean;
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
            }
        }
    }

    /**
     * Runs on the main thread, so the views can be changed directly. Reports whose devno differs
     * from this device's number are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject bean) {
        if (databean != null && databean.getDevNo().equals(bean.getDevno())) {
            databean.setDeviceObject(bean);
            setSwitch(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

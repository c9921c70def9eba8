package com.solrelin.wywl.dxy.module.pagehome;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AirMateMLDingShiListBean;
import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.ConditionerStateBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;

/**
 * 添加/编辑定时 of an air-conditioner companion (AirMateML): the timing is kept by the device
 * itself and travels over MQTT ("update"/"timer" on execute/AirMateML/devno, its fields Base64 JSON
 * in "data": timeID (0 adds), week (bit i = weekday i, 0 = Sunday; 0 runs once), hour, min,
 * enable, params (first field 开启/关闭) and the infrared code the device sends when the time
 * comes). The code is looked up for the remote's state (the "DevParams" it was opened with, "tType"
 * and "kfId"), switched on or off by the "do" row. With "data" (a listed timing as JSON) it edits
 * that timing.
 */
public class AddTimingActivity2 extends TimingEditActivity {

    /**
     * The key the infrared facade names the on/off event by (as the remote's own screen sends).
     */
    private static final String EVENT_KEY = "a0a08becd139ac31";

    @BindView(R.id.tv_save)
    TextView tv_save;

    private String devno;
    private String tType;
    private String kfId;
    private ConditionerStateBean state;
    /**
     * The timing being edited; null when adding.
     */
    private AirMateMLDingShiListBean timing;
    private boolean open = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_addtiming2;
    }

    @Override
    protected void initView() {
        super.initView();
        ViewUtils.setOnClickListeners(this, ltDo, ltShowweek, tv_save);
    }

    @Override
    protected void initData() {
        devno = getIntent().getStringExtra("devno");
        tType = getIntent().getStringExtra("tType");
        kfId = getIntent().getStringExtra("kfId");
        String devParams = getIntent().getStringExtra("DevParams");
        state = TextUtils.isEmpty(devParams) ? null : JsonUtils.parseJsonToBean(devParams, ConditionerStateBean.class);
        if (state != null) {
            if (TextUtils.isEmpty(tType)) tType = state.getrType();
            if (TextUtils.isEmpty(kfId)) kfId = state.getKfid();
        }
        String data = getIntent().getStringExtra("data");
        timing = TextUtils.isEmpty(data) ? null : JsonUtils.parseJsonToBean(data, AirMateMLDingShiListBean.class);
        if (timing != null) {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.control_edit_timing));
            if (timing.getHour() != null) pickerHour.setValue(timing.getHour());
            if (timing.getMin() != null) pickerMinute.setValue(timing.getMin());
            int week = timing.getWeek() == null ? 0 : timing.getWeek();
            for (int i = 0; i < weeks.length; i++) {
                weeks[i].setChecked((week >> i & 1) == 1);
            }
            open = timing.getParams() == null || timing.getParams().split(",")[0].equals("开启");
        } else {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.control_add_timing));
        }
        showTodo();
    }

    private void showTodo() {
        tvTodo.setText(open ? "开启" : "关闭");
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_do:
                open = !open;
                showTodo();
                break;
            case R.id.tv_save:
                String par = par();
                if (par == null) {
                    // No remote state to look a code up for: the timing goes without one.
                    send(null);
                } else {
                    myPresenter.getkeyeventPhP(EVENT_KEY, par, kfId);
                }
                break;
        }
    }

    /**
     * The remote state the code is looked up by, as the remote's own screen builds it (conoff 0
     * is on): by tType 1 "onoff-mode-temp-wind-dir-onoff", 2 "onoff-mode-temp-wind-dir-X", 3
     * "onoff"; null when there is no state.
     */
    private String par() {
        String conoff = open ? "0" : "1";
        if ("3".equals(tType)) {
            return conoff;
        }
        if (state == null || !("1".equals(tType) || "2".equals(tType))) {
            return null;
        }
        String head = conoff + "-" + state.getMode() + "-" + state.getTemperature() + "-" + state.getWindSpeed() + "-0-";
        return head + ("1".equals(tType) ? conoff : "X");
    }

    private void send(String irCode) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> timer = new HashMap<>();
        int week = 0;
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i].isChecked()) week |= 1 << i;
        }
        String params = open ? "开启" : "关闭";
        if (timing != null && timing.getParams() != null && timing.getParams().contains(",")) {
            params = params + timing.getParams().substring(timing.getParams().indexOf(','));
        } else if (state != null) {
            params = params + "," + state.getTemperature() + "℃";
        }
        timer.put("timeID", timing != null && timing.getTimeID() != null ? timing.getTimeID() : 0);
        timer.put("week", week);
        timer.put("hour", pickerHour.getValue());
        timer.put("min", pickerMinute.getValue());
        timer.put("enable", 1);
        timer.put("params", params);
        timer.put("IR_Code", irCode);
        map.put("actionType", "update");
        map.put("actionTarget", "timer");
        map.put("data", Base64Utils.base64Encode(JsonUtils.parseMapToJson(timer)));
        MqttSwitchUtils.getCreateDingShi("execute/AirMateML/" + devno, map);
        UIUtils.showToast(UIUtils.getString(context, R.string.control_saved));
        finish();
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == HttpConstants.getkeyeventPhP) {
            ConditionerIotkrBean bean = (ConditionerIotkrBean) object;
            send(bean != null && bean.getData() != null ? bean.getData().getIrdata() : null);
        }
    }
}

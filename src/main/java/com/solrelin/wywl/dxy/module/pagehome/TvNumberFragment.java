/*
 * Shows a ten-key number pad for a TV that sends the infrared command for the pressed digit and
 * closes itself with the down button. initData chooses the command source from the fragment
 * arguments: the "data" device description when it is non-empty, otherwise the "actionsBean"
 * action list and gateway ids. Each digit press becomes a code name from TV_0 to TV_9 and goes to
 * doByName, which sends it by either path through MqttSwitchUtils.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.ActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class TvNumberFragment extends BaseFragment {
    /**
     * Here the digit keys are TextViews bound to ids tv1 through tv0.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.iv_down)
    ImageView ivDown;


    /**
     * The emptiness of this raw argument alone picks the sending path in doByName.
     */
    private String data;//状态
    private ActionsBean actionsBean;
    private String actionsBeanStr;//Ir信息
    private String gatewayCategory;
    private String gatewayDevno;
    private DeviceDateBean databean;

    @Override
    protected void initData() {
        super.initData();
        // Without arguments nothing is parsed, and every digit press returns without sending.
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = bundle.getString("data");
            if (!TextUtils.isEmpty(data)) {
                databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            } else {
                actionsBeanStr = bundle.getString("actionsBean");
                gatewayCategory = bundle.getString("gatewayCategory");
                gatewayDevno = bundle.getString("gatewayDevno");
                if (!TextUtils.isEmpty(actionsBeanStr)) {
                    actionsBean = JsonUtils.parseJsonToBean(actionsBeanStr, ActionsBean.class);
                }
            }
        }
    }

    @Override
    protected void initView() {
        ViewUtils.setOnClickListeners(this, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv0, ivDown);
    }

    /**
     * Sends for every entry whose code or ability identity equals name exactly; no match sends
     * nothing and a repeated entry sends more than once. For example, a press on tv7 passes TV_7,
     * and on the action-list path only entries coded TV_7 reach doIr.
     */
    private void doByName(String name) {
        if (TextUtils.isEmpty(data)) {
            if (actionsBean == null) {
                return;
            }
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                if (actionsBean.getData().get(i).getCode().equals(name)) {
                    doIr(actionsBean.getData().get(i).getCmd());
                }
            }
        } else {
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(name)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * Sends cmd, wrapped as JSON under the key "code", to the gateway given by gatewayCategory and
     * gatewayDevno, which are set only when data was empty.
     */
    private void doIr(String cmd) {
        Map map = new HashMap<>();
        map.put("code", cmd);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(map));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_tvnumberfragment;
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        // Every name uses the fixed TV_ prefix, so the command sent depends only on the key
        // pressed.
        switch (v.getId()) {
            case R.id.tv1:
                doByName("TV_1");
                break;
            case R.id.tv2:
                doByName("TV_2");
                break;
            case R.id.tv3:
                doByName("TV_3");
                break;
            case R.id.tv4:
                doByName("TV_4");
                break;
            case R.id.tv5:
                doByName("TV_5");
                break;
            case R.id.tv6:
                doByName("TV_6");
                break;
            case R.id.tv7:
                doByName("TV_7");
                break;
            case R.id.tv8:
                doByName("TV_8");
                break;
            case R.id.tv9:
                doByName("TV_9");
                break;
            case R.id.tv0:
                doByName("TV_0");
                break;
            case R.id.iv_down:
                // Pops the activity's fragment back stack to close the pad.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }
}

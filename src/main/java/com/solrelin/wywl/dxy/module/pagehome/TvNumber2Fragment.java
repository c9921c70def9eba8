/*
 * Shows a ten-key number pad that sends an infrared digit command for one of three device kinds,
 * chosen by the tvType argument, and closes itself with the down button. initData reads the
 * fragment arguments and picks one of two command sources: a parsed device description from
 * "data", or, when "data" is empty, a parsed action list plus gateway ids. initView routes all
 * eleven buttons to onChildClick, which builds a code name such as IPTV_5 and hands it to
 * doByName. doByName sends through MqttSwitchUtils either the matching ability's topic and payload
 * templates, or the matching action's command wrapped in JSON by doIr.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

public class TvNumber2Fragment extends BaseFragment {

    /**
     * The digit keys are ImageViews bound to ids iv1 through iv0, although the fields are named
     * tv1 to tv0.
     */
    @BindView(R.id.iv1)
    ImageView tv1;
    @BindView(R.id.iv2)
    ImageView tv2;
    @BindView(R.id.iv3)
    ImageView tv3;
    @BindView(R.id.iv4)
    ImageView tv4;
    @BindView(R.id.iv5)
    ImageView tv5;
    @BindView(R.id.iv6)
    ImageView tv6;
    @BindView(R.id.iv7)
    ImageView tv7;
    @BindView(R.id.iv8)
    ImageView tv8;
    @BindView(R.id.iv9)
    ImageView tv9;
    @BindView(R.id.iv0)
    ImageView tv0;
    /**
     * Pressing this button pops the back stack instead of sending a command.
     */
    @BindView(R.id.iv_down)
    ImageView ivDown;
    /**
     * Whether this raw argument string is empty decides which sending path doByName takes, so it
     * stays as read even after it has been parsed into databean.
     */
    private String data;//状态
    /**
     * Filled only when data is empty and the "actionsBean" argument is non-empty; it stays null
     * otherwise, and doByName then returns without sending.
     */
    private ActionsBean actionsBean;
    private String actionsBeanStr;//Ir信息
    /**
     * The two gateway identifiers are read only on the action-list path and are passed to
     * MqttSwitchUtils.doIr by doIr.
     */
    private String gatewayCategory;
    private String gatewayDevno;
    private DeviceDateBean databean;
    /**
     * Defaults to 0 when the argument is absent; any value other than 1, 2 or 3 makes every digit
     * key do nothing.
     */
    private int tvType;//1是iptv 2是tvbox 3是fan

    @Override
    protected void initData() {
        super.initData();
        // With no arguments every field keeps its default, so data and actionsBean are null and
        // digit presses send nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = bundle.getString("data");
            // tvType is read before the branch, so it is set whichever command source is used.
            tvType = bundle.getInt("tvType", 0);
            if (!TextUtils.isEmpty(data)) {
                databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            } else {
                actionsBeanStr = bundle.getString("actionsBean");
                gatewayCategory = bundle.getString("gatewayCategory");
                gatewayDevno = bundle.getString("gatewayDevno");
                // An empty or missing action string skips parsing and leaves actionsBean null.
                if (!TextUtils.isEmpty(actionsBeanStr)) {
                    actionsBean = JsonUtils.parseJsonToBean(actionsBeanStr, ActionsBean.class);
                }
            }
        }
    }


    @Override
    protected void initView() {
        // Registers the fragment for all eleven buttons; onChildClick handles exactly the ids of
        // these views.
        ViewUtils.setOnClickListeners(this, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv0, ivDown);
    }

    /**
     * Compares name with exact, case-sensitive equals against each action's code or each ability's
     * identity and sends for every match, so a name with no match sends nothing and a repeated
     * entry sends more than once. For example, with tvType 2 a press on iv3 passes TVBOX_3, and
     * only entries whose code is TVBOX_3 are sent.
     */
    private void doByName(String name) {
        // The path is chosen by the emptiness of data, not by whether databean was parsed.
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
            // On the device-description path the stored topic and payload templates are passed as
            // they are, without the gateway ids.
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(name)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * Puts cmd into a one-entry map under "code", turns it into JSON and sends it to the gateway
     * named by gatewayCategory and gatewayDevno, with null as the third argument.
     */
    private void doIr(String cmd) {
        Map map = new HashMap<>();
        map.put("code", cmd);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(map));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_tvnumberfragment2;
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        // Each digit key builds a name from a prefix chosen by tvType plus the digit: 1 gives
        // IPTV_, 2 gives TVBOX_ and 3 gives FAN_, so tvType 3 and a press on iv0 give FAN_0.
        switch (v.getId()) {
            case R.id.iv1:
                if (tvType == 1) {
                    doByName("IPTV_1");
                } else if (tvType == 2) {
                    doByName("TVBOX_1");
                }else if (tvType == 3) {
                    doByName("FAN_1");
                }
                break;
            case R.id.iv2:
                if (tvType == 1) {
                    doByName("IPTV_2");
                } else if (tvType == 2) {
                    doByName("TVBOX_2");
                }else if (tvType == 3) {
                    doByName("FAN_2");
                }
                break;
            case R.id.iv3:
                if (tvType == 1) {
                    doByName("IPTV_3");
                } else if (tvType == 2) {
                    doByName("TVBOX_3");
                }else if (tvType == 3) {
                    doByName("FAN_3");
                }
                break;
            case R.id.iv4:
                if (tvType == 1) {
                    doByName("IPTV_4");
                } else if (tvType == 2) {
                    doByName("TVBOX_4");
                }else if (tvType == 3) {
                    doByName("FAN_4");
                }
                break;
            case R.id.iv5:
                if (tvType == 1) {
                    doByName("IPTV_5");
                } else if (tvType == 2) {
                    doByName("TVBOX_5");
                }else if (tvType == 3) {
                    doByName("FAN_5");
                }
                break;
            case R.id.iv6:
                if (tvType == 1) {
                    doByName("IPTV_6");
                } else if (tvType == 2) {
                    doByName("TVBOX_6");
                }else if (tvType == 3) {
                    doByName("FAN_6");
                }
                break;
            case R.id.iv7:
                if (tvType == 1) {
                    doByName("IPTV_7");
                } else if (tvType == 2) {
                    doByName("TVBOX_7");
                }else if (tvType == 3) {
                    doByName("FAN_7");
                }
                break;
            case R.id.iv8:
                if (tvType == 1) {
                    doByName("IPTV_8");
                } else if (tvType == 2) {
                    doByName("TVBOX_8");
                }else if (tvType == 3) {
                    doByName("FAN_8");
                }
                break;
            case R.id.iv9:
                if (tvType == 1) {
                    doByName("IPTV_9");
                } else if (tvType == 2) {
                    doByName("TVBOX_9");
                }else if (tvType == 3) {
                    doByName("FAN_9");
                }
                break;
            case R.id.iv0:
                if (tvType == 1) {
                    doByName("IPTV_0");
                } else if (tvType == 2) {
                    doByName("TVBOX_0");
                }else if (tvType == 3) {
                    doByName("FAN_0");
                }
                break;
            case R.id.iv_down:
                // Closes the pad by popping the activity's fragment back stack, which removes the
                // pad only if it was added with a back-stack entry.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

}

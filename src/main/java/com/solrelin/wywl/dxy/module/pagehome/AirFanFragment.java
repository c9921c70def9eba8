/*
 * Shows a fan remote-control keypad that runs in one of two modes, chosen by the "data" argument.
 * When "data" is empty, the fragment is pairing a new infrared device. It asks the presenter for
 * the brand's models and for one model's command list. It lets the user step through the models
 * and sends the matching IR code through the gateway when a button is pressed. On confirm it
 * registers the device and opens CompleteActivity. When "data" holds a saved device as JSON, each
 * button instead publishes that device's stored MQTT topic and payload for the ability of the same
 * name. Presenter replies arrive later in onSuccess, which fills the fields that the click
 * handlers read.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.ActionsBean;
import com.solrelin.wywl.dxy.bean.AddIrSuccess;
import com.solrelin.wywl.dxy.bean.BrandsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class AirFanFragment extends BaseMVPFragment<HomeDataContract.View,HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.tv_next)
    TextView tvNext;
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
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_123)
    ImageView iv123;
    /**
     * Not read here except to be passed on unchanged to the number keypad fragment.
     */
    private int tvType;//类型
    /**
     * JSON of a saved device. Empty or null means pairing mode, and both initView and doByName
     * branch on it.
     */
    private String data;//对象信息
    /**
     * Count of models returned for the brand, shown as the total in the "n/total" label.
     */
    private int allPosition;
    /**
     * 1-based position of the model being tried. It stays 0 until the model list arrives or a next
     * click moves it.
     */
    private int currentPosition;
    private DeviceDateBean databean;
    private String category;

    private String tvname;

    private String brandEn;

    private String modelCode;

    private String icon;
    /**
     * Never changed in this class, so every actions request is sent with 0.
     */
    private int cmdSeq = 0;

    /**
     * Command list of the model being tried. It is replaced whenever an actions reply arrives, so
     * right after a next click the buttons still send the previous model's codes until the new
     * reply lands.
     */
    private ActionsBean actionsBean;

    private BrandsBean brandsBean;

    private String gatewayCategory;//网关品类
    private String gatewayDevno;//网关devno
    @Override
    public void showLoading() {
        showLoaddialog();
    }


    @Override
    public void onSuccess(int requestCode, Object response) {

        // Model list reply: this sets the total and finds the 1-based position of the incoming
        // modelCode. For example, 5 models with that code at index 2 give a label ending in "3/5".
        if (requestCode == HttpConstants.CODE_BRANDMODES) {
            brandsBean = (BrandsBean) response;
            allPosition = brandsBean.getData().size();
            if (TextUtils.isEmpty(modelCode)) {
                currentPosition = 1;
                tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
            } else {
                // If no model matches, the position and label stay as they were. The loop has no
                // break, so if codes repeat, the last match wins.
                for (int i = 0; i < brandsBean.getData().size(); i++) {
                    if (brandsBean.getData().get(i).getModelCode().equals(modelCode)) {
                        currentPosition = i + 1;
                        tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                    }
                }

            }


        } else if (requestCode == HttpConstants.CODE_ACTIONS) {
            actionsBean = (ActionsBean) response;

        } else if (requestCode == HttpConstants.CODE_ADDDEVICE) {

            // Adding succeeded: a "refresh" value is stored in shared preferences, and the
            // returned data is handed to CompleteActivity as JSON.
            UIUtils.showToast(UIUtils.getString(getActivity(), R.string.addsuccess));
            SPutils.put("refresh", "refresh");
            AddIrSuccess success = (AddIrSuccess) response;
            JsonUtils.getFieldValue(JsonUtils.parseBeantojson(response), "data");
            Intent intent = new Intent(getActivity(), CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(success.getData()));
            UIUtils.startActivity(intent);


        }
    }

    @Override
    public void onfailed(int requestCode, String fail) {

    }

    @Override
    public void hideLoading() {
            hideLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_airfan;
    }

    @Override
    protected void initView() {

        ViewUtils.setOnClickListeners(this, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tvConfirm, tvNext, iv123, ivOpen);
        // The fragment must be created with an arguments bundle; without one, the next line fails.
        Bundle bundle = getArguments();
        data = bundle.getString("data");
        tvType = bundle.getInt("tvType", 0);
        if (TextUtils.isEmpty(data)) {
            category = bundle.getString("category");//品类
            icon = bundle.getString("icon");//图标
            tvname = bundle.getString("tvname");//设备名称
            brandEn = bundle.getString("brandEn");//品牌名称
            modelCode = bundle.getString("modelCode");//型号
            gatewayCategory = bundle.getString("gatewayCategory");//网关品类
            gatewayDevno = bundle.getString("gatewayDevno");//网关
            rtInclude.setVisibility(View.VISIBLE);
            // If initView runs again on an instance whose actions have already arrived, the two
            // requests are not sent again. The models and actions requests run independently, so
            // either reply may come first.
            if(actionsBean==null){
                myPresenter.models(category, brandEn);//获取设备型号
                myPresenter.actions(category, brandEn, modelCode, cmdSeq);

            }

        } else {
            // Saved-device mode: the model stepping and confirm controls are hidden, and button
            // presses are resolved against this bean.
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            rtInclude.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.iv_123:
                //切换数字键盘
                Fragment fragment = new TvNumber2Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                bundle.putInt("tvType", tvType);
                if (actionsBean != null) {
                    bundle.putString("actionsBean", JsonUtils.parseBeantojson(actionsBean));
                    bundle.putString("gatewayCategory", gatewayCategory);
                    bundle.putString("gatewayDevno", gatewayDevno);
                }
                fragment.setArguments(bundle);
                startToFragment(getActivity(), R.id.fl_container, fragment);
                break;
            case R.id.iv_open:
                // Each button maps to a fixed command name, which doByName looks up in whichever
                // list the current mode uses.
                doByName("FAN_On_Off");
                break;
            case R.id.tv1:
                doByName("FAN_Light");
                break;
            case R.id.tv2:
                doByName("FAN_Anion");
                break;
            case R.id.tv3:
                doByName("FAN_Timer");
                break;
            case R.id.tv4:
                doByName("FAN_Mode");
                break;
            case R.id.tv5:
                doByName("FAN_Sleep");
                break;
            case R.id.tv6:
                doByName("FAN_Shake");
                break;
            case R.id.tv7:
                doByName("FAN_Cold");
                break;
            case R.id.tv8:
                doByName("FAN_On_speed");
                break;
            case R.id.tv9:
                doByName("FAN_AirVol");
                break;
            case R.id.tv10:
                doByName("FAN_LowSpeed");
                break;
            case R.id.tv11:
                doByName("FAN_MiddleSpeed");
                break;
            case R.id.tv12:
                doByName("FAN_HighSpeed");
                break;
            case R.id.tv_next:

                // Wraps around: with 3 models the position goes 1, 2, 3, 1. It moves even while
                // brandsBean is still null, in which case no request is sent and the label is not
                // updated.
                if (currentPosition < allPosition) {
                    currentPosition += 1;
                } else {
                    currentPosition = 1;

                }
                if (brandsBean != null) {
                    if (brandsBean.getData() != null && !brandsBean.getData().isEmpty()) {
                        // The position is 1-based, so one is subtracted for the list index. The
                        // new model's actions replace actionsBean when their reply arrives.
                        modelCode = brandsBean.getData().get(currentPosition - 1).getModelCode();
                        myPresenter.actions(category, brandEn, modelCode, cmdSeq);
                        tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                    }

                }
                break;

            case R.id.tv_confirm:
                //添加设备
                if (actionsBean != null) {
                    if (actionsBean.getData() != null && !actionsBean.getData().isEmpty()) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("category", category);
                        map.put("gatewayCategory", gatewayCategory);
                        map.put("gatewayNo", gatewayDevno);
                        map.put("devName", tvname);
                        map.put("roomName", "");
                        // The device is registered with an empty room name and room id 0, under
                        // the home id held in ConstantData.
                        map.put("roomId", "" + 0);
                        map.put("icon", icon);
                        map.put("homeId", "" + ConstantData.HOOMID);
                        map.put("cmdList", actionsBean.getData());
                        map.put("Brand", brandEn);
                        // The model code sent comes from the first command entry rather than from
                        // the modelCode field.
                        map.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                        myPresenter.addDeviceIr(JsonUtils.parseBeantojson(map));




                    }
                }
                break;

        }

    }

    //通过名称进行特定的控制
    private void doByName(String topictemplate) {
        // Pairing mode matches the command code and sends it through the gateway. Saved-device
        // mode matches the ability identity in databean.
        if (TextUtils.isEmpty(data)) {
            // 指令列表尚未加载或加载失败
            if (actionsBean == null || actionsBean.getData() == null) {
                return;
            }
            // There is no break, so every entry whose code matches is sent, each as its own IR
            // send.
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                if (actionsBean.getData().get(i).getCode().equals(topictemplate)) {
                    doIr(actionsBean.getData().get(i).getCmd());
                }

            }
        } else {
            // Saved-device mode publishes the ability's own topic and payload templates, so the
            // gateway fields are not used here.
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(topictemplate)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());

                }
            }
        }

    }

    /**
     * 红外控制
     *
     * @param code
     */
    private void doIr(String code) {
        // Wraps the IR code in a JSON object under the key "code" and sends it to the gateway
        // named by gatewayCategory and gatewayDevno.
        Map<String, Object> labelsmap = new HashMap<>();
        labelsmap.put("code", code);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(labelsmap));

    }

    /**
     * 切换数字键盘
     */
    public void startToFragment(Context context, int frameLayoutId, Fragment fragment) {
        // Uses the host activity's support fragment manager. The context argument only supplies
        // the back stack entry name.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        // Replacing and adding to the back stack means Back pops the keypad and restores this
        // fragment instance, with its fields kept and its view rebuilt.
        transaction.replace(frameLayoutId, fragment);

        transaction.addToBackStack(context.getClass().getName());

        transaction.commit();

    }
}

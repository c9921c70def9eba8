/*
 * Drives an air purifier screen in two modes, chosen by whether the "data" extra is present.
 * Without it, a device is being added: the presenter loads the brand's models and one model's IR
 * actions, tv_next cycles through models, buttons send IR codes through the gateway over MQTT, and
 * confirm posts the device with its command list. With it, a saved device's DeviceDateBean drives
 * the buttons through its ability topic and payload templates, and the settings icon opens
 * DeviceSettingActivity, whose result either closes this screen or updates the title. Presenter
 * responses come back through onSuccess, keyed by request id.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class AirCleanerActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.tv_timer)
    TextView tvTimer;//定时
    @BindView(R.id.tv_settime)
    TextView tvSettime;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_wait)
    TextView tvWait;//静音
    @BindView(R.id.tv_bw)
    TextView tvBw;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;

    /**
     * Set only in saved-device mode; doByName's remote branch reads its abilities.
     */
    private DeviceDateBean databean;
    private BrandsBean brandsBean;
    /**
     * Replaced each time an actions response arrives; until the first one, IR buttons do nothing.
     */
    private ActionsBean actionsBean;
    private String data;
    private String category;
    private String icon;
    private String brandEn;
    private String modelCode;
    private String tvname;
    private String gatewayCategory;
    private String gatewayDevno;
    /**
     * Not assigned in this class, so every actions request passes 0.
     */
    private int cmdSeq;

    private static final int REQUESTCODE = 256;

    /**
     * 1-based index into the model list, shown as "current/all"; it stays 0 until the models
     * response arrives.
     */
    private int currentPosition;
    private int allPosition;


    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int requestid, Object object) {
        if (requestid == HttpConstants.CODE_BRANDMODES) {
            brandsBean = (BrandsBean) object;
            // allPosition is the model count. With no modelCode the label starts at 1; otherwise
            // the index of the matching model is used, e.g. a match at index 2 of 5 models gives 3
            // and shows 3/5. If several models match, the last one wins; with no match, the
            // position and label keep their previous values.
            allPosition = brandsBean.getData().size();

            if (TextUtils.isEmpty(modelCode)) {//跳转到第一页
                currentPosition = 1;
                tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
            } else {
                for (int i = 0; i < brandsBean.getData().size(); i++) {
                    if (brandsBean.getData().get(i).getModelCode().equals(modelCode)) {
                        currentPosition = i + 1;
                        tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                    }
                }
            }

        } else if (requestid == HttpConstants.CODE_ACTIONS) {
            actionsBean = (ActionsBean) object;
        } else if (requestid == HttpConstants.CODE_ADDDEVICE) {
            UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
            // Stores a "refresh" flag in SPutils, then opens CompleteActivity with the response's
            // data serialized as JSON.
            SPutils.put("refresh", "refresh");
            AddIrSuccess addIrSuccess = (AddIrSuccess) object;
            JsonUtils.getFieldValue(JsonUtils.parseBeantojson(object), "data");
            Intent intent2 = new Intent(AirCleanerActivity.this, CompleteActivity.class);
            intent2.putExtra("json", JsonUtils.parseBeantojson(addIrSuccess.getData()));
            UIUtils.startActivity(intent2);
        }
    }

    @Override
    public void onfailed(int requestid, String message) {
        // Any failed request only shows the message it returned.
        UIUtils.showToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_aircleaner;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        // An empty "data" extra means a device is being added, so the gateway and model extras are
        // read and the add panel is shown.
        if (TextUtils.isEmpty(data)) {
            category = intent.getStringExtra("category");
            icon = intent.getStringExtra("icon");
            brandEn = intent.getStringExtra("brandEn");
            modelCode = intent.getStringExtra("modelCode");
            tvname = intent.getStringExtra("tvname");
            gatewayCategory = intent.getStringExtra("gatewayCategory");
            gatewayDevno = intent.getStringExtra("gatewayDevno");
            rtInclude.setVisibility(View.VISIBLE);

            // Both requests go out together; actions uses the modelCode from the intent, which may
            // be null.
            myPresenter.models(category, brandEn);
            myPresenter.actions(category, brandEn, modelCode, cmdSeq);
        } else {
            rtInclude.setVisibility(View.GONE);
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            if (databean != null) {
                tvname = databean.getDevName();
                // The right title icon appears only for a saved device; tapping it opens the
                // settings screen.
                titleBar.titleImageRight.setVisibility(View.VISIBLE);
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }


        }
        titleBar.titleMiddle.setText(tvname);
    }


    @Override
    protected void initView() {
        ViewUtils.setOnClickListeners(this, tvTimer, tvSettime, tvTimes, tvBw, tvWait, tvSet, tvOk, ivOpen, tvConfirm, tvNext);


    }

    /**
     * Adding mode sends the cmd of every action whose code equals the given name, and ignores the
     * tap while no actions are loaded. Saved-device mode publishes the templates of every ability
     * whose identity equals it.
     */
    private void doByName(String code) {
        if (TextUtils.isEmpty(data)) {//触发红外
            if (actionsBean == null || actionsBean.getData() == null) {
                return;
            }
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                if (actionsBean.getData().get(i).getCode().equals(code)) {
                    doIr(actionsBean.getData().get(i).getCmd());
                }
            }
        } else {//触发远程开关
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(code)) {

                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
                }
            }

        }
    }

    /**
     * Wraps the command as JSON {"code": cmd} and sends it through the gateway named by
     * gatewayCategory and gatewayDevno.
     */
    private void doIr(String cmd) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", cmd);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(map));
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                Intent intent = new Intent(AirCleanerActivity.this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_timer:
                doByName("AIR_Timer");
                break;
            case R.id.tv_settime:
                doByName("AIR_AirVol");
                break;
            case R.id.tv_times:
                doByName("AIR_Anion");
                break;
            case R.id.tv_wait:
                doByName("AIR_Mute");
                break;
            case R.id.tv_bw:
                doByName("AIR_Mode");
                break;
            case R.id.tv_set:
                doByName("AIR_Comfort");
                break;
            case R.id.tv_ok:
                doByName("AIR_Auto");
                break;
            case R.id.iv_open:
                doByName("AIR_Power");
                break;
            case R.id.tv_confirm: {
                // Confirm needs loaded actions. ModelCode is taken from the first action, not from
                // the modelCode field.
                if (actionsBean == null || actionsBean.getData() == null || actionsBean.getData().isEmpty()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("category", category);
                map.put("gatewayCategory", gatewayCategory);
                map.put("gatewayNo", gatewayDevno);
                map.put("devName", tvname);
                map.put("roomName", "");
                // roomId goes out as the string "0" and homeId as the string form of
                // ConstantData.HOOMID.
                map.put("roomId", "" + 0);
                map.put("icon", icon);
                map.put("homeId", "" + ConstantData.HOOMID);
                map.put("cmdList", actionsBean.getData());
                map.put("Brand", brandEn);
                map.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                myPresenter.addDeviceIr(JsonUtils.parseBeantojson(map));

            }
            break;
            case R.id.tv_next: {
                // Advances the position, wrapping back to 1: with 5 models, 5 becomes 1 and 2
                // becomes 3.
                if (currentPosition < allPosition) {
                    currentPosition++;
                } else {
                    currentPosition = 1;
                }
                if (brandsBean == null || brandsBean.getData() == null || brandsBean.getData().isEmpty()) {
                    return;
                }
                // Picks the model at the new position and requests its actions; the label is
                // updated at once, and actionsBean changes when the response arrives.
                modelCode = brandsBean.getData().get(currentPosition - 1).getModelCode();
                myPresenter.actions(category, brandEn, modelCode, cmdSeq);
                tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
            }
            break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the settings screen opened with REQUESTCODE is handled.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            boolean isdel = data.getBooleanExtra("delete", false);
            if (isdel) {//设备已删除，关闭本页面
                finish();

            } else {//修改设备信息
                databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                if (databean != null) {
                    titleBar.titleMiddle.setText(databean.getDevName());
                    // A homeId of 0 shows the add icon; any other homeId shows the settings icon.
                    if (databean.getHomeId() == 0) {
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                    }
                }
            }
        }
    }
}

/*
 * Drives the remote-control screen for one infrared device and works in one of two modes, chosen
 * by whether the launching intent carries a "data" JSON string. Without it, the screen is in add
 * mode: the presenter fetches the brand's model list and action codes. Button presses send the
 * matching action's code through the gateway over MQTT, tv_next steps through the models, and
 * tv_confirm submits the device with its command list. With the data string, the screen is in
 * saved-device mode: it parses a DeviceDateBean and sends each matching ability's topic and
 * payload templates over MQTT. The right title icon opens a settings screen whose result renames
 * the device or closes this screen. Every presenter reply arrives in onSuccess, keyed by request
 * code, and fills the shared fields that the click handlers read.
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

public class HeaterActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Ties the settings screen launch to its result, which onActivityResult accepts only with this
     * code.
     */
    private static final int REQUESTCODE = 0x100;
    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;
    @BindView(R.id.tv_settime)
    TextView tvSettime;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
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
    /**
     * Saved-device JSON from the intent; when it is empty or null the screen is in add mode, and
     * doByName checks it again on every press to pick the sending path.
     */
    private String data;
    private BrandsBean brandsBean;
    /**
     * Actions of the currently chosen model, replaced on each actions reply; it is null until the
     * first reply arrives, so button presses before then send nothing.
     */
    private ActionsBean actionsBean;
    private String category;
    private String icon;
    private String brandEn;
    private String modelCode;
    private String tvname;
    private String gatewayDevno, gatewayCategory;
    /**
     * currentPosition is a 1-based index into brandsBean's model list and allPosition is that
     * list's size; cmdSeq is only read in this class, so every actions request passes 0.
     */
    private int currentPosition, allPosition, cmdSeq;
    private DeviceDateBean databean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_heater;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            category = intent.getStringExtra("category");
            icon = intent.getStringExtra("icon");
            brandEn = intent.getStringExtra("brandEn");
            modelCode = intent.getStringExtra("modelCode");
            tvname = intent.getStringExtra("tvname");
            gatewayCategory = intent.getStringExtra("gatewayCategory");
            gatewayDevno = intent.getStringExtra("gatewayDevno");
            // The rt_include area is shown only in add mode and hidden for saved devices.
            rtInclude.setVisibility(View.VISIBLE);
            // The two replies come back separately through onSuccess: models sets the counter
            // text, and actions fills actionsBean.
            myPresenter.models(category, brandEn);
            myPresenter.actions(category, brandEn, modelCode, cmdSeq);
        } else {
            rtInclude.setVisibility(View.GONE);
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            if (databean != null) {
                tvname = databean.getDevName();
                // The settings icon appears only when the saved JSON parsed into a bean; otherwise
                // tvname stays unset for the title below.
                titleBar.titleImageRight.setVisibility(View.VISIBLE);
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }
        }
        titleBar.titleMiddle.setText(tvname);
    }

    @Override
    protected void initView() {
        ViewUtils.setOnClickListeners(this, tvMode, tvAdd, tvDelete, tvSettime, tvTimes, tvBw, tvWait, tvSet, tvOk, ivOpen, tvConfirm, tvNext);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_open:
                doByName("WH_Power");
                break;
            case R.id.tv_mode:
                doByName("WH_Mode");
                break;
            case R.id.tv_add:
                doByName("WH_TemAdd");
                break;
            case R.id.tv_settime:
                doByName("WH_Timer");
                break;
            case R.id.tv_times:
                doByName("WH_Time");
                break;
            case R.id.tv_delete:
                doByName("WH_TemRed");
                break;
            case R.id.tv_bw:
                doByName("WH_Stem");
                break;
            case R.id.tv_wait:
                doByName("WH_Ant");
                break;
            case R.id.tv_set:
                doByName("WH_Set");
                break;
            case R.id.tv_ok:
                doByName("WH_Confirm");
                break;

            case R.id.tv_confirm:
                // Submits only once an actions reply with at least one entry exists; the ModelCode
                // sent comes from the first action, and room fields are fixed to an empty name and
                // id "0".
                if (actionsBean != null && actionsBean.getData() != null && !actionsBean.getData().isEmpty()) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("category", category);
                    params.put("gatewayCategory", gatewayCategory);
                    params.put("gatewayNo", gatewayDevno);
                    params.put("devName", tvname);
                    params.put("roomName", "");
                    params.put("roomId", "0");
                    params.put("icon", icon);
                    params.put("homeId", ConstantData.HOOMID + "");
                    params.put("cmdList", actionsBean.getData());
                    params.put("Brand", brandEn);
                    params.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                    myPresenter.addDeviceIr(JsonUtils.parseBeantojson(params));
                }
                break;
            case R.id.tv_next:
                // Cycles 1-based with wrap-around: with allPosition 3, position 3 goes to 1, and
                // position 1 goes to 2.
                if (currentPosition < allPosition) {
                    currentPosition = currentPosition + 1;
                } else {
                    currentPosition = 1;
                }
                if (brandsBean != null && brandsBean.getData() != null && !brandsBean.getData().isEmpty()) {
                    // Subtracting 1 turns the 1-based position into a list index; the new actions
                    // request later replaces actionsBean for this model.
                    modelCode = brandsBean.getData().get(currentPosition - 1).getModelCode();
                    myPresenter.actions(category, brandEn, modelCode, cmdSeq);
                    // The label shows the position over the total, for example the string resource
                    // followed by "2/3".
                    tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                }
                break;
            case R.id.title_image_right:
                // Passes the current bean as JSON; the result returns through onActivityResult
                // under REQUESTCODE.
                Intent intent1 = new Intent(this, DeviceSettingActivity.class);
                intent1.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent1, REQUESTCODE);
        }
    }

    //根据名字
    private void doByName(String name) {
        // In add mode, matches on the action code and sends every entry whose code equals the
        // name, not just the first.
        if (TextUtils.isEmpty(data)) {
            if (actionsBean == null || actionsBean.getData() == null) {
                return;
            }
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                if (actionsBean.getData().get(i).getCode().equals(name)) {
                    doIr(actionsBean.getData().get(i).getCmd());
                }
            }
        } else {
            // In saved mode, matches on ability identity and publishes that ability's own topic
            // and payload templates.
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(name)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
                }
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "delete" flag closes the screen; otherwise the edited bean replaces databean, and a
        // homeId of 0 switches the icon to the add image.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            if (data.getBooleanExtra("delete", false)) {
                finish();
            } else {
                databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                if (databean != null) {
                    titleBar.titleMiddle.setText(databean.getDevName());
                    if (databean.getHomeId() == 0) {
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                    }
                }
            }
        }
    }

    /**
     * 通过网关发送红外指令
     */
    private void doIr(String code) {
        // Wraps the raw code as a JSON object {"code": ...} and sends it to the gateway named by
        // gatewayCategory and gatewayDevno.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(params));
    }

    @Override
    public void showLoading() {
        showLoaddialog();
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
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == HttpConstants.CODE_BRANDMODES) {
            brandsBean = (BrandsBean) response;
            allPosition = brandsBean.getData().size();
            // With no model code from the intent, the counter starts at 1; otherwise the matching
            // model's 1-based position is used, and the label is set only when a match is found.
            if (TextUtils.isEmpty(modelCode)) {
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
        } else if (requestCode == HttpConstants.CODE_ACTIONS) {
            actionsBean = (ActionsBean) response;
        } else if (requestCode == HttpConstants.CODE_ADDDEVICE) {
            UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
            // Marks a refresh in shared preferences, then opens CompleteActivity with the reply's
            // data serialized to JSON.
            SPutils.put("refresh", "refresh");
            AddIrSuccess addIrSuccess = (AddIrSuccess) response;
            String res = JsonUtils.parseBeantojson(response);
            JsonUtils.getFieldValue(res, "data");

            Intent intent = new Intent(this, CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(addIrSuccess.getData()));
            UIUtils.startActivity(intent);
        }
    }

    @Override
    public void onfailed(int requestCode, String msg) {
        // Any failed request only shows its message; the fields set by earlier successes stay
        // unchanged.
        UIUtils.showToast(msg);
    }
}

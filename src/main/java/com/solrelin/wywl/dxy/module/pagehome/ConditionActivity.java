/*
 * Air-conditioner remote screen with two modes, chosen by whether the "data" extra is empty. In
 * setup mode the presenter loads the brand's model list and that model's IR actions, and its
 * onSuccess callbacks store them in brandsBean and actionsBean. The user can step through models,
 * send test codes through the gateway over MQTT, and confirm to register the device with its
 * command list. In saved-device mode the extra is parsed into databean, and buttons publish that
 * device's ability templates. The title's right icon opens the settings screen, whose result
 * renames this screen or closes it.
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

public class ConditionActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_fly)
    TextView tvFly;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_hand)
    TextView tvHand;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;
    private String category;
    private String icon;
    private String brandEn;
    private String modelCode;
    private BrandsBean brandsBean;
    /**
     * Sent with every actions request; nothing in this class assigns it, so it stays at its
     * default of 0.
     */
    private int cmdSeq;
    private ActionsBean actionsBean;
    /**
     * One-based index into brandsBean's model list, shown as "current/all" on the next button;
     * allPosition holds the list size.
     */
    private int currentPosition;
    private int allPosition;
    private String gatewayCategory;
    private String gatewayDevno;
    private String tvname;
    /**
     * Raw JSON extra. Empty selects setup mode here and in doByName; non-empty selects
     * saved-device mode.
     */
    private String data;
    private DeviceDateBean databean;

    private static final int REQUESTCODE = 256;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_aircondition;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        // An empty or missing "data" extra means a new device is being set up from the category,
        // brand and gateway extras.
        if (TextUtils.isEmpty(data)) {
            category = intent.getStringExtra("category");
            icon = intent.getStringExtra("icon");
            brandEn = intent.getStringExtra("brandEn");
            modelCode = intent.getStringExtra("modelCode");
            tvname = intent.getStringExtra("tvname");
            gatewayCategory = intent.getStringExtra("gatewayCategory");
            gatewayDevno = intent.getStringExtra("gatewayDevno");
            rtInclude.setVisibility(View.VISIBLE);
            // Both requests go out back to back; their replies arrive in onSuccess under
            // CODE_BRANDMODES and CODE_ACTIONS, in whatever order they finish.
            myPresenter.models(category, brandEn);
            myPresenter.actions(category, brandEn, modelCode, cmdSeq);
        } else {
            rtInclude.setVisibility(View.GONE);
            // If parsing yields null, tvname stays unset and the settings icon stays hidden.
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            if (databean != null) {
                tvname = databean.getDevName();
                titleBar.titleImageRight.setVisibility(View.VISIBLE);
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }

        }

        titleBar.titleMiddle.setText(tvname);
    }

    @Override
    protected void initView() {
        ViewUtils.setOnClickListeners(this, tvMode, tvAdd, tvDelete, tvFly, tvCustom, tvHand, ivOpen, tvConfirm, tvNext);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Each key maps to an action code name that doByName looks up, in actionsBean or in
            // databean's abilities depending on the mode.
            case R.id.tv_mode:
                doByName("ARC_Mode");
                break;
            case R.id.tv_add:
                doByName("ARC_tmpAdd");
                break;
            case R.id.tv_delete:
                doByName("ARC_tmpRed");
                break;
            case R.id.tv_fly:
                doByName("ARC_Vol");
                break;
            case R.id.tv_custom:
                doByName("ARC_A");
                break;
            case R.id.tv_hand:
                doByName("ARC_M");
                break;
            case R.id.iv_open:
                doByName("ARC_Power");
                break;
            case R.id.title_image_right:
                Intent intent1 = new Intent(this, DeviceSettingActivity.class);
                // The current device goes to the settings screen as JSON; its result comes back in
                // onActivityResult under REQUESTCODE.
                intent1.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent1, REQUESTCODE);
                break;
            case R.id.tv_confirm:
                // Confirm does nothing until an actions reply with at least one command has
                // arrived. The model code is taken from the first command, and the device is
                // registered with an empty room name and room id "0".
                if (actionsBean != null&&actionsBean.getData()!=null&&!actionsBean.getData().isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("category", category);
                    map.put("gatewayCategory", gatewayCategory);
                    map.put("gatewayNo", gatewayDevno);
                    map.put("devName", tvname);
                    map.put("roomName", "");
                    map.put("roomId", "0");
                    map.put("icon", icon);
                    map.put("homeId", "" + ConstantData.HOOMID);
                    map.put("cmdList", actionsBean.getData());
                    map.put("Brand", brandEn);
                    map.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                    myPresenter.addDeviceIr(JsonUtils.parseBeantojson(map));
                }
                break;
            case R.id.tv_next:
                // Cycles the index from 1 to allPosition and wraps. With 3 models the sequence is
                // 1, 2, 3, 1. With no list loaded, allPosition is 0, the index becomes 1 and the
                // guard below skips the request.
                if (currentPosition < allPosition) {
                    currentPosition++;
                } else {
                    currentPosition = 1;
                }
                if (brandsBean != null&&brandsBean.getData()!=null&&!brandsBean.getData().isEmpty()) {
                    // The index is one-based, so the list element is currentPosition - 1.
                    // Requesting actions for the new model replaces actionsBean when the reply
                    // arrives.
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
        // A "delete" flag closes this screen. Otherwise the updated device is parsed again, and
        // the title and icon are refreshed: homeId 0 shows the add icon, and any other value shows
        // the settings icon.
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

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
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
    public void onSuccess(int message, Object data) {
        // Model list reply. With no modelCode from the intent, the index starts at 1. Otherwise it
        // points at the matching model: a match at list index 2 gives "3/N". If nothing matches,
        // the index keeps its earlier value and the label is not updated.
        if (message == HttpConstants.CODE_BRANDMODES) {
            brandsBean = (BrandsBean) data;
            allPosition = brandsBean.getData().size();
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

        } else if (message == HttpConstants.CODE_ACTIONS) {
            // Each reply replaces the stored actions, so test buttons and confirm always use the
            // last model whose actions were loaded.
            actionsBean = (ActionsBean) data;
        } else if (message == HttpConstants.CODE_ADDDEVICE) {
            UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
            // A "refresh" entry is stored in SPutils before moving on to CompleteActivity, which
            // receives the added device's data as JSON.
            SPutils.put("refresh","refresh");
            AddIrSuccess json = (AddIrSuccess) data;
            JsonUtils.getFieldValue(JsonUtils.parseBeantojson(data), "data");
            Intent intent = new Intent(this, CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(json.getData()));
            UIUtils.startActivity(intent);
        }
    }

    @Override
    public void onfailed(int message, String data) {
        UIUtils.showToast(data);
    }

    /**
     * Wraps the command as {"code": cmd} JSON and sends it to the gateway named by the category
     * and device number taken from the intent.
     */
    private void doIr(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(map));
    }

    /**
     * In setup mode, sends the cmd of every action whose code equals the tag, so duplicate codes
     * send more than once; it returns quietly before actions load. In saved mode it publishes the
     * topic and payload templates of each matching ability, and it reads databean without a null
     * check, so it depends on an earlier successful parse.
     */
    private void doByName(String tag) {
        if (TextUtils.isEmpty(data)) {
            if (actionsBean == null) {
                return;
            }
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                if (actionsBean.getData().get(i).getCode().equals(tag)) {
                    doIr(actionsBean.getData().get(i).getCmd());
                }
            }
        } else {
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(tag)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());

                }
            }

        }

    }
}

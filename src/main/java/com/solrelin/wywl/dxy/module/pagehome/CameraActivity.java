/*
 * Drives an infrared camera in one of two modes, chosen by whether a "data" extra is present.
 * Without it, the screen is adding a device. Brand, model code and gateway ids come from extras,
 * and the presenter fetches the brand's model list and the current model's command list. tv_next
 * cycles through the models and refetches their commands, and tv_confirm posts the add request,
 * which opens CompleteActivity on success. With "data", the extra describes an existing device.
 * The right title icon opens its settings screen, and that screen's result can refresh the title
 * or close this screen. In both modes, tapping the camera image sends the "SLR_TPIC" command.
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
import com.solrelin.wywl.dxy.bean.AddIrSuccess;
import com.solrelin.wywl.dxy.bean.ActionsBean;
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

public class CameraActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;
    /**
     * In add mode these come from intent extras. In existing-device mode only data and tvname are
     * set.
     */
    private String category, icon, tvname, data, brandEn, modelCode, gatewayCategory, gatewayDevno;
    private int cmdSeq;
    private BrandsBean brandsBean;
    /**
     * allPosition is the number of models the brand has. currentPosition is the 1-based index of
     * the model shown in the "n/total" label on tv_next.
     */
    private int allPosition;
    private int currentPosition;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private static final int REQUESTCODE = 256;
    private DeviceDateBean databean;
    private ActionsBean actionsBean;

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_camera;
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
            rtInclude.setVisibility(View.VISIBLE);
            // Both requests are sent back to back. Their results arrive separately in onSuccess as
            // CODE_BRANDMODES and CODE_ACTIONS.
            myPresenter.models(category, brandEn);//查找红外品牌对应所有的modelCode
            myPresenter.actions(category, brandEn, modelCode, cmdSeq);//查找红外品牌某个modelCode下的所有命令键
        } else {
            rtInclude.setVisibility(View.GONE);
            // If parsing yields null, tvname stays null and the settings icon stays hidden.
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
        ViewUtils.setOnClickListeners(this, ivCamera, tvConfirm, tvNext);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_camera:
                doByName("SLR_TPIC");
                break;

            case R.id.tv_confirm:
                // The add request goes out only once a non-empty command list has loaded. Its
                // ModelCode comes from the first command, not from the modelCode field.
                if (actionsBean != null && actionsBean.getData() != null && !actionsBean.getData().isEmpty()) {
                    Map<String, Object> addIr = new HashMap<>();
                    addIr.put("category", category);//设备类型
                    addIr.put("gatewayCategory", gatewayCategory);
                    addIr.put("gatewayNo", gatewayDevno);
                    addIr.put("devName", tvname);
                    addIr.put("roomName", "");//房间名
                    addIr.put("roomId", "0");
                    addIr.put("icon", icon);//图片地址
                    // The home id is sent as a string.
                    addIr.put("homeId", ConstantData.HOOMID + "");//家庭id
                    addIr.put("cmdList", actionsBean.getData());
                    addIr.put("Brand", brandEn);
                    addIr.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                    myPresenter.addDeviceIr(JsonUtils.parseBeantojson(addIr));
                }
                break;
            case R.id.tv_next:
                // The position wraps around. With 3 models it goes 1→2→3→1. If no models have
                // loaded, both values are 0, so the position becomes 1, and the check below skips
                // the request.
                if (currentPosition < allPosition) {
                    currentPosition++;
                } else {
                    currentPosition = 1;
                }
                if (brandsBean != null && brandsBean.getData() != null && !brandsBean.getData().isEmpty()) {
                    // Subtracting 1 turns the 1-based position into a list index. The new model's
                    // commands then replace actionsBean when they arrive.
                    modelCode = brandsBean.getData().get(currentPosition - 1).getModelCode();
                    myPresenter.actions(category, brandEn, modelCode, cmdSeq);
                    tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                }
                break;

            case R.id.title_image_right:
                Intent intent = new Intent(CameraActivity.this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the settings screen started with REQUESTCODE are handled, and then
        // only with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            // If the settings screen reports a deletion, this screen closes. Otherwise the screen
            // reads back the device's updated JSON.
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete) {
                finish();
            } else {
                String json = data.getStringExtra("data");
                databean = JsonUtils.parseJsonToBean(json, DeviceDateBean.class);
                if (databean != null) {
                    titleBar.titleMiddle.setText(databean.getDevName());
                    // A home id of 0 shows the add icon instead of the settings icon.
                    if (databean.getHomeId() == 0) {
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);//返回之后更新头部设置图标
                    }
                }
            }
        }

    }

    @Override
    public void onSuccess(int apiKey, Object data) {
        switch (apiKey) {
            case HttpConstants.CODE_BRANDMODES:
                brandsBean = (BrandsBean) data;
                allPosition = brandsBean.getData().size();
                // Without a starting model code, the label shows position 1. Otherwise the
                // matching model sets the position. For example, a match at index 2 of 5 models
                // shows 3/5. If nothing matches, the position and label are left unchanged.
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
                break;

            case HttpConstants.CODE_ACTIONS:
                // Each response replaces the previous command list. Both the shutter and the
                // confirm action read this list.
                actionsBean = (ActionsBean) data;
                break;

            case HttpConstants.CODE_ADDDEVICE:
                UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
                // Stores a refresh marker under the key "refresh" in shared preferences.
                SPutils.put("refresh","refresh");
                AddIrSuccess addSuccess = (AddIrSuccess) data;
                JsonUtils.getFieldValue(JsonUtils.parseBeantojson(data), "data");
                Intent intent = new Intent(CameraActivity.this, CompleteActivity.class);
                // The added device's data is passed to CompleteActivity as JSON under the "json"
                // extra.
                intent.putExtra("json", JsonUtils.parseBeantojson(addSuccess.getData()));
                UIUtils.startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onfailed(int apiKey, String error) {
        // Every failure shows the raw error text as a toast.
        UIUtils.showToast(error);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Sends every entry whose code, or ability identity, equals the given identity, so several
     * matches send several commands and no match sends nothing. In add mode it returns early until
     * the commands have loaded.
     */
    private void doByName(String identity) {
        if (TextUtils.isEmpty(data)) {
            if (actionsBean == null) {
                return;
            }
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                if (actionsBean.getData().get(i).getCode().equals(identity)) {
                    doIr(actionsBean.getData().get(i).getCmd());
                }
            }
        } else {
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(identity)) {
                    // An existing device sends the ability's own topic and payload templates,
                    // rather than going through the gateway fields.
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * Wraps the command as {"code": cmd} and sends it through the gateway identified by
     * gatewayCategory and gatewayDevno.
     */
    private void doIr(String cmd) {
        Map<String, Object> doIr = new HashMap<>();
        doIr.put("code", cmd);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(doIr));
    }
}

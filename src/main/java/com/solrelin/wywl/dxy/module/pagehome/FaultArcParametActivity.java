/*
 * Edits a device's silencing parameter and saves it to the server. initData parses the device from
 * the "data" extra, reads the silencing flag from its devParams JSON, and mirrors the flag in the
 * checkbox; each checkbox click writes 0 or 1 back. The save button in the title bar sends devNo,
 * id, homeId and the updated devParams through the presenter. On a CODE_SETPARAMS success, the new
 * devParams JSON returns to the caller with RESULT_OK.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.FaultArcParemsBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class FaultArcParametActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.cb_checkbox)
    CheckBox cbCheckbox;
    private DeviceDateBean databean;
    /**
     * Parameters being edited. The checkbox listener and the save request both read and write this
     * one object.
     */
    private FaultArcParemsBean faultArcParemsBean;
    private String devparams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_faultarcparamet;
    }

    @Override
    protected void initData() {
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        LogUtils.d("databean=" + JsonUtils.parseBeantojson(databean));
        devparams = databean.getDevParams();
        // Null or empty devParams gives a fresh bean with silencing 0, so a device without
        // parameters starts unchecked.
        if (!TextUtils.isEmpty(devparams)) {
            LogUtils.d("devparams===" + devparams);
            faultArcParemsBean = JsonUtils.parseJsonToBean(devparams, FaultArcParemsBean.class);
        } else {
            faultArcParemsBean = new FaultArcParemsBean();
            faultArcParemsBean.setSilencing(0);
        }
        // Any nonzero silencing value checks the box, and only 0 leaves it unchecked.
        if (faultArcParemsBean.getSilencing() == 0) {
            cbCheckbox.setChecked(false);
        } else {
            cbCheckbox.setChecked(true);
        }
        cbCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click listener runs after the box has toggled, so isChecked already holds
                // the new state.
                if (cbCheckbox.isChecked()) {
                    faultArcParemsBean.setSilencing(1);
                } else {
                    faultArcParemsBean.setSilencing(0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(R.string.parameterset);
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(R.string.save);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // id and homeId are turned into strings. devParams is itself a JSON string, stored
                // as a string value inside the outer JSON object sent to setConfigParams.
                Map<String, String> map = new HashMap<>();
                map.put("devNo", databean.getDevNo());
                map.put("id", databean.getId() + "");
                map.put("homeId", databean.getHomeId() + "");
                map.put("devParams", JsonUtils.parseBeantojson(faultArcParemsBean));
                myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));
                break;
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
    public void onSuccess(int requestType, Object response) {
        // 55: result of setConfigParams
        if (requestType == HttpConstants.CODE_SETPARAMS) {
            // Only a save success closes the screen, returning the edited parameters under
            // "devParams". Other request types are ignored.
            UIUtils.showToast(UIUtils.getString(this, R.string.savesuccess));
            Intent intent = new Intent();
            intent.putExtra("devParams", JsonUtils.parseBeantojson(faultArcParemsBean));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onfailed(int requestType, String message) {

    }
    /**
     * Publishes the topic and payload templates of every ability of type 2 whose identity equals
     * the argument. No match sends nothing.
     */
    private void sound(String abilityIdentity) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(abilityIdentity)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(),
                            databean.getAbilities().get(i).getPayloadTemplate());
                }
            }
        }
    }
}

/*
 * Handles the response to the mesh data request made for a DeviceSettingActivity. A code of 200
 * opens DataSettingActivity with the device's category and number, its selfcheck payload and topic
 * templates, and the returned data. A null body or any other code shows a failure toast, with the
 * server message appended when it is non-empty. Every path, including onFailure, hides the
 * activity's loading indicator.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.text.TextUtils;

import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceSettingMeshDataCallback implements Callback<HttpMeshDataBean> {
    final DeviceSettingActivity activity;

    DeviceSettingMeshDataCallback(DeviceSettingActivity deviceSettingActivity) {
        activity = deviceSettingActivity;
    }

    @Override
    public void onResponse(Call<HttpMeshDataBean> call, Response<HttpMeshDataBean> response) {
        HttpMeshDataBean body = response.body();
        if (body == null) {
            UIUtils.showToast("获取数据失败");
        } else {
            if (Objects.equals(200, body.getCode())) {
                String tempPayload = "";
                String tempTopic = "";
                // If several abilities are selfcheck, the last one wins; with none, both templates
                // stay empty strings.
                for (int i = 0; i < activity.databean.getAbilities().size(); i++) {
                    if ("selfcheck".equals(activity.databean.getAbilities().get(i).getAbilityIdentity())) {
                        tempPayload = activity.databean.getAbilities().get(i).getPayloadTemplate();
                        tempTopic = activity.databean.getAbilities().get(i).getTopicTemplate();
                    }
                }
                UIUtils.startActivity(DataSettingActivity.createIntent(activity, activity.databean.getCategory(),
                        activity.databean.getDevNo(), tempPayload, tempTopic, body.getData()));


            } else {
                // A non-empty message is appended after a colon; an empty or null one leaves the
                // bare failure text.
                UIUtils.showToast("获取数据失败" + (!TextUtils.isEmpty(body.getMsg()) ? ":" + body.getMsg() : ""));
            }
        }
        activity.hideLoading();
    }

    @Override
    public void onFailure(Call<HttpMeshDataBean> call, Throwable t) {
        activity.hideLoading();
        UIUtils.showToast("获取数据失败" + (!TextUtils.isEmpty(t.getMessage()) ? ":" + t.getMessage() : ""));

    }
}

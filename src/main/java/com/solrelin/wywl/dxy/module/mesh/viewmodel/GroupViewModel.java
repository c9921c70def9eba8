package com.solrelin.wywl.dxy.module.mesh.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.devsetting.GroupLightSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.CreateLightGroupActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.SingleLightActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;

import java.util.ArrayList;
import java.util.List;

/**
 * One light group on the server: the lights in it, and changing it (name, room, lights). Outcomes
 * go to the screen's HttpCodeViewModel: 24 lights loaded, 25 not (getErrorMsg tells why), 32
 * group changed, 33 not.
 */
public class GroupViewModel extends ViewModel {
    public final static int GET_GROUP_SUCCESS = 24;
    public final static int GET_GROUP_FAIL = 25;
    public final static int UPDATE_GROUP_SUCCESS = 32;
    public final static int UPDATE_GROUP_FAIL = 33;

    private String devNo;
    private HttpCodeViewModel httpCode;
    private List<GroupLightBean> groupLightBeans = new ArrayList<>();
    private String errorMsg = "";

    /** devNo: the group's device number. */
    public void InitializationData(String devNo) {
        this.devNo = devNo;
    }

    public void setHttpLiveData(HttpCodeViewModel httpCode) {
        this.httpCode = httpCode;
    }

    public List<GroupLightBean> getGroupLightBeans() {
        return groupLightBeans;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Loads the lights of the group. */
    public void getLightGroupParams() {
        RetrofitManager.getInstance().getGroupLights(devNo).enqueue(new MyCallback<HttpData<List<GroupLightBean>>>() {
            @Override
            public void onSuccess(HttpData<List<GroupLightBean>> data) {
                groupLightBeans = data.getData() == null ? new ArrayList<>() : data.getData();
                httpCode.getHttpLiveData().setValue(GET_GROUP_SUCCESS);
            }

            @Override
            public void onFailure(int code, String msg) {
                errorMsg = msg == null ? "" : msg;
                httpCode.getHttpLiveData().setValue(GET_GROUP_FAIL);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Saves the group as the JSON describes it (an UpdateLightGroupBean). */
    public void updateLightGroupParams(String json) {
        RetrofitManager.getInstance().updateLightGroups(PostBody.toBody(json)).enqueue(new MyCallback<HttpData<DeviceDateBean>>() {
            @Override
            public void onSuccess(HttpData<DeviceDateBean> data) {
                httpCode.getHttpLiveData().setValue(UPDATE_GROUP_SUCCESS);
            }

            @Override
            public void onFailure(int code, String msg) {
                errorMsg = msg == null ? "" : msg;
                httpCode.getHttpLiveData().setValue(UPDATE_GROUP_FAIL);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** A group of the light: data the light, lightData the group, lightDatas all its groups (JSON). */
    public void step2LightSingleActivity(Activity activity, String data, String lightData, String lightDatas) {
        Intent intent = new Intent(activity, SingleLightActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("lightData", lightData);
        intent.putExtra("lightDatas", lightDatas);
        activity.startActivity(intent);
    }

    /** Creating a group for the light: data the light, lightData the groups it has (JSON). */
    public void step2LightCreateActivity(Activity activity, String data, String lightData) {
        Intent intent = new Intent(activity, CreateLightGroupActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("lightData", lightData);
        activity.startActivity(intent);
    }

    /** The settings of this group. */
    public void step2SettingActivity(Activity activity) {
        DeviceDateBean group = MeshWebData.getInstance().getSingleDevice(devNo);
        activity.startActivityForResult(GroupLightSettingActivity.createStartIntent(activity, JsonUtils.parseBeantojson(group)),
                GroupLightSettingActivity.REQUEST_CODE_SETTING);
    }
}

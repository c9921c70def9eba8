/*
 * Lists the home's online lights and creates a group from some of them. InitializationData fills
 * onlineLights from the cached device list of the home, keeping lights the mesh reports online.
 * createGroup sends the chosen lights to the server and returns at once; the outcome comes later
 * through one of its callbacks. setHttpLiveData must be called before createGroup, because both
 * callbacks post through httpCode. step2CreateGroupSuccess reads the group and light count kept by
 * the last createGroup, so it belongs after code 22.
 */
package com.solrelin.wywl.dxy.module.mesh.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.group.CreateLightGroupFailedActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.CreateLightGroupSuccessActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.UpdateLightGroupBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Creating a light group: the lights of the home that can join one (lights reachable over the
 * mesh), and the group created on the server from the lights that joined its address. The outcome
 * goes to the screen's HttpCodeViewModel: 22 created, 33 not.
 */
public class CreateGroupViewModel extends ViewModel {
    public final static int CREATE_GROUP_SUCCESS = 22;
    public final static int CREATE_GROUP_FAIL = 33;

    private final MutableLiveData<List<DeviceDateBean>> onlineLights = new MutableLiveData<>();
    private HttpCodeViewModel httpCode;
    /**
     * Set only in onSuccess, so it stays null until a create succeeds.
     */
    private DeviceDateBean group;
    /**
     * The number of lights sent in the last request, recorded before the reply, so it is the count
     * asked for, not one the server confirmed.
     */
    private int lightCount;

    /** Lists the home's lights reachable over the mesh. */
    public void InitializationData() {
        List<DeviceDateBean> lights = new ArrayList<>();
        // With no cached home or no device data, an empty list is posted, so observers get an
        // empty list rather than null.
        if (ConstantData.myHomeDevices != null && ConstantData.myHomeDevices.getData() != null) {
            for (DeviceDateBean device : ConstantData.myHomeDevices.getData()) {
                // A device with no category is skipped before isLight is asked.
                if (device.getCategory() != null && MeshProductUtils.isLight(device.getCategory())
                        && MeshWebData.getInstance().getSingleDevOnline(device.getDevNo())) {
                    lights.add(device);
                }
            }
        }
        // LiveData.setValue works only on the main thread, so this method must be called from it.
        onlineLights.setValue(lights);
    }

    public MutableLiveData<List<DeviceDateBean>> getOnlineLights() {
        return onlineLights;
    }

    public void setHttpLiveData(HttpCodeViewModel httpCode) {
        this.httpCode = httpCode;
    }

    /** Creates the group of these lights at the group address, in the room. */
    public void createGroup(List<DeviceDateBean> devices, int groupAdr, int roomId, String roomName, String name) {
        UpdateLightGroupBean bean = new UpdateLightGroupBean();
        // The numbers go as strings, for example groupAdr 5 becomes "5".
        bean.setAddress(groupAdr + "");
        bean.setRoomId(roomId + "");
        bean.setRoomName(roomName);
        bean.setName(name);
        // Device numbers keep the order of devices; an empty list sends an empty array.
        Object[] devNos = new Object[devices.size()];
        for (int i = 0; i < devices.size(); i++) {
            devNos[i] = devices.get(i).getDevNo();
        }
        bean.setLightDevNoList(devNos);
        lightCount = devices.size();
        RetrofitManager.getInstance().addLightGroups(PostBody.toBody(JsonUtils.parseBeantojson(bean))).enqueue(new MyCallback<HttpData<DeviceDateBean>>() {
            @Override
            public void onSuccess(HttpData<DeviceDateBean> data) {
                group = data.getData();
                httpCode.getHttpLiveData().setValue(CREATE_GROUP_SUCCESS);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server's message is shown first, then code 33 is posted.
                UIUtils.showToast(msg);
                httpCode.getHttpLiveData().setValue(CREATE_GROUP_FAIL);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Shows the group just created. */
    public void step2CreateGroupSuccess(Activity activity) {
        Intent intent = new Intent(activity, CreateLightGroupSuccessActivity.class);
        // The group travels as JSON under "group", with the light count under "lightNo".
        intent.putExtra("group", JsonUtils.parseBeantojson(group));
        intent.putExtra("lightNo", lightCount);
        activity.startActivity(intent);
    }

    /** No light joined: the failure screen, which can start over with the same group and room. */
    public void step2CreateGroupFail(Activity activity, String lightData, String groupAddress, String roomName, int roomId) {
        Intent intent = new Intent(activity, CreateLightGroupFailedActivity.class);
        intent.putExtra("lightData", lightData);
        intent.putExtra("groupAddress", groupAddress);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId", roomId);
        activity.startActivity(intent);
    }
}

package com.solrelin.wywl.dxy.module.mesh.viewmodel;

import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The light groups of one light (the groups of its home, each telling whether the light is in
 * it), for the light's group manager; creating a group as SubGroupViewModel does. The groups
 * loaded are posted as 35.
 */
public class LightGroupViewModel extends SubGroupViewModel {
    public final static int GET_GROUPS_SUCCESS = 35;

    private List<GroupLightBean> groups = new ArrayList<>();

    public List<GroupLightBean> getGroups() {
        return groups;
    }

    public void getGroupsWithLights() {
        if (mDevice == null) {
            return;
        }
        RetrofitManager.getInstance().getGroupsWithLight(mDevice.getDevNo()).enqueue(new MyCallback<HttpData<List<GroupLightBean>>>() {
            @Override
            public void onSuccess(HttpData<List<GroupLightBean>> data) {
                groups = data.getData() == null ? new ArrayList<>() : data.getData();
                getHttpLiveData().setValue(GET_GROUPS_SUCCESS);
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}

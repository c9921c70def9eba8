/*
 * Holds the device whose keys are being set and opens the two pages that pick a partner panel and
 * then its key, both under one request code. setKeyCommand sends the pairing's key scenes over the
 * mesh. Only when the mesh reports success does it save the panel record, through the
 * KeyHttpViewModel given by setHttpLiveData. That view model's result codes then tell the page how
 * the pairing ended.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.manager.KeySceneManager;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.manager.ipl.KeySceneResult;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.LnSelectKeyActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.SmartPanelListActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeySceneBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;

/**
 * Panel key setting: leads from a key of a panel to the other panels and their keys, and writes a
 * pairing to the mesh first and then, when the mesh accepted it, to the server.
 */
public class KeyViewModel extends ViewModel {
    public final static int REQUEST_KEY_SETTING = 1000;
    public DeviceDateBean mDevice;
    private KeyHttpViewModel httpCodeView;

    public void InitializationData(String devNo) {
        // Must run before either step method, since both serialise mDevice into their intents.
        mDevice = MeshWebData.getInstance().getSingleDevice(devNo);
    }

    public void setHttpLiveData(KeyHttpViewModel httpCodeView) {
        // Must be set before setKeyCommand, whose result callback posts through this view model.
        this.httpCodeView = httpCodeView;
    }

    //按键设定：选择要联控的面板
    public void step2KeySetting(Activity activity, int keyIndex, String keyName) {
        Intent intent = new Intent(activity, SmartPanelListActivity.class);
        intent.putExtra("data", JsonUtils.parseBeantojson(mDevice));
        intent.putExtra("num", keyIndex);
        intent.putExtra("name", keyName);
        activity.startActivityForResult(intent, REQUEST_KEY_SETTING);
    }

    //选择联控面板上的按键，configDevice 的 keyIndex 键与之联控
    public void step2SelectPanelKey(Activity activity, DeviceDateBean panel, DeviceDateBean configDevice, int keyIndex) {
        Intent intent = new Intent(activity, LnSelectKeyActivity.class);
        intent.putExtra("data", JsonUtils.parseBeantojson(panel));
        intent.putExtra("configData", JsonUtils.parseBeantojson(configDevice));
        intent.putExtra("keyIndex", keyIndex);
        activity.startActivityForResult(intent, REQUEST_KEY_SETTING);
    }

    //先下发mesh按键场景，成功后保存到服务器
    public void setKeyCommand(PanelKeySceneBean sceneBean, PanelKeyBean panelKeyBean) {
        // The result callback is registered before execute, so the mesh outcome of this pairing is
        // caught.
        KeySceneManager.getInstance().setActionResult(new KeySceneResult() {
            @Override
            public void onSetResult(String address, boolean isSuccess) {
                if (isSuccess) {
                    // The server record is saved only after the mesh accepted the scenes. Its
                    // outcome arrives as UPDATE_PANEL_SUCCESS or UPDATE_PANEL_FAIL.
                    httpCodeView.addOrUpdatePanelBody(JsonUtils.parseBeantojson(panelKeyBean));
                } else {
                    // postValue, unlike setValue, may be called from a thread other than the main
                    // thread.
                    httpCodeView.getHttpLiveData().postValue(KeyHttpViewModel.SET_KEY_FAIL);
                }
            }
        });
        KeySceneManager.getInstance().execute(sceneBean);
    }
}

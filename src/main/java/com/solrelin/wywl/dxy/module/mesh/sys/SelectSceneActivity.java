package com.solrelin.wywl.dxy.module.mesh.sys;

import android.content.Intent;
import android.text.TextUtils;

import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.module.pagehome.MySceneActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene picker of a scene panel's key: the home's scene picker, whose result also carries the
 * scene's server id ("webId"), which the panel stores with the key.
 */
public class SelectSceneActivity extends MySceneActivity {
    private final List<SmartItemDataBean> scenes = new ArrayList<>();

    @Override
    public void onSuccess(int type, Object object) {
        super.onSuccess(type, object);
        if (type == 25) {
            scenes.clear();
            scenes.addAll(((SceneBean) object).getData());
        }
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        if (data != null) {
            String uid = data.getStringExtra("uid");
            for (SmartItemDataBean scene : scenes) {
                if (TextUtils.equals(scene.getUid(), uid)) {
                    data.putExtra("webId", scene.getId());
                    break;
                }
            }
        }
        super.setResult(resultCode, data);
    }
}

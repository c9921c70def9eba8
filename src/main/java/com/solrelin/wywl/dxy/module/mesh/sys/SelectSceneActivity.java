package com.solrelin.wywl.dxy.module.mesh.sys;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.module.pagehome.MySceneActivity;

/**
 * The scene picker of a scene panel's key: the home's scene picker, whose result also carries the
 * scene's server id ("webId"), which the panel stores with the key.
 */
public class SelectSceneActivity extends MySceneActivity {

    @Override
    protected void initData() {
        super.initData();
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            SmartItemDataBean scene = (SmartItemDataBean) parent.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("uid", scene.getUid());
            intent.putExtra("scenename", scene.getSceneName());
            intent.putExtra("webId", scene.getId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}

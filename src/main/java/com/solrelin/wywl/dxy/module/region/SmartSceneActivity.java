package com.solrelin.wywl.dxy.module.region;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.module.fragment.SmartFragment;

/**
 * 智能场景页面
 */
public class SmartSceneActivity extends BaseActivity {

    @Override
    protected void initView() {
        // This uses add, not replace, so a SmartFragment is only added when the container holds none yet.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new SmartFragment()).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smartscene;
    }
}

/*
 * Shows the linking failure page with the mesh link-failed layout; its next button simply closes
 * the page and returns to whatever started it.
 */
package com.solrelin.wywl.dxy.module.mesh.prosetting;

import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;

/**
 * 子设备关联失败的页面
 */
public class ApadAddFailActivity extends BaseActivity {


    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("添加失败");
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_link_failed;
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.tv_next) {
            finish();
        }
    }
}

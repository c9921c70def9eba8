/*
 * Shows the offline-device layout and opens the offline help activity when its tv_fix view is
 * tapped.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.module.pagehome.UnlinehelpActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class OfflineFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_offline_dev;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_fix).setOnClickListener(this);
    }

    @Override
    protected void onChildClick(View view) {
        // The base handler runs first, so any click handling in BaseFragment still happens before
        // the tv_fix check.
        super.onChildClick(view);

        if (view.getId() == R.id.tv_fix) {
            UIUtils.startActivity(UnlinehelpActivity.class);
        }
    }
}

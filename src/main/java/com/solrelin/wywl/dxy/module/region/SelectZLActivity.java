/*
 * Shows the activity_selectzl layout; both BaseActivity hooks, view setup and data loading, are
 * left empty.
 */
package com.solrelin.wywl.dxy.module.region;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;

public class SelectZLActivity extends BaseActivity {
    @Override
    protected void initView() {
    }
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectzl;
    }
}

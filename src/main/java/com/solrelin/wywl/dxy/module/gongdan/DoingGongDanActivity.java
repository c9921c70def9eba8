/*
 * Activity that only supplies the activity_doing_gongdan layout to BaseActivity; its view and data
 * setup hooks do nothing.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;

public class DoingGongDanActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_doing_gongdan;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}

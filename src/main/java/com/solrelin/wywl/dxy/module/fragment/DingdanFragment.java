/*
 * Fragment that returns layout id 0 and does no view setup.
 */
package com.solrelin.wywl.dxy.module.fragment;

import com.solrelin.wywl.dxy.base.BaseFragment;

public class DingdanFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}

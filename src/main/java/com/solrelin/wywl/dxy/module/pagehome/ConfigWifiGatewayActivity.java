/*
 * First step of Wi-Fi gateway setup: it sets the setup title and makes the next button open
 * ConfigWifiMessageActivity, where the network and password are entered. There is no data to load,
 * so initData is empty, and all clicks are sent through the base class's onViewClick.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class ConfigWifiGatewayActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_configwifigateway;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.setwifi_device));
        ViewUtils.setOnClickListeners(this, tvNext);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_next:
                // Only tv_next is registered in initView, so this is the only case that needs
                // handling here.
                UIUtils.startActivity(ConfigWifiMessageActivity.class);
                break;
        }
    }
}

/*
 * Only sets the title bar, using the JSON device record in the "data" extra. A homeId of 0 gets
 * the add icon and the category name, and any other homeId gets the settings icon and the device
 * name. The presenter's success callback does nothing, and failures appear as a toast.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * 当前产品型号不支持界面
 */

public class NullSuportDeviceActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    private DeviceDateBean databean;

    @Override
    protected void initData() {
        String gson =getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(gson, DeviceDateBean.class);
        // A null result from parsing leaves the title text and icon image unchanged.
        if (databean != null) {
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }

        }
    }

    @Override
    protected void initView() {
        // The right icon is made visible in every case; initData only chooses its image.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onSuccess(int tag, Object obj) {

    }

    @Override
    public void onfailed(int tag, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_null_suport;
    }


}

/*
 * Shows one device status log entry: the "data" extra is parsed into a DeviceDateBean for the
 * home, room and device names, and the "State" and "time" extras are shown as they are. The page
 * is built on the MVP base with a HomeDataPresenter. Its view callbacks are empty, so presenter
 * results never change what is shown. The title is set on the inherited titleBar.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;

public class DeviceLogStateActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private DeviceDateBean deviceDateBean;

    /**
     * The loading and result callbacks below do nothing, so this screen ignores any presenter
     * activity.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int tag, Object data) {

    }

    @Override
    public void onfailed(int tag, String code) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_details2;
    }

    @Override
    protected void initData() {

        Intent i = this.getIntent();
        String string = i.getStringExtra("data");
        String state = i.getStringExtra("State");
        String time = i.getStringExtra("time");
        // Same parsing as the operation detail screen, without the type and user extras. Only the
        // three name getters are read.
        deviceDateBean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);
        project.setText(deviceDateBean.getHomeName());
        room.setText(deviceDateBean.getRoomName());
        device.setText(deviceDateBean.getDevName());
        tvContent.setText(state);
        tvTime.setText(time);
    }

    @Override
    protected void initView() {
        // titleBar comes from the base activity, not from the Butter Knife bindings of this class.
        titleBar.titleMiddle.setText("设备状态日志详情");
        titleBar.titleMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the base onCreate has finished.
        ButterKnife.bind(this);

    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter gets this activity as its view, and the empty callbacks above receive its
        // results.
        return new HomeDataPresenter(this);
    }
}

/*
 * Shows the details of one offline device passed in from DisconnectActivity. initData reads the
 * "data" extra, parses it back into DeviceStatesBean.DataDTO and fills in the device name, area
 * path, home, room and formatted time. The presenter callbacks are present only to meet
 * HomeDataContract.View; nothing in this class calls the presenter.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceStatesBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

/**
 * 设备离线日志
 */
public class DisconnectLogActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * The five fields ending in 1 are bound but never written by this class.
     */
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.areapath1)
    TextView areapath1;
    @BindView(R.id.homename1)
    TextView homename1;
    @BindView(R.id.homeroom1)
    TextView homeroom1;
    @BindView(R.id.datetime1)
    TextView datetime1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.areapath)
    TextView areapath;
    @BindView(R.id.homename)
    TextView homename;
    @BindView(R.id.homeroom)
    TextView homeroom;
    @BindView(R.id.datetime)
    TextView datetime;

    private DeviceStatesBean.DataDTO dataBean;

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("设备离线通知");
        titleBar.titleMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Reads the JSON that DisconnectActivity stored under the same "data" key.
        String json = getIntent().getStringExtra("data");
        dataBean = JsonUtils.parseJsonToBean(json, DeviceStatesBean.DataDTO.class);
        LogUtils.e("wwwwwwwwwwwwwwww"+json);
        title.setText(dataBean.getDevname());
        areapath.setText(dataBean.getAreapath());
        homename.setText(dataBean.getHomename());
        homeroom.setText(dataBean.getRoomname());

        // getTime() is turned into a string and formatted by DateUtils as year-month-day then
        // hours:minutes:seconds.
        datetime.setText(DateUtils.timeStampToDate(dataBean.getTime()+"","yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields only after super.onCreate returns, so code run inside
        // super.onCreate sees them as null.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_disconnect_log;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int action, Object result) {

    }

    @Override
    public void onfailed(int action, String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

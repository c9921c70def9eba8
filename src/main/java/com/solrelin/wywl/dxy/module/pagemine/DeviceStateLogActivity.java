/*
 * Shows the details of one device status notice that arrives as JSON. initData parses the "data"
 * Intent extra into a DeviceStatesBean.DataDTO and copies its device name, content, area path,
 * home, room and time into the unsuffixed labels. initView sets the title bar text.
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

public class DeviceStateLogActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.invitationId1)
    TextView invitationId1;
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
    @BindView(R.id.invitationId)
    TextView invitationId;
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
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        // The extra holds one list entry serialised by DeviceStatesActivity, so it parses back
        // into the same DataDTO type.
        dataBean = JsonUtils.parseJsonToBean(data, DeviceStatesBean.DataDTO.class);
        LogUtils.e("wwwwwwwwwwwwwwww" + data);
        title.setText(dataBean.getDevname());
        invitationId.setText(dataBean.getContent());
        areapath.setText(dataBean.getAreapath());
        homename.setText(dataBean.getHomename());
        homeroom.setText(dataBean.getRoomname());
        // The time value is turned into text by string concatenation, then DateUtils formats it as
        // a full date and time with the pattern shown.
        datetime.setText(DateUtils.timeStampToDate("" + dataBean.getTime(), "yyyy-MM-dd HH:mm:ss"));

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("设备状态通知");
        titleBar.titleMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated label fields to this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_state_log;
    }

    @Override
    public void onSuccess(int requestCode, Object o) {

    }

    @Override
    public void onfailed(int requestCode, String message) {

    }

    @Override
    public void showLoading() {

    }
}

/*
 * Shows the details of one device-state record that the caller passes as a JSON string in the
 * "data" intent extra. onCreate binds the annotated TextViews through ButterKnife after the base
 * class's onCreate. initData parses the extra into a DeviceStateBean.DataDTO and copies its values
 * into six of the views, and initView sets the title bar caption. A HomeDataPresenter is supplied
 * through initPresenter, but no request is sent, and the view callbacks do nothing.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceStateBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;

public class DeviceStatesLogActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

  /**
   * The first six bound views (invitationId1 through dateTime) receive no text from this class.
   */
  @BindView(R.id.invitationId1)
  TextView invitationId1;
  @BindView(R.id.areapath1)
  TextView areapath1;
  @BindView(R.id.homename1)
  TextView homename1;
  @BindView(R.id.homeroom1)
  TextView homeroom1;
  @BindView(R.id.datecontent)
  TextView datecontent;
  @BindView(R.id.date_time)
  TextView dateTime;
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
  @BindView(R.id.date_time1)
  TextView dateTime1;

  @Override
  protected void initData() {
    // Requires a "data" extra holding JSON for a DataDTO; the parsed object is read below without
    // a null check.
    DeviceStateBean.DataDTO dataDTO = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceStateBean.DataDTO.class);

    // Each value goes to the view whose name matches the preceding field: areapath into title,
    // homename into areapath, roomName into homename, devName into homeroom, and state into
    // datetime.
    title.setText(dataDTO.getAreapath());
    areapath.setText(dataDTO.getHomename());
    homename.setText(dataDTO.getRoomName());
    homeroom.setText(dataDTO.getDevName());
    datetime.setText(dataDTO.getState());
    // getTime() + "" turns the timestamp into a string for DateUtils, which formats it as
    // year-month-day and 24-hour time with seconds.
    dateTime1.setText(DateUtils.timeStampToDate(dataDTO.getTime() + "", "yyyy-MM-dd HH:mm:ss"));
  }

  @Override
  protected void initView() {
    // The title bar caption is fixed here rather than taken from the intent.
    titleBar.titleMiddle.setText("设备状态日志详情");
    titleBar.titleMiddle.setVisibility(View.VISIBLE);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_device_states_log;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields from this activity's window; they stay null until this call
    // returns.
    ButterKnife.bind(this);
  }

  @Override
  public void onSuccess(int flag, Object result) {

  }

  @Override
  public void onfailed(int flag, String failedMessage) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public HomeDataPresenter initPresenter() {
    return new HomeDataPresenter(this);
  }
}

/*
 * Shows the details of one operation-log entry. initData reads a JSON string from the intent extra
 * "data", parses it into OperationtoareaLogBean.DataDTO and copies its fields into the bound
 * TextViews. The view fields are filled by ButterKnife.bind in onCreate, after super.onCreate. The
 * presenter is created, but every view callback is empty, so no presenter result changes the
 * screen.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;

public class OperationLogActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.areapath)
    TextView areapath;
    @BindView(R.id.homename)
    TextView homename;
    @BindView(R.id.homeroom)
    TextView homeroom;


    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.date_time)
    TextView dateTime;
    @BindView(R.id.datecontent)
    TextView datecontent;

    @BindView(R.id.datecontent1)
    TextView datecontent1;
    @BindView(R.id.date_time1)
    TextView dateTime1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invitationId)
    TextView invitationId;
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
    @BindView(R.id.tv_type)
    TextView tvType;

    @Override
    protected void initData() {


        String date = getIntent().getStringExtra("data");
        // The result is used without a null check, so the extra must hold JSON that parses to a
        // DataDTO.
        OperationtoareaLogBean.DataDTO dataDTO = JsonUtils.parseJsonToBean(date, OperationtoareaLogBean.DataDTO.class);


        // Adding "" turns the user value into text; a null reference shows as the word null.
        title.setText(dataDTO.getUser() + "");
        // Text goes to views by position, not by matching id names: invitationId shows the area
        // path, areapath the home name, homename the room, homeroom the device, and datetime the
        // operation type.
        invitationId.setText(dataDTO.getAreapath());
        areapath.setText(dataDTO.getHomename());
        homename.setText(dataDTO.getRoomName());
        homeroom.setText(dataDTO.getDevName());
        datetime.setText(dataDTO.getOperationType());

        datecontent1.setText(dataDTO.getContent());
        // The numeric time is turned into a string and formatted as year-month-day with 24-hour
        // hours, minutes and seconds.
        dateTime1.setText(DateUtils.timeStampToDate(dataDTO.getTime() + "", "yyyy-MM-dd HH:mm:ss"));
    }


    /**
     * 初始化标题栏
     */
    @Override
    protected void initView() {


        titleBar.titleMiddle.setText("操作日志详情");
        titleBar.titleMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this runs, every @BindView field is null, so code that touches them must run after
        // it.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_log;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int flag, String msg) {

    }

    @Override
    public void onSuccess(int code, Object object) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}

/*
 * Detail screen that shows one record passed entirely through intent extras. It never calls its
 * presenter, and its loading and result callbacks do nothing. initView copies the extras into
 * fields and sets a login-log-detail title, then initData fills the value labels from those
 * fields, so initView must already have run. When "IntentActivity" is "1", the time extra is
 * treated as a timestamp and formatted. Otherwise the caption labels are changed to offline-device
 * captions and the time text is shown as received.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;

public class SceneDetailsActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;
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
    @BindView(R.id.datetime1)
    TextView datetime1;
    @BindView(R.id.homeroom1)
    TextView homeroom1;
    @BindView(R.id.homename1)
    TextView homename1;
    @BindView(R.id.areapath1)
    TextView areapath1;
    @BindView(R.id.invitationId1)
    TextView invitationId1;
    @BindView(R.id.title1)
    TextView title1;
    /**
     * Extra values copied in initView; each is null if its extra is absent.
     */
    private String clientInfo;
    private String userName;
    private String clientIP;
    private String clientType;
    private String loginType;
    private String dateTimes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Selects the display mode in initData. Null or any value other than "1" gives the
     * offline-device captions.
     */
    private String intentActivity;

    @Override
    protected void initData() {
        // The null check comes first so equals is never called on a missing extra.
        if (intentActivity != null && intentActivity.equals("1")) {
            title.setText(userName);
            invitationId.setText(loginType);
            areapath.setText(clientType);
            homename.setText(clientInfo);
            homeroom.setText(clientIP);
            // dateTimes is passed to DateUtils.timeStampToDate as a timestamp string and rendered
            // with the pattern yyyy-MM-dd HH:mm:ss.
            datetime.setText(DateUtils.timeStampToDate(dateTimes + "", "yyyy-MM-dd HH:mm:ss"));
        } else {
            // The captions become offline device, account, area, project, room and execution time.
            // The value labels still receive the same extras as in the other branch.
            title1.setText("离线设备");
            invitationId1.setText("操作账号");
            areapath1.setText("所属区域");
            homename1.setText("所属项目");
            homeroom1.setText("所属房间");
            datetime1.setText("执行时间");
            title.setText(userName);
            invitationId.setText(loginType);
            areapath.setText(clientType);
            homename.setText(clientInfo);
            homeroom.setText(clientIP);
            // Shown exactly as received, without timestamp conversion.
            datetime.setText(dateTimes);
        }
    }

    @Override
    protected void initView() {
        // The fields filled here are read later by initData.
        Intent intent = getIntent();
        clientInfo = intent.getStringExtra("ClientInfo");
        userName = intent.getStringExtra("UserName");
        clientIP = intent.getStringExtra("ClientIP");
        clientType = intent.getStringExtra("ClientType");
        loginType = intent.getStringExtra("LoginType");
        dateTimes = intent.getStringExtra("dateTime");
        intentActivity = intent.getStringExtra("IntentActivity");
        titleBar.titleMiddle.setText("登录日志详情");
        titleBar.titleMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestId, Object resultBean) {

    }

    @Override
    public void onfailed(int requestId, String msg) {

    }
}

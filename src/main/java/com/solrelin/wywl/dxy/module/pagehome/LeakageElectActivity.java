/*
 * Shows a device's monthly leakage self-test schedule and lets the user either edit it or start a
 * test at once. The device identity and payload template come from the launching intent in
 * initData. Each onResume asks the presenter for the device parameters, and onSuccess keeps the
 * items of the group named 漏电自检 in checkData and prints the schedule. Tapping the timer row opens
 * CheckSelfActivity with that schedule as JSON; tapping the test row asks for confirmation, then
 * publishes a self-test over MQTT to the device's gateway.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.W3ParaDate;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.List;

/**
 * 漏电自检
 */
public class LeakageElectActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.rt_checktimer)
    RelativeLayout rtChecktimer;
    @BindView(R.id.rt_checknow)
    RelativeLayout rtChecknow;
    @BindView(R.id.tv_checkself)
    TextView tvCheckself;

    private String category, devno, payloadTemplate, topicTemplate;
    /**
     * Self-test items in a fixed order: day of month, hour, minute, enabled flag, scene id. Null
     * until the first parameter load.
     */
    private List<HttpMeshDataBean.DataBean.ItemsBeanX> checkData;
    /**
     * Confirmation dialog built on the first tap and reused afterwards.
     */
    private SignDialog signDialog;

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        payloadTemplate = getIntent().getStringExtra("payloadTemplate");
        topicTemplate = getIntent().getStringExtra("topicTemplate");
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("漏电自检");
        ViewUtils.setOnClickListeners(this, rtChecktimer, rtChecknow);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_leakage;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rt_checktimer:
                Intent intent = new Intent(this, CheckSelfActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                // Before any load has returned, the editor opens without a schedule extra.
                if (checkData != null) {
                    W3ParaDate w3ParaDate = new W3ParaDate();
                    // Reads positions 0 to 4, so the group must hold at least five items in that
                    // order.
                    w3ParaDate.setDayOfMonth(checkData.get(0).getValue());
                    w3ParaDate.setHour(checkData.get(1).getValue());
                    w3ParaDate.setMin(checkData.get(2).getValue());
                    // Any nonzero value counts as enabled.
                    w3ParaDate.setEnabled(checkData.get(3).getValue() != 0);
                    w3ParaDate.setSceneId(checkData.get(4).getValue());
                    intent.putExtra("w3ParaDate", JsonUtils.parseBeantojson(w3ParaDate));
                }
                UIUtils.startActivity(intent);
                break;
            case R.id.rt_checknow:
                if (signDialog == null) {
                    signDialog = new SignDialog.Builder(this)
                            .setContentText("确定要立即自检吗?")
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                }
                            })
                            .setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                    // The topic targets the gateway, not the device. The device is
                                    // looked up by devno, then its gateway by gateway number,
                                    // giving execute/<gateway category>/<gateway devNo>.
                                    GatewaysOfHome.DataBean gdb = DeviceUtils.getGatewayDev(DeviceUtils.getDevice(devno).getGatewayNo());
                                    String topic = "execute/" + gdb.getCategory() + "/" + gdb.getDevNo();
                                    MqttSwitchUtils.checkSelf(1, topic, payloadTemplate);
                                }
                            })
                            .create();
                }
                signDialog.show();
                break;
        }
    }

    @Override
    public void onfailed(int actionType, String errorMsg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so the schedule text reflects edits made in CheckSelfActivity
        // once the user comes back.
        myPresenter.getMeshDeviceData(category, devno);
    }

    @Override
    public void onSuccess(int actionType, Object data) {
        switch (actionType) {
            case HttpConstants.CODE_PARAMETERS:
                HttpMeshDataBean dataBean = (HttpMeshDataBean) data;
                if (dataBean != null && dataBean.getData() != null) {
                    for (int j = 0; j < dataBean.getData().size(); j++) {
                        // If several groups share this name, the last one wins.
                        if (dataBean.getData().get(j).getName().equals("漏电自检")) {
                            checkData = dataBean.getData().get(j).getItems();
                            // Values are not padded: day 15, hour 8 and minute 5 show as 每月15日8:5.
                            tvCheckself.setText("每月" + checkData.get(0).getValue() + "日" + checkData.get(1).getValue() + ":" + checkData.get(2).getValue());
                        }
                    }

                }
                break;

        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}

/*
 * Summary screen for energy settings: it shows how many circuits take part in statistics and which
 * price mode is set. Each time onResume runs, it re-requests the box list and the current price
 * settings, so the labels refresh after returning from the screens opened here. The road row opens
 * LinkElectricRoadActivity and the tariff row opens TariffsetActivity. The delete action shows a
 * confirmation dialog. Replies come back through onSuccess keyed by request code.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitListBean;
import com.solrelin.wywl.dxy.bean.electricbox.SetPriceEle;
import com.solrelin.wywl.dxy.bean.electricbox.SetProceData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.List;

/**
 * 电能设置
 */
public class EleEnergySetActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {

    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.lt_roadset)
    LinearLayout ltRoadset;
    @BindView(R.id.tv_tariffset)
    TextView tvTariffset;
    @BindView(R.id.lt_tariffset)
    LinearLayout ltTariffset;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private SignDialog signDialog;

    /**
     * No loading indicator is shown on this screen, because both loading hooks are left empty.
     */
    public void hideLoading() {

    }

    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("电能设置");
        // All three views route their clicks to onViewClick.
        ViewUtils.setOnClickListeners(this, ltRoadset, ltTariffset, tvDelete);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_roadset:
                UIUtils.startActivity(LinkElectricRoadActivity.class);
                break;
            case R.id.lt_tariffset://电价设置
                UIUtils.startActivity(TariffsetActivity.class);
                break;
            case R.id.tv_delete://清空数据
                signDialog = new SignDialog.Builder(this)
                        .setContentText("确认将电量数据清零吗?")
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                signDialog.dismiss();
                            }
                        }).setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                signDialog.dismiss();
                            }
                        }).create();
                signDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eleeneygy_set;
    }

    @Override
    protected void onResume() {
        // Requesting here rather than in initData reloads both summaries on every return to the
        // screen.
        super.onResume();
        //配电箱管理
        myPresenter.boxlist(ConstantData.HOOMID);
        //查詢当前默认的电价信息
        myPresenter.getpowerprices(ConstantData.HOOMID);
    }

    /**
     * Failures are ignored, so the labels keep whatever text they had.
     */
    @Override
    public void onfailed(int requestCode, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int reqeustCode, Object o) {
        switch (reqeustCode) {
            case HttpConstants.CODE_BOXLIST:
                // Counts enabled circuits across every box; for example, two boxes with 3 and 2
                // circuits, of which 1 and 2 are enabled, give 3 and the label "3个线路".
                int roadnum = 0;
                BoxListBean boxListBean = (BoxListBean) o;
                // When the reply has no data, the count stays 0 and the label reads "未设置".
                if (boxListBean.getData() != null) {
                    for (int m = 0; m < boxListBean.getData().size(); m++) {
                        for (int i = 0; i < boxListBean.getData().get(m).getCircuitList().size(); i++) {
                            if (boxListBean.getData().get(m).getCircuitList().get(i).isEnableStatistics()) {//该线路是否参与统计
                                roadnum += 1;
                            }
                        }
                    }
                }
                if (roadnum == 0) {
                    tvRoad.setText("未设置");
                } else {
                    tvRoad.setText(roadnum + "个线路");
                }
                break;
            case HttpConstants.CODE_GETPOWERPRICES://查詢当前默认的电价信息
                SetProceData data = (SetProceData) o;
                SetPriceEle setPriceEle = data.getSetPriceEle();
                // Without price settings in the reply, the tariff label is left unchanged.
                if (setPriceEle != null) {
                    // calcType 0 is the fixed price that FixedPriceActivity saves; any other value
                    // is shown as the peak/valley label.
                    if (setPriceEle.getCalcType() == 0) {
                        tvTariffset.setText("固定电价");
                    } else {
                        tvTariffset.setText("峰谷电价");
                    }
                }

                break;

        }
    }


    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}

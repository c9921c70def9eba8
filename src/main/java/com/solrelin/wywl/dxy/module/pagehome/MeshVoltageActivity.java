/*
 * Shows and edits voltage parameters for a mesh device in two groups named guoya and qianya. Each
 * group has fault and warning rows, and for circuit breakers only it also has recover, delay and
 * recover-delay rows. onLoadParameters fills each MeshDataSetView from the items labelled "过压" and
 * "欠压" inside the "电压" section and keeps each matched item in a field. onLoadFail sets fixed
 * per-device values and is also called here when that section is missing. isOver checks edited
 * values against limits from MeshSetValueUtils, and save pairs each view with its stored item and
 * hands the map to putParams.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.mesh.utils.MeshSetValueUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.MeshDataSetView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 电压参数
 */
public class MeshVoltageActivity extends MeshParametersActivity {

    /**
     * The guoya rows. The fault and warning views are used for every device, while the recover,
     * delay and recover-delay views and their divider lines are switched to visible in initView
     * only for circuit breakers.
     */
    @BindView(R.id.guoyaFault)
    MeshDataSetView guoyaFault;
    @BindView(R.id.guoyaWarning)
    MeshDataSetView guoyaWarning;
    @BindView(R.id.guoyaRecover)
    MeshDataSetView guoyaRecover;
    @BindView(R.id.guoyaDelay)
    MeshDataSetView guoyaDelay;
    @BindView(R.id.guoyaRecoverDelay)
    MeshDataSetView guoyaRecoverDelay;
    @BindView(R.id.guoyaDelayLine)
    View guoyaDelayLine;
    @BindView(R.id.guoyaRecoverDelayLine)
    View guoyaRecoverDelayLine;
    @BindView(R.id.guoyaRecoverLine)
    View guoyaRecoverLine;
    /**
     * The same layout for the qianya group, with its own three breaker-only rows and three divider
     * lines.
     */
    @BindView(R.id.qianyaFault)
    MeshDataSetView qianyaFault;
    @BindView(R.id.qianyaWarning)
    MeshDataSetView qianyaWarning;
    @BindView(R.id.qianyaRecover)
    MeshDataSetView qianyaRecover;
    @BindView(R.id.qianyaDelay)
    MeshDataSetView qianyaDelay;
    @BindView(R.id.qianyaRecoverDelay)
    MeshDataSetView qianyaRecoverDelay;
    @BindView(R.id.qianyaDelayLine)
    View qianyaDelayLine;
    @BindView(R.id.qianyaRecoverDelayLine)
    View qianyaRecoverDelayLine;
    @BindView(R.id.qianyaRecoverLine)
    View qianyaRecoverLine;
    /**
     * Server items matched to each view in onLoadParameters; isOver passes them to isChange and
     * save sends them alongside their views. They stay null until their group is loaded, and a
     * missing group leaves its five fields as they were.
     */
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mGuoyaFaultParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mGuoyaWarningParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mGuoyaRecoverParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mGuoyaDelayParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mGuoyaRecoverDelayParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mQianyaFaultParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mQianyaWarningParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mQianyaRecoverParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mQianyaDelayParam;
    private HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean mQianyaRecoverDelayParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_voltage;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.titleMiddle.setText("电压参数设置");
        // Only switches the breaker-only rows and dividers to VISIBLE; for other devices nothing
        // here touches them, so they keep whatever visibility the layout gives.
        if (isCircuitBreaker()) {
            guoyaRecover.setVisibility(View.VISIBLE);
            guoyaDelay.setVisibility(View.VISIBLE);
            guoyaRecoverDelay.setVisibility(View.VISIBLE);
            guoyaDelayLine.setVisibility(View.VISIBLE);
            guoyaRecoverDelayLine.setVisibility(View.VISIBLE);
            guoyaRecoverLine.setVisibility(View.VISIBLE);
            qianyaRecover.setVisibility(View.VISIBLE);
            qianyaDelay.setVisibility(View.VISIBLE);
            qianyaRecoverDelay.setVisibility(View.VISIBLE);
            qianyaDelayLine.setVisibility(View.VISIBLE);
            qianyaRecoverDelayLine.setVisibility(View.VISIBLE);
            qianyaRecoverLine.setVisibility(View.VISIBLE);
        }
    }

    // Compares every changed fault and warning value with its default limit, then the first
    // changed breaker-only value with its own
    @Override
    public boolean isOver() {
        // The guoya checks use >= against the default, so the value reaches the limit from below;
        // for example, with a default of 250, an edited guoya fault of 250 already counts as over.
        // The first hit logs which field tripped and returns true.
        if (isChange(guoyaFault, mGuoyaFaultParam)
                && guoyaFault.getCurrentValue() >= MeshSetValueUtils.getDefaultFault(deviceType, "guoya")) {
            LogUtils.i("isOver guoyaFault");
            return true;
        }
        if (isChange(guoyaWarning, mGuoyaWarningParam)
                && guoyaWarning.getCurrentValue() >= MeshSetValueUtils.getDefaultWarning(deviceType, "guoya")) {
            LogUtils.i("isOver guoyaWarning");
            return true;
        }
        // The qianya checks are reversed with <=; against a default of 120, an edited value of 100
        // counts as over while 130 does not.
        if (isChange(qianyaFault, mQianyaFaultParam)
                && qianyaFault.getCurrentValue() <= MeshSetValueUtils.getDefaultFault(deviceType, "qianya")) {
            LogUtils.i("isOver qianyaFault");
            return true;
        }
        if (isChange(qianyaWarning, mQianyaWarningParam)
                && qianyaWarning.getCurrentValue() <= MeshSetValueUtils.getDefaultWarning(deviceType, "qianya")) {
            LogUtils.i("isOver qianyaWarning");
            return true;
        }
        // Non-breaker devices stop here, so their breaker-only rows never affect the result.
        if (!isCircuitBreaker()) return false;
        // Each breaker-only limit comes from getBreakerOther by its string key and is compared
        // with >=, including the qianya rows. The result of that one comparison is returned as is,
        // even when it is false.
        if (isChange(guoyaRecover, mGuoyaRecoverParam)) {
            return guoyaRecover.getCurrentValue() >= MeshSetValueUtils.getBreakerOther("guoya_recover");
        } else if (isChange(guoyaDelay, mGuoyaDelayParam)) {
            return guoyaDelay.getCurrentValue() >= MeshSetValueUtils.getBreakerOther("guoya_delay");
        } else if (isChange(guoyaRecoverDelay, mGuoyaRecoverDelayParam)) {
            return guoyaRecoverDelay.getCurrentValue() >= MeshSetValueUtils.getBreakerOther("guoya_recover_delay");
        } else if (isChange(qianyaRecover, mQianyaRecoverParam)) {
            return qianyaRecover.getCurrentValue() >= MeshSetValueUtils.getBreakerOther("qianya_recover");
        } else if (isChange(qianyaDelay, mQianyaDelayParam)) {
            return qianyaDelay.getCurrentValue() >= MeshSetValueUtils.getBreakerOther("qianya_delay");
        } else if (isChange(qianyaRecoverDelay, mQianyaRecoverDelayParam)) {
            return qianyaRecoverDelay.getCurrentValue() >= MeshSetValueUtils.getBreakerOther("qianya_recover_delay");
        }
        return false;
    }

    @Override
    public void onLoadFail() {
        // Only BRCB1, BS5 and GBGS3 are handled; any other deviceType leaves the views unchanged.
        // Each handled view gets a current value plus a min–max range, e.g. the BS5 guoya warning
        // starts at 240 inside 230 to 250.
        switch (deviceType) {
            case "BRCB1":
                // BRCB1 starts both guoya values at the top of their range (250) and both qianya
                // values at 120 within 100 to 200.
                guoyaFault.setCurrentValue(250);
                guoyaFault.setMaxValue(250);
                guoyaFault.setMinValue(230);
                guoyaWarning.setCurrentValue(250);
                guoyaWarning.setMaxValue(250);
                guoyaWarning.setMinValue(230);
                qianyaFault.setCurrentValue(120);
                qianyaFault.setMaxValue(200);
                qianyaFault.setMinValue(100);
                qianyaWarning.setCurrentValue(120);
                qianyaWarning.setMaxValue(200);
                qianyaWarning.setMinValue(100);
                break;
            // BS5 and GBGS3 share one set through case fall-through. Their qianya defaults of 200
            // and 190 match the values onLoadParameters uses when the qianya group is missing.
            case "BS5":
            case "GBGS3":
                guoyaFault.setCurrentValue(250);
                guoyaFault.setMaxValue(250);
                guoyaFault.setMinValue(230);
                guoyaWarning.setCurrentValue(240);
                guoyaWarning.setMaxValue(250);
                guoyaWarning.setMinValue(230);
                qianyaFault.setCurrentValue(200);
                qianyaFault.setMaxValue(200);
                qianyaFault.setMinValue(100);
                qianyaWarning.setCurrentValue(190);
                qianyaWarning.setMaxValue(200);
                qianyaWarning.setMinValue(100);
                break;
        }
    }

    /**
     * Looks up the "电压" section, then the two groups inside it, then five items by label in each
     * group. Each item is both stored in its field and pushed into its view by setParams.
     */
    @Override
    public void onLoadParameters(List<HttpMeshDataBean.DataBean> result) {
        HttpMeshDataBean.DataBean dataBean = getData("电压",result);
        // With no voltage section at all, this reuses the per-device fallback and leaves every
        // param field as it was.
        if(dataBean==null){
            onLoadFail();
            return;
        }
        HttpMeshDataBean.DataBean.ItemsBeanX guoya = getItem("过压", dataBean.getItems());
        if (guoya != null) {
            mGuoyaFaultParam = getParam("故障值", guoya.getItems());
            setParams(guoyaFault, mGuoyaFaultParam);
            mGuoyaWarningParam = getParam("报警值", guoya.getItems());
            setParams(guoyaWarning, mGuoyaWarningParam);
            mGuoyaDelayParam = getParam("动作延时", guoya.getItems());
            setParams(guoyaDelay, mGuoyaDelayParam);
            mGuoyaRecoverParam = getParam("自恢复值", guoya.getItems());
            setParams(guoyaRecover, mGuoyaRecoverParam);
            mGuoyaRecoverDelayParam = getParam("自恢复延时", guoya.getItems());
            setParams(guoyaRecoverDelay, mGuoyaRecoverDelayParam);
        } else {
            guoyaFault.setCurrentValue(0);
            guoyaWarning.setCurrentValue(0);
        }
        HttpMeshDataBean.DataBean.ItemsBeanX qianya = getItem("欠压", dataBean.getItems());
        if (qianya != null) {
            mQianyaFaultParam = getParam("故障值", qianya.getItems());
            setParams(qianyaFault, mQianyaFaultParam);
            mQianyaWarningParam = getParam("报警值", qianya.getItems());
            setParams(qianyaWarning, mQianyaWarningParam);
            mQianyaDelayParam = getParam("动作延时", qianya.getItems());
            setParams(qianyaDelay, mQianyaDelayParam);
            mQianyaRecoverParam = getParam("自恢复值", qianya.getItems());
            setParams(qianyaRecover, mQianyaRecoverParam);
            mQianyaRecoverDelayParam = getParam("自恢复延时", qianya.getItems());
            setParams(qianyaRecoverDelay, mQianyaRecoverDelayParam);
        } else {
            qianyaFault.setCurrentValue(200);
            qianyaWarning.setCurrentValue(190);
        }
    }

    @Override
    public void save() {
        // Views are the keys, so each of the ten rows appears once. Breaker-only rows are included
        // even where initView left them hidden, and any item never loaded is mapped to null.
        HashMap<MeshDataSetView, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> params = new HashMap<>();
        params.put(guoyaFault, mGuoyaFaultParam);
        params.put(guoyaWarning, mGuoyaWarningParam);
        params.put(qianyaFault, mQianyaFaultParam);
        params.put(qianyaWarning, mQianyaWarningParam);
        params.put(guoyaRecover, mGuoyaRecoverParam);
        params.put(guoyaDelay, mGuoyaDelayParam);
        params.put(guoyaRecoverDelay, mGuoyaRecoverDelayParam);
        params.put(qianyaRecover, mQianyaRecoverParam);
        params.put(qianyaDelay, mQianyaDelayParam);
        params.put(qianyaRecoverDelay, mQianyaRecoverDelayParam);
        putParams(params);
    }
}

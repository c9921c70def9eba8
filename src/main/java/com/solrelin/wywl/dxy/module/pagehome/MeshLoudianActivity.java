package com.solrelin.wywl.dxy.module.pagehome;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean.DataBean;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean.DataBean.ItemsBeanX;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean;
import com.solrelin.wywl.dxy.mesh.utils.MeshSetValueUtils;
import com.solrelin.wywl.dxy.view.MeshDataSetView;

import java.util.HashMap;
import java.util.List;

/**
 * Leakage current settings: the fault and warning values of the "漏电" item in the device's "漏电流" group.
 */
public class MeshLoudianActivity extends MeshParametersActivity {

    private MeshDataSetView faultView;
    private MeshDataSetView warningView;
    private ItemsBean mFaultParam;
    private ItemsBean mWarningParam;

    @Override
    protected int getLayoutId() {
        return R.layout.p10_activity_mesh_fault_warning;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.titleMiddle.setText("漏电流参数设置");
        faultView = findViewById(R.id.meshFault);
        warningView = findViewById(R.id.meshWarning);
    }

    @Override
    public boolean isOver() {
        if (isChange(faultView, mFaultParam)) {
            return faultView.getCurrentValue() >= MeshSetValueUtils.getDefaultFault(deviceCategory, "loudian");
        }
        if (isChange(warningView, mWarningParam)) {
            return warningView.getCurrentValue() >= MeshSetValueUtils.getDefaultWarning(deviceCategory, "loudian");
        }
        return false;
    }

    @Override
    public void onLoadFail() {
        faultView.setCurrentValue(MeshSetValueUtils.getDefaultFault(deviceCategory, "loudian"));
        warningView.setCurrentValue(MeshSetValueUtils.getDefaultWarning(deviceCategory, "loudian"));
    }

    @Override
    public void onLoadParameters(List<DataBean> data) {
        DataBean bean = getData("漏电流", data);
        ItemsBeanX item = bean == null ? null : getItem("漏电", bean.getItems());
        if (item == null) {
            onLoadFail();
            return;
        }
        mFaultParam = getParam("故障值", item.getItems());
        setParams(faultView, mFaultParam);
        mWarningParam = getParam("报警值", item.getItems());
        setParams(warningView, mWarningParam);
    }

    @Override
    public void save() {
        HashMap<MeshDataSetView, ItemsBean> map = new HashMap<>();
        map.put(faultView, mFaultParam);
        map.put(warningView, mWarningParam);
        putParams(map);
    }
}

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
 * Energy settings: the fault and warning values of the "过电量" item in the device's "电量" group.
 */
public class MeshStatisticActivity extends MeshParametersActivity {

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
        titleBar.titleMiddle.setText("电量参数设置");
        faultView = findViewById(R.id.meshFault);
        warningView = findViewById(R.id.meshWarning);
    }

    @Override
    public boolean isOver() {
        if (isChange(faultView, mFaultParam)) {
            return faultView.getCurrentValue() >= MeshSetValueUtils.getDefaultFault(deviceCategory, "yongdianliang");
        }
        if (isChange(warningView, mWarningParam)) {
            return warningView.getCurrentValue() >= MeshSetValueUtils.getDefaultWarning(deviceCategory, "yongdianliang");
        }
        return false;
    }

    @Override
    public void onLoadFail() {
        faultView.setCurrentValue(MeshSetValueUtils.getDefaultFault(deviceCategory, "yongdianliang"));
        warningView.setCurrentValue(MeshSetValueUtils.getDefaultWarning(deviceCategory, "yongdianliang"));
    }

    @Override
    public void onLoadParameters(List<DataBean> data) {
        DataBean bean = getData("电量", data);
        ItemsBeanX item = bean == null ? null : getItem("过电量", bean.getItems());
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

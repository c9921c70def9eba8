/*
 * Shared screen for a fault row and a warning row of one item. onLoadParameters walks group, then
 * item, then the parameters named 故障值 and 报警值, and fills each row. When the group or item is
 * missing, both rows take the category's factory defaults instead. The loaded parameters are kept
 * so that isOver and save can compare against them and send them.
 */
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
 * A parameter screen of two rows: the fault and warning values of one item in one of the device's
 * groups (temperature, power, energy, leakage). Each screen names its title, group, item and the
 * key of its factory defaults.
 */
public abstract class MeshFaultWarningActivity extends MeshParametersActivity {

    /**
     * Each subclass constructor sets these once. group and itemName select the data, and
     * defaultsKey together with deviceCategory selects the defaults.
     */
    private final String title;
    private final String group;
    private final String itemName;
    private final String defaultsKey;
    private MeshDataSetView faultView;
    private MeshDataSetView warningView;
    /**
     * Null when the loaded item lacks that parameter. isChange then treats the row as unchanged,
     * and putParams skips it.
     */
    private ItemsBean mFaultParam;
    private ItemsBean mWarningParam;

    protected MeshFaultWarningActivity(String title, String group, String itemName, String defaultsKey) {
        this.title = title;
        this.group = group;
        this.itemName = itemName;
        this.defaultsKey = defaultsKey;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.electric_activity_mesh_fault_warning;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.titleMiddle.setText(title);
        faultView = findViewById(R.id.meshFault);
        warningView = findViewById(R.id.meshWarning);
    }

    @Override
    public boolean isOver() {
        // The fault row counts only when it changed and is at or above its default; otherwise the
        // warning row decides alone. For example, an unchanged fault row and a warning row changed
        // to exactly its default return true.
        if (isChange(faultView, mFaultParam)
                && faultView.getCurrentValue() >= MeshSetValueUtils.getDefaultFault(deviceCategory, defaultsKey)) {
            return true;
        }
        if (isChange(warningView, mWarningParam)) {
            return warningView.getCurrentValue() >= MeshSetValueUtils.getDefaultWarning(deviceCategory, defaultsKey);
        }
        return false;
    }

    @Override
    public void onLoadFail() {
        faultView.setCurrentValue(MeshSetValueUtils.getDefaultFault(deviceCategory, defaultsKey));
        warningView.setCurrentValue(MeshSetValueUtils.getDefaultWarning(deviceCategory, defaultsKey));
    }

    @Override
    public void onLoadParameters(List<DataBean> data) {
        DataBean bean = getData(group, data);
        ItemsBeanX item = bean == null ? null : getItem(itemName, bean.getItems());
        // A missing group or item falls back to the defaults, and mFaultParam and mWarningParam
        // keep whatever they held before.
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
        // Both rows are added even when a parameter is null; putParams drops those entries.
        HashMap<MeshDataSetView, ItemsBean> map = new HashMap<>();
        map.put(faultView, mFaultParam);
        map.put(warningView, mWarningParam);
        putParams(map);
    }
}

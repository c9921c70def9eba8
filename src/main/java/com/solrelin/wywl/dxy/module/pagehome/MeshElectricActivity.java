/*
 * Screen for the current parameters of a mesh device. It picks the "电流" group and its "过载" item
 * from the loaded data, then fills four rows: fault, warning, action delay and instantaneous
 * value. Save pairs each row with its loaded parameter and passes them on together. The delay and
 * instantaneous rows, with their title and separator, are only made visible for circuit breakers,
 * and isOver only checks those two rows for breakers.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean.DataBean;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean.DataBean.ItemsBeanX;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean;
import com.solrelin.wywl.dxy.mesh.utils.MeshSetValueUtils;
import com.solrelin.wywl.dxy.view.MeshDataSetView;

import java.util.HashMap;
import java.util.List;

public class MeshElectricActivity extends MeshParametersActivity {
    @BindView(R.id.guozaiFault)
    MeshDataSetView guozaiFault;
    @BindView(R.id.guozaiWarning)
    MeshDataSetView guozaiWarning;
    @BindView(R.id.shunshi)
    MeshDataSetView shunshi;
    @BindView(R.id.delay)
    MeshDataSetView delay;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.shunshiContainer)
    View shunshiContainer;
    @BindView(R.id.shunshiTitle)
    View shunshiTitle;

    /**
     * Loaded parameters, one per row; set in onLoadParameters and still null if the "过载" item was
     * never found.
     */
    private ItemsBean mFaultParam;
    private ItemsBean mWarningParam;
    private ItemsBean mDelayParam;
    private ItemsBean mShunshiParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_electric;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.titleMiddle.setText("电流参数设置");

        // These four views are only made visible here; on other devices they keep the visibility
        // set in the layout.
        if (isCircuitBreaker()) {
            shunshiContainer.setVisibility(View.VISIBLE);
            shunshiTitle.setVisibility(View.VISIBLE);
            delay.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the edited fields in the order fault, warning, delay, instantaneous. An edited fault
     * or warning within its default does not stop the check; of delay and instantaneous, only the
     * first edited one is compared.
     */
    @Override
    public boolean isOver() {
        // Example: if the fault row was edited to 40 and the default fault for this category is
        // 32, then 40 >= 32 and the method returns true at once.
        if (isChange(guozaiFault, mFaultParam)) {
            float g1 = guozaiFault.getCurrentValue();
            float g2 = MeshSetValueUtils.getDefaultFault(deviceCategory, "dianliang");
            if (g1 >= g2) return true;
        }

        if (isChange(guozaiWarning, mWarningParam)) {
            float g1 = guozaiWarning.getCurrentValue();
            float g2 = MeshSetValueUtils.getDefaultWarning(deviceCategory, "dianliang");
            if (g1 >= g2) return true;
        }

        // Devices that are not breakers stop here, so their delay and instantaneous rows never
        // count.
        if (!isCircuitBreaker()) return false;

        if (isChange(delay, mDelayParam)){
            float g1 = delay.getCurrentValue();
            float g2 = MeshSetValueUtils.getBreakerOther("dianliu_delay");
            // Returns the comparison result directly, so an edited instantaneous row is not
            // checked when the delay row was edited.
            return g1 >= g2;
        }

        if (isChange(shunshi, mShunshiParam)){
            float g1 = shunshi.getCurrentValue();
            float g2 = MeshSetValueUtils.getBreakerOther("shunshi");
            return g1 >= g2;
        }

        return false;
    }

    @Override
    public void onLoadFail() {
        // Only fault and warning are reset; the delay and instantaneous rows keep whatever they
        // showed before.
        guozaiFault.setCurrentValue(0);
        guozaiWarning.setCurrentValue(0);
    }

    @Override
    public void onLoadParameters(List<DataBean> data) {
        // A missing "电流" group takes the same failure path as a missing "过载" item.
        DataBean bean = getData("电流", data);

        if (bean == null) {
            onLoadFail();
            return;
        }

        ItemsBeanX itemsBeanX = getItem("过载", bean.getItems());
        if (itemsBeanX != null) {
            mFaultParam = getParam("故障值", itemsBeanX.getItems());
            setParams(guozaiFault, mFaultParam);

            mWarningParam = getParam("报警值", itemsBeanX.getItems());
            setParams(guozaiWarning, mWarningParam);

            mDelayParam = getParam("动作延迟", itemsBeanX.getItems());
            setParams(delay, mDelayParam);

            // The instantaneous row takes its own parameter, named as the row.
            mShunshiParam = getParam("瞬时值", itemsBeanX.getItems());
            setParams(shunshi, mShunshiParam);
        } else {
            onLoadFail();
        }
    }

    @Override
    public void save() {
        // Each row view is a distinct key, so the map has four entries; values can be null if
        // loading failed.
        HashMap<MeshDataSetView, ItemsBean> map = new HashMap<>();
        map.put(guozaiFault, mFaultParam);
        map.put(guozaiWarning, mWarningParam);
        map.put(delay, mDelayParam);
        map.put(shunshi, mShunshiParam);

        putParams(map);
    }
}

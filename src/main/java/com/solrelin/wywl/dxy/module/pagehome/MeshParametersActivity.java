package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.MeshSetParametersBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mesh.devconfig.DeviceType;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.MeshDataSetView;
import com.solrelin.wywl.dxy.view.MeshSetOverDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the protection parameter screens of one device (current, voltage, temperature, power,
 * energy, leakage). It loads the device's parameter groups, hands them to onLoadParameters (or
 * calls onLoadFail), and saves the rows a subclass pairs with their items through set-parameters.
 * A change past the factory default (isOver) is confirmed first.
 */
public abstract class MeshParametersActivity extends BaseActivity {

    private static final String INTENT_DEVNO = "devNo";
    private static final String INTENT_CATEGORY = "category";
    private static final String INTENT_MESH_ADDRESS = "meshAddress";

    protected String devNo;
    /**
     * The device category (BRCB1, BS5, ...); the voltage screen reads it as deviceType.
     */
    protected String deviceCategory;
    protected String deviceType;
    protected int meshAddress;

    public static Intent createStartIntent(Context context, Class<? extends MeshParametersActivity> cls, String devNo, String category, int meshAddress) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(INTENT_DEVNO, devNo);
        intent.putExtra(INTENT_CATEGORY, category);
        intent.putExtra(INTENT_MESH_ADDRESS, meshAddress);
        return intent;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        devNo = intent.getStringExtra(INTENT_DEVNO);
        deviceCategory = intent.getStringExtra(INTENT_CATEGORY);
        deviceType = deviceCategory;
        meshAddress = intent.getIntExtra(INTENT_MESH_ADDRESS, 0);
    }

    @Override
    protected void initView() {
        titleBar.titleRight.setText(R.string.save);
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.color_19988F));
        titleBar.titleRight.setOnClickListener(v -> {
            if (isOver()) {
                showOverHintDialog();
            } else {
                save();
            }
        });
    }

    @Override
    protected void initData() {
        loadParameters();
    }

    protected boolean isCircuitBreaker() {
        return DeviceType.CIRCUIT_BREAKER.equals(deviceCategory);
    }

    /**
     * True when a changed row goes past the device's factory default.
     */
    public abstract boolean isOver();

    /**
     * Called when the parameters could not be read: the rows get the device's defaults.
     */
    public abstract void onLoadFail();

    public abstract void onLoadParameters(List<HttpMeshDataBean.DataBean> data);

    /**
     * Pairs each row with its item and hands them to putParams.
     */
    public abstract void save();

    private void loadParameters() {
        showLoaddialog();
        RetrofitManager.getInstance().getMeshDeviceData(deviceCategory, devNo).enqueue(new Callback<HttpMeshDataBean>() {
            @Override
            public void onResponse(Call<HttpMeshDataBean> call, Response<HttpMeshDataBean> response) {
                hideLoaddialog();
                HttpMeshDataBean body = response.body();
                if (body != null && body.getCode() == 200 && body.getData() != null) {
                    onLoadParameters(body.getData());
                } else {
                    UIUtils.showToast("获取数据失败" + (body == null || TextUtils.isEmpty(body.getMsg()) ? "" : ":" + body.getMsg()));
                    onLoadFail();
                }
            }

            @Override
            public void onFailure(Call<HttpMeshDataBean> call, Throwable t) {
                hideLoaddialog();
                UIUtils.showToast("获取数据失败" + (TextUtils.isEmpty(t.getMessage()) ? "" : ":" + t.getMessage()));
                onLoadFail();
            }
        });
    }

    private void showOverHintDialog() {
        MeshSetOverDialog dialog = new MeshSetOverDialog(this);
        dialog.setLeftOnClickListener(view -> dialog.dismiss());
        dialog.setRightOnClickListener(view -> {
            dialog.dismiss();
            save();
        });
        dialog.show();
    }

    /**
     * The group with this name, or null.
     */
    protected HttpMeshDataBean.DataBean getData(String name, List<HttpMeshDataBean.DataBean> data) {
        if (data == null) return null;
        for (HttpMeshDataBean.DataBean bean : data) {
            if (bean != null && Objects.equals(name, bean.getName())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The item of a group with this name, or null.
     */
    protected HttpMeshDataBean.DataBean.ItemsBeanX getItem(String name, List<HttpMeshDataBean.DataBean.ItemsBeanX> items) {
        if (items == null) return null;
        for (HttpMeshDataBean.DataBean.ItemsBeanX item : items) {
            if (item != null && Objects.equals(name, item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * The parameter of an item whose Chinese name is this, or null.
     */
    protected HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean getParam(String name, List<HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> params) {
        if (params == null) return null;
        for (HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean param : params) {
            if (param != null && Objects.equals(name, param.getItemCN())) {
                return param;
            }
        }
        return null;
    }

    /**
     * Shows a parameter in its row; a missing parameter leaves the row as it is.
     */
    protected void setParams(MeshDataSetView view, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean bean) {
        if (view == null || bean == null) return;
        view.setName(bean.getItemCN());
        view.setUnit(bean.getUnit());
        view.setScale(bean.getScale());
        view.setMinValue(bean.getMin());
        view.setMaxValue(bean.getMax());
        view.setEnableViewVisibility(Objects.equals(bean.getHasSwitch(), false) ? View.INVISIBLE : View.VISIBLE);
        view.setNoSlider(bean.getNoSlider());
        view.setCurrentValue(bean.getValue());
        view.setViewEnable(bean.isEnabled());
    }

    /**
     * True when the row's switch or value differs from the loaded parameter. A null view or
     * parameter counts as unchanged.
     */
    public boolean isChange(MeshDataSetView view, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean bean) {
        boolean isChange = false;
        if (view != null && bean != null) {
            isChange = !Objects.equals(bean.isEnabled(), view.getViewEnable())
                    || !Objects.equals(bean.getValue(), view.getCurrentValue());
        }
        return isChange;
    }

    /**
     * Sends every row that has a loaded parameter: its sid with the row's switch and value. The
     * loaded parameters take the sent values once the server accepts them.
     */
    public void putParams(Map<MeshDataSetView, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> map) {
        List<MeshSetParametersBean> beans = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<MeshDataSetView, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> entry : map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) continue;
                MeshSetParametersBean bean = new MeshSetParametersBean();
                bean.setEnabled(entry.getKey().getViewEnable());
                bean.setSid(entry.getValue().getSid());
                bean.setValue(entry.getKey().getCurrentValue());
                beans.add(bean);
            }
        }
        if (beans.isEmpty()) {
            UIUtils.showToast("数据不能为空");
            return;
        }
        LogUtils.i("MeshParametersActivity save size = " + beans.size());
        showLoaddialog();
        RetrofitManager.getInstance().setMeshParam(deviceCategory, devNo, PostBody.toBody(JsonUtils.parseBeantojson(beans)))
                .enqueue(new MyCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean data) {
                        for (Map.Entry<MeshDataSetView, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> entry : map.entrySet()) {
                            if (entry.getKey() == null || entry.getValue() == null) continue;
                            entry.getValue().setEnabled(entry.getKey().getViewEnable());
                            entry.getValue().setValue(entry.getKey().getCurrentValue());
                        }
                        UIUtils.showToast("保存成功");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        UIUtils.showToast("保存失败" + (TextUtils.isEmpty(msg) ? "" : ":" + msg));
                    }

                    @Override
                    public void onComplete() {
                        hideLoaddialog();
                    }
                });
    }
}

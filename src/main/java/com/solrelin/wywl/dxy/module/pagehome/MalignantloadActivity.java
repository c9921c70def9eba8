/*
 * Shows and saves two switch settings of a device's malignant-load parameter group. initData reads
 * category and devno from the launching Intent and asks the presenter for the device's parameters.
 * onSuccess finds the group and fills the two checkboxes, along with the sid and value of each
 * setting. Pressing the title's right button posts both settings back through RetrofitManager with
 * the same category and devno, then closes the screen after a delay on success. The load and save
 * paths share the sid and value fields.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.MeshSetParametersBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MalignantloadActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.cb_selectbj)
    CheckBox cbSelectBj;
    @BindView(R.id.cb_selectgz)
    CheckBox cbSelectGz;

    /**
     * Sid and value of each setting as read from the server. They stay 0 until onSuccess finds the
     * matching item, and they are sent back unchanged on save.
     */
    private int SidBj, ValueBj;
    private int SidGz, ValueGz;
    private String category;
    private String devno;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // These extras identify the device for both the load here and the later save.
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        myPresenter.getMeshDeviceData(category, devno);
    }

    @Override
    protected void initView() {
        titleBinding.titleMiddle.setText("恶性负载");
        titleBinding.titleRight.setVisibility(View.VISIBLE);
        titleBinding.titleRight.setText("保存");
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // The right title button is the save action that initView makes visible.
        if (v.getId() == R.id.title_right) {
            showLoading();
            // The list always holds two entries, Bj first and then Gz. Only the enabled flag comes
            // from the checkboxes; sid and value are the loaded ones.
            List<MeshSetParametersBean> list = new ArrayList<>();
            MeshSetParametersBean meshSetParametersBean1 = new MeshSetParametersBean();
            MeshSetParametersBean meshSetParametersBean2 = new MeshSetParametersBean();
            meshSetParametersBean1.setEnabled(cbSelectBj.isChecked());
            meshSetParametersBean1.setSid(SidBj);
            meshSetParametersBean1.setValue(ValueBj);
            meshSetParametersBean2.setEnabled(cbSelectGz.isChecked());
            meshSetParametersBean2.setSid(SidGz);
            meshSetParametersBean2.setValue(ValueGz);
            list.add(meshSetParametersBean1);
            list.add(meshSetParametersBean2);
            RetrofitManager.getInstance().setMeshParam(category, devno, PostBody.toBody(JsonUtils.parseBeantojson(list))).enqueue(new MyCallback<CommonBean>() {

                @Override
                public void onSuccess(CommonBean datum) {
                    // On success the loading dialog stays up for 2000 ms before the screen closes
                    // and the toast shows.
                    UIUtils.getHandler().postDelayed(() -> {
                        hideLoaddialog();
                        finish();
                        UIUtils.showToast("保存成功");
                    }, 2000);
                }

                @Override
                public void onFailure(int e, String code) {
                    // The failure message in code is shown as is, and the screen stays open for
                    // another try.
                    hideLoaddialog();
                    UIUtils.showToast(code);
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    @Override
    public void onSuccess(int paramStr, Object data) {
        if (paramStr == HttpConstants.CODE_PARAMETERS) {
            HttpMeshDataBean paramBeanData = (HttpMeshDataBean) data;
            if (paramBeanData.getData() == null) return;
            for (int i = 0; i < paramBeanData.getData().size(); i++) {
                // Only the group whose name equals the page title is read; every other group is
                // skipped.
                if (paramBeanData.getData().get(i).getName().equals("恶性负载")) {
                    LogUtils.d(JsonUtils.parseBeantojson(paramBeanData.getData().get(i)));
                    if (paramBeanData.getData().get(i).getItems() == null) continue;
                    // Only the first entry of the group's items is inspected, and that entry's own
                    // item list holds the settings.
                    HttpMeshDataBean.DataBean.ItemsBeanX itemsBeanX = paramBeanData.getData().get(i).getItems().get(0);
                    if (itemsBeanX == null) continue;
                    else
                        for (int j = 0; j < itemsBeanX.getItems().size(); j++) {

                            // Settings are matched by their Chinese label: the first label feeds
                            // the Bj checkbox and fields, the second feeds the Gz ones. If a label
                            // appears twice, the last match wins.
                            if (itemsBeanX.getItems().get(j).getItemCN().equals("预警检测")) {
                                cbSelectBj.setChecked(itemsBeanX.getItems().get(j).isEnabled());
                                SidBj = itemsBeanX.getItems().get(j).getSid();
                                ValueBj = itemsBeanX.getItems().get(j).getValue();
                            }
                            if (itemsBeanX.getItems().get(j).getItemCN().equals("故障检测")) {
                                cbSelectGz.setChecked(itemsBeanX.getItems().get(j).isEnabled());
                                SidGz = itemsBeanX.getItems().get(j).getSid();
                                ValueGz = itemsBeanX.getItems().get(j).getValue();

                            }
                        }
                }
            }
        }
    }

    @Override
    public void onfailed(int paramInt, String paramString) {
        // Hiding the save button stops the user from posting settings whose sid and value were
        // never loaded.
        titleBinding.titleRight.setVisibility(View.GONE);
        UIUtils.showToast(paramString);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_firecheck;
    }
}

/*
 * Shows the list of parameter groups for one mesh device and opens a settings screen for the group
 * the user taps. initData reads category, devno, payloadTemplate and topicTemplate from the
 * launching intent, asks the presenter for the device's mesh data, then builds the list adapter.
 * The presenter answers through onSuccess, where a CODE_PARAMETERS result is loaded into the
 * adapter. Tapping a row picks the target screen by the row's name text and forwards the device
 * fields to it.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class W3SettingActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter> implements HomeDataContract.View{
    /**
     * Backing list handed to the adapter; it starts empty, so the screen shows no rows until
     * onSuccess delivers server data.
     */
    private List<HttpMeshDataBean.DataBean> mDatas = new ArrayList<>();
    private String category;
    private String devno;
    /**
     * payloadTemplate and topicTemplate are only forwarded to the leakage self-test screen; no
     * other branch reads them.
     */
    private String payloadTemplate;
    private String topicTemplate;
    private CommonAdapter<HttpMeshDataBean.DataBean> adapter;

    @BindView(R.id.lv_listview)
    ListView lvListview;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    /**
     * Each row shows only the bean's name in tv_title, and that same name decides the click
     * target, so the row label and the switch labels must agree exactly.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<HttpMeshDataBean.DataBean>(this,mDatas,R.layout.item_parameter) {
            @Override
            public void convert(ViewHolder holder, HttpMeshDataBean.DataBean s, int position) {
                holder.setText(R.id.tv_title,s.getName());
            }
        };
        lvListview.setAdapter(adapter);

        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked bean is read back from the adapter rather than mDatas, so it
                // reflects whatever the last reload put in the list.
                HttpMeshDataBean.DataBean meshDataBean = adapter.getItem(position);
                // A String switch needs an exact, case-sensitive match; any name not listed falls
                // to default and does nothing, and a null name throws NullPointerException.
                switch (meshDataBean.getName()){
                    case "电流":
                        // The first six branches share one factory call with devno, category and
                        // 0, differing only in the target activity class.
                        startActivity(MeshParametersActivity.createStartIntent(W3SettingActivity.this, MeshElectricActivity.class,devno,category,0));
                        break;
                    case "电压":
                        startActivity(MeshParametersActivity.createStartIntent(W3SettingActivity.this, MeshVoltageActivity.class,devno,category,0));
                        break;
                    case "温度":
                        startActivity(MeshParametersActivity.createStartIntent(W3SettingActivity.this, MeshTemperatureActivity.class,devno,category,0));
                        break;
                    case "功率":

                        startActivity(MeshParametersActivity.createStartIntent(W3SettingActivity.this, MeshPowerActivity.class,devno,category,0));
                        break;
                    case "电量":

                        startActivity(MeshParametersActivity.createStartIntent(W3SettingActivity.this, MeshStatisticActivity.class,devno,category,0));
                        break;
                    case "漏电流":

                        startActivity(MeshParametersActivity.createStartIntent(W3SettingActivity.this, MeshLoudianActivity.class,devno,category,0));
                        break;
                    case "恶性负载":
                        // The last three branches build the intent directly and start it through
                        // UIUtils instead of the factory.
                        Intent intent_malign = new Intent(W3SettingActivity.this, MalignantloadActivity.class);
                        intent_malign.putExtra("category", category);
                        intent_malign.putExtra("devno", devno);
                        intent_malign.putExtra("devno", devno);
                        UIUtils.startActivity(intent_malign);

                        break;
                    case "打火检测":
                        Intent intent_fire = new Intent(W3SettingActivity.this, FireCheckActivity.class);
                        intent_fire.putExtra("category", category);
                        intent_fire.putExtra("devno", devno);
                        intent_fire.putExtra("devno", devno);
                        UIUtils.startActivity(intent_fire);

                        break;
                    case "漏电自检":
                        Intent intent_leak = new Intent(W3SettingActivity.this, LeakageElectActivity.class);
                        intent_leak.putExtra("category", category);
                        intent_leak.putExtra("devno", devno);
                        intent_leak.putExtra("payloadTemplate", payloadTemplate);
                        intent_leak.putExtra("topicTemplate", topicTemplate);
                        UIUtils.startActivity(intent_leak);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, and these values are passed on
        // unchecked to the request and to every child screen.
        category = this.getIntent().getStringExtra("category");
        devno = this.getIntent().getStringExtra("devno");
        payloadTemplate = this.getIntent().getStringExtra("payloadTemplate");
        topicTemplate = this.getIntent().getStringExtra("topicTemplate");
        // The request is sent before initAdapter runs, while onSuccess dereferences adapter, so
        // the list is only filled once the adapter exists when the result arrives.
        myPresenter.getMeshDeviceData(category,devno);

        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("参数设置");
    }

    /**
     * Both loading callbacks are empty, so this screen shows no progress indicator while the
     * request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int task, Object bean) {
        switch (task){
            // mesh device data
            case HttpConstants.CODE_PARAMETERS:
                // The cast assumes this task always delivers an HttpMeshDataBean; any other type
                // would throw ClassCastException.
                HttpMeshDataBean meshDataBean = (HttpMeshDataBean)bean;
                adapter.reloadListView(meshDataBean.getData(),true);
                break;
        }
    }

    @Override
    public void onfailed(int task, String message) {
        // On failure the message is only toasted and the list keeps its previous contents.
        UIUtils.showToast(message);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}

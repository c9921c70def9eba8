/*
 * Lets the user view and change two settings of one device's ignition check, each with an enabled
 * flag and a level picked on a three-stop seek bar. initData reads category and devno from the
 * intent, asks the presenter for the device's parameter groups, registers with EventBus and
 * subscribes to an MQTT topic for that device. onSuccess then fills the check boxes, sids and
 * values from the group named "打火检测". Releasing the seek bar snaps it to 0, 50 or 100 and sets
 * both levels at once. The title-bar save button posts both items as a JSON list, and a later
 * DeviceSetParametersBean event shows a saved or failed toast.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceSetParametersBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 打火检测
 */
public class FireCheckActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.cb_selectbj)
    CheckBox cbSelectBj;
    @BindView(R.id.cb_selectgz)
    CheckBox cbSelectGz;
    @BindView(R.id.data_progress)
    SeekBar dataProgress;
    @BindView(R.id.ll)
    LinearLayout ll;
    private String category;
    private String devno;
    /**
     * Created once in initData and refilled on each save, so the same two objects are serialized
     * every time; beanBj carries the "预警检测" item and beanGz the "故障检测" item.
     */
    private MeshSetParametersBean beanBj,beanGz;
    /**
     * Server ids of the two items, copied from the loaded data and sent back unchanged; each stays
     * 0 if its matching item is never found.
     */
    private int SidBj, SidGz;
    /**
     * Levels 0, 1 or 2 per item; first set from the loaded data, then both overwritten together by
     * refreshView whenever the user releases the seek bar.
     */
    private int ValueBj, ValueGz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_firecheck;
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // The reply arrives asynchronously in onSuccess with CODE_PARAMETERS, or in onfailed.
        myPresenter.getMeshDeviceData(category,devno);
        beanBj = new MeshSetParametersBean();
        beanGz = new MeshSetParametersBean();
        // Registered here and unregistered in onDestroy, which lets the @Subscribe method below
        // receive events while the screen exists.
        EventBus.getDefault().register(this);
        MQTTService.subscribe("notice/device-set-parameters/"+category+"/"+devno);
        dataProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only records the position; mapping it to a stop waits until the finger lifts.
                quota = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                refreshView();
            }
        });
    }

    /**
     * Latest seek bar position; 0 until the bar moves.
     */
    private int quota;
    /**
     * Snaps the bar to the nearest of three stops and maps it to a level in reverse order: 0..25
     * gives progress 0 and level 2, 26..74 gives 50 and level 1, 75 and up gives 100 and level 0.
     * For example, releasing at 60 sets progress 50 and both ValueBj and ValueGz to 1. Each
     * setProgress call runs onProgressChanged again, so quota ends at the snapped value.
     */
    private void refreshView() {
        if (quota<=25){
            dataProgress.setProgress(0);
            ValueBj = 2;
            ValueGz = 2;
        }else  if (quota>25 && quota<75){
            ValueBj = 1;
            ValueGz = 1;
            dataProgress.setProgress(50);
        }else if (quota >= 75){
            dataProgress.setProgress(100);
            ValueBj = 0;
            ValueGz = 0;
        }

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("打火检测");
        // Shown here and hidden again by onfailed when a presenter request fails.
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText("保存");
        ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.title_right){
            showLoaddialog();
            // Builds the body as a two-element list, the "预警检测" item first, from the current check
            // boxes and the stored sid and value fields.
            List<MeshSetParametersBean> beanList = new ArrayList<>();
            beanBj.setEnabled(cbSelectBj.isChecked());
            beanBj.setSid(SidBj);
            beanBj.setValue(ValueBj);
            beanGz.setEnabled(cbSelectGz.isChecked());
            beanGz.setSid(SidGz);
            beanGz.setValue(ValueGz);
            beanList.add(beanBj);
            beanList.add(beanGz);
            RetrofitManager.getInstance().setMeshParam(category,devno, PostBody.toBody(JsonUtils.parseBeantojson(beanList))).enqueue(new MyCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean data) {
                    // Waits 2000 ms before hiding the dialog and closing, so the activity stays
                    // registered with EventBus for that time and a result event arriving in that
                    // window can still show its toast.
                    UIUtils.getHandler().postDelayed(()->{
                        hideLoaddialog();
                        finish();
                    },2000);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the screen stays open so the user can press save again.
                    hideLoaddialog();
                    UIUtils.showToast(msg);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus delivers in its default POSTING mode, on the thread that
     * posted the event. Any actionTarget other than "success", null included, shows the failure
     * toast.
     */
    @Subscribe
    public void onMessageEventAsync(DeviceSetParametersBean bean) {
        if (bean == null){
            return;
        }
        if ("success".equals(bean.getActionTarget())){
            UIUtils.showToast("保存成功");
        }else {
            UIUtils.showToast("保存失败");
        }
    }
    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
    @Override
    public void onSuccess(int requestCode, Object obj) {
        // Only the parameter request is handled; replies with any other request code are ignored.
        if (requestCode == HttpConstants.CODE_PARAMETERS){
            HttpMeshDataBean bean = (HttpMeshDataBean) obj;
            if (bean.getData()!=null){
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Scans every group for the one named "打火检测", then reads only the first entry
                    // of its items list; within that entry each item whose itemCN matches fills
                    // one check box and its sid and value field.
                    if(bean.getData().get(i).getName().equals("打火检测")){
                        LogUtils.d(JsonUtils.parseBeantojson(bean.getData().get(i)));
                        if (bean.getData().get(i).getItems()!=null){
                            HttpMeshDataBean.DataBean.ItemsBeanX beanX = bean.getData().get(i).getItems().get(0);
                            if (beanX !=null){
                                for (int j = 0; j < beanX.getItems().size(); j++) {
                                    if(beanX.getItems().get(j).getItemCN().equals("预警检测")){
                                        cbSelectBj.setChecked(beanX.getItems().get(j).isEnabled());
                                        SidBj = beanX.getItems().get(j).getSid();
                                        ValueBj = beanX.getItems().get(j).getValue();
                                        // Both matching branches call initSeekBar, so when both
                                        // items are present the bar shows the level of whichever
                                        // comes later in the list.
                                        initSeekBar(ValueBj);
                                    }
                                    if(beanX.getItems().get(j).getItemCN().equals("故障检测")){
                                        cbSelectGz.setChecked(beanX.getItems().get(j).isEnabled());
                                        SidGz = beanX.getItems().get(j).getSid();
                                        ValueGz = beanX.getItems().get(j).getValue();
                                        initSeekBar(ValueGz);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

    }

    @Override
    public void onfailed(int requestCode, String errorStr) {
        UIUtils.showToast(errorStr);
        titleBar.titleRight.setVisibility(View.GONE);
    }


    /**
     * Maps a level to a bar position, the reverse of refreshView: 0 to 100, 1 to 50, 2 to 0; any
     * other value leaves the bar where it was.
     */
    private void initSeekBar(int value){
        if (value == 0){
            dataProgress.setProgress(100);
        }else if (value == 1){
            dataProgress.setProgress(50);
        }else if (value == 2){
            dataProgress.setProgress(0);
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}

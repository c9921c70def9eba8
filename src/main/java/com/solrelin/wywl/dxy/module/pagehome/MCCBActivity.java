/*
 * Shows one breaker device's detail page from the bean passed in the "data" extra. It draws the
 * online overlay, title, switch-state label and icon, and a grid of warning icons fetched through
 * HomeDataPresenter. databean is the shared state: initData parses it, refreshUi draws it, and the
 * settings result replaces it. Sticky DeviceObject events for the same device number are merged
 * into it before each redraw. The buttons open appointment, timing, fault-help, energy and
 * settings screens, passing the device's category and number.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.W1Status;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description ; 微断的详情页面界面
 */

public class MCCBActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Request code used for the settings screen, the only screen opened for a result.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.include_outline)
    View includeOutline;// 设备掉线显示：
    @BindView(R.id.iv_lable)
    ImageView ivLable;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_sydl)
    TextView tvSydl;// 剩余电量：
    @BindView(R.id.tv_zdx)
    TextView tvZdx;
    @BindView(R.id.gv_gridview)
    GridView gvGridview;
    @BindView(R.id.tv_yykz)
    TextView tvYykz;// 预约控制
    @BindView(R.id.tv_sssj)
    TextView tvSssj;// 设置时间；
    @BindView(R.id.tv_help)
    TextView tvHelp;// 故障帮助
    @BindView(R.id.tv_nenghao)
    TextView tvNenghao;//能耗趋势；
    /**
     * Grid adapter over mDatas, which starts empty. onSuccess swaps in the warning-icon list from
     * the status result.
     */
    private CommonAdapter<W1Status.DataBean.WarnIconsBean> adapter;
    private List<W1Status.DataBean.WarnIconsBean> mDatas = new ArrayList<>();
    private DeviceDateBean databean;


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int type, Object data) {
        // Only breaker-status results are handled. A missing or empty icon list leaves the grid
        // showing what it already had.
        if (type == HttpConstants.CODE_BREAKERSTATUS) {
            W1Status w1Status = (W1Status) data;
            if (w1Status != null && w1Status.getData().getWarnIcons() != null) {// 报警标记点列表；
                List<W1Status.DataBean.WarnIconsBean> list = w1Status.getData().getWarnIcons();
                if (list != null && list.size() > 0)
                    adapter.reloadListView(w1Status.getData().getWarnIcons(), true);
            }
        }
    }

    @Override
    public void onfailed(int type, String error) {
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * 获取设备的详细信息
     */
    private void getRcbData() {
        // Asks for status by category and device number. The breaker-status result is handled in
        // onSuccess.
        myPresenter.breakerStatus(databean.getCategory(), databean.getDevNo());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<W1Status.DataBean.WarnIconsBean>(
                this, mDatas, R.layout.item_homepage_switch) {

            @Override
            public void convert(ViewHolder holder, W1Status.DataBean.WarnIconsBean commTemp, int positon) {
                // Each cell loads one warning icon from its URL into iv_qianya.
                holder.setImageByUrl(R.id.iv_qianya, commTemp.getIcon());
            }
        };
        gvGridview.setAdapter(adapter);
    }

    // 设置页面值；
    private void refreshUi() {
        if (databean != null) {
            // Only connected == 0 shows the offline overlay. A missing DeviceObject, or any other
            // value, hides it.
            if (databean.getDeviceObject() != null && databean.getDeviceObject().getConnected() == 0) {
                includeOutline.setVisibility(View.VISIBLE);
            } else {
                includeOutline.setVisibility(View.GONE);
            }
            if (databean.getHomeId() == 0) {
                // An empty or null category name is replaced in databean itself by the device
                // name. Later redraws and the bean sent to the settings screen therefore carry it
                // too.
                if (databean.getCategoryName() == null || databean.getCategoryName().equals("")) {
                    databean.setCategoryName(databean.getDevName());
                }
                titleBar.titleMiddle.setText(databean.getCategoryName());
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                // Default icon for the homeId 0 case. The state check below overwrites it whenever
                // a state is present.
                ivLable.setImageResource(R.mipmap.mccb_hz);
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }

            DeviceObject deviceObjects = databean.getDeviceObject();
            if (deviceObjects != null && deviceObjects.getState() != null) {
                // State 0 uses the mccb_hz icon. States 1, 2 and 3 share the alarm icon and differ
                // only in label text. Any other value leaves icon and label as they were, and the
                // text colour is the same in every case.
                if (deviceObjects.getState() == 0) {// 合闸
                    ivLable.setImageResource(R.mipmap.mccb_hz);
                    tvLable.setTextColor(getResources().getColor(R.color.text_color3));
                    tvLable.setText("合闸");
                } else if (deviceObjects.getState() == 2) {// 重合闸
                    ivLable.setImageResource(R.mipmap.mccb_bz);// 报警的信号的灯；
                    tvLable.setTextColor(getResources().getColor(R.color.text_color3));
                    tvLable.setText("重合闸");
                } else if (deviceObjects.getState() == 3) {// 闭锁跳闸
                    ivLable.setImageResource(R.mipmap.mccb_bz);// 报警的信号的灯；
                    tvLable.setTextColor(getResources().getColor(R.color.text_color3));
                    tvLable.setText("闭锁跳闸");
                } else if (deviceObjects.getState() == 1) {// 分闸
                    ivLable.setImageResource(R.mipmap.mccb_bz);// 报警的信号的灯；
                    tvLable.setTextColor(getResources().getColor(R.color.text_color3));
                    tvLable.setText("分闸");
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_mccb;
    }

    @Override
    protected void initData() {
        // Order matters here: the bean is parsed and drawn, then the adapter is built, then status
        // is requested, so a status result always finds an adapter. getRcbData reads databean
        // directly, so the "data" extra is expected to parse to a bean.
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data,
                DeviceDateBean.class);
        LogUtils.d("databean=============" + data);
        refreshUi();
        initAdapter();
        getRcbData();// 获取数据

    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, tvYykz, tvSssj, tvHelp, tvNenghao);
        // EventBus throws when the same subscriber registers twice, hence the check. Because the
        // subscriber is sticky, the last DeviceObject posted before this point is delivered as
        // soon as it registers.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//订阅；
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.title_image_right:// 设备设置
                intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_yykz://预约控制
                intent = new Intent(this, MccbAppointmentActivity.class);
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_sssj://常用定时设置
                intent = new Intent(this, WDateTimingActivity.class);
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_help://故障帮助
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            case R.id.tv_nenghao://能耗
                intent = new Intent(this, YongDianDataActivity.class);
                // The energy screen receives this class name as its "type" extra.
                intent.putExtra("type", "MCCBActivity");
                intent.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean boo = data.getBooleanExtra("delete", false);
            // finish only schedules closing, so the returned bean is still parsed below.
            if (boo) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            int id = data.getIntExtra("type", 0);
            // A "type" of 2 also closes the page. Any other value, including the default 0,
            // redraws the page with the returned bean.
            if (id == 2) {
                this.finish();
            } else
                refreshUi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 接收到指令后，更新微断的状态；
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) throws UnsupportedEncodingException {
        // Runs on the main thread, so refreshUi can touch views directly. Null events are dropped.
        if (null == deviceObject)
            return;

        // Only a devno equal to this device number is merged into databean and redrawn.
        if (deviceObject.getDevno().equals(databean.getDevNo())) {
            // refreshUi reads the state back from databean, not from the event, so the new state
            // shows only after setStates has stored it.
            databean.setStates(deviceObject);
            refreshUi();
        }

    }

}

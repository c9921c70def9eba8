/*
 * Shows the current home's gateways in a grid with total, online and offline counts, and opens a
 * device-specific screen when one is tapped. Loading goes through HomeDataPresenter.gateways for
 * ConstantData.HOOMID. It is triggered at startup, by the retry view, by pull-to-refresh, and on
 * resume when a refresh flag is stored; results come back through onSuccess or onfailed. EventBus
 * States events arrive on the main thread, update one gateway's connected value in place and
 * recount the offline total. The load path and the event path share mDatas, unline and all, so the
 * labels reflect the last load plus any later events.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.States;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.GatewayUpdateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceManageActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {
    @BindView(R.id.gv_gridview)
    GridView gvGridview;
    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;
    @BindView(R.id.tv_alldevice)
    TextView tvAlldevice;
    @BindView(R.id.tv_onlinedevice)
    TextView tvOnlinedevice;
    @BindView(R.id.tv_unlinedevice)
    TextView tvUnlinedevice;
    @BindView(R.id.lt_container)
    ConstraintLayout ltContainer;
    @BindView(R.id.swiprefresh)
    PulltoRefreshview swiprefresh;

    private CommonAdapter<GatewaysOfHome.DataBean> adapter;


    private List<GatewaysOfHome.DataBean> mDatas = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    /**
     * Offline count: gateways whose connected value is 0. Each load and each matching state event
     * recomputes it from scratch.
     */
    private int unline;
    /**
     * Gateway total from the last successful load; state events never change it. The online label
     * is derived as all minus unline, e.g. 5 gateways with 2 offline shows 3 online.
     */
    private int all;

    private void initAdapter() {
        // Binds each gateway cell. The version text, IP and update badge depend on getVersion
        // being non-null; when it is null, the texts are cleared and the badge is hidden so a
        // reused cell shows no leftover values.
        adapter = new CommonAdapter<GatewaysOfHome.DataBean>(this, mDatas, R.layout.item_devicemanage_gateway) {
            @Override
            public void convert(ViewHolder holder, GatewaysOfHome.DataBean data, int position) {
                holder.setImageByUrl(R.id.iv_image, data.getIcon());
                holder.setText(R.id.tv_name, data.getDevName());
                holder.setText(R.id.tv_devno, "ID:" + data.getDevNo());
                holder.setText(R.id.tv_room, data.getRoomName());
                if (data.getVersion() != null) {
                    holder.setText(R.id.tv_gateway, data.getVersion().getVersion());
                    holder.setText(R.id.tv_ip, data.getVersion().getIp());

                } else {
                    holder.setText(R.id.tv_gateway, "");
                    holder.setText(R.id.tv_ip, "");
                }
                // Only a connected value of 1 gets the online icon and plain background; every
                // other value gets the gray icon and outlined background.
                if (data.getStates().getConnected() == 1) {
                    holder.setImageResource(R.id.iv_online, R.drawable.bg_themcolor_online);
                    holder.getView(R.id.lt_container).setBackgroundResource(R.drawable.bgwhite_oval_5);
                } else {
                    holder.setImageResource(R.id.iv_online, R.drawable.bg_gray_unline);
                    holder.getView(R.id.lt_container).setBackgroundResource(R.drawable.bgwhite_oval_stroke_outline);
                }
                if (data.getVersion() != null) {
                    // The update badge is shown only when hasNewVersion returns true for the
                    // installed version and getNewVersion.
                    boolean is = GatewayUpdateUtils.hasNewVersion(
                            data.getVersion().getVersion(),
                            data.getNewVersion());
                    if (is) {
                        holder.getView(R.id.iv_update).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_update).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.iv_update).setVisibility(View.GONE);
                }
            }

        };
        gvGridview.setAdapter(adapter);
        gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                LogUtils.d("============" + JsonUtils.parseBeantojson(adapter.getItem(position)));
                // The tapped item's devType picks the destination: 10 goes through
                // startGatewayActivitys with the version string or an empty one, 20 opens
                // SwitchActivity, and any other value opens the category screen for the device.
                if (adapter.getItem(position).getDevType() == 10) {
                    StartActivityUtils.startGatewayActivitys(DeviceManageActivity.this,
                            adapter.getItem(position).getCategory(), adapter.getItem(position).getDevNo(),
                            "" + adapter.getItem(position).getId(),
                            adapter.getItem(position).getVersion() != null ? adapter.getItem(position).getVersion().version : "",
                            "DeviceManageActivity");
                } else if (adapter.getItem(position).getDevType() == 20) {
                    // SwitchActivity needs the full record from ConstantData.myHomeDevices, found
                    // by matching devNo. The first match is sent as JSON and the loop returns;
                    // with no match the tap does nothing.
                    for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                        if (adapter.getItem(position).getDevNo().equals(ConstantData.myHomeDevices.getData().get(i).getDevNo())) {
                            Intent intent = new Intent(DeviceManageActivity.this, SwitchActivity.class);
                            intent.putExtra("data", JsonUtils.parseBeantojson(ConstantData.myHomeDevices.getData().get(i)));
                            UIUtils.startActivity(intent);
                            return;
                        }
                    }
                } else {
                    DeviceDateBean device = DeviceUtils.getDevice(adapter.getItem(position).getDevNo());
                    StartActivityUtils.startActivity(DeviceManageActivity.this,
                            adapter.getItem(position).getCategory(), adapter.getItem(position).getDevNo(), JsonUtils.parseBeantojson(device));
                    // Storing this flag makes onResume reload the gateway list when the user comes
                    // back from the device screen.
                    SPutils.put("refresh", "refresh");
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_devicemanager;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initData() {
        // Registered before anything else so state events can reach the screen; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        // The click on the error or empty view re-requests the same home's gateways.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, rtContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPresenter.gateways(ConstantData.HOOMID);
            }
        });
        varyViewHelper.showLoadingView();
        // The adapter must exist before the request starts, since onSuccess and state events both
        // read it.
        initAdapter();
        myPresenter.gateways(ConstantData.HOOMID);
        varyViewHelper.setUpText(UIUtils.getString(this, R.string.add_nowadddevices));
        setSwipRefresh();

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("网关设备");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread despite its name, so it can touch the adapter and labels directly.
     * Only the first gateway whose devNo equals the event's gatewayNo is updated; events for
     * unknown gateways leave the screen unchanged. The offline count is then recomputed over all
     * items, e.g. connected values 1,0,1,0 give 2 offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(States event) {
        String classname = DeviceManageActivity.class.getName();
        LogUtils.d("name=========" + classname);
        LogUtils.d("接收到数据了网关状态------" + JsonUtils.parseBeantojson(event));
        for (int i = 0; i < adapter.getCount(); i++) {
            if (event.getGatewayNo().equals(adapter.getItem(i).getDevNo())) {
                adapter.getItem(i).getStates().setConnected(event.getConnected());
                adapter.notifyDataSetChanged();
                unline = 0;
                for (int j = 0; j < adapter.getCount(); j++) {
                    if (adapter.getItem(j).getStates().getConnected() == 0) {
                        unline++;
                    }
                }
                tvUnlinedevice.setText("离线:" +  unline);
                tvOnlinedevice.setText("在线:" + (all - unline));
                break;
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Any non-empty stored refresh value reloads the list; item clicks set it when a device of
        // another type than 10 or 20 is opened.
        if (!TextUtils.isEmpty(SPutils.get("refresh"))) {
            myPresenter.gateways(ConstantData.HOOMID);
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
        // Also stops the pull-to-refresh indicator, so a refresh started by pulling ends when the
        // request finishes.
        swiprefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case HttpConstants.CODE_GATEWAYS:
                GatewaysOfHome home = (GatewaysOfHome) data;
                // The offline count is reset even when the response is null. In that case the
                // labels and adapter keep their previous content.
                unline = 0;
                if (home != null && home.getData() != null) {
                    all = home.getData().size();
                    for (int i = 0; i < home.getData().size(); i++) {
                        if (home.getData().get(i).getStates().getConnected() == 0) {
                            unline++;
                        }
                    }
                    tvAlldevice.setText("全部:" + all);
                    tvUnlinedevice.setText("离线:" +  unline);
                    tvOnlinedevice.setText("在线:" + (all - unline));
                    adapter.reloadListView(home.getData(), true);
                }
                // This checks the adapter rather than the response, so a null response with
                // earlier items still shows the data view. With no items, the count bar is hidden
                // and the empty view is shown.
                if (adapter.getCount() == 0) {
                    ltContainer.setVisibility(View.GONE);
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                    ltContainer.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void onfailed(int requestCode, String errorMessage) {
        // Any failure replaces the content with the error view, whose click retries the load.
        varyViewHelper.showErrorView();
    }

    private void setSwipRefresh() {
        swiprefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.gateways(ConstantData.HOOMID);
            }
        });
    }

}

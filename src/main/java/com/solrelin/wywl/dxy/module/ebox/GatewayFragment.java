/*
 * Shows the current home's gateways in a grid with counts of all, online and offline entries, and
 * opens a detail screen chosen by device type when one is tapped. Each onResume asks the presenter
 * for the gateway list. onSuccess then recomputes the counters, reloads the adapter and switches
 * between the empty and data views, while onfailed shows the error view. Between fetches, States
 * events posted on EventBus patch one entry's connected flag and recount the offline entries.
 * initData registers with EventBus and builds the adapter, and onDestroyView unregisters.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.content.Intent;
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
import com.solrelin.wywl.dxy.module.pagehome.SwitchActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.GatewayUpdateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GatewayFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.gv_gridview)
    GridView gvGridview;
    /**
     * Initial, empty list handed to the adapter when it is built; later content arrives through
     * reloadListView in onSuccess.
     */
    private List<GatewaysOfHome.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<GatewaysOfHome.DataBean> adapter;

    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;
    private VaryViewHelper varyViewHelper;
    @BindView(R.id.tv_alldevice)
    TextView tvAlldevice;
    @BindView(R.id.tv_onlinedevice)
    TextView tvOnlinedevice;
    @BindView(R.id.tv_unlinedevice)
    TextView tvUnlinedevice;
    /**
     * all is the size of the last fetched list and unline the number of its entries whose
     * connected flag is 0; online is shown as all minus unline, so 5 gateways with 2 offline show
     * 在线:3.
     */
    private int all, unline;
    @BindView(R.id.lt_container)
    ConstraintLayout ltContainer;


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        super.initData();

//        在订阅事件的类中先注册，这个类不一定是Fragment，可以是除Fragment更外的类，presenter等，一般习惯放在Fragment中
        EventBus.getDefault().register(this);
         // Tapping the error or empty view runs the presenter's gateways call for the current
         // home.
         varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), rtContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPresenter.gateways(ConstantData.HOOMID);
            }
        });
        // The loading view stays until onSuccess or onfailed swaps it for the data, empty or error
        // view.
        varyViewHelper.showLoadingView();
        initAdapter();
    }

    /**
     * Builds the grid adapter that fills each gateway cell, and wires the tap handler that
     * dispatches on devType.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<GatewaysOfHome.DataBean>(getContext(), mDatas, R.layout.item_devicemanage_gateway) {
            @Override
            public void convert(ViewHolder holder, GatewaysOfHome.DataBean bean, int position) {
                holder.setImageByUrl(R.id.iv_image, bean.getIcon());
                holder.setText(R.id.tv_name, bean.getDevName());
                holder.setText(R.id.tv_devno, "ID:" + bean.getDevNo());
                holder.setText(R.id.tv_room, bean.getRoomName());
                // Version details are optional; without them the version and IP cells are set to
                // empty text instead of being left untouched.
                if (bean.getVersion() != null) {
                    holder.setText(R.id.tv_gateway, bean.getVersion().getVersion());
                    holder.setText(R.id.tv_ip, bean.getVersion().getIp());

                } else {
                    holder.setText(R.id.tv_gateway, "");
                    holder.setText(R.id.tv_ip, "");
                }
                // A connected value of 1 gets the themed dot and plain background; any other value
                // gets the gray dot and outlined background.
                if (bean.getStates().getConnected() == 1) {
                    holder.setImageResource(R.id.iv_online, R.drawable.bg_themcolor_online);
                    holder.getView(R.id.lt_container).setBackgroundResource(R.drawable.bgwhite_oval_5);
                } else {
                    holder.setImageResource(R.id.iv_online, R.drawable.bg_gray_unline);
                    holder.getView(R.id.lt_container).setBackgroundResource(R.drawable.bgwhite_oval_stroke_outline);
                }

                /**
                 * 判断是否有新版本
                 */
                if (bean.getVersion() != null) {
                    // The update badge shows only when GatewayUpdateUtils.hasNewVersion compares
                    // the installed version with getNewVersion and reports an update; without
                    // version info the badge is hidden.
                    if (GatewayUpdateUtils.hasNewVersion(bean.getVersion().getVersion(), bean.getNewVersion())) {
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d("============" + JsonUtils.parseBeantojson(adapter.getItem(position)));

                // devType 10 opens the gateway screen with category, devNo, id as text, the
                // installed version or empty text when none is known, and DeviceManageActivity as
                // the caller tag.
                if (adapter.getItem(position).getDevType() == 10) {
                    String ls = adapter.getItem(position).getVersion() != null?adapter.getItem(position).getVersion().version:"";
                    StartActivityUtils.startGatewayActivitys(getContext(), adapter.getItem(position).getCategory(),
                            adapter.getItem(position).getDevNo(), adapter.getItem(position).getId() + "", ls, "DeviceManageActivity");
                } else if(adapter.getItem(position).getDevType() == 20){
                    // devType 20 searches ConstantData.myHomeDevices for the entry with the same
                    // devNo and opens SwitchActivity with that entry as JSON; the loop stops at
                    // the first match, and if none matches nothing opens.
                    for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                        if(adapter.getItem(position).getDevNo().equals(ConstantData.myHomeDevices.getData().get(i).getDevNo())) {
                            Intent intent = new Intent(getContext(), SwitchActivity.class);
                            intent.putExtra("data", JsonUtils.parseBeantojson(ConstantData.myHomeDevices.getData().get(i)));
                            UIUtils.startActivity(intent);
                            break;
                        }
                    }
                } else {
                    // Any other type is looked up through DeviceUtils.getDevice by devNo and
                    // opened by category with that record as JSON, after which the refresh key is
                    // stored in SPutils.
                    DeviceDateBean db = DeviceUtils.getDevice(adapter.getItem(position).getDevNo());
                    StartActivityUtils.startActivity(getContext(), adapter.getItem(position).getCategory(),
                            adapter.getItem(position).getDevNo(), JsonUtils.parseBeantojson(db));
                    SPutils.put("refresh", "refresh");
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gateway_tab;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so States events stop reaching this fragment
        // once its view is torn down.
        EventBus.getDefault().unregister(this);
    }

    //    在事件提供者中声明一个订阅方法，并添加注解@Subscribe
//    threadMode：表示在哪个线程中执行这个方法，共有四种类型，
//        MAIN:表示事件的处理会在UI线程中执行，这里不能执行耗时任务，会阻塞UI线程；
//        POSTING:表示事件处理函数的线程跟发布事件线程在同一个线程，避免了线程切换，效率高；
//        BACKGROUND:表示一定不会在主线程中执行，如果发布事件的线程是主线程就会新建一个线程来处理，如果就是子线程就直接在该线程中处理；
//        ASYNC:不管发布事件的线程是哪个，都会在新建一个子线程来处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(States event) {
        // Runs on the main thread, so it may update the adapter and text views directly. Only the
        // first entry whose devNo equals the event's gatewayNo is changed; the offline count is
        // then recomputed over every adapter item, while all keeps the value from the last fetch.
        LogUtils.d("name=========" + GatewayFragment.class.getName());
        LogUtils.d("接收到数据了网关状态------" + JsonUtils.parseBeantojson(event));
        for (int i = 0; i < adapter.getCount(); i++) {
            if (event.getGatewayNo().equals(adapter.getItem(i).getDevNo())) {//网关的状态
                adapter.getItem(i).getStates().setConnected(event.getConnected());
                adapter.notifyDataSetChanged();
                unline = 0;
                for (int j = 0; j < adapter.getCount(); j++) {
                    if (adapter.getItem(j).getStates().getConnected() == 0) {
                        unline = unline + 1;
                    }
                }
                tvUnlinedevice.setText("离线:"+unline);
                // With all at 4 and one offline entry the labels read 离线:1 and 在线:3.
                tvOnlinedevice.setText("在线:"+((all - unline)));
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from a detail screen shows current states.
        myPresenter.gateways(ConstantData.HOOMID);

    }

    @Override
    public void onSuccess(int code, Object bean) {
        switch (code) {
            case HttpConstants.CODE_GATEWAYS:
                // unline is reset before counting so repeated fetches do not add up; if the
                // response or its data is null, the counters and their labels keep their previous
                // values.
                unline = 0;
                GatewaysOfHome dd = (GatewaysOfHome) bean;
                if (dd != null) {
                    if(dd.getData() != null) {
                        all = dd.getData().size();
                        for (int i = 0; i < dd.getData().size(); i++) {
                            if (dd.getData().get(i).getStates().getConnected() == 0) {
                                unline = unline + 1;
                            }
                        }
                        tvAlldevice.setText("全部:"+all);
                        tvUnlinedevice.setText("离线:"+unline);
                        tvOnlinedevice.setText("在线:"+((all - unline)));
                    }
                }

                // The list passed is null when the response is null; the adapter's count after
                // reloading then picks the empty view with the summary bar hidden, or the data
                // view with it shown.
                adapter.reloadListView(dd != null ? dd.getData() : null, true);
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
    public void onfailed(int code, String message) {
        // Every failure code shows the error view, whose tap handler from initData runs the
        // gateways call again.
        varyViewHelper.showErrorView();
    }

}

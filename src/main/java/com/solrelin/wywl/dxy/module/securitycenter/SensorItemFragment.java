/*
 * Lists the sensors of one group and opens a device's detail screen on tap. initData parses the
 * "data" argument set by the parent activity into rows, wires a RecyclerView adapter and shows an
 * empty view when there are no rows. A tap checks the device against DeviceUtils and then asks the
 * presenter for device details. The presenter replies through onSuccess, which starts the detail
 * activity for the returned category and device number. Pull-to-refresh is switched off, so the
 * list changes only when the fragment is created again.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SensorBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

import java.util.ArrayList;
import java.util.List;

public class SensorItemFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    /**
     * 设备删除
     **/
    public int deletePosition;

    /**
     * Filled once in initData from the JSON argument and handed to the adapter.
     */
    private List<SensorBean.DataBean.DeviceListBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<SensorBean.DataBean.DeviceListBean> adapter;
    private VaryViewHelper varyViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_securitysensor_fragment;
    }

    @Override
    protected void initData() {
        // The TypeToken supplies the generic element type so the JSON array becomes a list of
        // device rows.
        mDatas = (List<SensorBean.DataBean.DeviceListBean>) JsonUtils.parseJsonToList(getArguments().getString("data"), new TypeToken<List<SensorBean.DataBean.DeviceListBean>>() {
        }.getType());
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), lvListview, null);


        adapter = new CommonRecyclerViewAdapter<SensorBean.DataBean.DeviceListBean>(getActivity(), mDatas) {

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_sensor;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, SensorBean.DataBean.DeviceListBean item, int position) {
                // The status text is colored by isSafe: gray when safe, R.color.color_ff8705
                // otherwise.
                TextView tvstatus = (TextView) holder.getView(R.id.tv_state);
                holder.setImage(R.id.iv_picture, item.getIcon());
                holder.setText(R.id.tv_warn, item.getDevName());
                holder.setText(R.id.tv_contentdetail, item.getRoomName());
                holder.setText(R.id.tv_state, item.getState());
                if (item.isSafe()) {
                    tvstatus.setTextColor(getResources().getColor(R.color.text_gray9));
                } else {
                    tvstatus.setTextColor(getResources().getColor(R.color.color_ff8705));
                }
            }

        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lvListview.setLayoutManager(linearLayoutManager);
        // 添加分割线
        lvListview.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2px(10)));
        lvListview.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped row is looked up in DeviceUtils by its device number; a null result
                // means the device is no longer known, and a toast reports it as deleted.
                DeviceDateBean deviceDateBean = DeviceUtils.getDevice(adapter.getItem(position).getDevNo());
                LogUtils.d("deviceDateBean====" + JsonUtils.parseBeantojson(deviceDateBean));
                if (deviceDateBean!=null) {
                    // Tuya devices open no detail screen unless their stored category is TU_wxkg
                    // or TU_cjkg; this test uses the stored device's category, while the request
                    // below uses the row's category.
                    if ("Tuya".equals(deviceDateBean.getBrand()) && !"TU_wxkg".equals(deviceDateBean.getCategory())&&
                            !"TU_cjkg".equals(deviceDateBean.getCategory())) {
                        return;
                    }
                    // Rows of category APADVIRTUAL are requested under the category "APAD"; any
                    // other category is sent unchanged together with the device number.
                    if ("APADVIRTUAL".equals(adapter.getItem(position).getCategory())) {
                        myPresenter.devicedetail("APAD", adapter.getItem(position).getDevNo());
                    } else {
                        myPresenter.devicedetail(adapter.getItem(position).getCategory(), adapter.getItem(position).getDevNo());
                    }
                }else {
                    UIUtils.showToast("该设备已删除");
                }
            }
        });

        varyViewHelper.setUpText("暂无数据");
        // Chooses the empty view or the data view once, after the adapter holds the parsed rows.
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    protected void initView() {
        // The rows come only from the fragment argument, so this list has nothing to reload on a
        // pull.
        swipRefresh.setCanRefresh(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        switch (requestCode) {
            case HttpConstants.CODE_DEVICEDETAIL:
                DeviceData data = (DeviceData) obj;
                // Navigation happens only when both the reply and its inner data are non-null; the
                // detail screen gets the category, the device number and the whole data object as
                // JSON.
                if (data != null && data.getData() != null)
                    StartActivityUtils.startActivity(getActivity(), data.getData().getCategory(), data.getData().getDevNo(), JsonUtils.parseBeantojson(data.getData()));
                break;
        }
    }

    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}

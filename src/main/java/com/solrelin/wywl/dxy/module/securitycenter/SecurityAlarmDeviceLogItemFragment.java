/*
 * Shows a paged list of alarm or fault records per device for the current home, and opens a
 * device's detail screen when a row is tapped. initData picks the warning type from the "data"
 * argument, builds the adapter over mDatas, sends the page-1 request and then wires
 * pull-to-refresh and load-more, which share pageIndex with the response handlers. List responses
 * and device-detail responses both arrive through onSuccess, told apart by the type code; any
 * failure goes to onfailed.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityWarmLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.presenter.SecurityCenterPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SecurityAlarmDeviceLogItemFragment extends BaseMVPFragment<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private CommonRecyclerViewAdapter<SecurityWarmLogBean.DataBean> adapter;
    private List<SecurityWarmLogBean.DataBean> mDatas = new ArrayList<>();
    private VaryViewHelper varyViewHelper;

    public String warningtype;
    /**
     * Page counter shared by the request listeners and the response handlers; it starts at 1, and
     * 1 is the only value onSuccess treats as the first page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    public int deletePosition;

    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }

    /**
     * 自定义下拉刷新上拉加载更多数据
     */
    private void setRefresh() {

        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response take the first-page branch in onSuccess even
                // after several pages were loaded.
                pageIndex = 1;
                myPresenter.securitywarningdevice(ConstantData.HOOMID, warningtype,pageIndex, pageSize);
            }
        });
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            // Advanced before the request so onSuccess sees a page above 1 and takes the
            // later-page branch; onfailed steps it back when the request fails.
            pageIndex++;
            myPresenter.securitywarningdevice(ConstantData.HOOMID, warningtype,pageIndex, pageSize);
        });

    }

    @Override
    protected void initData() {

        // getArguments() must be non-null here; a missing "data" entry reads as 0 and gives the
        // alarm list, and any non-zero value gives the fault list.
        if (getArguments().getInt("data", 0) == 0) {
            warningtype = "alarm";
        } else {
            warningtype = "fault";
        }
        // The helper switches the list area between the data view and an empty view whose text is
        // set below; onSuccess chooses which one to show.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), lvListview,null);
        adapter = new CommonRecyclerViewAdapter<SecurityWarmLogBean.DataBean>(getActivity(),mDatas) {
            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_sensor;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, SecurityWarmLogBean.DataBean item, int position) {

                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvState = holder.getView(R.id.tv_state);
                ImageView ivRead = holder.getView(R.id.iv_read);
                tvState.setVisibility(View.INVISIBLE);
                holder.setImage(R.id.iv_picture,item.getIcon()); holder.setText(R.id.tv_warn,item.getDevName());
                holder.setText(R.id.tv_contentdetail,item.getRoomName());
                tvTime.setText(item.getDate());
                // Date header: shown on the first row and on any row whose date differs from the
                // row above, so rows sharing a date sit under one header; dates A, A, B give
                // visible, gone, visible. Both branches set visibility because holders are reused.
                if (position == 0) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    if (item.getDate().equals(
                            adapter.getItem(position - 1).getDate())) {
                        tvTime.setVisibility(View.GONE);
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        };


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lvListview.setLayoutManager(manager);

        lvListview.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2px(10)));
        lvListview.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The row's device number is looked up among known devices; null means the device
                // no longer exists, which gets a toast saying the device has been deleted.
                DeviceDateBean deviceDateBean = DeviceUtils.getDevice(adapter.getItem(position).getDevNo());
                LogUtils.d("deviceDateBean===="+ JsonUtils.parseBeantojson(deviceDateBean));
                if (deviceDateBean != null) {
                    // Tuya devices are skipped here, except for the TU_wxkg and TU_cjkg categories
                    if (!"Tuya".equals(deviceDateBean.getBrand())||"TU_wxkg".equals(deviceDateBean.getCategory())
                            ||"TU_cjkg".equals(deviceDateBean.getCategory())) {
                        // Rows of category APADVIRTUAL request their detail under the category
                        // APAD, and all others use their own category; the answer comes back to
                        // onSuccess as CODE_DEVICEDETAIL.
                        if ("APADVIRTUAL".equals(adapter.getItem(position).getCategory())) {
                            myPresenter.devicedetail("APAD",adapter.getItem(position).getDevNo());
                        } else {
                            myPresenter.devicedetail(adapter.getItem(position).getCategory(),adapter.getItem(position).getDevNo());
                        }
                    }
                } else {
                    UIUtils.showToast("该设备已删除");
                }
            }
        });

        varyViewHelper.setUpText("暂无数据");
        // pageIndex is still 1 here, so this is the first-page request; the refresh and load-more
        // listeners are attached only after it is sent.
        myPresenter.securitywarningdevice(ConstantData.HOOMID, warningtype,pageIndex, pageSize);

        setRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_securitysensor_fragment;
    }

    @Override
    protected void initView() {

        swipRefresh.setCanRefresh(true);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int type, Object object) {

        if (type == HttpConstants.CODE_SECURITYWARNINGLOG) {
            SecurityWarmLogBean securityWarmLogBean = (SecurityWarmLogBean) object;
            // The second argument is true only for page 1, from the first load or a
            // pull-to-refresh, and false for pages reached by load-more.
            if (pageIndex == 1) {

                adapter.refreshDatas(securityWarmLogBean.getData(), true);
            } else {
                adapter.refreshDatas(securityWarmLogBean.getData(), false);
            }

            // The count is checked after merging the response, so an empty later page still leaves
            // the data view up when earlier rows exist.
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
            // Only the list response stops the refresh indicator; the device-detail branch leaves
            // it alone.
            swipRefresh.setRefreshing(false);
        }else if (type == HttpConstants.CODE_DEVICEDETAIL) {
            DeviceData deviceDate = (DeviceData) object;
            // A detail response with no data opens nothing.
            if (deviceDate == null||deviceDate.getData() == null) {
                return;
            }
            // The detail screen is chosen by the returned category and receives the device number
            // and the device data serialized to JSON.
            StartActivityUtils.startActivity(getActivity(), deviceDate.getData().getCategory(),
                    deviceDate.getData().getDevNo(),
                    JsonUtils.parseBeantojson(deviceDate.getData()));
        }
    }

    @Override
    public void onfailed(int type, String message) {
        // A failure stops the indicator and shows the message (a tapped row's detail too), and a
        // failed later page steps pageIndex back so it is requested again; the loaded rows stay.
        if (pageIndex > 1) {
            pageIndex--;
        }
        swipRefresh.setRefreshing(false);
        UIUtils.showToast(message);

    }
}

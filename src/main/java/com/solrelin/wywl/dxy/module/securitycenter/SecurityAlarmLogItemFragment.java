/*
 * Shows a paged list of alarm or fault log entries for the current home, with unread markers and a
 * detail popup per entry. initData picks the warning type and icon set from the "data" argument,
 * then initAdapter builds the list and its click handling, then setRefresh sends the first request
 * and wires pull-to-refresh and load-more. Those listeners and onSuccess/onfailed share pageIndex
 * to decide whether a response is page 1 or a later page. getMaxId and refreshMarkread let outside
 * callers read the top entry's id and mark every loaded entry read.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityWarmLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.presenter.SecurityCenterPresenter;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SecurityAlarmLogItemFragment extends BaseMVPFragment<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private CommonRecyclerViewAdapter<SecurityWarmLogBean.DataBean> adapter;
    private List<SecurityWarmLogBean.DataBean> mDatas = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    /**
     * Kept from the "data" argument: 0 means the alarm list with the alarm icon, any other value
     * the fault list with the fault icon.
     */
    private int dataType;
    public String warningtype;
    private int pageIndex = 1;
    private int pageSize = 20;
    public int deletePosition;
    private CommonPopupWindow commonPopupWindow;

    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }

    /**
     * 自定义下拉刷新上拉加载更多数据
     */
    private void setRefresh() {
        // The first request goes out here, so setRefresh must run after initAdapter: the listeners
        // below need the adapter, and the response is merged into it.
        myPresenter.securitywarningLog(ConstantData.HOOMID, warningtype, pageIndex, pageSize);

        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response takes the first-page branch in onSuccess.
                pageIndex = 1;
                myPresenter.securitywarningLog(ConstantData.HOOMID, warningtype, pageIndex, pageSize);
            }
        });
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            // Advanced before the request; if it fails, onfailed steps it back so the same page is
            // asked for again.
            pageIndex++;
            myPresenter.securitywarningLog(ConstantData.HOOMID, warningtype, pageIndex, pageSize);
        });

    }

    @Override
    protected void initData() {

        // getArguments() must be non-null; a missing "data" entry reads as 0.
        dataType = getArguments().getInt("data", 0);
        if (dataType == 0) {
            warningtype = "alarm";
        } else {
            warningtype = "fault";
        }
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), lvListview, null);

        varyViewHelper.setUpText("暂无数据");
        initAdapter();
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

    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<SecurityWarmLogBean.DataBean>(getActivity(), mDatas) {
            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_security_alarm;
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void convert(CommonRecyclerViewHolder holder, SecurityWarmLogBean.DataBean item, int position) {
                TextView tvState = holder.getView(R.id.tv_state);
                TextView tvTime = holder.getView(R.id.tv_time);
                ImageView ivRead = holder.getView(R.id.iv_read);
                holder.setText(R.id.tv_warn, item.getWarningType());
                // If the time cannot be parsed, the detail text is not set and the stack trace is
                // printed; the row still binds.
                try {
                    holder.setText(R.id.tv_contentdetail, TimeUtil.dealDateFormat(item.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // With a circuit name the label reads circuit, a tab, a bar, a tab, then the
                // device name; with a null or empty one it is just the device name.
                if (TextUtils.isEmpty(item.getCircuitName())) {
                    holder.setText(R.id.tv_device, item.getDevName());
                } else {
                    holder.setText(R.id.tv_device, item.getCircuitName() + "\t|\t" + item.getDevName());
                }
                // The unread dot shows only while markRead is false; the click handler and
                // refreshMarkread are what set it true.
                if (item.isMarkRead()) {
                    ivRead.setVisibility(View.INVISIBLE);
                } else {
                    ivRead.setVisibility(View.VISIBLE);
                }

                if (dataType==0) {
                    holder.setImage(R.id.iv_picture, R.mipmap.security_warm);
                } else {
                    holder.setImage(R.id.iv_picture, R.mipmap.security_guzhang);
                }
                // The date header is the first ten characters of time, so time must be at least
                // that long; it shows on the first row and wherever those ten characters differ
                // from the row above, so same-day rows share one header.
                String substring = item.getTime().substring(0, 10);
                tvTime.setText(substring);
                if (position == 0) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    if (substring.equals(
                            adapter.getItem(position - 1).getTime().substring(0, 10))) {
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
                // The popup is filled from the entry first; the entry is then marked read locally
                // so its dot disappears at once, and the server is told by id.
                setPopupWindow(adapter.getItem(position));
                adapter.getItem(position).setMarkRead(true);
                adapter.notifyDataSetChanged();
                myPresenter.setmarkread(adapter.getItem(position).getId(), 0);
            }
        });
    }

    private void setPopupWindow(SecurityWarmLogBean.DataBean item) {
        // Each tap builds a new popup and replaces the one kept in the field.
        commonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_alarm);
        //设置相关属性
        commonPopupWindow.setClippingEnabled(false);
        View menuView = commonPopupWindow.getMenuView();

        TextView tvAlarmType = menuView.findViewById(R.id.tv_alarmtype);
        TextView tvRoadNum = menuView.findViewById(R.id.tv_roadnum);
        TextView tvDeviceName = menuView.findViewById(R.id.tv_devicename);
        TextView tvAlarmContent = menuView.findViewById(R.id.tv_alarmcontent);
        TextView tvDeviceRoom = menuView.findViewById(R.id.tv_deviceroom);
        TextView tvDeviceProject = menuView.findViewById(R.id.tv_deviceproject);
        TextView tvAlarmTime = menuView.findViewById(R.id.tv_alarmtime);
        TextView tvClose = menuView.findViewById(R.id.tv_close);

        tvAlarmType.setText(item.getWarningType());
        tvRoadNum.setText(item.getCircuitName());
        tvDeviceName.setText(item.getDevName());
        tvAlarmContent.setText(item.getWarningContent());
        tvDeviceRoom.setText(item.getRoomName());
        tvDeviceProject.setText(item.getHomeName());
        try {
            tvAlarmTime.setText(TimeUtil.dealDateFormat(item.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The popup is centred over the list, and backgroundAlpha is set to 0.5 while it shows;
        // the dismiss listener sets 1 again whichever way it closes, including the close button.
        commonPopupWindow.showAtLocation(lvListview, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });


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

        // Only the log-list response is handled; results of other requests, such as setmarkread,
        // are ignored here.
        if (type == HttpConstants.CODE_SECURITYWARNINGLOG) {
            SecurityWarmLogBean securityWarmLogBean = (SecurityWarmLogBean) object;
            // The second argument is true only for page 1 and false for pages from load-more.
            if (pageIndex == 1) {

                adapter.refreshDatas(securityWarmLogBean.getData(), true);
            } else {
                adapter.refreshDatas(securityWarmLogBean.getData(), false);
            }

            // Checked after merging, so the empty view appears only when no rows are loaded at
            // all.
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
            swipRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onfailed(int type, String message) {
        // A failure only stops the indicator and rolls back a later page so it is requested again;
        // no message is shown.
        swipRefresh.setRefreshing(false);
        if (pageIndex > 1) {
            pageIndex--;
        }

    }

    /**
     * Gives the id of row 0, or -1 when the adapter has no rows.
     */
    public int getMaxId() {
        if (adapter.getItemCount()==0){
            return -1;
        }
        return adapter.getItem(0).getId();
    }
    /**
     * Marks every loaded entry read locally and redraws the list; the server is not called here.
     */
    public void refreshMarkread(){
        for(int i=0;i<adapter.getmDatas().size();i++){
            adapter.getItem(i).setMarkRead(true);
        }
        adapter.notifyDataSetChanged();
    }
}

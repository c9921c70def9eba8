/*
 * Lists the security warning log for the current home and shows the full details of an entry in a
 * dimmed popup when it is tapped. initView asks the presenter for a page of records, and the reply
 * comes back through onSuccess, which fills the adapter built in initData and switches between the
 * list and the empty view. Tapping a row marks it read on screen, sends a mark-read request for
 * that record's id, and opens the popup. Failures from the presenter are shown as a toast.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityWarmLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.presenter.SecurityCenterPresenter;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AlarmItemForSecurityCenterFragment extends BaseMVPFragment<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    @BindView(R.id.view_empty)
    View viewEmpty;
    /**
     * Holds mDatas as its backing list; it is created in initData and must exist before onSuccess
     * runs, because onSuccess uses it directly.
     */
    private CommonRecyclerViewAdapter<SecurityWarmLogBean.DataBean> adapter;
    private List<SecurityWarmLogBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Filter sent with every log request; "all" asks for every warning type.
     */
    private String warningtype = "all";
    private int pageIndex = 0;
    /**
     * Each request asks for page pageIndex with up to 50 records.
     */
    private int pageSize = 50;
    public int deletePosition;
    private CommonPopupWindow commonPopupWindow;

    /**
     * Builds a new popup for one record each time, fills its text views from the bean, and shows
     * it centered over the list while dimming the rest of the screen.
     */
    private void setPopupWindow(SecurityWarmLogBean.DataBean dataBean) {
        commonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_alarm);
        commonPopupWindow.setClippingEnabled(false);
        View popView = commonPopupWindow.getMenuView();
        TextView tvAlarmtype = popView.findViewById(R.id.tv_alarmtype);
        TextView tvRoadnum = popView.findViewById(R.id.tv_roadnum);
        TextView tvDevicename = popView.findViewById(R.id.tv_devicename);
        TextView tvAlarmcontent = popView.findViewById(R.id.tv_alarmcontent);
        TextView tvDeviceroom = popView.findViewById(R.id.tv_deviceroom);
        TextView tvDeviceproject = popView.findViewById(R.id.tv_deviceproject);
        TextView tvAlarmtime = popView.findViewById(R.id.tv_alarmtime);
        TextView tvClose = popView.findViewById(R.id.tv_close);


        tvAlarmtype.setText(dataBean.getWarningType());
        tvRoadnum.setText(dataBean.getCircuitName());
        tvDevicename.setText(dataBean.getDevName());
        tvAlarmcontent.setText(dataBean.getWarningContent());
        tvDeviceroom.setText(dataBean.getRoomName());
        tvDeviceproject.setText(dataBean.getHomeName());
        try {
            // If the time cannot be parsed, the time view keeps whatever the layout gave it.
            tvAlarmtime.setText(TimeUtil.dealDateFormat(dataBean.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        commonPopupWindow.showAtLocation(lvListview, Gravity.CENTER, 0, 0);
        // 显示PopupWindow时，外部半透明
        backgroundAlpha(0.5f);
        // 关闭事件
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
    protected void initData() {
        adapter = new CommonRecyclerViewAdapter<SecurityWarmLogBean.DataBean>(getActivity(), mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, SecurityWarmLogBean.DataBean item, int position) {
                TextView tvState = holder.getView(R.id.tv_state);
                ImageView ivRead = holder.getView(R.id.iv_read);

                holder.setText(R.id.tv_warn, item.getWarningType());
                // With no circuit name only the device name is shown. Otherwise both are joined,
                // e.g. circuit "L1" and device "Meter" give "L1\t|\tMeter".
                if (TextUtils.isEmpty(item.getCircuitName())){
                    holder.setText(R.id.tv_device,item.getDevName());

                }else {
                    holder.setText(R.id.tv_device, item.getCircuitName()+"\t|\t" + item.getDevName());

                }
                try {
                    holder.setText(R.id.tv_contentdetail, TimeUtil.dealDateFormat(item.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // An unread record shows the marker icon. INVISIBLE is used rather than GONE, so
                // the row keeps its layout either way.
                if (item.isMarkRead()) {
                    ivRead.setVisibility(View.INVISIBLE);
                } else {
                    ivRead.setVisibility(View.VISIBLE);

                }
                // A type containing "报警" or "预警", such as "设备预警", gets the warning icon; every
                // other type gets the fault icon.
                if (item.getWarningType().contains("报警") || item.getWarningType().contains("预警")) {
                    holder.setImage(R.id.iv_picture, R.mipmap.security_warm);
                } else {
                    holder.setImage(R.id.iv_picture, R.mipmap.security_guzhang);
                }
            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_security_alarm;
            }

        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        lvListview.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The record is marked read locally and redrawn before the server call, so the
                // marker disappears without waiting for a reply.
                adapter.getItem(position).setMarkRead(true);
                adapter.notifyDataSetChanged();
                // The record's own id goes in the first argument and 0 in the second;
                // AlarmLogActivity uses the reverse form to clear everything up to a max id.
                myPresenter.setmarkread(adapter.getItem(position).getId(), 0);
                setPopupWindow(adapter.getItem(position));

            }
        });
    }


    @Override
    protected void initView() {
        // The first page is requested as soon as the view is set up, for the home in
        // ConstantData.HOOMID.
        myPresenter.securitywarningLog(ConstantData.HOOMID, warningtype, pageIndex, pageSize);
    }

    /**
     * Requests the same page again with the current filter and paging values, so the list can be
     * reloaded from outside.
     */
    public void getHttpData() {
        myPresenter.securitywarningLog(ConstantData.HOOMID, warningtype, pageIndex, pageSize);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.alarmitem_alarmfragment;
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
        // Logs the whole response serialized as JSON.
        Log.d("fbw", "onSuccess:" + GsonUtil.getString(obj));
        switch (requestCode) {
            case HttpConstants.CODE_SECURITYWARNINGLOG:
                SecurityWarmLogBean securityWarmLogBean = (SecurityWarmLogBean) obj;
                // The flag passed to refreshDatas depends only on whether this is the first page
                // (pageIndex 0).
                if (pageIndex == 0) {
                    adapter.refreshDatas(securityWarmLogBean.getData(), true);
                } else {
                    adapter.refreshDatas(securityWarmLogBean.getData(), false);

                }
                Log.d("fbw", "getItemCount:" + adapter.getItemCount());
                // The list and the empty view are toggled on the adapter's total count, not on the
                // size of this reply.
                if (adapter.getItemCount() == 0) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    lvListview.setVisibility(View.GONE);
                } else {
                    viewEmpty.setVisibility(View.GONE);
                    lvListview.setVisibility(View.VISIBLE);
                }
                break;

        }
    }


    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }
}

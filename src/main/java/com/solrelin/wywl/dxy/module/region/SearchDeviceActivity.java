/*
 * Searches the user's own devices locally, either by name or by device type, and shows the matches
 * in an ItemDevicesFragment. Two chip rows feed the same search button. History chips hold earlier
 * keywords from HistorySearchUtil, and type chips hold type names from the presenter's steps
 * response. The shared curSelectType flag tells onViewClick which filter a press uses. Name
 * searches match against ConstantData.myHomeDevices and record the keyword. Type searches collect
 * the categories under that type and keep devices in those categories. Neither kind of search
 * sends a request.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.bean.DeviceClassStep;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.HistorySearchUtil;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAdapter;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAsListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchDeviceActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete_search)
    ImageView ivDeleteSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.lt_search)
    LinearLayout ltSearch;
    MyFlowAdapter historyAdapter;
    /**
     * Shows the type chips. It is built over deviceTypeList and only reaches the screen when
     * onSuccess sets it on pinlei_flow.
     */
    MyFlowAdapter deviceTypeAdapter;
    List<String> historyList = new ArrayList<>();
    /**
     * The same instance deviceTypeAdapter holds, so onSuccess must clear and refill it rather than
     * reassign it.
     */
    List<String> deviceTypeList = new ArrayList<>();
    @BindView(R.id.flow)
    XXFlowAsListView flow;
    @BindView(R.id.pinlei_flow)
    XXFlowAsListView pinlei_flow;
    @BindView(R.id.device_list_framelayout)
    FrameLayout device_list_framelayout;
    @BindView(R.id.rt_history)
    RelativeLayout rtHistory;
    @BindView(R.id.rt_pinlei)
    LinearLayout rt_pinlei;

    private CommonAdapter<RegionAreaList.DataBean> adapter;
    private List<RegionAreaList.DataBean> mDatas = new ArrayList<>();
    ItemDevicesFragment itemDevicesFragment;
    /**
     * The last steps response, or null until it arrives; while it is null, a type-chip search
     * matches no device.
     */
    DeviceClassStep deviceClassStep;
    /**
     * Tags for the two chip kinds, passed to MyFlowAdapter for styling and copied into
     * curSelectType when a chip is tapped.
     */
    private static int HISTORYTYPE = 1;
    private static int DEVICETYPETYPE = 2;
    /**
     * Decides which filter the next search uses. A chip tap sets it for its own search and then
     * restores HISTORYTYPE, so a typed search matches by name.
     */
    private int curSelectType = HISTORYTYPE;


    private void addTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the plain search screen: an empty box makes the button close the
                // activity instead of searching.
                if (s != null && s.length() > 0) {
                    tvCancle.setText("搜索");
                    ivDeleteSearch.setVisibility(View.VISIBLE);
                } else {
                    tvCancle.setText("取消");
                    ivDeleteSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getCachSeach() {
        historyList = HistorySearchUtil.getInstance(getApplicationContext()).queryHistorySearchList();
        Collections.reverse(historyList);
        historyAdapter = new MyFlowAdapter(this, historyList, HISTORYTYPE);
        flow.setAdapter(historyAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_device_layout;
    }

    @Override
    protected void initView() {
        tvCancle.setOnClickListener(this);
        ivDeleteSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    /**
     * 清空历史记录
     */
    public void clearHistory() {
        flow.removeAllViews();
        historyList.clear();
        HistorySearchUtil.getInstance(getApplicationContext()).deleteAllHistorySearch();
    }

    @Override
    protected void initData() {
        // History chips are shown first. The fragment is added hidden, then the type chips are
        // requested; their adapter is created after the request starts.
        getCachSeach();
        addTextWatcher();
        initDeviceItemFragment();
        initDeviceTypeAdapter();


    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        HideKeyboard(etSearch);
        switch (v.getId()) {
            case R.id.iv_delete:
                clearHistory();
                break;
            case R.id.iv_delete_search:
                etSearch.setText("");
                tvCancle.setText("取消");
                ivDeleteSearch.setVisibility(View.GONE);
                rtHistory.setVisibility(View.VISIBLE);
                rt_pinlei.setVisibility(View.VISIBLE);
                device_list_framelayout.setVisibility(View.GONE);
                break;
            case R.id.tv_cancle:
                if (etSearch.getText().toString().length() > 0) {
                    rtHistory.setVisibility(View.GONE);
                    rt_pinlei.setVisibility(View.GONE);
                    device_list_framelayout.setVisibility(View.VISIBLE);
                    String str = etSearch.getText().toString();
                    List<String> searchList = new ArrayList<>();
                    // searchList is filled only when the text equals a type name exactly. Each
                    // matching type adds the category of every value in every sub. For example,
                    // type T with subs holding c1, c2 and c3 gives c1, c2, c3.
                    if (deviceClassStep != null) {
                        for (DeviceClassStep.DataBean data : deviceClassStep.getData()) {
                            if (data.getType().equals(str)) {
                                List<DeviceClassStep.DataBean.SubsBean> subs = data.getSubs();
                                if (subs != null && subs.size() != 0) {
                                    for (DeviceClassStep.DataBean.SubsBean item : subs) {
                                        List<StepBean> values = item.getValues();
                                        for (StepBean enity : values) {
                                            searchList.add(enity.getCategory());
                                        }
                                    }
                                }

                            }
                        }
                    }


                    // The device list is read from ConstantData.myHomeDevices and filtered here;
                    // it must already be loaded when a search runs.
                    List<DeviceDateBean> deviceList = ConstantData.myHomeDevices.getData();
                    List<DeviceDateBean> fragmentDeviceList = new ArrayList<>();


                    // Typed text and history chips keep devices whose name contains the text,
                    // matching case exactly as String.contains does, so "lamp" matches "desk lamp"
                    // but not "Lamp". Only this branch records the keyword into history.
                    if (curSelectType == HISTORYTYPE) {
                        for (DeviceDateBean item : deviceList) {
                            if (item.getDevName().contains(str)) {
                                fragmentDeviceList.add(item);
                            }
                        }
                        HistorySearchUtil.getInstance(getApplicationContext())
                                .putNewSearch(etSearch.getText().toString());
                        historyList.clear();
                        historyList.addAll(HistorySearchUtil.getInstance(getApplicationContext()).queryHistorySearchList());
                        //保存最新10条记录
                        if (historyList.size() > 10) {
                            HistorySearchUtil.getInstance(getApplicationContext()).deleteHistorySearch(historyList.get(0));
                            historyList.clear();
                            historyList.addAll(HistorySearchUtil.getInstance(getApplicationContext()).queryHistorySearchList());
                        }
                        Collections.reverse(historyList);
                        historyAdapter = new MyFlowAdapter(this, historyList, HISTORYTYPE);
                        flow.setAdapter(historyAdapter);

                    } else {
                        // A type chip keeps devices whose category appears in searchList. That
                        // list is built for every search but only used here.
                        for (DeviceDateBean item : deviceList) {
                            if (searchList.contains(item.getCategory())) {
                                fragmentDeviceList.add(item);
                            }
                        }
                    }


                    // The fragment's list is replaced by this result even when it is empty.
                    itemDevicesFragment.refreshDeviceList(fragmentDeviceList);


                } else {
                    finish();
                }
                break;
        }
    }


    @Override
    public void onSuccess(int type, Object o) {
        if (type == HttpConstants.CODE_DEVICESTEP) {
            deviceTypeList.clear();
            deviceClassStep = (DeviceClassStep) o;

            // Every type name except "智能网关" becomes a chip, in response order.
            if(deviceClassStep != null && deviceClassStep.getData() != null){
                for (int i = 0; i < deviceClassStep.getData().size(); i++) {
                    if(!deviceClassStep.getData().get(i).getType().equals("智能网关")){
                        deviceTypeList.add(deviceClassStep.getData().get(i).getType());
                    }
                }

                // The adapter is set again after the refill so the flow layout rebuilds its chips.
                // runOnUiThread runs this at once on the UI thread and posts it otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pinlei_flow.setAdapter(deviceTypeAdapter);
                    }
                });
            }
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

    @Override
    public void onfailed(int type, String msg) {

    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    class MyFlowAdapter extends XXFlowAdapter

    {
        private int type;

        public MyFlowAdapter(Context context, List list, int type) {
            super(context, list);
            this.type = type;
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_search_history;
        }

        @Override
        public Holder createHolder(View view) {
            return new MyHolder(view, type);
        }


        class MyHolder extends Holder {
            TextView tvItem;
            private int type;

            public MyHolder(View itemView, int type) {
                super(itemView);
                tvItem = (TextView) itemView.findViewById(R.id.tv);
                this.type = type;
            }

            @Override
            public void initView(int position) {
                // Type decides the chip look: history chips use a gray background set, and type
                // chips use the device-type set.
                if (type == HISTORYTYPE) {
                    tvItem.setBackgroundResource(R.drawable.cache_list_item_back);
                    tvItem.setTextColor(tvItem.getContext().getResources()
                            .getColor(R.color.text_gray6));
                } else {
                    tvItem.setBackgroundResource(R.drawable.cache_devcie_list_item_back);
                    tvItem.setTextColor(tvItem.getContext().getResources()
                            .getColor(R.color.device_type));
                }

                final String text = (String) mList.get(position);
                tvItem.setText(text);


                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // performClick runs onViewClick synchronously, so the flag covers exactly
                        // this one search and is reset before any later typed search.
                        curSelectType = type;
                        etSearch.setText(text);
                        tvCancle.performClick();
                        curSelectType = HISTORYTYPE;

                    }
                });
            }
        }
    }

    private void initDeviceTypeAdapter() {
        myPresenter.steps();
        deviceTypeAdapter = new MyFlowAdapter(this, deviceTypeList, DEVICETYPETYPE);
    }


    private void initDeviceItemFragment() {
        itemDevicesFragment = new ItemDevicesFragment();
        Bundle bundle = new Bundle();
        // Both arguments are -1 for this screen; the fragment's list is filled only through
        // refreshDeviceList.
        bundle.putInt("position", -1);
        bundle.putInt("roomId", -1);
        itemDevicesFragment.setArguments(bundle);
        FragmentTransaction trasation = this.getSupportFragmentManager().beginTransaction();
        trasation.add(R.id.device_list_framelayout, itemDevicesFragment);
        // commitAllowingStateLoss does not throw if state was already saved. The container stays
        // hidden until a search makes it visible.
        trasation.commitAllowingStateLoss();
        device_list_framelayout.setVisibility(View.GONE);
    }

}

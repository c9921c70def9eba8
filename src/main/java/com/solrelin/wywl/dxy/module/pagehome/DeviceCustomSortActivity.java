/*
 * Loads the current home's devices, sorts them by their natural order and numbers them 1 to n,
 * then shows them in a two-column grid whose items can be dragged to new places. Pressing Complete
 * reads the adapter's current order, maps each device id to its 1-based position and sends that
 * map to the presenter. A successful save stores a refresh flag and closes the screen. Cancel
 * closes the screen without saving.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;
import com.solrelin.wywl.dxy.view.dragview.ItemTouchHelperCallback;
import com.solrelin.wywl.dxy.view.dragview.OnStartDragListener;
import com.solrelin.wywl.dxy.view.dragview.StationDevieSortListAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备自定义排序
 */
public class DeviceCustomSortActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, OnStartDragListener {
    /**
     * Filled in by the generated view binding, so these must stay non-private.
     */
    @BindView(R.id.recycler_sort)
    RecyclerView recyclerSort;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Holds the sorted list from the last CODE_MYHOMESDEVES reply, which is also handed to the
     * adapter.
     */
    private List<DeviceDateBean> mStationList;
    private ItemTouchHelper mItemTouchHelper;
    private StationDevieSortListAdapter mAdapter;
    private GridLayoutManager gridlayoutmanager;
    private MyHomeDevices myHomeDevices;


    /**
     * Creates the adapter once, but the click listener is set again on each call.
     */
    private StationDevieSortListAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new StationDevieSortListAdapter(this, this, false);
        }
        mAdapter.setOnItemClickListener((rv, position, data) -> Log.d("click", "click item"));
        return mAdapter;
    }

    @Override
    protected void initData() {

        mAdapter = getAdapter();
        // Two columns, matching the span count of 2 given to the spacing decoration.
        gridlayoutmanager = new GridLayoutManager(this, 2);
        recyclerSort.setNestedScrollingEnabled(false);
        recyclerSort.setAdapter(mAdapter);
        recyclerSort.setLayoutManager(gridlayoutmanager);
        recyclerSort.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(9), 2, true));
        // The callback wraps the adapter, so drag gestures reorder the adapter's own data, and
        // that data is what Complete reads.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerSort);
        // Logs each move only; the order is read from the adapter when Complete is pressed.
        mAdapter.setOnNotifyItemMoved((src, target) -> {
            LogUtils.d("位置====" + src + "<---->" + target);
            LogUtils.d("当前数据位置=========" + JsonUtils.parseBeantojson(mAdapter.mDatas));
        });
        // Starts the device load; the list shows up only when onSuccess gets CODE_MYHOMESDEVES.
        myPresenter.myhomedevices(ConstantData.HOOMID);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("自定义排序");
        ViewUtils.setOnClickListeners(this, tvCancel, tvComplete);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_customsort;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                // Maps ids to 1-based positions in display order; e.g. ids 7, 3, 9 give
                // {"7":1,"3":2,"9":3}, and a repeated id keeps its last position.
                Map<String, Integer> map = new HashMap<>();
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    map.put(mAdapter.getItem(i).getId() + "", i + 1);
                }
                LogUtils.d("=========" + JsonUtils.parseBeantojson(map));
                myPresenter.setindex(ConstantData.HOOMID, null, JsonUtils.parseBeantojson(map));
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is closed in onSuccess and onfailed, not in hideLoading.
        showLoaddialog();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        hideLoaddialog();
        switch (requestCode) {
            case HttpConstants.CODE_MYHOMESDEVES:
                myHomeDevices = GsonUtil.getBean((String) result, MyHomeDevices.class);
                mStationList = myHomeDevices.getData();
                // Needs DeviceDateBean to be Comparable; the renumbering that follows makes
                // indexIds 1..n with no gaps, whatever the server sent.
                Collections.sort(mStationList);
                for (int i = 0; i < mStationList.size(); i++) {
                    mStationList.get(i).setIndexId(i + 1);
                }
                mAdapter.setDataList(mStationList);
                mAdapter.notifyDataSetChanged();
                break;
            case HttpConstants.CODE_SETINDEX:
                // Stores a marker under "refresh" in shared preferences before the screen closes.
                SPutils.put("refresh", "refresh");//刷新
                UIUtils.showToast("保存成功");
                finish();
                break;

        }
    }

    @Override
    public void onfailed(int requsetCode, String result) {
        hideLoaddialog();
        // The server's failure text is shown as is and the screen stays open.
        UIUtils.showToast(result);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        LogUtils.d("拖拽了");
        // Called by the adapter when a drag starts on an item, and hands that item to the touch
        // helper.
        mItemTouchHelper.startDrag(viewHolder);
    }
}

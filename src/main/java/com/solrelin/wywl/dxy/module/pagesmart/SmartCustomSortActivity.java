/*
 * Screen for reordering the home's scenes or linkages by dragging. The "type" extra picks which
 * list the presenter loads: 0 loads scenes and any other value loads linkages. onSuccess sorts the
 * returned items, numbers them from 1 and hands them to the drag-enabled adapter. An
 * ItemTouchHelper built on the same adapter moves rows, and onStartDrag lets the adapter begin a
 * drag from a row. Pressing complete turns the adapter's current order into an id-to-position map
 * and sends it through setindex. When that save succeeds, the screen returns RESULT_OK and closes.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.LinksBean;
import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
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
import com.solrelin.wywl.dxy.view.dragview.StationSmartSortListAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartCustomSortActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, OnStartDragListener {

    @BindView(R.id.recycler_sort)
    RecyclerView recyclerSort;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private StationSmartSortListAdapter mAdapter;
    private List<SmartItemDataBean> mStationList;
    private ItemTouchHelper mItemTouchHelper;
    private LinearLayoutManager linearLayout;
    /**
     * Read from the "type" extra in initData. 0 selects scene sorting and any other value selects
     * linkage sorting, both for the load and for the sort type sent on save.
     */
    private int SortType;

    /**
     * Creates the adapter only once and passes this activity as its drag listener. The click
     * listener only logs, and it is set again on every call.
     */
    private StationSmartSortListAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new StationSmartSortListAdapter(this, this, false);
        }
        mAdapter.setOnItemClickListener((view, position, device) -> Log.d("click", "click item"));
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_customsort;
    }

    @Override
    protected void initData() {

        mAdapter = getAdapter();
        // 设置列表
        linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSort.setNestedScrollingEnabled(false);
        recyclerSort.setAdapter(mAdapter);
        recyclerSort.setLayoutManager(linearLayout);
        recyclerSort.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(9), LinearLayoutManager.VERTICAL, true));

        // 设置拖拽
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerSort);
        // Only logs each move and the adapter's data afterwards. The complete button reads the new
        // order back from the adapter item by item.
        mAdapter.setOnNotifyItemMoved((fromPosition, toPosition) -> {
            LogUtils.d("位置====" + fromPosition + "<---->" + toPosition);
            LogUtils.d("当前数据位置=========" + JsonUtils.parseBeantojson(mAdapter.mDatas));
        });
        SortType = getIntent().getIntExtra("type", 0);
        //判断是什么类型的排序，0代表自定义情景排序，1代表自定义联动排序
        if (SortType == 0) {
            myPresenter.scenes(ConstantData.HOOMID);
        } else {
            myPresenter.linkages(ConstantData.HOOMID);
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("自定义排序");
        ViewUtils.setOnClickListeners(this, tvCancel, tvComplete);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            //取消排序
            case R.id.tv_cancel:
                finish();
                break;
            //完成排序提交数据
            case R.id.tv_complete:
                // Maps each item's id, as a string, to its 1-based position in the adapter's
                // current order. For rows with ids 7, 3 and 9 from top to bottom, the JSON is
                // {"7":1,"3":2,"9":3}. If an id appears twice, only its last position is kept.
                Map<String, Integer> mapLists = new HashMap<>();
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    SmartItemDataBean mDatas = mAdapter.getItem(i);
                    mapLists.put("" + mDatas.getId(), i + 1);
                }
                LogUtils.d("=========" + JsonUtils.parseBeantojson(mapLists));
                // The sort type string follows SortType the same way as the load in initData:
                // "scene" for 0 and "linkage" for anything else.
                String sortType="scene";
                if (SortType == 0) {
                    sortType="scene";
                } else {
                    sortType="linkage";
                }
                myPresenter.setindex(ConstantData.HOOMID,sortType,JsonUtils.parseBeantojson(mapLists));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        LogUtils.d("拖拽了");
        mItemTouchHelper.startDrag(viewHolder);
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

    }

    /**
     * Dismisses the dialog first in every case, because hideLoading does nothing here.
     */
    @Override
    public void onSuccess(int result, Object o) {
        hideLoaddialog();
        if (result == HttpConstants.CODE_SCENSE) {
            SceneBean mSceneBean = (SceneBean) o;
            mStationList = mSceneBean.getData();
            // Orders the loaded items by their own comparison, then renumbers order as 1..n so
            // that it matches the list position before any drag.
            Collections.sort(mStationList);
            for (int i = 0; i < mStationList.size(); i++) {
                mStationList.get(i).setOrder(i + 1);
            }
            mAdapter.setDataList(mStationList);
            mAdapter.notifyDataSetChanged();
        } else if (result == HttpConstants.CODE_LINKES) {
            LinksBean mLinksBean = (LinksBean) o;
            mStationList = mLinksBean.getData();
            Collections.sort(mStationList);
            for (int i = 0; i < mStationList.size(); i++) {
                mStationList.get(i).setOrder(i + 1);
            }
            mAdapter.setDataList(mStationList);
            mAdapter.notifyDataSetChanged();
        } else if (result == HttpConstants.CODE_SETINDEX) {
            setResult(RESULT_OK);
            UIUtils.showToast("保存成功");
            finish();
        }
    }

    @Override
    public void onfailed(int result, String e) {
        hideLoaddialog();
        UIUtils.showToast(e);
    }
}

/*
 * Shows a vertical, drag-sortable RecyclerView of three sample entries. onCreate must run initView
 * before setUpList, because setStationData hands the list to the adapter created there. The
 * adapter receives this activity as OnStartDragListener and calls onStartDrag, which starts the
 * ItemTouchHelper drag by hand. This is needed because ItemTouchHelperCallback turns long-press
 * dragging off. A first Back press while the adapter is in drag mode only leaves that mode.
 */
package com.solrelin.wywl.dxy.view.dragview;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SLActionsBean;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DragListViewActivity extends Activity implements OnStartDragListener {




  private RecyclerView mMyStationList;
  private StationListAdapter mAdapter;
  private List<SLActionsBean> mStationList = new ArrayList<>();
  private ItemTouchHelper mItemTouchHelper;
  LinearLayoutManager layoutManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_drag_list_view);
    initView();
    setUpList();
  }

  private void falseData() {
    SLActionsBean bean = new SLActionsBean();
    bean.setTitle("国际会议中心");
    bean.setSubtitle("76");
    mStationList.add(bean);
    SLActionsBean bean1 = new SLActionsBean();
    bean1.setTitle("友好广场");
    bean1.setSubtitle("77");
    mStationList.add(bean1);
    SLActionsBean bean2 = new SLActionsBean();
    bean2.setTitle("儿童医院");
    bean2.setSubtitle("78");
    mStationList.add(bean2);
  }



  /**
   * Creates the adapter once, but registers the click listener again on every call.
   */
  private StationListAdapter getAdapter() {
    if (mAdapter == null) {
      mAdapter = new StationListAdapter(this, this, false);
    }
   mAdapter.setOnItemClickListener((view, position, item) -> {
      Log.d("click", "click item");
    });
    return mAdapter;
  }


  private void initView() {
    mAdapter = getAdapter();
    mMyStationList = (RecyclerView) findViewById(R.id.my_station_list);
    layoutManager = new LinearLayoutManager(this);
    mMyStationList.setNestedScrollingEnabled(false);
    mMyStationList.setAdapter(mAdapter);
    mMyStationList.setLayoutManager(layoutManager);

    // The callback reports each drag move to the adapter through
    // ItemTouchHelperAdapter.onItemMove.
    ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter);
    mItemTouchHelper = new ItemTouchHelper(callback);
    mItemTouchHelper.attachToRecyclerView(mMyStationList);

  }

  private void setStationData(List<SLActionsBean> stationList) {
    mStationList = stationList;
    mAdapter.setDataList(stationList);
    mAdapter.notifyDataSetChanged();
  }


  private void setUpList() {
    falseData();
    setStationData(mStationList);
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    mItemTouchHelper.startDrag(viewHolder);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the initial key-down counts, not auto-repeats; returning without calling super keeps
    // the activity open for this press.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      if (mAdapter.showDrag) {
        mAdapter.showDrag = false;
        mAdapter.notifyDataSetChanged();
        LogUtils.d("mStationList==" + mAdapter.mDatas.size());
        return false;
      }
    }
    return super.onKeyDown(keyCode, event);

  }
}

/*
 * Base for the gateway bind and unbind screens. init reads the gateway number, category and a JSON
 * list of devices from the intent, and wraps each device in a checkable bean. initView shows these
 * in a two-column grid, where a tap on an item toggles its check. Subclasses call
 * sendHandlerRequest to post the checked devices with a request type, and call removeItems after
 * success. The adapter and this class share one list, so changes to it only show after a notify.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MeshManagerAdapter;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.CheckDeviceDateBean;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.HandlerMeshGatewayBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.util.ArrayList;
import java.util.List;

public abstract class MeshGatewayManagerActivity extends BaseActivity {
  public static final String MESH_DATA = "meshData";
  public static final String MESH_GATEWAY_CATEGORY = "MESH_GATEWAY_CATEGORY";
  public static final String MESH_GATEWAY_NO = "MESH_GATEWAY_NO";

  /**
   * The same list instance is handed to the adapter, so removals here change what the grid shows
   * once it is notified.
   */
  private ArrayList<CheckDeviceDateBean> mData = new ArrayList<>();
  private MeshManagerAdapter mAdapter;

  protected String gatewayNo;
  protected String gatewayCategory;

  @Override
  public void init() {
    super.init();
    String meshData = getIntent().getStringExtra(MESH_DATA);
    gatewayNo = getIntent().getStringExtra(MESH_GATEWAY_NO);
    gatewayCategory = getIntent().getStringExtra(MESH_GATEWAY_CATEGORY);
    // With no JSON the list stays empty, but the gateway number and category are still read.
    if (TextUtils.isEmpty(meshData)) {
      return;
    }

    // The TypeToken keeps the list's element type at runtime so the parser can build
    // DeviceDateBean objects.
    List<DeviceDateBean> dateBeans = JsonUtils.parseJsonToList(meshData, new TypeToken<List<DeviceDateBean>>() {
    }.getType());
    if (dateBeans == null || dateBeans.isEmpty()) {
      return;
    }

    for (DeviceDateBean dateBean : dateBeans) {
      mData.add(new CheckDeviceDateBean(dateBean));
    }
  }

  @Override
  protected void initView() {
    titleBar.titleMiddle.setText(R.string.bluetooth_dev);

    RecyclerView recyclerView = findViewById(R.id.meshGatewayChildList);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    // The spacing is 10 dp, converted to pixels, across 2 columns to match the grid.
    recyclerView.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));
    mAdapter = new MeshManagerAdapter(mData, this);
    // Only taps on the item container toggle the check; notifyItemChanged redraws just that cell.
    mAdapter.setOnChildClickListener((parent, view, position) -> {
      if (view.getId() == R.id.item_mesh_device_container) {
        CheckDeviceDateBean data = mAdapter.getItemData(position);
        data.setCheck(!data.isCheck());
        mAdapter.notifyItemChanged(position);
      }
    });
    recyclerView.setAdapter(mAdapter);
  }

  /**
   * Returns a new list in grid order each time, so callers may change it without touching mData.
   */
  protected List<CheckDeviceDateBean> getCheckedItems() {
    ArrayList<CheckDeviceDateBean> dateBeans = new ArrayList<>();
    for (CheckDeviceDateBean datum : mData) {
      if (datum.isCheck()) {
        dateBeans.add(datum);
      }
    }
    return dateBeans;
  }

  protected void sendHandlerRequest(String type, MyCallback<CommonBean> callback) {
    List<CheckDeviceDateBean> checkDeviceDateBean = getCheckedItems();
    // With nothing checked, no request is sent, no dialog is shown and the callback is never
    // called.
    if (checkDeviceDateBean == null || checkDeviceDateBean.isEmpty()) {
      UIUtils.showToast("请选择子设备");
      return;
    }
    HandlerMeshGatewayBean handlerMeshGatewayBean = new HandlerMeshGatewayBean();
    handlerMeshGatewayBean.setGatewayCategory(gatewayCategory);
    handlerMeshGatewayBean.setGatewayNo(gatewayNo);
    List<HandlerMeshGatewayBean.NodesBean> nodesBeans = new ArrayList<>();
    for (CheckDeviceDateBean checkDeviceDateBean1 : checkDeviceDateBean) {
      HandlerMeshGatewayBean.NodesBean nodesBean = new HandlerMeshGatewayBean.NodesBean();
      nodesBean.setMeshNodeCategory(checkDeviceDateBean1.deviceDateBean.getCategory());
      nodesBean.setMeshNodeDevNo(checkDeviceDateBean1.deviceDateBean.getDevNo());
      nodesBeans.add(nodesBean);
    }
    handlerMeshGatewayBean.setNodes(nodesBeans);

    // The dialog is shown before enqueueing; subclasses hide it in their callback's onComplete.
    showLoaddialog();
    RetrofitManager.getInstance().handlerMeshGateway(ConstantData.HOOMID, type,
            PostBody.toBody(JsonUtils.parseBeantojson(handlerMeshGatewayBean))).enqueue(callback);
  }

  protected void removeItems(List<CheckDeviceDateBean> items) {
    // removeAll drops each element that equals one in items; the grid is then redrawn in full.
    mData.removeAll(items);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  protected void initData() {
  }
}

/*
 * Loads device categories from the server into a grid and hands the tapped one onward. initData
 * reads the devno and type extras, binds the adapter to an empty list and requests the categories;
 * onSuccess then reloads the adapter with the category list. Each tap passes devno together with
 * the chosen category's name and icon as devname and devimage.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceCategory;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows device categories in a grid. Choosing one starts the infrared add flow with the device
 * number, name and icon (or, opened for a result, returns them), then closes this screen.
 */
public class SelectDeviceTypeActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter> implements
    HomeDataContract.View {

  @BindView(R.id.gv_gridview)
  GridView gvGridview;
  private List<DeviceCategory.DataBean> mDatas;
  private CommonAdapter<DeviceCategory.DataBean> adapter;
  /**
   * Device number from the launch intent, forwarded unchanged with every choice.
   */
  private String devno;
  private int classType;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_homepage_selectdevtype;
  }

  @Override
  protected void initData() {
    devno = getIntent().getStringExtra("devno");
    classType=getIntent().getIntExtra("type",0);
    mDatas=new ArrayList<>();
    // The adapter is attached before the request so the grid exists, empty, until the response
    // arrives.
    initAdapter();
    myPresenter.devicecategory();

  }
  private void initAdapter() {
    adapter = new CommonAdapter<DeviceCategory.DataBean>(this,mDatas,R.layout.item_select_devicetype)
    {
      @Override
      public void convert(ViewHolder holder, DeviceCategory.DataBean item, int position) {
        // Each cell shows the category icon loaded from its URL and the category name.
        holder.setImageByUrl(R.id.iv_image,item.getIcon());
        holder.setText(R.id.tv_name,item.getName());

      }
    };
    gvGridview.setAdapter(adapter);
    gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //进入添加红外流程
        Intent intent=new Intent(SelectDeviceTypeActivity.this, AddInfraredActivity.class);
        intent.putExtra("devno",devno);
        intent.putExtra("devname",adapter.getItem(position).getName());
        intent.putExtra("devimage",adapter.getItem(position).getIcon());

        // Opened for a result (the add screen's device type row), the pick goes back to it.
        if (getCallingActivity() != null) {
          // The same intent serves as the result; its extras are what the caller receives.
          setResult(RESULT_OK, intent);
        } else {
          UIUtils.startActivity(intent);
        }
        // Both branches finish, so this screen never stays beneath the add flow or the caller.
        finish();
      }
    });
  }

  @Override
  protected void initView() {
    titleBar.titleMiddle.setText("选择类型");


  }

  @Override
  public void onSuccess(int taskId, Object entity) {
    // Only the device category response is handled; its list is passed to reloadListView.
    if (taskId==HttpConstants.CODE_DEVICECATEGORY){
      DeviceCategory deviceCategory= (DeviceCategory) entity;
      adapter.reloadListView(deviceCategory.getData(),true);
    }
  }

  @Override
  public void onfailed(int requestCode, String errorMsg) {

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
  public HomeDataPresenter initPresenter() {
    return new HomeDataPresenter(this);
  }
}

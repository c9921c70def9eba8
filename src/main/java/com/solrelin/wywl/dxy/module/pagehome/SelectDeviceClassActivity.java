/*
 * Lets the user pick a device class from a two-level list loaded from the server. initData reads
 * the icon, category and protoInfo extras and asks the presenter for the product type icons of
 * that category and model. onSuccess replaces parentList with the response, builds the adapter and
 * shows either the list or an empty view; a failure shows the empty view. Choosing a child returns
 * RESULT_OK with that child's icon and a group-child tag, then closes.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MyExpandDeviceClassAdapter;
import com.solrelin.wywl.dxy.bean.SelectDeviceClassBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceClassActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter>
    implements HomeDataContract.View{

  @BindView(R.id.expandableLv)
  ExpandableListView expandableListView;
  @BindView(R.id.rt_container)
  RelativeLayout rtContainer;
  /**
   * Switches the rt_container area between the data view and the empty view.
   */
  private VaryViewHelper varyViewHelper;
  private List<SelectDeviceClassBean.DataBean> parentList;
  private MyExpandDeviceClassAdapter adapter;
  private String icon ;//设备图标
  private String category ;//设备分类
  private String protoInfo ;//设备机型

  @Override
  protected int getLayoutId() {
    return R.layout.activity_homepage_adddevices;
  }

  @Override
  protected void initData() {
    icon = getIntent().getStringExtra("icon");
    category = getIntent().getStringExtra("category");
    protoInfo = getIntent().getStringExtra("protoInfo");
    parentList = new ArrayList<>();
    myPresenter.productsTypeicons(category,protoInfo);
    varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this,rtContainer,null);

  }
  private void initAdapter() {
    // A new adapter is built for each successful response around the current parentList; the
    // launch icon is passed in as well.
    adapter = new MyExpandDeviceClassAdapter(this,parentList,icon);
    expandableListView.setAdapter(adapter);
    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
          int childPosition, long id) {
        // Positions come from the list view and index parentList, the same list the adapter was
        // built on. The tag joins group and child labels with a dash, e.g. group Light and child
        // Lamp give Light-Lamp.
        icon=parentList.get(groupPosition).getChildren().get(childPosition).getIcon();
        String devTag= parentList.get(groupPosition).getLabel()+"-"+parentList.get(groupPosition).getChildren().get(childPosition).getLabel();
        adapter.notifySelect(icon);
        Intent intent=new Intent();
        intent.putExtra("icon",icon);
        intent.putExtra("devTag",devTag);
        // setResult precedes finish so the caller receives the icon and tag.
        setResult(RESULT_OK,intent);
        finish();

        return false;
      }
    });
    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;//false打开选项 true关闭选项

      }
    });
  }
  @Override
  protected void initView() {
    titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.selectdeviceclass));
  }

  @Override
  public void onSuccess(int taskId, Object entity) {
    if (taskId==HttpConstants.CODE_PRODUCTSTYPEICONS){
      // Only the product type icons response is handled; other task ids are ignored.
      parentList = ((SelectDeviceClassBean)entity).getData();
      initAdapter();
      if(parentList.size()==0){
        varyViewHelper.showEmptyView();
      }else {
        varyViewHelper.showDataView();
      }

    }
  }

  @Override
  public void onfailed(int requestCode, String errorMsg) {
    varyViewHelper.showEmptyView();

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

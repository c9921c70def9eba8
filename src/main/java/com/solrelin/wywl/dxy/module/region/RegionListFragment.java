/*
 * Lists the child regions of one area and lets the user add, edit or delete them. The area id
 * given to the constructor drives every request. onResume asks the presenter for the children,
 * onSuccess loads them into the adapter, and after a confirmed delete it requests the list again
 * to refresh. Each row's edit icon opens AddregionActivity with the row's id, parent id and name.
 * Its delete icon looks up the row's counts in the host RegionSetActivity's cached list before
 * confirming. The add button opens AddregionActivity with only this area's id.
 */
package com.solrelin.wywl.dxy.module.region;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.bean.region.RegionList;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.SignTitleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check against fragments with non-default constructors, because the area is
 * passed in through the constructor.
 */
@SuppressLint("ValidFragment")
public class RegionListFragment extends BaseMVPFragment<RegionContract.View, RegionPresenter> implements RegionContract.View {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private int areaid;
    private String areaname;
    /**
     * Starts empty and is handed to the adapter as its initial data.
     */
    private List<RegionList.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<RegionList.DataBean> adapter;

    public RegionListFragment(int areaid, String areaname) {
        this.areaid = areaid;
        this.areaname = areaname;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listview_withadd;
    }

    @Override
    protected void initData() {
        super.initData();

        // The adapter must exist before a CODE_AREAGET reply reaches onSuccess, because that reply
        // calls reloadListView on it.
        initAdapter();

    }

    private void initAdapter() {
        adapter = new CommonAdapter<RegionList.DataBean>(getContext(), mDatas, R.layout.item_regionlist) {
            @Override
            public void convert(ViewHolder holder, RegionList.DataBean regionList, int position) {
                holder.setText(R.id.tv_name, regionList.getName());
                ImageView editView = holder.getView(R.id.iv_editor);
                ImageView delete = holder.getView(R.id.iv_delete);

                editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(RegionListFragment.this.getContext(), AddregionActivity.class);
                        // Values are read through adapter.getItem(position), so they come from the
                        // adapter's data at click time.
                        intent.putExtra("areaid", adapter.getItem(position).getId());
                        intent.putExtra("type",1);
                        intent.putExtra("pid",adapter.getItem(position).getParentId());
                        intent.putExtra("areaName",adapter.getItem(position).getName());
                        UIUtils.startActivity(intent);
                    }
                });

                delete.setOnClickListener(new View.OnClickListener() {
                    // Each bound row gets its own listener, which holds its dialogs so that their
                    // buttons can dismiss them.
                    private SignDialog signDialog;
                    private SignTitleDialog signTitleDialog;

                    @Override
                    public void onClick(View view) {
                        // The cast requires this fragment to be hosted by RegionSetActivity. The
                        // lookup uses typeNum 1, and it returns null when that activity's list has
                        // not loaded yet or has no matching entry.
                        RegionAreaList.DataBean dataBean= ((RegionSetActivity)RegionListFragment.this.getActivity()).getDataBean(regionList.getId(),1);
                        if(dataBean==null){
                            ToastUtils.showShort("数据异常");
                            return;
                        }

                        // A row can be deleted only when both counts are 0. For example,
                        // projectCount 1 with devCount 0 shows the refusal dialog instead.
                        if(dataBean.getProjectCount()==0&&dataBean.getDevCount()==0){
                            //可以删除
                          //二次确认
                            signDialog=new SignDialog.Builder(RegionListFragment.this.getContext()).setContentText("请确认是否删除该区域?")
                                    .setLeftOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                          signDialog.dismiss();
                                        }
                                    })
                                    .setRightOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                                // The bean's id equals regionList.getId() because of
                                                // the lookup. The refresh follows in onSuccess once
                                                // the delete succeeds.
                                                myPresenter.areaDelete(dataBean.getId());
                                                signDialog.dismiss();
                                        }
                                    })
                                    .create();
                            signDialog.show();
                        }else{
                            //不能删除
                            signTitleDialog=new SignTitleDialog.Builder(RegionListFragment.this.getContext()).setTitleText("无法删除该区域")
                                    .setContentText("请先删除或移出该区域下的项目再重新尝试")
                                    .setLeftOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            signTitleDialog.dismiss();
                                        }
                                    }).setOneButtonShow()
                                    .setMiddleText("确认")
                                    .setMiddleOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            signTitleDialog.dismiss();
                                        }
                                    }).create();
                            signTitleDialog.show();
                        }

                    }
                });


            }
        };
        // All row clicks go through the icon listeners set in convert; the list itself has no item
        // click handler.
        lvListview.setAdapter(adapter);

    }

    @Override
    protected void initView() {

        btConfirm.setText("+ 添加子区域");
        // The fragment is the listener, and its clicks are handled in onChildClick.
        btConfirm.setOnClickListener(this);

    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.bt_confirm:
                Intent intent = new Intent(getContext(), AddregionActivity.class);
                // Only this area's id is sent, unlike the row edit path, which also sends type,
                // pid and areaName.
                intent.putExtra("areaid", areaid);
                UIUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog comes from the base fragment and is closed in hideLoading.
        showLoaddialog();
    }

    @Override
    public void onSuccess(int code, Object o) {
        if(code== HttpConstants.CODE_AREAGET){
            //区域下的所有子区域
            RegionList regiondata = (RegionList) o;
             // Each CODE_AREAGET reply hands the server's child list to the adapter.
             adapter.reloadListView(regiondata.getData(), true);
        }else if(code==HttpConstants.CODE_AREADELETE){
            //删除成功
            UIUtils.showToast("删除成功");
            //刷新
            myPresenter.areaGet(areaid);
        }

    }

    @Override
    public void onfailed(int code, String msg) {
    // Failures of either request only show the message; the list is left as it was.
    UIUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    @Override
    public void onResume() {
        // Because the list is fetched on every resume, it also updates after returning from
        // AddregionActivity.
        super.onResume();
        //请求子区域列表
        myPresenter.areaGet(areaid);
    }
}

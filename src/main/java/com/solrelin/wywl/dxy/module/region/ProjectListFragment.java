/*
 * Lists the places that belong to one area and lets the user add, edit or delete them. The area id
 * and name come in through the constructor. On each onResume the fragment asks the presenter for
 * the area's list, and onSuccess reloads the adapter with the result. Add and edit both open
 * AddProjectActivity. Deletion first checks the place's device count through the host
 * RegionSetActivity, then asks for confirmation, calls the delete endpoint and requests the list
 * again on success.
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
import com.solrelin.wywl.dxy.bean.projects.ProjectHomes;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.SignTitleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is silenced because the fragment takes its area through constructor arguments
 * instead of a Bundle.
 */
@SuppressLint("ValidFragment")
public class ProjectListFragment extends BaseMVPFragment<RegionContract.View, RegionPresenter> implements RegionContract.View {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private CommonAdapter<ProjectHomes.DataBean> adapter;

    private List<ProjectHomes.DataBean> mDatas = new ArrayList<>();

    /**
     * This area id is used for the list request, the add screen and the reload after a delete.
     */
    private int areaid;
    /**
     * This name is only forwarded to AddProjectActivity, for both the add and the edit launch.
     */
    private String areaname;

    public ProjectListFragment(int areaid, String areaname) {
        super();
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
        // onSuccess reloads the adapter, so the adapter must be created here.
        initAdapter();
    }

    @Override
    protected void initView() {
        btConfirm.setText("+ 添加场所");
        btConfirm.setOnClickListener(this);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);

        switch (v.getId()){
            case R.id.bt_confirm:
                // The add launch carries only the area id and name, with no type or data extra.
                Intent intent = new Intent(getContext(), AddProjectActivity.class);
                intent.putExtra("areaid",areaid);
                intent.putExtra("areaname",areaname);
                UIUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(int type, Object data) {
        switch (type){
            // Responses with any other type code are ignored.
            case HttpConstants.CODE_HOMESLISTBYAREAID:
                ProjectHomes projectHomes = (ProjectHomes) data;
                adapter.reloadListView(projectHomes.getData(), true);
                break;
        }
    }

    @Override
    public void onfailed(int errorid, String str) {
        UIUtils.showToast(str);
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
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list refreshes when the user returns from
        // AddProjectActivity.
        myPresenter.homesListbyAreaid(areaid);
    }

    /**
     * Shows the loading dialog here, and onComplete hides it. On success the fragment requests the
     * area list again, so the deleted row disappears.
     */
    private void deleteHome(int id){
        showLoading();
        RetrofitManager.getInstance().deletehome(id).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                UIUtils.showToast("删除成功");
                myPresenter.homesListbyAreaid(areaid);
            }

            @Override
            public void onComplete() {
                ProjectListFragment.this.hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ProjectHomes.DataBean>(getContext(),mDatas, R.layout.item_regionlist) {
            @Override
            public void convert(ViewHolder helper, ProjectHomes.DataBean item, int position) {

                helper.setText(R.id.tv_name, item.getHomename());
                ImageView iv_editor = (ImageView) helper.getView(R.id.iv_editor);
                ImageView iv_delete = (ImageView) helper.getView(R.id.iv_delete);
                iv_editor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ProjectListFragment.this.getContext(), AddProjectActivity.class);
                        // Type 1 and the item serialized as JSON under "data" set this launch
                        // apart from the add launch, which sends neither extra. The area id is not
                        // sent here.
                        intent.putExtra("type",1);
                        intent.putExtra("areaname",areaname);
                        intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                        UIUtils.startActivity(intent);
                    }
                });

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    // The dialogs are kept as fields so the nested button listeners can dismiss
                    // the dialog they belong to.
                    private SignDialog signDialog;
                    private SignTitleDialog signTitleDialog;
                    @Override
                    public void onClick(View v) {
                        // The host must be a RegionSetActivity, otherwise the cast throws. The
                        // place is looked up by its getId value with 2 as the second argument, and
                        // a null result stops the delete with a toast.
                        RegionAreaList.DataBean dataBean = ((RegionSetActivity) ProjectListFragment.this.getActivity()).getDataBean(item.getId(), 2);
                        if(dataBean == null){
                            ToastUtils.showShort("数据异常");
                            return;
                        }
                        // A place that still has devices is not deleted. A one-button notice is
                        // shown instead, and no request is sent.
                        if(dataBean.getDevCount() != 0){
                            signTitleDialog = new SignTitleDialog.Builder(ProjectListFragment.this.getContext())
                                    .setTitleText("无法删除该项目")
                                    .setContentText("请先删除或移出该项目下的设备再重新尝试")
                                    .setLeftOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            signTitleDialog.dismiss();
                                        }
                                    })
                                    .setOneButtonShow()
                                    .setMiddleText("确认")
                                    .setMiddleOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            signTitleDialog.dismiss();
                                        }
                                    })
                                    .create();
                            signTitleDialog.show();
                            return;
                        }

                        // With zero devices the user must confirm, and only the right button calls
                        // deleteHome.
                        signDialog =new SignDialog.Builder(ProjectListFragment.this.getContext())
                                .setContentText("请确认是否删除该项目?")
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                    }
                                })
                                .setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                        // The delete request is keyed by the item's home id.
                                        deleteHome(adapter.getItem(position).getHomeId());
                                    }
                                })
                                .create();
                        signDialog.show();
                    }
                });
            }
        };

        // Attaching the adapter here lets reloadListView update the visible list.
        lvListview.setAdapter(adapter);
    }
}

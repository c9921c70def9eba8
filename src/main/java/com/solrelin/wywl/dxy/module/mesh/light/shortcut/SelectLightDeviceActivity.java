/*
 * Icon picker for a single shortcut key: it shows a three-column grid of icons and returns the
 * chosen one to the caller. The selection starts from the caller's "icon" extra. The presenter is
 * asked for product type icons, and the grid is filled from the lights group, with a default entry
 * carrying the caller's "defaulticon" placed first. Tapping an item moves the selection, and the
 * complete button returns it as the "icon" extra with RESULT_OK.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.SelectDeviceClassBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.MeshGateWayContract;
import com.solrelin.wywl.dxy.mvp.presenter.MeshGateWayPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.util.ArrayList;
import java.util.List;

public class SelectLightDeviceActivity  extends BaseMVPActivity<MeshGateWayContract.View, MeshGateWayPresenter>
        implements MeshGateWayContract.View{
    private Context context;
    /**
     * The icon currently highlighted. It starts as the caller's icon and is the value returned.
     */
    private String selectIcon;
    /**
     * The panel's own icon, shown as the first, default choice.
     */
    private String defaulticon;
    private List<SelectDeviceClassBean.DataBean.ChildrenBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<SelectDeviceClassBean.DataBean.ChildrenBean> devicesAdapter;
    @BindView(R.id.rlv_device)
    RecyclerView rlvDevice;
    @BindView(R.id.bt_complete)
    Button btComplete;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shortcut_select_lightdevice;
    }

    @Override
    protected void initData() {
        // context must be set before initDeviceAdapter, which passes it to the adapter and the
        // layout manager.
        context = this;
        defaulticon = getIntent().getStringExtra("defaulticon");
        selectIcon = getIntent().getStringExtra("icon");
        initDeviceAdapter();
        // The grid stays empty until onSuccess fills mDatas from this request's response.
        myPresenter.productsTypeicons("E1","b8-1");
    }

    private void initDeviceAdapter() {
        devicesAdapter = new CommonRecyclerViewAdapter<SelectDeviceClassBean.DataBean.ChildrenBean>(context, mDatas) {
            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_select_lightdevice;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, SelectDeviceClassBean.DataBean.ChildrenBean itemBean, int position) {
                //找控件
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                RelativeLayout rtbg = (RelativeLayout) holder.getView(R.id.rtbg);
                // Items are matched by icon string. If the default icon equals a listed icon, both
                // tiles appear selected.
                if (itemBean.getIcon().equals(selectIcon)) {
                    ivSelect.setVisibility(View.VISIBLE);
                    rtbg.setBackgroundResource(R.drawable.bgthem_oval_5);
                } else {
                    ivSelect.setVisibility(View.GONE);
                    rtbg.setBackgroundResource(R.drawable.bgbgray_oval_5);
                }
                //设置数据
                holder.setImage(R.id.iv_image,itemBean.getIcon());
                holder.setText(R.id.tv_name,itemBean.getLabel());
            }
        };
        devicesAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every item is redrawn so the old highlight clears and the new one shows.
                selectIcon = devicesAdapter.getItem(position).getIcon();
                devicesAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rlvDevice.setLayoutManager(gridLayoutManager);
        rlvDevice.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(16), 3, true));
        rlvDevice.setAdapter(devicesAdapter);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择设备");
        btComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // If the user never taps an item, the icon received on entry is returned unchanged.
        if (v.getId() == R.id.bt_complete) {
            Intent intent = new Intent();
            intent.putExtra("icon",selectIcon);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onSuccess(int type, Object result) {
        // Only the icon request's response is handled; other types are ignored.
        if (type == HttpConstants.CODE_PRODUCTSTYPEICONS){
            SelectDeviceClassBean selectDeviceClassBean = (SelectDeviceClassBean) result;
            for (int i=0; i<selectDeviceClassBean.getData().size(); i++){
                // Uses the first group with the lights label and breaks, so the default entry is
                // added once, ahead of that group's children. If no group matches, the grid stays
                // empty.
                if (selectDeviceClassBean.getData().get(i).getLabel().equals("灯光")){
                    //添加默认
                    SelectDeviceClassBean.DataBean.ChildrenBean defaultselectclass = new SelectDeviceClassBean.DataBean.ChildrenBean();
                    defaultselectclass.setIcon(defaulticon);
                    defaultselectclass.setLabel("默认");
                    mDatas.add(defaultselectclass);
                    mDatas.addAll(selectDeviceClassBean.getData().get(i).getChildren());
                    devicesAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onfailed(int type, String e) {
        UIUtils.showToast(e);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public MeshGateWayPresenter initPresenter() {
        return new MeshGateWayPresenter(this);
    }
}

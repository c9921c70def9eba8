/*
 * Lists the home's electric boxes, each with a nested list of its circuits, and lets the user
 * choose which circuits count toward statistics before saving the choice. initData asks the
 * presenter for the box list and builds the outer adapter over mDatas; the reply arrives in
 * onSuccess, which reloads the adapter and switches between the empty and data views. The box
 * checked flag and each circuit's enableStatistics flag on the beans in mDatas hold the selection;
 * the click handlers change them and call notifyDataSetChanged to redraw. Save collects every
 * enabled circuit id into JSON, and a successful save closes the screen.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitListBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkElectricRoadActivity extends BaseMVPActivity<ElectricBoxContract.View,ElectricBoxPresenter> implements ElectricBoxContract.View {
    @BindView(R.id.lv_listview)
    ListView lvListview;
    /**
     * Created in initView over lvListview; onSuccess and onfailed switch it between the data view
     * and the empty view.
     */
    private VaryViewHelper varyViewHelper;
    private CommonAdapter<BoxListBean.DataBean> adapter;
    /**
     * Backing list handed to the outer adapter; the click handlers and the save read the selection
     * from these beans by row position.
     */
    private List<BoxListBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Last box list reply; it stays null until a box list loads, which is how onfailed decides
     * whether to show the empty view.
     */
    private BoxListBean boxListBean;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData() {
        // The reply comes back through onSuccess, which writes to adapter, so initAdapter must
        // have run before it arrives.
        myPresenter.boxlist(ConstantData.HOOMID);
        initAdapter();
    }
    private void initAdapter(){
        adapter = new CommonAdapter<BoxListBean.DataBean>(LinkElectricRoadActivity.this,mDatas,R.layout.item_device_linkelectricroad) {
            // These fields are overwritten each time a row is bound, so they only point at the
            // current row's views inside convert; the listeners work through mDatas and position
            // instead.
            private ImageView itemcheckView;
            private RelativeLayout rtParent;
            private CustomListview childListview;
            @Override
            public void convert(ViewHolder holder, BoxListBean.DataBean entity, int position) {
                // Shows the box name followed by its circuit count in brackets, for example a box
                // with 3 circuits shows as its name then "(3)".
                holder.setText(R.id.tv_nameroom,entity.getName()+"("+entity.getCircuitCount()+")");
                childListview = holder.getView(R.id.child_listview);
                itemcheckView = (ImageView) holder.getView(R.id.check_view);
                itemcheckView .setVisibility(View.VISIBLE);
                rtParent =  holder.getView(R.id.rt_parent);
                // The row icon follows the box's checked flag, which the two click handlers below
                // keep in step with its circuits.
                if(entity.isChecked()){
                    itemcheckView.setImageResource(R.mipmap.home_my_current);
                }else {
                    itemcheckView.setImageResource(R.mipmap.home_my_currentunselect);
                }
                childListview.setVisibility(View.VISIBLE);
                List<CircuitListBean> circuitsBeList = entity.getCircuitList();
                rtParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the box and copies the new value to each of its circuits, for
                        // example ticking an unticked box with 3 circuits enables all 3.
                        boolean ischecked = !mDatas.get(position).isChecked();
                        mDatas.get(position).setChecked(ischecked);
                        for (int j = 0; j <mDatas.get(position).getCircuitList().size() ; j++) {
                            mDatas.get(position).getCircuitList().get(j).setEnableStatistics(ischecked);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // A new inner adapter is built on each bind over this box's own circuit list, so
                // flag changes land directly on the beans in mDatas.
                childListview.setAdapter(new CommonAdapter<CircuitListBean>(LinkElectricRoadActivity.this,circuitsBeList,R.layout.item_linkeleroad) {
                    @Override
                    public void convert(ViewHolder holder, CircuitListBean entity, int position) {
                        holder.setText(R.id.tv_name,entity.getName());
                        // Type 0 is labelled as the main circuit (总路); any other type is labelled
                        // as a branch (分路).
                        if(entity.getType() == 0){
                            holder.setText(R.id.tv_content,"总路");
                        }else {
                            holder.setText(R.id.tv_content,"分路");
                        }

                        ImageView checkView = holder.getView(R.id.check_view);
                        if(entity.isEnableStatistics()){
                            checkView.setImageResource(R.mipmap.home_my_current);
                        }else {
                            checkView.setImageResource(R.mipmap.home_my_currentunselect);
                        }
                    }
                });
                childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int circuitPosition, long l) {
                        // Flips one circuit, then sets the box flag to that value and clears it if
                        // any circuit is still off; with circuits A on and B off, enabling B
                        // leaves the box checked, while disabling A unchecks it.
                        boolean ischecked = !mDatas.get(position).getCircuitList().get(circuitPosition).isEnableStatistics();
                        mDatas.get(position).getCircuitList().get(circuitPosition).setEnableStatistics(ischecked);
                        mDatas.get(position).setChecked(ischecked);
                        for (int j = 0; j <mDatas.get(position).getCircuitList().size() ; j++) {
                            boolean isputin = mDatas.get(position).getCircuitList().get(j).isEnableStatistics();
                            if(!isputin){
                                mDatas.get(position).setChecked(false);
                            }
                        }
                        // Redraws through the outer adapter, which rebinds every row and rebuilds
                        // the inner lists from the updated flags.
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
        lvListview.setAdapter(adapter);
    }
    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("线路设置");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // The helper shows the given text in place of the list when it switches to the empty view.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview,null);
        varyViewHelper.setUpText("请先添加设备");
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // The title's right button is the save action.
        if(v.getId() == R.id.title_right){
            Map<String,Object> map = new HashMap<>();
            List<Integer> listIntegers = new ArrayList<>();
            // Walks every box and every circuit; only enabled circuits add their id, so an all-off
            // selection sends an empty list.
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < mDatas.get(i).getCircuitList().size(); j++) {
                    if(mDatas.get(i).getCircuitList().get(j).isEnableStatistics()){
                        listIntegers.add(mDatas.get(i).getCircuitList().get(j).getId());
                    }
                }
            }
            map.put("homeId", ConstantData.HOOMID);
            map.put("circuitIdList", listIntegers);
            // Sends one JSON body holding homeId and circuitIdList; the CODE_SETSTATISTICS reply
            // is handled in onSuccess.
            myPresenter.setstatistics(JsonUtils.parseMapToJson(map));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_electricroad_linkdevice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(int requesttype, Object obj) {
        // Loads the boxes into the adapter, then picks the empty view when the reloaded adapter
        // has no rows.
        if(requesttype == HttpConstants.CODE_BOXLIST){
            boxListBean = (BoxListBean) obj;
            adapter.reloadListView(boxListBean.getData(),true);
            if(adapter.getCount() == 0){
                varyViewHelper.showEmptyView();
            }else {
                varyViewHelper.showDataView();
            }
        }else if(requesttype == HttpConstants.CODE_SETSTATISTICS){
            UIUtils.showToast("设置成功");
            finish();
        }
    }

    @Override
    public void onfailed(int requesttype, String msg) {
        UIUtils.showToast(msg);
        // A failure before the box list has loaded switches to the empty view; a failed save
        // keeps the loaded list. requesttype is the failure's code, not the request's.
        if(boxListBean == null){
            varyViewHelper.showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        // The presenter reports results back to this activity through onSuccess and onfailed.
        return new ElectricBoxPresenter(this);
    }

}

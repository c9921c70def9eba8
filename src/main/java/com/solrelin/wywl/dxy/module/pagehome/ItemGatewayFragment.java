/*
 * Shows the controllers attached to one gateway as a two-column card grid and opens a control
 * screen for a tapped card. The gateway's category and device number come from the fragment
 * arguments in initView, which must run before initAdapter and before any reload, because both the
 * card binding and the request read them. Each onResume asks the presenter for the controller
 * list. The presenter answers through onSuccess, which sorts the list, hands it to the adapter and
 * reports the count to an optional callback.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.ControllerBean;
import com.solrelin.wywl.dxy.callback.CallBackCustom;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 网关下的控制器列表
 */
public class ItemGatewayFragment extends BaseMVPFragment<HomeDataContract.View,HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.home_recycleview)
    RecyclerView homeRecycleview;
    private VaryViewHelper varyViewHelper;
    /**
     * Starting empty list given to the adapter; later data reaches the grid only through
     * adapter.refreshDatas.
     */
    private List<ControllerBean.DataBean> mdatasDeves = new ArrayList<>();
    private CommonRecyclerViewAdapter<ControllerBean.DataBean> adapter;
    /**
     * Optional listener told the controller count after each successful load; when null, nobody is
     * told.
     */
    private CallBackCustom callBackCustom;
    /**
     * Gateway category from the arguments; it picks the road-count rule in convert and is
     * forwarded on click.
     */
    private String gcategory;
    private String gdevno;

    /**
     * Needs homeRecycleview bound and gcategory set first, since convert calls gcategory.equals on
     * every bind.
     */
    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<ControllerBean.DataBean>(getContext(), mdatasDeves) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, ControllerBean.DataBean dataBean, int position) {
                holder.setImage(R.id.iv_image, dataBean.getIcon());
                holder.setText(R.id.tv_name, dataBean.getName());
                holder.setText(R.id.tv_location, "地址:" + dataBean.getAddr());
                holder.setText(R.id.tv_type, "型号:" + dataBean.getMarketCode());
                // Fixed road counts apply only under a G4S gateway; any other gateway shows the
                // count the server reports.
                if (gcategory.equals("G4S")){
                if (dataBean.getCategory().equals("OUT4")){
                    // Strips every V from the version and parses the rest as an integer. For
                    // example, V201 gives 201 and shows 2 roads, while V150 falls back to
                    // getTotalRoad.
                    if(Integer.valueOf(dataBean.getVersion().replace("V",""))>=200){
                        holder.setText(R.id.tv_road,"回路:2");
                    }else{
                        holder.setText(R.id.tv_road, "回路:" + dataBean.getTotalRoad());
                    }
                }else if (dataBean.getCategory().equals("IN4")){
                    // Same version test for IN4: from V200 on, it shows 6 roads whatever
                    // getTotalRoad holds.
                    if(Integer.valueOf(dataBean.getVersion().replace("V",""))>=200){
                        holder.setText(R.id.tv_road,"回路:6");
                    }else{
                        holder.setText(R.id.tv_road, "回路:" + dataBean.getTotalRoad());
                    }
                }else{
                    holder.setText(R.id.tv_road, "回路:" + dataBean.getTotalRoad());
                }
                }else {
                    holder.setText(R.id.tv_road, "回路:" + dataBean.getTotalRoad());
                }
                holder.setText(R.id.tv_version, "版本:" + dataBean.getVersion());
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_gateway;
            }
        };

        homeRecycleview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The control screen gets the gateway identity and the tapped controller's name,
                // category and chip id only through these extras.
                Intent intent = new Intent(getActivity(), GatewayControlerActivity.class);
                intent.putExtra("controlName", adapter.getItem(position).getName());
                intent.putExtra("gcategory", gcategory);
                intent.putExtra("gdevno", gdevno);
                intent.putExtra("category", adapter.getItem(position).getCategory());
                intent.putExtra("chipId", adapter.getItem(position).getChipId());
                UIUtils.startActivity(intent);
            }
        });

    }

    @Override
    protected void initView() {
        // getArguments must be non-null; a missing category key leaves gcategory null, which later
        // fails in convert.
        gcategory = getArguments().getString("category");
        gdevno = getArguments().getString("devno");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // The span count of 2 here must match the GridLayoutManager's 2 columns.
        homeRecycleview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));
        homeRecycleview.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) homeRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), homeRecycleview, null);
        varyViewHelper.setUpText("暂无数据,请下滑刷新");
        varyViewHelper.setUpImage(0);
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gatewaydevice_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the control screen shows a fresh list.
        setSwipRefresh();
    }

    @Override
    public void onSuccess(int actionType, Object result) {
        switch (actionType) {
            case HttpConstants.CODE_CONTROLLERS:
                ControllerBean data = (ControllerBean) result;
                List<ControllerBean.DataBean> dataBeanList = data.getData();
                // Sorts in place by the DataBean natural order, so the grid follows the comparator
                // rather than the server's order.
                Collections.sort(dataBeanList);
                adapter.refreshDatas(dataBeanList, true);
                if (callBackCustom != null) {
                    // Reports the size of the list just shown; 0 when the gateway has no
                    // controllers.
                    callBackCustom.doSomeThing0(data.getData().size());
                }
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int actionType, String errorMsg) {
        // Errors are only toasted; the grid keeps whatever it showed before.
        UIUtils.showToast(errorMsg);
    }

    public void setCallBackCustomListener(CallBackCustom callBackCustomListener) {
        this.callBackCustom = callBackCustomListener;
    }


    //刷新数据
    public void setSwipRefresh() {
        myPresenter.controllers(gcategory, gdevno);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}

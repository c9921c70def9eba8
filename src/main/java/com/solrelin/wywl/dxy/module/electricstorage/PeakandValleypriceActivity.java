/*
 * Shows the home's peak and valley price periods in a swipe list and lets the user delete them or
 * open the editor to add one. Each time the screen resumes, the presenter's getpowerprices call
 * fetches the configuration, and onSuccess hands its rules to the adapter and switches between the
 * empty view and the list. Deleting a row changes the adapter's list, copies the remaining rules
 * into the held setPriceEle and sends that whole object back as JSON through setpowerprices. The
 * title bar's right image opens PeakandValleyPriceSetActivity.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.SetPriceEle;
import com.solrelin.wywl.dxy.bean.electricbox.SetProceData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

public class PeakandValleypriceActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {

    /**
     * The last configuration received from the server. The delete path edits its rule list and
     * resends it, so its other fields go back to the server unchanged.
     */
    private SetPriceEle setPriceEle;
    @BindView(R.id.swiplistView)
    SwipeMenuListView swiplistView;
    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;
    private VaryViewHelper varyViewHelper;
    private CommonAdapter<SetPriceEle.PowerPriceRulesBean> adapter;  //声明一个共同的适配器
    private List<SetPriceEle.PowerPriceRulesBean> mDatas = new ArrayList<>();

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("峰谷电价");
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.add_activitynew);
        //空缺页
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, swiplistView, null);
        varyViewHelper.setUpImage(R.mipmap.empty_noelectricbox);
        varyViewHelper.setUpText("还没有设置，快去添加吧");
        varyViewHelper.showEmptyView();
    }

    private void initAdapter() {

        // Each row gets exactly one menu item, so that item's index in onMenuItemClick is always
        // 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(PeakandValleypriceActivity.this);

                // 85 dp is converted to pixels here, so the button's width is the same on any
                // screen density.
                swipeMenuItem.setWidth(UIUtils.dip2px(85));
                swipeMenuItem.setIcon(R.mipmap.peakvalleyprice);
                menu.addMenuItem(swipeMenuItem);
            }
        };

        //给listview设置菜单及相关属性
        swiplistView.setMenuCreator(creator);
        swiplistView.setCloseInterpolator(new DecelerateInterpolator());
        swiplistView.setOpenInterpolator(new DecelerateInterpolator());

        //点击监听
        swiplistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            // Kept in a field so that the dialog's button listeners, which are created before
            // create() returns, can dismiss the same dialog later.
            public SignDialog signDialog;

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu has only one item, so index 0 is the only case.
                switch (index) {
                    case 0:
                        signDialog = new SignDialog.Builder(PeakandValleypriceActivity.this).setContentText("确定删除吗?")
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                    }
                                })
                                .setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                        // Removes the row at the swiped position first, so that
                                        // the count check below and getDataList see the list after
                                        // the deletion.
                                        adapter.removeListViewForOne(position);
                                        if (adapter.getCount() == 0) {
                                            varyViewHelper.showEmptyView();
                                        } else {
                                            varyViewHelper.showDataView();
                                        }
                                        // The server gets the full remaining rule set rather than
                                        // a single deletion. For example, deleting period 2 of 3
                                        // sends the two rules that are left.
                                        setPriceEle.setPowerPriceRules(adapter.getDataList());
                                        myPresenter.setpowerprices(JsonUtils.parseBeantojson(setPriceEle));
                                    }
                                }).create();
                        signDialog.show();
                        break;

                }
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });

        //给listview设置适配器

        adapter = new CommonAdapter<SetPriceEle.PowerPriceRulesBean>(PeakandValleypriceActivity.this, mDatas, R.layout.item_peakandvalley_price) {
            @Override
            public void convert(ViewHolder holder, SetPriceEle.PowerPriceRulesBean bean, int position) {
                // Labels are numbered from 1, so position 0 is shown as "时段1".
                holder.setText(R.id.tv_title, "时段" + (position + 1));
                holder.setText(R.id.tv_time, bean.getStartTime() + "至" + bean.getEndTime());
                // Appending "" turns the price value into text.
                holder.setText(R.id.tv_price, bean.getPrice() + "");
            }
        };
        swiplistView.setAdapter(adapter);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                //去设置峰谷电价
                UIUtils.startActivity(PeakandValleyPriceSetActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //去服务器获取设置
        myPresenter.getpowerprices(ConstantData.HOOMID);
    }

    @Override
    public void onSuccess(int tag, Object resultBean) {
        if (tag == HttpConstants.CODE_GETPOWERPRICES) {
            SetProceData data = (SetProceData) resultBean;
            SetPriceEle fetched = data.getSetPriceEle();
            // If the response has no configuration, the previous list and setPriceEle stay as they
            // are, and the view toggle below still follows the current row count.
            if (fetched != null) {
                this.setPriceEle = fetched;
                adapter.reloadListView(setPriceEle.getPowerPriceRules(), true);
            }
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int i, String msg) {
        // A failed request only shows the message in a toast, and the list is left as it was.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    protected int getLayoutId() {
        // This layout provides the swiplistView and rt_container views that the activity binds.
        return R.layout.layout_activity_swiplistview;
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

}

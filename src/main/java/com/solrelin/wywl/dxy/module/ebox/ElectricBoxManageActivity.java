/*
 * Lists the electric boxes of the current home and opens a detail screen for the one tapped.
 * Launch extras read in initData decide how each detail screen is started and whether the title
 * switches to picker wording. onResume asks the presenter for the box tree each time the screen
 * returns to the front. The presenter answers through onSuccess, which refills the adapter backed
 * by mDatas and toggles between the list and an empty-state view. A sticky finish event on
 * EventBus closes the activity; registration happens in initView and is removed in onDestroy.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectricBoxManageActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter>
        implements ElectricBoxContract.View {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    private VaryViewHelper varyViewHelper;
    /**
     * Backing list handed to the adapter; its contents change through the adapter's reload call
     * rather than being edited here.
     */
    private List<BoxTreeBean.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<BoxTreeBean.DataBean> adapter;
    private Context context;
    /**
     * Most recent box tree response, replaced after each successful load.
     */
    private BoxTreeBean boxListBean;
    private boolean isShow = true;
    private String type;
    private String devno;
    private String first;

    /**
     * Launch extras: category only affects the title, while data and x1GgetLinebean are passed
     * unchanged to the detail screen in X1G mode.
     */
    private String category,data,x1GgetLinebean;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listview_title;
    }

    private void initAdapter() {
        /*设置adapter*/
        lvListview.setDividerHeight(UIUtils.dip2px(10));
        // The listener reads from adapter, which is assigned a few lines below; this works because
        // clicks can only arrive after the adapter has been set on the list.
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ElectricBoxManageActivity.this, BoxDetailActivity.class);
                intent.putExtra("boxId", adapter.getItem(position).getBoxId());
                intent.putExtra("boxName", adapter.getItem(position).getBoxName());

                // Three cases decide isShow on the detail screen. If launched with type "X1G", all
                // launch extras are forwarded and isShow is false. Otherwise a box with a
                // non-empty boxdevno gets false, and a box whose boxdevno is null or "" gets true.
                // For example, type null with boxdevno "" ends in the last branch with isShow
                // true.
                if (type != null && type.equals("X1G")) {
                    intent.putExtra("type", type);
                    intent.putExtra("devno", devno);
                    intent.putExtra("data", data);
                    intent.putExtra("x1GgetLinebean", x1GgetLinebean);
                    intent.putExtra("isShow", false);
                    intent.putExtra("first", first);
                } else if (adapter.getItem(position).getBoxdevno() != null && !adapter.getItem(position).getBoxdevno().isEmpty()) {
                    intent.putExtra("isShow", false);
                } else {
                    intent.putExtra("isShow", true);
                }
                UIUtils.startActivity(intent);

            }
        });
        adapter = new CommonAdapter<BoxTreeBean.DataBean>(this, mDatas, R.layout.item_manageroom_bg) {
            @Override
            public void convert(ViewHolder holder, BoxTreeBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_name, dataBean.getBoxName());
                // The line count comes from the size of the box's circuit tree; for example, 3
                // circuits show "3个线路".
                holder.setText(R.id.tv_num, dataBean.getCircuitsTree().size() + "个线路");
                holder.setImageResource(R.id.iv_image, R.mipmap.icon_box);

            }
        };
        lvListview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The empty-state helper wraps the list so it can be swapped for a "什么都没有" placeholder
        // when no boxes come back.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        varyViewHelper.setUpText("什么都没有");
        type = getIntent().getStringExtra("type");
        devno = getIntent().getStringExtra("devno");
        data = getIntent().getStringExtra("data");
        category=getIntent().getStringExtra("category");
        first=getIntent().getStringExtra("first");
        x1GgetLinebean=getIntent().getStringExtra("x1GgetLinebean");
        initAdapter();

        // In X1GPAD mode the screen acts as a picker: the title is replaced and the add icon that
        // initView shows is hidden.
        if (category != null && category.equals("X1GPAD")) {
            titleBar.titleMiddle.setText("选择电箱");
            titleBar.titleImageRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Checked first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = this;
        titleBar.titleMiddle.setText("电箱管理");
        titleBar.titleImageRight.setImageResource(R.mipmap.home_add);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                // The add icon opens AddEboxActivity with key 1.
                Intent addEboxIntent = new Intent(this, AddEboxActivity.class);
                addEboxIntent.putExtra("key", 1);
                UIUtils.startActivity(addEboxIntent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the event is sticky, a finish event posted before this activity registered is still
     * delivered on registration, closing the activity at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.finish event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initData refreshes the list after the user returns from
        // the add or detail screens.
        myPresenter.boxtree(ConstantData.HOOMID, 0);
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
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

    @Override
    public void onSuccess(int key, Object object) {

        switch (key) {
            case HttpConstants.CODE_BOXLIST:
                boxListBean = (BoxTreeBean) object;
                // After the reload, the adapter's count decides between the placeholder and the
                // list.
                adapter.reloadListView(boxListBean.getData(), true);
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
            default:
                break;
        }
        // This runs for every key, so any success callback leaves the list or placeholder matching
        // the adapter's current count.
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

    @Override
    public void onfailed(int key, String info) {
        UIUtils.showToast(info);
        hideLoaddialog();
    }
}

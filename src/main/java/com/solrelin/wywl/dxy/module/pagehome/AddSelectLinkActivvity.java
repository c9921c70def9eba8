package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.LinksBean;
import com.solrelin.wywl.dxy.bean.SmartCenterStaff;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Multi-select linkage picker, the linkage counterpart of MyScenesActivity. Save returns the
 * chosen linkages as JSON under "data". With a smart centre (smartdevno) only the linkages that
 * centre can run are listed.
 */
public class AddSelectLinkActivvity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    GridView gridView;
    private VaryViewHelper varyViewHelper;
    private CommonAdapter<SmartItemDataBean> adapter;
    private String smartcategory;
    private String smartdevno;
    private SmartCenterStaff smartCenterStaff;
    private List<SmartItemDataBean> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_myscene;
    }

    @Override
    protected void initView() {
        gridView = findViewById(R.id.grid_view);
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.select_link));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, gridView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        varyViewHelper.setUpText("请先添加联动");
    }

    @Override
    protected void initData() {
        smartcategory = getIntent().getStringExtra("smartcategory");
        smartdevno = getIntent().getStringExtra("smartdevno");
        initAdapter();
        // As in MyScenesActivity: with a smart centre its applicable linkages (118) are fetched
        // before the linkage list (27), which is then filtered by them.
        if (TextUtils.isEmpty(smartdevno)) {
            myPresenter.linkages(ConstantData.HOOMID);
        } else {
            myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                List<SmartItemDataBean> selected = new ArrayList<>();
                for (SmartItemDataBean bean : mDatas) {
                    if (bean.isSelect()) {
                        selected.add(bean);
                    }
                }
                if (selected.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("data", JsonUtils.parseBeantojson(selected));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    UIUtils.showToast("请选择联动");
                }
                break;
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<SmartItemDataBean>(this, mDatas, R.layout.item_homepage_scene) {
            @Override
            public void convert(ViewHolder holder, SmartItemDataBean bean, int position) {
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                ImageView ivScenebg = (ImageView) holder.getView(R.id.iv_scenebg);
                GlideImgManager.loadRoundImage(AddSelectLinkActivvity.this, bean.getSceneIcon(), ivScenebg);
                holder.setText(R.id.tv_scenename, bean.getSceneName());
                if (bean.isSelect()) {
                    ivSelect.setImageResource(R.mipmap.select_scene);
                } else {
                    ivSelect.setImageResource(0);
                }
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDatas.get(position).setSelect(!mDatas.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(int type, Object object) {
        switch (type) {
            case 27://查询联动
                List<SmartItemDataBean> links = ((LinksBean) object).getData();
                if (smartCenterStaff != null && smartCenterStaff.getData().getLinkages() != null && smartCenterStaff.getData().getLinkages().size() > 0) {
                    Iterator<SmartItemDataBean> iterator = links.iterator();
                    while (iterator.hasNext()) {
                        SmartItemDataBean bean = iterator.next();
                        boolean remove = true;
                        for (SmartCenterStaff.DataBean.LinkagesBean linkage : smartCenterStaff.getData().getLinkages()) {
                            if (bean.getUid().equals(linkage.getUid())) {
                                remove = false;
                            }
                        }
                        if (remove) {
                            iterator.remove();
                        }
                    }
                }
                mDatas = links;
                adapter.reloadListView(mDatas, true);
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
            case 118:
                smartCenterStaff = (SmartCenterStaff) object;
                if (smartCenterStaff.getData().getLinkages() != null && smartCenterStaff.getData().getLinkages().size() > 0) {
                    myPresenter.linkages(ConstantData.HOOMID);
                } else {
                    varyViewHelper.showEmptyView();
                }
                break;
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        UIUtils.showToast(msg);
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

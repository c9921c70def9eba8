/*
 * Lets the user pick a scene category from a grid and returns the choice to the caller. initData
 * reads the preselected icon from the intent, builds the grid adapter and asks the presenter for
 * scene icons, and onSuccess fills the grid. A tap stores the item's selected icon and name, then
 * redraws so only the matching cell shows the check mark. The title bar's save button returns
 * "selecticon" and "categoryName" with RESULT_OK, or shows a toast if nothing is selected.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.SceneIconsBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AllSceneActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter>  implements HomeDataContract.View {


    @BindView(R.id.grid_view)
    GridView gridView;
    private List<SceneIconsBean.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<SceneIconsBean.DataBean> adapter;
    /**
     * Key of the chosen category, compared against each item's selected icon when the cells are
     * drawn.
     */
    private String selecticon;
    private SceneIconsBean sceneBean;
    private String categoryName;


    private void initAdapter() {
        adapter = new CommonAdapter<SceneIconsBean.DataBean>(this, mDatas, R.layout.item_homepage_scene) {
            private ImageView ivScenebg;
            private ImageView ivSelect;

            @Override
            public void convert(ViewHolder holder, SceneIconsBean.DataBean devbean, int position) {
                holder.setText(R.id.tv_scenename, devbean.getCategoryName());
                ivSelect = holder.getView(R.id.iv_select);
                ivScenebg = holder.getView(R.id.iv_scenebg);
                GlideImgManager.loadRoundImage(AllSceneActivity.this, devbean.getIcon(), ivScenebg);
                // Drawing the selected cell also sets categoryName, so a selection passed in
                // through the intent gets its name once that cell is drawn.
                if (devbean.getSelectedIcon().equals(selecticon)) {
                    ivSelect.setImageResource(R.mipmap.select_scene);
                    categoryName = devbean.getCategoryName();

                } else {
                    // Clearing the mark matters because grid cells are reused, and a reused cell
                    // would otherwise keep the previous check mark.
                    ivSelect.setImageResource(0);
                }
            }
        };

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                selecticon = adapter.getItem(position).getSelectedIcon();
                categoryName = adapter.getItem(position).getCategoryName();
                // Redrawing every cell moves the check mark to the tapped item.
                adapter.notifyDataSetChanged();


            }
        });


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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_myscene;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(AllSceneActivity.this, R.string.selectclass));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(AllSceneActivity.this, R.string.save));
    }

    @Override
    protected void initData() {
        selecticon = getIntent().getStringExtra("selecticon");

        initAdapter();
        myPresenter.sceneIcons();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.title_right) {
            if (TextUtils.isEmpty(selecticon)) {
                UIUtils.showToast(UIUtils.getString(AllSceneActivity.this, R.string.please_selectsceneclass));

            } else {
                Intent intent = new Intent();
                intent.putExtra("selecticon", selecticon);
                intent.putExtra("categoryName", categoryName);
                setResult(RESULT_OK, intent);
                finish();
            }

        }

    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == HttpConstants.CODE_SCENSEIOCONS) {
            sceneBean = (SceneIconsBean) response;
            adapter.reloadListView(sceneBean.getData(), true);
        }
    }

    @Override
    public void onfailed(int requestCode, String fail) {
        UIUtils.showToast(fail);

    }
}

/*
 * Lets the user pick several scenes and returns them as JSON. When the launching intent has no
 * smart device number, all scenes of the home are loaded at once. When it has one, the presenter
 * first fetches the applicable staff, and only if that list holds scenes does it fetch all scenes,
 * keeping those whose uid appears in the staff list. The field smartCenterStaff links the two
 * responses, so the staff response must arrive before the scene response for filtering to apply.
 * Taps toggle each scene's select flag, and Save collects the flagged scenes into the result.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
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
import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.SmartCenterStaff;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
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

public class MyScenesActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Created in initView around gridView; it switches between the empty prompt and the grid after
     * each scene load.
     */
    protected VaryViewHelper varyViewHelper;
    private CommonAdapter<SmartItemDataBean> adapter;
    private String scenesData;
    private String smartcategory;
    private String smartdevno;

    private SceneBean sceneBean;
    /**
     * Filled by the CODE_APPLICABLESTAFF response. It stays null on the path without a device
     * number, so the scene response then keeps every scene.
     */
    private SmartCenterStaff smartCenterStaff;


    /**
     * onItemClick and the Save handler index this field directly, so onSuccess reassigns it to the
     * same list it passes to reloadListView to keep positions matching the grid.
     */
    protected List<SmartItemDataBean> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_myscene;
    }

    @Override
    protected void initData() {
        scenesData = getIntent().getStringExtra("data");
        smartcategory = getIntent().getStringExtra("smartcategory");
        smartdevno = getIntent().getStringExtra("smartdevno");
        initAdapter();
        // TextUtils.isEmpty treats both null and "" as no device number.
        if (TextUtils.isEmpty(smartdevno)) {
            myPresenter.scenes(ConstantData.HOOMID);
        } else {
            // Only the staff list is requested here; the scene request is sent from onSuccess once
            // the staff result has scenes.
            myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.select_scene));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));

        // The click listener passed for the helper's views does nothing.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, gridView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        varyViewHelper.setUpText("请先添加场景");
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // Selected items are copied into a separate list, so only the selected scenes
                // get serialized and mDatas keeps every scene.
                List<SmartItemDataBean> selected = new ArrayList<>();
                Iterator<SmartItemDataBean> sListIterator = mDatas.iterator();
                while (sListIterator.hasNext()) {
                    SmartItemDataBean smartItemDataBean = sListIterator.next();
                    if (smartItemDataBean.isSelect()) {
                        selected.add(smartItemDataBean);
                    }
                }
                // With no scene flagged, the screen stays open and shows a prompt toast.
                if (selected.size() > 0) {
                    Intent intent = new Intent();
                    // The selected beans are serialized into one JSON string under "data", which
                    // the caller reads back.
                    intent.putExtra("data", JsonUtils.parseBeantojson(selected));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    UIUtils.showToast("请选择场景");
                }
                break;
        }
    }


    private void initAdapter() {
        adapter = new CommonAdapter<SmartItemDataBean>(this, mDatas, R.layout.item_homepage_scene) {
            private ImageView ivScenebg;
            private ImageView ivSelect;

            @Override
            public void convert(ViewHolder holder, SmartItemDataBean SmartItemDataBean, int position) {
                ivSelect = (ImageView) holder.getView(R.id.iv_select);
                ivScenebg = (ImageView) holder.getView(R.id.iv_scenebg);
                GlideImgManager.loadRoundImage(MyScenesActivity.this, SmartItemDataBean.getSceneIcon(), ivScenebg);
                holder.setText(R.id.tv_scenename, SmartItemDataBean.getSceneName());
                // Setting resource 0 clears the check image, so a reused cell does not keep a mark
                // from an earlier scene.
                if (SmartItemDataBean.isSelect()) {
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
                // Each tap flips the flag on the bean in mDatas, so tapping twice returns it to
                // unselected. The grid is then redrawn to update the check marks.
                mDatas.get(position).setSelect(!mDatas.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onSuccess(int type, Object object) {
        switch (type) {
            case HttpConstants.CODE_SCENSE://查询场景
                sceneBean = (SceneBean) object;
                // Filtering needs a staff result with at least one scene; otherwise the full scene
                // list is shown.
                if (smartCenterStaff != null && smartCenterStaff.getData().getScenes() != null && smartCenterStaff.getData().getScenes().size() > 0) {
                    Iterator<SmartItemDataBean> sListIterator = sceneBean.getData().iterator();
                    while (sListIterator.hasNext()) {
                        SmartItemDataBean smartItemDataBean = sListIterator.next();
                        boolean remove = true;
                        // The scene is kept if its uid equals any staff scene uid. For example,
                        // with staff uids {u1, u3} and scenes {u1, u2, u3}, only u2 is removed.
                        for (int n = 0; n < smartCenterStaff.getData().getScenes().size(); n++) {
                            if (smartItemDataBean.getUid().equals(smartCenterStaff.getData().getScenes().get(n).getUid())) {
                                remove = false;
                            }
                        }
                        if (remove) {
                            sListIterator.remove();
                        }
                    }
                }
                // Reassigning here keeps the tap handler and the Save scan on the filtered list.
                mDatas = sceneBean.getData();
                adapter.reloadListView(mDatas, false);
                //设置是否显示空页面
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
            case HttpConstants.CODE_APPLICABLESTAFF:
                smartCenterStaff = (SmartCenterStaff) object;
                // An empty staff scene list shows the empty view without ever requesting the
                // scenes.
                if (smartCenterStaff.getData().getScenes() != null && smartCenterStaff.getData().getScenes().size() > 0) {
                    myPresenter.scenes(ConstantData.HOOMID);
                } else {
                    varyViewHelper.showEmptyView();
                }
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

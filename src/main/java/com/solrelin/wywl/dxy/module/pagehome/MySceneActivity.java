/*
 * Shows the home's scenes in a grid and hands the tapped one back to the calling screen. initData
 * builds the adapter over an empty list, reads the gateway extras and asks the presenter for the
 * scenes of ConstantData.HOOMID. The presenter answers through onSuccess with CODE_SCENSE, which
 * filters the scenes by the gateway device number and reloads the grid. A tap puts that scene's
 * uid and name into the result intent with RESULT_OK and closes the screen, while showLoading,
 * hideLoading and onfailed just show the base activity's dialog or a toast.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MySceneActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.grid_view)
    GridView gridView;
    private String gatewayCategory;
    /**
     * Device number of the gateway from the launching intent; when it is null, onSuccess keeps
     * every scene.
     */
    private String gatewayDevno;

    private CommonAdapter<SmartItemDataBean> adapter;
    /**
     * List given to the adapter when it is built, so the grid starts empty until the scene
     * response arrives.
     */
    private List<SmartItemDataBean> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_myscene;
    }

    @Override
    protected void initData() {
        // The adapter has to exist before the scenes request, because onSuccess calls
        // reloadListView on it.
        initAdapter();
        gatewayCategory = getIntent().getStringExtra("gatewayCategory");
        gatewayDevno = getIntent().getStringExtra("gatewayDevno");
        myPresenter.scenes(ConstantData.HOOMID);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.select_scene));

    }

    private void initAdapter() {
        // Each cell shows the scene icon as a rounded image and the scene name below it.
        adapter = new CommonAdapter<SmartItemDataBean>(this, mDatas, R.layout.item_homepage_scene) {
            public ImageView imageview;

            @Override
            public void convert(ViewHolder holder, SmartItemDataBean SmartItemDataBean, int position) {
                imageview = (ImageView) holder.getView(R.id.iv_scenebg);
                GlideImgManager.loadRoundImage(MySceneActivity.this, SmartItemDataBean.getSceneIcon(), imageview);
                holder.setText(R.id.tv_scenename, SmartItemDataBean.getSceneName());
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The result holds exactly two extras, "uid" and "scenename", both read from the
                // adapter item at the tapped position.
                intent.putExtra("uid", adapter.getItem(position).getUid());
                intent.putExtra("scenename", adapter.getItem(position).getSceneName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onSuccess(int type, Object object) {
        switch (type) {
            case HttpConstants.CODE_SCENSE://查询场景
                SceneBean sceneBean = (SceneBean) object;
                // The filter runs in place through the iterator so removal during the walk is
                // allowed. A scene is dropped only when both gatewayDevno and its carrying method
                // are non-null and the method string does not contain the device number. For
                // example, with devno "G7" the method "a,G7" is kept, "a,H2" is removed, and a
                // null method is kept.
                Iterator<SmartItemDataBean> sListIterator = sceneBean.getData().iterator();
                while (sListIterator.hasNext()) {
                    SmartItemDataBean smartItemDataBean = sListIterator.next();
                    if (gatewayDevno != null && smartItemDataBean.getCarryingMethod() != null) {
                        if (!smartItemDataBean.getCarryingMethod().contains(gatewayDevno)) {
                            sListIterator.remove();
                        }
                    }
                }
                // The filtered list replaces what the grid shows.
                adapter.reloadListView(sceneBean.getData(), true);
                break;
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        // On failure only the server message is shown, and the grid keeps whatever it held before.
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

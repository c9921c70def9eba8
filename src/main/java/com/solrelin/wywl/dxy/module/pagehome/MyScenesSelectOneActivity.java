/*
 * Picks at most one scene and links it to, or unlinks it from, a device key. initData reads the
 * category, device number, key type and any already linked scene uid, then loads the home's
 * scenes. While drawing, the adapter marks the cell whose uid matches sceneUid and records its
 * position in ClickPosition, and taps move or clear that choice. Save sends a scene payload
 * through padkeyEvent when a scene is chosen, or calls deletepadkey when none is. Both success
 * callbacks close the screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DelayActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceActionsBean;
import com.solrelin.wywl.dxy.bean.SceneActionsBean;
import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.SceneDataBean;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class MyScenesSelectOneActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.grid_view)
    GridView gridView;
    private VaryViewHelper varyViewHelper;
    private CommonAdapter<SmartItemDataBean> adapter;


    private SceneBean sceneBean;
    /**
     * Uid of the chosen scene as a string, first taken from the intent; null means no scene is
     * chosen.
     */
    private String sceneUid;//关联uid


    private List<SmartItemDataBean> mDatas = new ArrayList<>();
    /**
     * -1 means no scene is chosen. convert also sets it whenever it draws the cell matching
     * sceneUid, so an already linked scene counts as chosen once its cell has been drawn.
     */
    private int ClickPosition = -1;
    private String category;
    private String devno;
    private String keyType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_myscene;
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        keyType = getIntent().getStringExtra("keyType");
        sceneUid = getIntent().getStringExtra("sceneUid");
        initAdapter();
        myPresenter.scenes(ConstantData.HOOMID);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.select_scene));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));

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
                // A chosen position saves the link; otherwise the else branch deletes the key's
                // binding.
                if (ClickPosition != -1) {
                    // mDatas is the list onSuccess gave the adapter, so the position points at the
                    // scene shown in that cell.
                    SmartItemDataBean smartItemDataBean = mDatas.get(ClickPosition);
                    ArrayList<DeviceActionsBean> deviceActionsList = new ArrayList<DeviceActionsBean>();
                    ArrayList<DelayActionsBean> delayActionsList = new ArrayList<DelayActionsBean>();
                    List<SceneActionsBean> sceneActionsList = new ArrayList<SceneActionsBean>();
                    SceneActionsBean sceneActionsBean = new SceneActionsBean();
                    // The payload carries this single scene action at order 0, and the device and
                    // delay action lists are sent empty.
                    sceneActionsBean.setOrder(0);
                    sceneActionsBean.setName(smartItemDataBean.getSceneName());
                    Log.d("ffffffffff", "sceneDatabean.getUid():" + smartItemDataBean.getUid());
                    // Appending "" turns the uid into the string form the action stores.
                    sceneActionsBean.setSceneUid(smartItemDataBean.getUid() + "");
                    sceneActionsBean.setEnable(true);
                    sceneActionsBean.setPic(smartItemDataBean.getSceneIcon());
                    sceneActionsBean.setId(smartItemDataBean.getId());
                    sceneActionsBean.setType("scene");
                    sceneActionsList.add(sceneActionsBean);
                    SceneDataBean sceneDataBean = new SceneDataBean();
                    sceneDataBean.setOnRunning(true);
                    sceneDataBean.setVersion("2.0");
                    // The fields set from here to the action lists are fixed values written into
                    // every saved payload; only the scene name and the scene action depend on the
                    // choice.
                    sceneDataBean.setCarryingMethod("cloud-api.vendor.example");
                    sceneDataBean.setCarryingTitle("");
                    sceneDataBean.setHomeId(ConstantData.HOOMID);
                    sceneDataBean.setActionType(10);
                    sceneDataBean.setSceneName(smartItemDataBean.getSceneName());
                    sceneDataBean.setSceneIcon("icon");
                    sceneDataBean.setExecManural(10);
                    sceneDataBean.setNotifyType(20);
                    sceneDataBean.setDeviceActions(deviceActionsList);
                    sceneDataBean.setDelayActions(delayActionsList);
                    sceneDataBean.setSceneActions(sceneActionsList);
                    //四建四控，IPC2C
                    if (category.equals("FDIPC4GR90") || category.equals("IPC2CSFML")) {
                        String mCategory = category + "4VB";//品类
                        // This starting value is always overwritten by one of the branches below.
                        String mKeyType = "vb4f2";
                        if (keyType.equals("key1")) {
                            mKeyType = "vb4f1";
                        } else if (keyType.equals("key2")) {
                            mKeyType = "vb4f2";
                        } else if (keyType.equals("key3")) {
                            mKeyType = "vb4f3";
                        } else {
                            mKeyType = "vb4f4";
                        }
                        String mDevno = devno + "_" + mKeyType;
                        // The scene data goes as a JSON string with the event name "click";
                        // success comes back as CODE_PADKEYEVENT.
                        myPresenter.padkeyEvent(mCategory, mDevno, mKeyType, "click", JsonUtils.parseBeantojson(sceneDataBean));
                    } else {
                        myPresenter.padkeyEvent(category, devno, keyType, "click", JsonUtils.parseBeantojson(sceneDataBean));
                    }

                } else {
                    //四建四控，IPC2C
                    if (category.equals("FDIPC4GR90") || category.equals("IPC2CSFML")) {
                        String mCategory = category + "4VB";//品类
                        String mKeyType = "vb4f2";
                        if (keyType.equals("key1")) {
                            mKeyType = "vb4f1";
                        } else if (keyType.equals("key2")) {
                            mKeyType = "vb4f2";
                        } else if (keyType.equals("key3")) {
                            mKeyType = "vb4f3";
                        } else {
                            mKeyType = "vb4f4";
                        }
                        String mDevno = devno + "_" + mKeyType;
                        // Success comes back as CODE_DELETEPADKEYEVENT, which closes the screen.
                        myPresenter.deletepadkey(mCategory, mDevno, mKeyType, "click");
                    } else {
                        myPresenter.deletepadkey(category, devno, keyType, "click");
                    }
                }
                break;
        }
    }


    private void initAdapter() {
        adapter = new CommonAdapter<SmartItemDataBean>(this, mDatas, R.layout.item_homepage_scene) {
            private ImageView ivSelect;//选中
            private ImageView ivScenebg;

            @Override
            public void convert(ViewHolder holder, SmartItemDataBean SmartItemDataBean, int position) {
                ivSelect = (ImageView) holder.getView(R.id.iv_select);
                ivScenebg = (ImageView) holder.getView(R.id.iv_scenebg);
                GlideImgManager.loadRoundImage(MyScenesSelectOneActivity.this, SmartItemDataBean.getSceneIcon(), ivScenebg);
                holder.setText(R.id.tv_scenename, SmartItemDataBean.getSceneName());
                // The uid is compared in string form because sceneUid is stored as a string.
                if (sceneUid != null && sceneUid.equals(SmartItemDataBean.getUid() + "")) {
                    ivSelect.setImageResource(R.mipmap.select_scene);
                    ClickPosition = position;
                } else {
                    ivSelect.setImageResource(0);
                }
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d("position====" + position);
                // Tapping the scene that matches sceneUid clears the choice; any other tap makes
                // the tapped scene the only chosen one.
                if (sceneUid != null && sceneUid.equals(adapter.getItem(position).getUid())) {
                    ClickPosition = -1;//同一个点两次，无选中
                    sceneUid = null;
                } else {
                    ClickPosition = position;
                    sceneUid = adapter.getItem(position).getUid() + "";
                }
                // Redrawing makes convert move the check mark to the new choice, or remove it.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onSuccess(int type, Object object) {
        switch (type) {
            case HttpConstants.CODE_SCENSE://查询场景
                sceneBean = (SceneBean) object;
                // Reassigned so the Save handler reads the same list the grid shows.
                mDatas = sceneBean.getData();
                adapter.reloadListView(mDatas, false);
                //设置是否显示空页面
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
            case HttpConstants.CODE_DELETEPADKEYEVENT://删除
                // A successful delete closes the screen without a toast.
                finish();
                break;

            case HttpConstants.CODE_PADKEYEVENT://保存
                // A successful save shows a success toast and then closes the screen.
                UIUtils.showToast("保存成功");
                finish();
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

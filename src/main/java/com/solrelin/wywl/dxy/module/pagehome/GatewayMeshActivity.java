/*
 * Shows one mesh gateway's header (name, number, model and version, icon, online state) above a
 * pager with a single device-list tab, and leads on to its settings and mesh management screens.
 * initData reads category and devno from the launching intent, registers for EventBus, and builds
 * the tab and its ItemMeshGatewayDeviceFragment. onResume then asks HomeDataPresenter for gateway
 * details each time the screen returns, and onSuccess stores the reply in dataBean and fills the
 * header. Later States events update the online label, and the fragment's callback rewrites the
 * tab title with its device count. dataBean stays null until a reply carries data, and both the
 * manager click and the event handler check for that.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.bean.DevParamsMeshBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.States;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.callback.CallBackCustom;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GatewayMeshActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.smart_tablayout)
    CommonTabLayout smartTablayout;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;

    /**
     * Read only by initData; no assignment in this class gives it a value, so it keeps 0 and the
     * tab first reads "设备(0)" until the fragment reports its count.
     */
    private int devNum;
    /**
     * Latest gateway details from onSuccess; null before the first reply or when a reply has no
     * data.
     */
    private GatewayDetailBean.DataBean dataBean;
    private String category;
    private String devno;
    private CommonFragmentPagerAdapter adapter;
    /**
     * Index 0 holds the device tab title; the fragment callback rewrites it in place, so the
     * adapter's array sees the new count.
     */
    private String[] tabTitles = new String[2];
    private List<Fragment> fragments = new ArrayList<>();
    private ItemMeshGatewayDeviceFragment itemGatewayDeviceFragment;
    private CommonPopupWindow mMangerPop;
    /**
     * Entries for the CommonTabLayout; cleared and refilled rather than edited whenever the title
     * changes, then passed again to setTabData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    /**
     * Builds the device tab, attaches the list fragment with category and devno as arguments, and
     * links tab and pager selection both ways. It must run after category and devno are read,
     * because the fragment's bundle copies them at this point.
     */
    private void initTab(int devNum) {
        tabTitles[0] = "设备(" + devNum + ")";
        mTabEntities.clear();
        mTabEntities.add(new TabEntity(tabTitles[0]));
        smartTablayout.setTabData(mTabEntities);
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("devno", devno);
        itemGatewayDeviceFragment = new ItemMeshGatewayDeviceFragment();
        itemGatewayDeviceFragment.setArguments(bundle);
        fragments.add(itemGatewayDeviceFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        homeViewpager.setAdapter(adapter);
        // Tab taps move the pager, and the page listener below moves the tab back, so swipes and
        // taps stay in step.
        smartTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                homeViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                smartTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The fragment reports its device count here; for example num 5 rebuilds the tab as
        // "设备(5)". flag is not read.
        itemGatewayDeviceFragment.setCallBackCustomListener(new CallBackCustom() {
            @Override
            public void doSomeThing1(int num, int flag) {
                Num1 = num;
                mTabEntities.clear();
                tabTitles[0] = "设备(" + Num1 + ")";
                mTabEntities.add(new TabEntity(tabTitles[0]));
                smartTablayout.setTabData(mTabEntities);
            }

            @Override
            public void doSomeThing0(int num) {

            }
        });
    }

    /**
     * Num1 holds the last count reported by the fragment callback.
     */
    private int Num0, Num1;

    @Override
    protected void initData() {
        // Registering here lets States events reach onMessageEventAsync below.
        EventBus.getDefault().register(this);
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        initTab(devNum);
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // This activity is the listener, so the click arrives in onViewClick, which picks the
        // action by view id.
        findViewById(R.id.meshGatewayManager).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Opens the settings screen for the same gateway, keyed by category and devno.
            case R.id.title_image_right:
                Intent intent = new Intent(this, GatewaySettingActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                UIUtils.startActivity(intent);
                break;
            case R.id.meshGatewayManager:
                // gateway details not loaded yet
                if (dataBean == null) {
                    break;
                }
                // devParams is turned back into JSON text and parsed as DevParamsMeshBean to get
                // the MAC, which the mesh handler screen takes along with devno and category.
                DevParamsMeshBean devParamsMeshBean = JsonUtils.parseJsonToBean(dataBean.getDevParams().toString(), DevParamsMeshBean.class);
                startActivity(GateMeshHandlerActivity.createStartIntent(this,devno,category,devParamsMeshBean.getMac()));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can change views directly. Events for other gateways, or any
     * event before details have loaded, are ignored; connected == 1 shows the themed "在线" (online)
     * label, any other value the grey "离线" (offline) one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(States states) {
        LogUtils.d("name=========" + GatewayMeshActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(states));
        if (dataBean != null && states.getGatewayNo().equals(dataBean.getGatewayNo())) {
            if (states.getConnected() == 1) {
                tvOnline.setTextColor(getResources().getColor(R.color.themcolor));
                tvOnline.setText("在线");
                tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bgthem_line_dm), null, null, null);
            } else {
                tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
                tvOnline.setText("离线");
                tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bggray_line_dm), null, null, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so changes made in the settings screen show on
        // return; the reply comes back through onSuccess or onfailed.
        myPresenter.gatewayDetail(category, devno);//网关详情
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case HttpConstants.CODE_GATEWAYDETAIL://网关详情
                // Replaces any earlier details, even with null, which the click and event handlers
                // then treat as not loaded.
                dataBean = ((GatewayDetailBean) response).getData();
                if(dataBean != null){
                    titleBar.titleMiddle.setText(dataBean.getDevName());
                    tvName.setText(dataBean.getDevNo());
                    // With a version, the subtitle joins market code and version with a dash, e.g.
                    // "M1-2.0"; without one, the category is shown.
                    if (dataBean.getVersion() != null) {
                        tvContent.setText(dataBean.getMarketCode() + "-" + dataBean.getVersion().getVersion());
                    } else {
                        tvContent.setText(dataBean.getCategory());
                    }
                    GlideImgManager.loadImage(this, dataBean.getIcon(), ivImage);
                    // The starting online state comes from this reply; later changes arrive as
                    // States events.
                    if (dataBean.getStates().getConnected() == 1) {
                        tvOnline.setTextColor(getResources().getColor(R.color.themcolor));
                        tvOnline.setText("在线");
                        tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bgthem_line_dm), null, null, null);
                    } else {
                        tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
                        tvOnline.setText("离线");
                        tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bggray_line_dm), null, null, null);
                    }
                }else{
                    // A reply without data is shown as offline.
                    tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
                    tvOnline.setText("离线");
                    tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bggray_line_dm), null, null, null);
                }
                break;
        }
    }

    @Override
    public void onfailed(int requestCode, String error) {
        // Only a toast; dataBean and the header keep what the last successful reply set.
        UIUtils.showToast(error);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_gateway;
    }
}

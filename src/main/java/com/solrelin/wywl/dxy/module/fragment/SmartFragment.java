/*
 * Shows a two-tab screen that pages between a scenes list and a linkage list, and starts the
 * matching add screen when the add button is tapped. initData builds the tabs, pager and child
 * fragments, then asks the presenter for the home's scenes. A tap on the add button asks the
 * presenter for applicable gateways, and onSuccess picks which activity to open from the gateway
 * count and the tab last chosen. Results from those activities come back through onActivityResult
 * and are passed to the child fragment that owns that tab.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.bean.ApplicableGatewayBean;
import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.pagesmart.AddLinkActivity;
import com.solrelin.wywl.dxy.module.pagesmart.AddScenseActivity;
import com.solrelin.wywl.dxy.module.pagesmart.IntelligentCenterActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SmartLinkFragment;
import com.solrelin.wywl.dxy.module.pagesmart.SmartScenesFragment;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.StatusBarColorUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SmartFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {




    /**
     * Kept as fields so onActivityResult can forward results to the same instances the pager
     * shows.
     */
    private SmartScenesFragment smartScenesFragment;

    private SmartLinkFragment smartLinkFragment;

    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.smart_viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.tv_addscense)
    ImageView tvAddscense;

    private CommonFragmentPagerAdapter adapter;
    /**
     * Pager pages in tab order: index 0 holds scenes and index 1 holds linkages. setTabListener
     * clears and refills this list.
     */
    private List<Fragment> fragments = new ArrayList<>();


    private String tabTitles[];
    @BindView(R.id.rt_title)
    RelativeLayout rtTitle;

    /**
     * Builds the two titles, the two child fragments, the tab entries and the pager adapter, then
     * links tab taps to the pager. The order of fragments and tabTitles must match so that tab
     * index i shows page i.
     */
    private void setTabListener() {
        // Cleared first so a repeat call starts from an empty list instead of appending a second
        // pair of pages.
        fragments.clear();
        tabTitles = new String[2];
        tabTitles[0] = UIUtils.getString(getActivity(), R.string.scenes);
        tabTitles[1] = UIUtils.getString(getActivity(), R.string.linkes);


        smartScenesFragment = new SmartScenesFragment();
        smartLinkFragment = new SmartLinkFragment();


        fragments.add(smartScenesFragment);
        fragments.add(smartLinkFragment);
        // Cleared for the same reason, so setTabData gets exactly one entry per title, which is
        // two here.
        mTabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }

        tablayout.setTabData(mTabEntities);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                viewpager.setCurrentItem(position);
                // Records the selected tab for onSuccess, which opens a scene screen for 0 and a
                // linkage screen for any other value.
                FRAGMENTID = position;

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        setTabListener();
        // Runs after the tabs are built, and its result arrives in onSuccess under
        // HttpConstants.CODE_SCENSE.
        myPresenter.scenes(ConstantData.HOOMID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_content;
    }

    /**
     * Starts at 0, matching the first tab, so before any tab tap the add button targets scenes.
     */
    private int FRAGMENTID;
    /**
     * Distinct request codes tell onActivityResult which child fragment should receive the result.
     */
    private static final int REQUESTCODESCENES = 110;
    private static final int REQUESTCODELINK = 112;


    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the title row below the status bar.
        rtTitle.setPadding(0, StatusBarColorUtils.getStatusHeight(getContext()), 0, 0);
        ViewUtils.setOnClickListeners(this, tvAddscense);

    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        if (v.getId() == R.id.tv_addscense) {
            // The add screen is not opened here. It opens only once the gateway query succeeds in
            // onSuccess, and nothing opens if the query fails.
            myPresenter.applicablegateways(ConstantData.HOOMID);

        }

    }


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();


        // Results other than RESULT_OK are dropped, and so are request codes other than 110 and
        // 112.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTCODESCENES) {
                smartScenesFragment.onActivityResult(requestCode, resultCode, data);

            } else if (requestCode == REQUESTCODELINK) {
                smartLinkFragment.onActivityResult(requestCode, resultCode, data);

            }


        }
    }

    @Override
    public void onSuccess(int code, Object data) {
        if (code == HttpConstants.CODE_SCENSE) {
            SceneBean sceneBean = (SceneBean) data;

        } else if (code == HttpConstants.CODE_APPLICABLEGATEWAYS) {
            ApplicableGatewayBean applicableGatewayBean = (ApplicableGatewayBean) data;
            if (applicableGatewayBean.getData() != null) {

                // With no gateways, the scenes tab still opens AddScenseActivity, while the
                // linkage tab opens AddLinkActivity.
                if (applicableGatewayBean.getData().getGateways().size() == 0) {
                    if (FRAGMENTID == 0) {
                        Intent intent = new Intent(getActivity(), AddScenseActivity.class);
                        intent.putExtra("classtype", 0);
                        intent.putExtra("type", 1);
                        UIUtils.startActivityForResult(intent, REQUESTCODESCENES);
                    } else {
                        Intent intent = new Intent(getActivity(), AddLinkActivity.class);
                        intent.putExtra("classtype", 1);
                        intent.putExtra("type", 1);
                        UIUtils.startActivityForResult(intent, REQUESTCODELINK);
                    }

                } else {
                    LogUtils.d("applicableGatewayBean.getData().getGateways()" + JsonUtils.parseBeantojson(applicableGatewayBean.getData().getGateways()));
                    // With gateways, tab 0 opens AddScenseActivity with request 110, and any other
                    // tab opens IntelligentCenterActivity with request 112. For example, after a
                    // tap on the second tab and a reply listing three gateways,
                    // IntelligentCenterActivity opens, and its OK result goes to
                    // smartLinkFragment.
                    if (FRAGMENTID == 0) {
                        Intent intent = new Intent(getActivity(), AddScenseActivity.class);
                        intent.putExtra("classtype", 0);
                        intent.putExtra("type", 1);
                        UIUtils.startActivityForResult(intent, REQUESTCODESCENES);
                    } else {
                        Intent intent = new Intent(getActivity(), IntelligentCenterActivity.class);
                        intent.putExtra("classtype", 1);
                        intent.putExtra("type", 1);
                        UIUtils.startActivityForResult(intent, REQUESTCODELINK);
                    }

                }
            }
        }

    }

    @Override
    public void onfailed(int code, String msg) {
        // On any failed request, the tab data is set again from the current entries, and no other
        // state changes.
        tablayout.setTabData(mTabEntities);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}

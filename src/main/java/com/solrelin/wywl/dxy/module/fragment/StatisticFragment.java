/*
 * Shows statistics on three pages (day, week, month) under a tab bar, and opens the energy price
 * screen from an icon. initView reads the stored home and owner ids into ConstantData, builds the
 * titles, pages and tab entries, and sets the adapter. initData then keeps the tab bar and pager
 * in step in both directions and wires the icon. When the fragment is shown again, the show event
 * is passed on to each page.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.electricstorage.EleEnergySetActivity;
import com.solrelin.wywl.dxy.module.pagestatistic.StatisticFragmentDay;
import com.solrelin.wywl.dxy.module.pagestatistic.StatisticFragmentMonth;
import com.solrelin.wywl.dxy.module.pagestatistic.StatisticFragmentWeek;
import com.solrelin.wywl.dxy.utils.StatusBarColorUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticFragment extends BaseFragment {


    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    @BindView(R.id.rt_title)
    RelativeLayout RtTitle;

    @BindView(R.id.iv_setprice)
    ImageView ivSetprice;


    private CommonFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Fixed at three entries. initView fills them in the same order it adds the pages, so tab i
     * shows page i.
     */
    private String[] tabTitles = new String[3];


    @Override
    protected void initData() {
        super.initData();


        // Tab taps move the pager, and the page listener below moves the tab on swipes, so either
        // control keeps the other in step.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ivSetprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActivity(EleEnergySetActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistic_content;
    }

    @Override
    protected void initView() {
        // Loads the stored ids into shared ConstantData fields before the pages are created.
        ConstantData.HOOMID = SPutils.getInt("homeid2");
        ConstantData.OWNERID = SPutils.getInt("ownerid ");
        tabTitles[0] = UIUtils.getString(getActivity(), R.string.day);
        tabTitles[1] = UIUtils.getString(getActivity(), R.string.week);
        tabTitles[2] = UIUtils.getString(getActivity(), R.string.month);
        RtTitle.setPadding(0, StatusBarColorUtils.getStatusHeight(getContext()), 0, 0);
        fragments.add(new StatisticFragmentDay());
        fragments.add(new StatisticFragmentWeek());
        fragments.add(new StatisticFragmentMonth());
        adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);

        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }

        tablayout.setTabData(mTabEntities);
        // A limit of 3 is more than the two neighbours any page can have among three pages, so all
        // three pages stay alive while the pager is shown.
        viewpager.setOffscreenPageLimit(3);
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returns early when the fragment is not attached, so nothing is forwarded while detached.
        if (!isAdded()) {
            return;
        }

        // Only the shown case is forwarded: each page gets onHiddenChanged(false) directly, while
        // hiding this fragment tells the pages nothing.
        if (!hidden) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onHiddenChanged(hidden);
            }
        }
    }
}

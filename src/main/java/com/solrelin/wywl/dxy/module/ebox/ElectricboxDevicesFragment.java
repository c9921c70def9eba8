/*
 * Shows the current home's electric boxes as swipeable pages, one per box, with a tab strip above
 * them and a popup grid for jumping to a box. initData registers for EventBus, wires the menu and
 * pull-to-refresh, and asks the presenter for the box tree. The presenter's onSuccess hands the
 * result to initTablayout, which rebuilds the title list mDatas and the page list fragments; the
 * pager adapter and the popup both read these lists. The tab strip and the pager select each
 * other, and a sticky refresh event reruns initData to reload everything.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectricboxDevicesFragment extends BaseMVPFragment<ElectricBoxContract.View, ElectricBoxPresenter>
        implements ElectricBoxContract.View {
    @BindView(R.id.tab_layout)
    MyTabLayout tabLayout;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Box names in page order, shared by the tab strip, the pager titles and the popup grid, so
     * index i in each refers to the same box.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * One page per box, kept in the same order as mDatas.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.project_tablayout)
    TabLayout projectTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipRefresh;
    private BoxTreeBean boxListBean;
    /**
     * Index of the box highlighted in the popup; it starts at 0 and changes only when a popup cell
     * is tapped.
     */
    private int select = 0;

    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roomdevices;
    }

    @Override
    protected void initView() {

    }

    private void initTablayout(BoxTreeBean boxListBean) {
        // Both lists are emptied first so a reload replaces the previous boxes instead of
        // appending to them.
        mDatas.clear();
        fragments.clear();
        // With a null response or null data the lists stay empty, and the visibility of the
        // placeholder and the list is left as it was.
        if (null != boxListBean && null != boxListBean.getData()) {
            Log.d("fbw","boxListBean:"+boxListBean.getData().size());
            // An empty box list shows the ll placeholder and hides the refreshable pager.
            if (boxListBean.getData().size() == 0) {
                ll.setVisibility(View.VISIBLE);
                swipRefresh.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < boxListBean.getData().size(); i++) {
                    mDatas.add(i, boxListBean.getData().get(i).getBoxName());
                    // Each page receives both the box object and its id.
                    fragments.add(new ItemElectricboxDevicesFragment(boxListBean.getData().get(i), boxListBean.getData().get(i).getBoxId()));
                    ll.setVisibility(View.GONE);
                    swipRefresh.setVisibility(View.VISIBLE);
                }
            }
        }
        tabLayout.setTitle(mDatas);
        // Tapping a tab moves the pager to the same index.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter reads fragments and mDatas on each call, so it reflects whatever
        // initTablayout last put in them.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mDatas.get(position);
            }
        });
        // Removes earlier page listeners so repeated loads don't stack them. setupWithViewPager
        // then adds its own listener before this method adds the one that keeps the tab strip in
        // step.
        vpContent.clearOnPageChangeListeners();
        projectTablayout.setupWithViewPager(vpContent);
        // This TabLayout is linked to the pager but hidden; the visible strip is tabLayout.
        projectTablayout.setVisibility(View.GONE);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page selects the matching tab, which completes the two-way sync
                // with the tab listener above.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showPopupSmartSelect() {
        // The popup lists the same names as the tabs, highlights the one at select, and dims the
        // screen until it is dismissed.
        final CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_select_room);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View menuView = popupWindow.getMenuView();
        TextView tvTitle = menuView.findViewById(R.id.tv_title);
        ImageView ivEdit = menuView.findViewById(R.id.iv_edit);
        TextView tvRoomSetting = menuView.findViewById(R.id.room_setting);
        GridView gvGridview = menuView.findViewById(R.id.gv_gridview);
        popupWindow.showAtLocation(tabLayout, Gravity.BOTTOM, 0, 0);
        // The background is dimmed to 60% while the popup is open; the dismiss listener restores
        // full opacity.
        backgroundAlpha(0.6f);
        tvTitle.setText("请选择电箱");
        tvRoomSetting.setText("电箱设置");
        final CommonAdapter roomAdapter = new CommonAdapter<String>(getContext(), mDatas, R.layout.item_room_select) {
            private TextView tvRoom;

            @Override
            public void convert(ViewHolder holder, String data, int position) {
                tvRoom = holder.getView(R.id.tv_room);
                tvRoom.setText(data);
                // Only the cell whose position equals select gets the white-on-blue style; every
                // other cell gets the plain style.
                if (select == position) {
                    tvRoom.setTextColor(getResources().getColor(R.color.white));
                    tvRoom.setBackgroundResource(R.drawable.bgblue_oval_5);
                } else {
                    tvRoom.setTextColor(getResources().getColor(R.color.text_color6));
                    tvRoom.setBackgroundResource(R.drawable.bgwhite_oval_5);
                }
            }
        };
        gvGridview.setAdapter(roomAdapter);
        gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping cell 2, for example, sets select to 2, redraws the grid, closes the
                // popup and selects the third tab, which in turn moves the pager.
                select = position;
                roomAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tabLayout.getTabAt(select).select();
            }
        });

        tvRoomSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings entry opens the box management screen and closes the popup.
                UIUtils.startActivity(new Intent(getContext(), ElectricBoxManageActivity.class));
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // initData also runs on each refresh event, so this check stops a second registration from
        // being attempted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /**
         * 显示选择房间
         */
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSmartSelect();
            }
        });
        // Initial load; pull-to-refresh sends the same request, with the spinner driven by
        // showLoading and hideLoading.
        myPresenter.boxtree(ConstantData.HOOMID, 0);
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.boxtree(ConstantData.HOOMID, 0);
            }
        });

    }

    @Override
    public void showLoading() {
        swipRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipRefresh.setRefreshing(false);
    }


    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the event is sticky, a refresh posted before this fragment registered still triggers
     * a reload once it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.refresh event) {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fbw","ElectricboxDevicesFragment onResume ");
    }

    @Override
    public void onSuccess(int key, Object object) {
        switch (key) {
            case HttpConstants.CODE_BOXLIST:
                boxListBean = (BoxTreeBean) object;
                initTablayout(boxListBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onfailed(int key, String info) {
    }
}

/*
 * Lists work orders in one of two child fragments, all orders or the user's own, filtered by an
 * area and a date range. initView sets a default range covering the last seven days, picks a tab
 * from the stored user's role and wires the area and date pop-ups. onResume asks the presenter for
 * the area tree; onSuccess flattens it into areaBeanList and selects its first node. Every change
 * of tab, area or dates ends in freshData, which passes areaId, startTime and endTime to getData
 * on the child named by cruSelectFragmentIndex.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.tree.Bean;
import com.solrelin.wywl.dxy.adapter.tree.Node;
import com.solrelin.wywl.dxy.adapter.tree.TreeListViewAdapter;
import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.gongdan.AllWorkOrderFragment;
import com.solrelin.wywl.dxy.module.gongdan.MyWorkOrderFragment;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.view.pop.SelectAreaPopUpWindow;
import com.solrelin.wywl.dxy.view.pop.SelectDataPopUpWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkOrderFragment extends BaseMVPFragment<RegionContract.View, RegionPresenter> implements RegionContract.View {
    @BindView(R.id.my_work_order_tv)
    TextView my_work_order_tv;
    @BindView(R.id.all_work_order_tv)
    TextView all_work_order_tv;
    @BindView(R.id.select_area_tv)
    TextView select_area_tv;
    @BindView(R.id.select_data_tv)
    TextView select_data_tv;

    private FragmentManager fragmentManager;
    AllWorkOrderFragment allWorkOrderFragment;
    MyWorkOrderFragment myWorkOrderFragment;
    SelectAreaPopUpWindow selectAreaPopUpWindow;
    SelectDataPopUpWindow selectDataPopUpWindow;
    /**
     * Server id of the selected area, taken from the chosen node's DataBean; it stays 0 until the
     * tree has loaded and a node is selected.
     */
    public int areaId = 0;
    /**
     * Range bounds in epoch milliseconds, shown by setDate and passed unchanged to the children's
     * getData.
     */
    private long startTime, endTime;
    private int cruSelectFragmentIndex = 0;
    /*
      0：所有工单
      1：我的工单
   */

    AreaTreeBean areaTreeBean;
    /**
     * Flat, depth-first list of area nodes built by jisuan. Pop-up clicks and the first-node
     * selection look nodes up here by id.
     */
    List<Bean> areaBeanList = new ArrayList<>();
    /**
     * Source of node ids. It is never reset when the tree reloads; only the list is cleared, so
     * ids keep rising across onSuccess calls.
     */
    int nodeIdCounter = 0;
    /**
     * Id of the node marked as selected in the area pop-up; -1 until selectSomeQuYu runs.
     */
    int selectedAreaNodeId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order;
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }


    @Override
    protected void initView() {
        // Expects stored userinfo JSON with data.roletype set. Only the exact string "worker" gets
        // the my-orders tab; any other role gets the all-orders tab. The other tab label is
        // hidden, so the user cannot switch.
        UserInfoBean userInfoBean = JsonUtils.parseJsonToBean(SPutils.get("userinfo"), UserInfoBean.class);
        Calendar calendar = Calendar.getInstance();
        endTime = calendar.getTimeInMillis();
        // Reading now first and then moving back seven days gives a range that ends at the current
        // moment and starts exactly one week earlier.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        startTime = calendar.getTimeInMillis();
        setDate();

        fragmentManager = getChildFragmentManager();
        my_work_order_tv.setOnClickListener(this);
        all_work_order_tv.setOnClickListener(this);
        if (userInfoBean.getData().getRoletype().equals("worker")) {
            all_work_order_tv.setVisibility(View.GONE);
            // performClick runs the tab switch through the registered listener as if the label
            // were tapped. This creates the child fragment and sets cruSelectFragmentIndex.
            my_work_order_tv.performClick();
        } else {
            my_work_order_tv.setVisibility(View.GONE);
            all_work_order_tv.performClick();
        }


        select_area_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while an earlier pop-up is still showing, so pop-ups do not
                // stack. Each new tap builds a fresh pop-up from the current list and selected id.
                if (selectAreaPopUpWindow != null && selectAreaPopUpWindow.isShowing()) {
                    return;
                }
                selectAreaPopUpWindow = new SelectAreaPopUpWindow(getContext(), areaBeanList, selectedAreaNodeId, new TreeListViewAdapter.OnTreeNodeClickListener() {
                    @Override
                    public void onClick(Node node, int position) {
                        int id = node.getId();
                        // Node ids are unique within one load, so at most one bean matches; it is
                        // selected before the pop-up closes.
                        for (Bean bean : areaBeanList) {
                            if (bean.getId() == id) {
                                selectSomeQuYu(bean);
                            }
                        }
                        selectAreaPopUpWindow.dismiss();
                    }
                });
                selectAreaPopUpWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });

        select_data_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDataPopUpWindow != null && selectDataPopUpWindow.isShowing()) {
                    return;
                }
                selectDataPopUpWindow = new SelectDataPopUpWindow(getContext(), new SelectDataPopUpWindow.OnSelectDataPopUpWindowListener() {
                    @Override
                    public void selectDate(long start, long end) {
                        // The pop-up supplies both bounds; the label and the current child's data
                        // are refreshed with them at once.
                        startTime = start;
                        endTime = end;
                        setDate();
                        freshData();
                    }
                });
                selectDataPopUpWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Needs the child for the current index to exist. initView always opens one tab first, so
     * after that the index names a fragment that has been created.
     */
    private void freshData() {
        if (cruSelectFragmentIndex == 0) {
            //所有工单
            allWorkOrderFragment.getData(areaId, startTime, endTime);
        } else {
            //我的工单
            myWorkOrderFragment.getData(areaId, startTime, endTime);
        }
    }

    /*
        切换
     */
    @Override
    protected void onChildClick(View v) {
        //开始一个transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both and then showing or adding one keeps exactly one child visible in
        // R.id.container. Each child is added once and reused on later switches.
        hideAllFragment(transaction);
        if (v == my_work_order_tv) {
            // The area selector appears only on the all-orders tab, but the stored areaId is still
            // passed when the my-orders tab refreshes.
            select_area_tv.setVisibility(View.GONE);
            if (myWorkOrderFragment == null) {
                myWorkOrderFragment = new MyWorkOrderFragment();
                transaction.add(R.id.container, myWorkOrderFragment);
            } else {
                transaction.show(myWorkOrderFragment);
            }
            cruSelectFragmentIndex = 1;

            my_work_order_tv.setTextColor(getResources().getColor(R.color.colorAccent));
            all_work_order_tv.setTextColor(getResources().getColor(R.color.text_gray3));
        } else if (v == all_work_order_tv) {
            select_area_tv.setVisibility(View.VISIBLE);
            if (allWorkOrderFragment == null) {
                allWorkOrderFragment = new AllWorkOrderFragment();
                transaction.add(R.id.container, allWorkOrderFragment);
            } else {
                transaction.show(allWorkOrderFragment);
            }
            cruSelectFragmentIndex = 0;

            all_work_order_tv.setTextColor(getResources().getColor(R.color.colorAccent));
            my_work_order_tv.setTextColor(getResources().getColor(R.color.text_gray3));
        }
        transaction.commit();
        freshData();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (allWorkOrderFragment != null)
            transaction.hide(allWorkOrderFragment);
        if (myWorkOrderFragment != null)
            transaction.hide(myWorkOrderFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the area tree on every resume; the result comes back through onSuccess with
        // CODE_getAreaTree.
        myPresenter.getAreaTree();
    }

    @Override
    public void onSuccess(int result, Object object) {
        switch (result) {
            case HttpConstants.CODE_getAreaTree:
                areaTreeBean = (AreaTreeBean) object;
                List<AreaTreeBean.DataBean> data = areaTreeBean.getData();
                if (data != null) {
                    // The list is rebuilt only when data is non-null. With null data the previous
                    // nodes stay, and the first of them is selected again.
                    areaBeanList.clear();
                    jisuan(0, data);
                }
                // Each successful load resets the selection to the first root node, replacing any
                // area picked before the fragment resumed.
                if (areaBeanList.size() > 0) {
                    Bean bean = areaBeanList.get(0);
                    selectSomeQuYu(bean);
                }
                break;
        }
    }

    @Override
    public void onfailed(int result, String str) {
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * Pre-order walk: each item gets the next id and its parent's id, and its children are added
     * right after it. Example on a fresh counter: roots A (with child A1) and B give A=1/parent 0,
     * A1=2/parent 1, B=3/parent 0.
     */
    private void jisuan(int parentId, List<AreaTreeBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            Bean bean = new Bean(++nodeIdCounter, parentId, data.get(i).getText(), data.get(i));
            areaBeanList.add(bean);

            List<AreaTreeBean.DataBean> childs = data.get(i).getChilds();
            if (childs == null || childs.size() == 0) {
                continue;
            }
            jisuan(bean.getId(), childs);
        }
    }

    /**
     * Records the node id for the pop-up, shows the node's label, takes areaId from the DataBean
     * stored in the node and reloads the current tab.
     */
    private void selectSomeQuYu(Bean bean) {
        selectedAreaNodeId = bean.getId();
        select_area_tv.setText(bean.getLabel());
        AreaTreeBean.DataBean data = (AreaTreeBean.DataBean) bean.getData();
        this.areaId = data.getId();
        freshData();
    }

    private void setDate() {
        // Shows both bounds as yyyy-MM-dd joined by " 至 ". The time of day is dropped from the
        // label but not from startTime and endTime.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);
        String start = dateFormat.format(cal.getTime());
        cal.setTimeInMillis(endTime);
        String end = dateFormat.format(cal.getTime());
        select_data_tv.setText(start + " 至 " + end);
    }
}

/*
 * Hosts an energy-statistics child fragment and an alarm-statistics child fragment behind two text
 * tabs, with an area picker that decides which area both children show. Each onResume asks the
 * presenter for the area tree, and onSuccess flattens it into a list of Bean rows through jisuan,
 * then selects the first row. A row can also be selected by tapping a node in the
 * SelectAreaPopUpWindow. Selecting a row updates the picker label, selectedBeanId and the static
 * areaId, and passes the area id to whichever child fragments already exist. initView and the tab
 * listener choose the visible child through changeFragment.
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
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.pagedata.AlaimDataFragment;
import com.solrelin.wywl.dxy.module.pagedata.EnergyDataFragment;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.view.pop.SelectAreaPopUpWindow;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseMVPFragment<RegionContract.View, RegionPresenter> implements RegionContract.View {

    /**
     * Id of the area selected last. It is static, so it is shared by every instance of this
     * fragment, and only selectSomeQuYu writes it.
     */
    public static int areaId;

    @BindView(R.id.tab_item_text1)
    TextView energystatistics;
    @BindView(R.id.tab_item_text2)
    TextView alaimstatictics;
    @BindView(R.id.tv_quyu_text)
    TextView quyuSelect;


    AreaTreeBean areaTree;

    /**
     * Each child is null until changeFragment first needs it, then the same instance is reused;
     * selectSomeQuYu checks for null before calling into it.
     */
    EnergyDataFragment energyDataFragment;
    AlaimDataFragment alaimDataFragment;


    /**
     * 公共两个item按钮
     */
    private View.OnClickListener changTab = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped tab gets text_gray3 and the other tab gets text_gray9, then the matching
            // child is shown.
            switch (v.getId()) {
                case R.id.tab_item_text1:
                    energystatistics.setTextColor(getResources().getColor(R.color.text_gray3));
                    alaimstatictics.setTextColor(getResources().getColor(R.color.text_gray9));
                    changeFragment(0);
                    break;
                case R.id.tab_item_text2:
                    energystatistics.setTextColor(getResources().getColor(R.color.text_gray9));
                    alaimstatictics.setTextColor(getResources().getColor(R.color.text_gray3));
                    changeFragment(1);
                    break;
            }
        }
    };

    /**
     * Puts the chosen child into fragment_container with replace, creating it only on first use. A
     * type other than 0 or 1 commits an empty transaction.
     */
    private void changeFragment(int type) {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        if (type == 0) {
            if (energyDataFragment == null) {
                energyDataFragment = new EnergyDataFragment(1, "YongDianDataActivity", null);
            }
            beginTransaction.replace(R.id.fragment_container, energyDataFragment);
        } else if (type == 1) {
            if (alaimDataFragment == null) {
                alaimDataFragment = new AlaimDataFragment();
            }
            beginTransaction.replace(R.id.fragment_container, alaimDataFragment);
        }

        beginTransaction.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_content;
    }


    /**
     * Flat rows of the area tree for the popup, in depth-first order, each carrying its parent's
     * id; jisuan fills this list.
     */
    List<Bean> beans = new ArrayList<>();
    /**
     * Source of Bean ids. It is never reset, so ids stay unique within beans and keep rising
     * across reloads.
     */
    int beanIdCounter = 0;
    /**
     * Id of the selected row, handed to the popup so it can mark it; -1 until the first selection.
     */
    int selectedBeanId = -1;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        //changTab
        energystatistics.setOnClickListener(changTab);
        alaimstatictics.setOnClickListener(changTab);

        //设置默认选中能耗统计
        energystatistics.setTextColor(getResources().getColor(R.color.text_gray3));
        // Together with changeFragment(0) below, this gives the same state as tapping the energy
        // tab.
        alaimstatictics.setTextColor(getResources().getColor(R.color.text_gray9));
        //设置点击事件
        quyuSelect.setOnClickListener(this);

        //初始设置为能耗统计
        changeFragment(0);

    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.tv_quyu_text:
                // A tap while the popup is already showing is ignored, so only one popup is open
                // at a time.
                if (areaPopup != null && areaPopup.isShowing()) {
                    return;
                }
                areaPopup = new SelectAreaPopUpWindow(getContext(), beans, selectedBeanId,
                        new TreeListViewAdapter.OnTreeNodeClickListener() {
                            @Override
                            public void onClick(Node node, int position) {
                                int id = node.getId();
                                // Bean ids are unique, so at most one row matches the node id; the
                                // popup is dismissed whether or not a row matched.
                                for (Bean bean : beans) {
                                    if (bean.getId() == id) {
                                        //选中
                                        selectSomeQuYu(bean);
                                    }
                                }
                                areaPopup.dismiss();
                            }
                        });
                areaPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }


    /**
     * 选择园区,刷新数据
     *
     * @param bean
     */
    private void selectSomeQuYu(Bean bean) {
        selectedBeanId = bean.getId();
        quyuSelect.setText(bean.getLabel());
        // jisuan stores an AreaTreeBean.DataBean as the data of every Bean it builds, so this cast
        // holds for rows from this list.
        AreaTreeBean.DataBean data = (AreaTreeBean.DataBean) bean.getData();
        areaId = data.getId();
        // Only children that already exist are told the id here; a child that changeFragment
        // creates later does not get it from this method.
        if (energyDataFragment != null) {
            energyDataFragment.selectQuYu(data.getId());
        }
        if (alaimDataFragment != null) {
            alaimDataFragment.setAreaId(data.getId());
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The tree is fetched on every resume, and a non-empty result selects the first area
        // again.
        myPresenter.getAreaTree();
    }

    @Override
    public void onSuccess(int type, Object object) {
        // If data is null, beans keeps the rows from the previous load and its first row is
        // selected again.
        if (type == HttpConstants.CODE_getAreaTree) {
            areaTree = (AreaTreeBean) object;
            List<AreaTreeBean.DataBean> data = areaTree.getData();
            if (data != null) {
                beans.clear();
                jisuan(0, data);
            }
            if (beans.size() > 0) {
                selectSomeQuYu(beans.get(0));
            }
        }
    }

    SelectAreaPopUpWindow areaPopup;

    /**
     * Adds each node, then its whole subtree, before the next sibling, giving each node a fresh id
     * and its parent's id, with 0 for top level. For example, with roots A and D, A having
     * children B and C, and the counter at 0, the ids are A=1 (parent 0), B=2 (parent 1), C=3
     * (parent 1) and D=4 (parent 0).
     */
    private void jisuan(int parentID, List<AreaTreeBean.DataBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            Bean bean = new Bean(++beanIdCounter, parentID, datas.get(i).getText(), datas.get(i));
            beans.add(bean);
            List<AreaTreeBean.DataBean> childs = datas.get(i).getChilds();
            if (childs != null && childs.size() != 0) {
                jisuan(bean.getId(), childs);
            }
        }
    }


    @Override
    public void onfailed(int flag, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }
}

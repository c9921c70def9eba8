/*
 * Lets the user pick one circuit entry from an electric box's circuit tree and hands it back to
 * the calling screen as JSON. initData parses the "box" extra into boxBean and builds the list
 * adapter. onResume asks the presenter for the box tree on every resume. onSuccess flattens the
 * returned tree into rows of RoadDetailActivity.Lines and reloads the adapter. Checking a row's
 * checkbox sets RESULT_OK with that row and finishes. The request and every row read boxBean, so
 * it must be parsed before the first resume.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.AreaBoxBean;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectBoxSjDevicesNextActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {
    private Context context;
    private BoxTreeBean boxListBean;
    private CommonAdapter<RoadDetailActivity.Lines> adapter;
    private VaryViewHelper varyViewHelper;
    private List<RoadDetailActivity.Lines> mDatas = new ArrayList<>();
    @BindView(R.id.lv_listview)
    ListView lvListview;
    AreaBoxBean.DataBean boxBean;

    /**
     * Rows show the entry's icon and name, plus a badge for type 2 or type 3; other type values
     * leave iv_type unchanged. The checkbox listener captures the row bound in this convert call,
     * so a check returns exactly that row.
     */
    private void initAdapter() {
        lvListview.setDividerHeight(UIUtils.dip2px(10));

        // Row taps are ignored, so selection happens only through the checkbox.
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        adapter = new CommonAdapter<RoadDetailActivity.Lines>(this, mDatas, R.layout.item_selectbox_devices) {
            @Override
            public void convert(ViewHolder holder, RoadDetailActivity.Lines a, int i) {
                holder.setImageByUrl(R.id.iv_image, a.icon);
                holder.setText(R.id.tv_name, a.devName);
                int type = a.type;
                if (type == 2) {
                    holder.setImageResource(R.id.iv_type, R.mipmap.eboxfenlu);
                } else if (type == 3) {
                    holder.setImageResource(R.id.iv_type, R.mipmap.eboxzhilu);

                }
                CheckBox checkBox = holder.getView(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a check returns a result; unchecking does nothing.
                        if (isChecked) {
                            Intent intent = new Intent();
                            // The row is serialized with GsonUtil under "item", and the caller
                            // gets it with RESULT_OK.
                            intent.putExtra("item", GsonUtil.getString(a));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };

        lvListview.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // "box" holds a JSON AreaBoxBean.DataBean. It supplies the title here, the box id for the
        // request in onResume, and homeName/BoxName for every row.
        String box = getIntent().getStringExtra("box");
        boxBean = GsonUtil.getBean(box, AreaBoxBean.DataBean.class);
        titleBar.titleMiddle.setText(boxBean.getBoxName());
        // The helper wraps the list so onSuccess can swap between the data view and the "nothing
        // here" empty view.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        varyViewHelper.setUpText("什么都没有");

        initAdapter();
    }

    @Override
    protected void initView() {
        context = this;
    }

    @Override
    public void onSuccess(int type, Object t) {

        // Only the box-list response is handled, and only the first DataBean's circuitsTree is
        // read.
        if (type == HttpConstants.CODE_BOXLIST) {
            boxListBean = (BoxTreeBean) t;
            Log.d("fbw", "DataBean:" + boxListBean.getData().size());
            List<BoxTreeBean.DataBean.CircuitsTreeBean> circuitsTree = boxListBean.getData().get(0).getCircuitsTree();
            Log.d("fbw", "CircuitsTreeBean:" + circuitsTree.size());
            List<RoadDetailActivity.Lines> Datas = new ArrayList<>();
            for (BoxTreeBean.DataBean.CircuitsTreeBean circuitsTree1 : circuitsTree) {
                List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> childrenBeanXES = circuitsTree1.getChildren();
                Log.d("fbw", "ChildrenBeanX:" + childrenBeanXES.size());

                // Each second-level node becomes a type 2 row followed directly by one type 3 row
                // per child. For example, a node with three children followed by a node with none
                // gives five rows: 2,3,3,3,2.
                for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX childrenBeanXE : childrenBeanXES) {
                    RoadDetailActivity.Lines line = new RoadDetailActivity.Lines();
                    line.type = 2;
                    line.id = childrenBeanXE.getId();
                    line.icon = childrenBeanXE.getIcon();
                    line.devName = childrenBeanXE.getDevName();
                    line.devNo = childrenBeanXE.getDevNo();
                    line.homeName = boxBean.getHomeName();
                    line.BoxName = boxBean.getBoxName();
                    line.CircuitName = childrenBeanXE.getName();
                    Datas.add(line);
                    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> children = childrenBeanXE.getChildren();
                    for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean child : children) {
                        // A type 3 row copies id, icon, devName and devNo from its parent node;
                        // only CircuitName comes from the child itself.
                        RoadDetailActivity.Lines line2 = new RoadDetailActivity.Lines();
                        line2.type = 3;
                        line2.id = childrenBeanXE.getId();
                        line2.icon = childrenBeanXE.getIcon();
                        line2.devName = childrenBeanXE.getDevName();
                        line2.devNo = childrenBeanXE.getDevNo();
                        line2.homeName = boxBean.getHomeName();
                        line2.BoxName = boxBean.getBoxName();
                        line2.CircuitName = child.getName();
                        Datas.add(line2);
                    }
                }
            }
            // The flattened list goes to the adapter. The empty view is shown when the result has
            // zero rows.
            adapter.reloadListView(Datas, true);
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int type, String msg) {
        UIUtils.showToast(msg);
        hideLoaddialog();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listview_title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here reloads the list each time the screen returns to the foreground. The
        // request uses the global home id and the box id parsed in initData.
        myPresenter.boxtree(ConstantData.HOOMID, boxBean.getBoxId());
    }
}

/*
 * Lists the devices behind one gateway in an expandable list that has a single group. initData
 * parses the gateway JSON from the "data" extra and asks the presenter to search that gateway's
 * devices in the current home. The presenter answers through onSuccess or onfailed. For
 * CODE_SEEKDEVICES, onSuccess builds one parent item from the gateway's name, its icon and the
 * returned devices, and then initAdapter binds it. Tapping a child opens that device's own screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MyBoxExpandAdapter;
import com.solrelin.wywl.dxy.bean.BoxParentItemBean;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.SeekDevices;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;

public class BoxDevicesActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.expandableLv)
    ExpandableListView expandableListView;
    /**
     * After a successful search this holds exactly one group, and it stays null until then.
     * initAdapter indexes into it, so it must run only after onSuccess has filled it.
     */
    private ArrayList<BoxParentItemBean> parentList;
    private MyBoxExpandAdapter adapter;
    /**
     * This is null when the "data" extra is missing or empty. In that case no search is sent and
     * the title keeps its default text.
     */
    private GatewaySeek gatewaySeek;
    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;
    private VaryViewHelper varyViewHelper;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_boxdevices;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // The helper is created before the request is sent, so that onSuccess and onfailed can
        // swap the empty view into rtContainer.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, rtContainer, null);
        // If the extra is missing or empty, nothing is requested. The list then never gets an
        // adapter, and no loading dialog appears.
        if (!TextUtils.isEmpty(data)) {
            gatewaySeek = JsonUtils.parseJsonToBean(data, GatewaySeek.class);
            myPresenter.seekdevices(ConstantData.HOOMID, gatewaySeek.getData().getCategory(), gatewaySeek.getData().getDevNo());
        }
    }

    private void initAdapter() {
        adapter = new MyBoxExpandAdapter(this, parentList);
        expandableListView.setAdapter(adapter);
        // Opens group 0 with animation. This is safe because onSuccess always adds exactly one
        // group before calling this method.
        expandableListView.expandGroup(0,true);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Finds the tapped device by its group and child position. StartActivityUtils then
                // receives the device's category, its device number and its full JSON. Returning
                // false leaves the click unconsumed.
                StartActivityUtils.startActivity(BoxDevicesActivity.this, parentList.get(groupPosition).getData().get(childPosition).getCategory(), parentList.get(groupPosition).getData().get(childPosition).getDevNo(), JsonUtils.parseBeantojson(parentList.get(groupPosition).getData().get(childPosition)));

                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false lets the list expand or collapse the group on a tap as it
                // normally does.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        // This title is a placeholder. onSuccess replaces it with the gateway's category name when
        // a gateway was parsed.
        titleBar.titleMiddle.setText(UIUtils.getString(BoxDevicesActivity.this,R.string.smart_pdg));
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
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
    public void onSuccess(int apiKey, Object data) {
        switch (apiKey){
            case HttpConstants.CODE_SEEKDEVICES:
                SeekDevices seekDevices = (SeekDevices) data;
                parentList = new ArrayList<>();
                BoxParentItemBean boxParentItemBean = new BoxParentItemBean();
                // The empty list set here is replaced by the search result a few lines below.
                boxParentItemBean.setData(new ArrayList<>());
                // Without a parsed gateway, the group gets no tag or icon and the title is left
                // unchanged.
                if (gatewaySeek!=null){
                    titleBar.titleMiddle.setText(gatewaySeek.getData().getCategoryName());
                    boxParentItemBean.setDevTag(gatewaySeek.getData().getCategoryName());
                    boxParentItemBean.setIcon(gatewaySeek.getData().getIcon());
                }

                boxParentItemBean.setData(seekDevices.getData());
                boxParentItemBean.setNum(seekDevices.getData().size());
                parentList.add(boxParentItemBean);
                // When there are zero devices, the empty view is shown, but the adapter is still
                // bound with a group whose count is 0.
                if (seekDevices.getData().size()==0){
                    varyViewHelper.showEmptyView();
                }
                LogUtils.d(JsonUtils.parseBeantojson(parentList));
                initAdapter();
                break;

            default:
                break;
        }
    }

    @Override
    public void onfailed(int apiKey, String error) {
                // Every failed call shows the empty view, whatever the apiKey is. The error text
                // is not displayed.
                varyViewHelper.showEmptyView();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}

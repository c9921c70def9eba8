/*
 * Lets the user pick devices from the shared ConstantData.myHomeDevices list, grouped by tag and
 * limited to devices whose gateway number equals the "gatewayDevno" extra. initData builds one
 * group per distinct tag prefix, fills each group with matching devices and then hands the groups
 * to MyExpandAdapter. Tapping a child returns that single device as JSON under "json". The title's
 * right button instead returns every child whose isSelect() is true, converted to MyRooms devices,
 * as a JSON list under the same key. Both paths set RESULT_OK and finish.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MyExpandAdapter;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.bean.ParentItemBean;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 面板添加设备
 */
public class PadTouchAddDevicesActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;
    @BindView(R.id.expandableLv)
    ExpandableListView expandableListView;
    /**
     * Holds the groups shown by the adapter, added in HashSet iteration order, so group order is
     * not tied to the order of the devices.
     */
    private ArrayList<ParentItemBean> parentList;
    private MyExpandAdapter adapter;
    private MyHomeDevices myHomeDevices;
    private VaryViewHelper varyViewHelper;
    private String gatewayCategory;
    private String gatewayDevno;
    /**
     * Collects the distinct group keys. Devices that share a prefix collapse into one key here;
     * for example, "ab-1" and "ab-2" both give "ab".
     */
    private Set<String> devTagset = new HashSet<>();

    private void initAdapter() {
        adapter = new MyExpandAdapter(this, parentList, true);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Looks the device up in parentList by the tapped group and child positions.
                DeviceDateBean datapostion = parentList.get(groupPosition).getData().get(childPosition);
                Intent intent = new Intent();
                intent.putExtra("json", JsonUtils.parseBeantojson(datapostion));
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false keeps the default behaviour, so tapping a group still expands or
                // collapses it.
                return false;
            }
        });

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_adddevices;
    }

    @Override
    protected void initData() {
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, rtContainer, null);
        gatewayCategory = getIntent().getStringExtra("gatewayCategory");
        gatewayDevno = getIntent().getStringExtra("gatewayDevno");
        // myHomeDevices.getData() must be non-null by this point, or the loop below throws.
        myHomeDevices = ConstantData.myHomeDevices;
        parentList = new ArrayList<>();
        for (int i = 0; i < myHomeDevices.getData().size(); i++) {
            String devTag = myHomeDevices.getData().get(i).getDevTag();
            // Tagless devices go into one group keyed by the R.string.noclass text. For other
            // devices only the part before the first '-' is kept; for example, "light-2" becomes
            // "light".
            if (TextUtils.isEmpty(devTag)) {
                devTag = UIUtils.getString(this, R.string.noclass);
            } else {
                if (devTag.contains("-")) {
                    devTag = devTag.substring(0, devTag.indexOf("-"));
                }
            }
            devTagset.add(devTag);
        }
        Iterator iterator = devTagset.iterator();
        while (iterator.hasNext()) {
            ParentItemBean parentItemBean = new ParentItemBean();
            parentItemBean.setData(new ArrayList<>());
            parentItemBean.setDevTag((String) iterator.next());
            parentList.add(parentItemBean);
        }
        // The empty view appears only when there are no devices at all. Groups that stay empty
        // because no device matches the gateway are still listed, with a count of 0.
        if (parentList.size() == 0) {
            varyViewHelper.showEmptyView();
        }
        // Each group scans the whole device list, so building costs groups × devices. A device
        // counts only if its gateway number equals gatewayDevno, so a null gatewayDevno leaves
        // every group empty.
        for (int i = 0; i < parentList.size(); i++) {
            for (int j = 0; j < myHomeDevices.getData().size(); j++) {
                // Matching is on the whole group key. For example, group "ab" (from "ab-1")
                // collects "ab" and "ab-2" but not a device tagged "abc".
                if (myHomeDevices.getData().get(j).getDevTag() != null && (myHomeDevices.getData().get(j).getDevTag().equals(parentList.get(i).getDevTag())
                        || myHomeDevices.getData().get(j).getDevTag().startsWith(parentList.get(i).getDevTag() + "-"))) {
                    if (gatewayDevno != null && gatewayDevno.equals(myHomeDevices.getData().get(j).getGatewayNo())) {
                        // The group's icon ends up as the icon of the last matching device.
                        parentList.get(i).setIcon(myHomeDevices.getData().get(j).getIcon());
                        parentList.get(i).setNum(parentList.get(i).getNum() + 1);
                        parentList.get(i).getData().add(myHomeDevices.getData().get(j));
                    }
                }
                // This second test fills the noclass group with devices whose tag is null or
                // empty, which the first test never matches.
                if (parentList.get(i).getDevTag().equals(UIUtils.getString(this, R.string.noclass)) && TextUtils.isEmpty(myHomeDevices.getData().get(j).getDevTag())) {
                    if (gatewayDevno != null && gatewayDevno.equals(myHomeDevices.getData().get(j).getGatewayNo())) {
                        parentList.get(i).setIcon(myHomeDevices.getData().get(j).getIcon());
                        parentList.get(i).setNum(parentList.get(i).getNum() + 1);
                        parentList.get(i).getData().add(myHomeDevices.getData().get(j));
                    }
                }
            }
        }
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.add_devices));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.title_right) {
            // Collects the selected children across all groups, in group order and then child
            // order.
            List<MyRooms.DataBean.DevicesBean> list = new ArrayList<>();
            for (int i = 0; i < parentList.size(); i++) {
                for (int j = 0; j < parentList.get(i).getData().size(); j++) {
                    if (parentList.get(i).getData().get(j).isSelect()) {
                        // Converts each DeviceDateBean to a DevicesBean through a JSON round trip
                        // rather than field by field.
                        MyRooms.DataBean.DevicesBean devicesBean = JsonUtils.parseJsonToBean(JsonUtils
                                .parseBeantojson(parentList.get(i).getData().get(j)), MyRooms.DataBean.DevicesBean.class);
                        list.add(devicesBean);
                    }
                }
            }
            LogUtils.d(JsonUtils.parseBeantojson(list));
            Intent intent = new Intent();
            // With nothing selected, the list is empty but the result is still RESULT_OK.
            intent.putExtra("json", JsonUtils.parseBeantojson(list));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onSuccess(int type, Object object) {

    }

    @Override
    public void onfailed(int code, String error) {

    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}

/*
 * Lets the user pick devices from the global home device list, grouped by device tag, and returns
 * the chosen devices to the calling activity. initData builds one ParentItemBean group for each
 * distinct tag prefix and fills it with its matching devices. initAdapter then shows the groups in
 * an expandable list. Tapping a child flips its select flag in the shared parentList. The title
 * bar's save button gathers every selected device into a JSON result and finishes the activity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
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
import java.util.List;
import java.util.Set;

public class AddDevicesActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    /**
     * Holds the distinct group keys. As a HashSet it drops duplicate keys and gives the groups no
     * fixed order.
     */
    private Set<String> devTagset = new HashSet<>();
    private ArrayList<ParentItemBean> parentList;
    @BindView(R.id.expandableLv)
    ExpandableListView expandableListView;
    private Context context;

    private MyExpandAdapter adapter;
    private MyHomeDevices myHomeDevices;
    private VaryViewHelper varyViewHelper;
    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;

    private void initAdapter() {
        adapter = new MyExpandAdapter(this, parentList);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Only devices without a room name can be toggled. A device that already belongs
                // to a room shows a toast and keeps its flag.
                if (TextUtils.isEmpty(parentList.get(groupPosition).getData().get(childPosition).getRoomName())) {
                    boolean isSelect = parentList.get(groupPosition).getData().get(childPosition).isSelect();
                    parentList.get(groupPosition).getData().get(childPosition).setSelect(!isSelect);
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToast(UIUtils.getString(context, R.string.device_allreadyhaveroom));

                }
                // Returning false leaves the click unconsumed, so the list's own handling still
                // runs.
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Group clicks are not consumed, so the default expand and collapse behaviour is
                // kept.
                return false;
            }
        });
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
    public void onSuccess(int position, Object object) {

    }

    @Override
    public void onfailed(int position, String msg) {

    }

    @Override
    protected void initData() {
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, rtContainer, null);
        myHomeDevices = ConstantData.myHomeDevices;
        //提取设备的分类标签，再往各分类里添加设备
        parentList = new ArrayList<>();
        // The first pass turns each device tag into a group key. An empty or null tag maps to the
        // noclass string. A tag such as "light-2" is cut at its first dash to "light", and "light"
        // stays as it is, so both land in one group.
        for (int i = 0; i < myHomeDevices.getData().size(); i++) {
            String devTag = myHomeDevices.getData().get(i).getDevTag();
            if (TextUtils.isEmpty(devTag)) {
                devTag = UIUtils.getString(this, R.string.noclass);

            } else {
                if (devTag.contains("-")) {
                    devTag = devTag.substring(0, devTag.indexOf("-"));
                }
            }
            devTagset.add(devTag);
        }

        //标签加入
        for (String devTag : devTagset) {
            ParentItemBean itemBean = new ParentItemBean();
            itemBean.setData(new ArrayList<>());
            itemBean.setDevTag(devTag);
            parentList.add(itemBean);
        }
        // With no devices there are no groups, so the empty view is shown. The adapter is still
        // attached below.
        if (parentList.size() == 0) {
            varyViewHelper.showEmptyView();
        }
        LogUtils.d(JsonUtils.parseBeantojson(parentList));

        //把设备加入到对应的标签中
        for (int i = 0; i < parentList.size(); i++) {
            for (int j = 0; j < myHomeDevices.getData().size(); j++) {
                // A device joins the group whose tag equals its own tag cut at the first "-"; the
                // group icon ends up as the icon of the last matching device.
                if ((myHomeDevices.getData().get(j).getDevTag() != null) && (myHomeDevices.getData().get(j).getDevTag().equals(parentList.get(i).getDevTag()) || myHomeDevices.getData().get(j).getDevTag().startsWith(parentList.get(i).getDevTag() + "-"))) {
                    parentList.get(i).setIcon(myHomeDevices.getData().get(j).getIcon());
                    parentList.get(i).setNum(parentList.get(i).getNum() + 1);
                    parentList.get(i).getData().add(myHomeDevices.getData().get(j));
                }
                // Devices with an empty or null tag go to the group keyed by the noclass string,
                // which is the same fallback key the first pass gave them.
                if (parentList.get(i).getDevTag().equals(UIUtils.getString(context, R.string.noclass)) && TextUtils.isEmpty(myHomeDevices.getData().get(j).getDevTag())) {
                    parentList.get(i).setIcon(myHomeDevices.getData().get(j).getIcon());
                    parentList.get(i).setNum(parentList.get(i).getNum() + 1);
                    parentList.get(i).getData().add(myHomeDevices.getData().get(j));
                }
            }
        }

        // The adapter is created only after every group holds its devices, so the first draw
        // already shows the full counts.
        initAdapter();
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.add_devices));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.save));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_adddevices;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.title_right) {
            // Walks every group and collects the selected devices. Each one is converted to
            // MyRooms.DataBean.DevicesBean by serialising it to JSON and parsing it back.
            List<MyRooms.DataBean.DevicesBean> devicesBeans = new ArrayList<>();
            //选中的设备
            for (int i = 0; i < parentList.size(); i++) {
                for (int j = 0; j < parentList.get(i).getData().size(); j++) {
                    if (parentList.get(i).getData().get(j).isSelect()) {
                        devicesBeans.add(JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(parentList.get(i).getData().get(j)), MyRooms.DataBean.DevicesBean.class));
                    }
                }
            }
            LogUtils.d(JsonUtils.parseBeantojson(devicesBeans));
            Intent it = new Intent();
            // The caller reads the selection from the "json" extra. If nothing is selected, the
            // result is still RESULT_OK, carrying an empty list.
            it.putExtra("json", JsonUtils.parseBeantojson(devicesBeans));
            setResult(RESULT_OK, it);
            AddDevicesActivity.this.finish();
        }
    }
}

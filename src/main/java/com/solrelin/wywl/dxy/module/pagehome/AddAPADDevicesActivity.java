/*
 * Lets the user pick one device, grouped by room, from the devices attached to a given gateway,
 * and returns it to the caller as the activity result. initData first splits the cached home
 * device list into devicesBeansAll and removeDatas, then builds the adapter and asks the presenter
 * for the rooms. onSuccess later prunes each room's devices against removeDatas, drops emptied
 * rooms and refreshes the list. removeDatas is complete before the room request goes out, and the
 * device matching the "devNo" extra is marked as the current choice.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AddAPADDevicesActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    /**
     * Outer list adapter: one row per room, each holding a nested list of that room's devices.
     */
    private CommonAdapter<MyRooms.DataBean> adapter;
    private List<MyRooms.DataBean> mDatas = new ArrayList<>();
    private VaryViewHelper varyViewHelper ;
    private MyRooms myRooms;
    private List<DeviceDateBean> devicesBeans = new ArrayList<>();
    private List<DeviceDateBean> devicesBeansAll = new ArrayList<>();
    private String devNo;
    /**
     * Devices rejected by resetData; onSuccess uses their ids to remove the same devices from the
     * room lists.
     */
    private List<DeviceDateBean> removeDatas = new ArrayList<>();
    /**
     * Gateway number from the "gatewayDevno" extra; a device is kept only if its gatewayNo equals
     * it.
     */
    private String gatewayDevno;
    private String gatewayCategory;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_deviceapad;
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MyRooms.DataBean>(this, mDatas, R.layout.item_device_limits_parent) {

            // These row fields are reassigned on every convert call and only read within that
            // call.
            private ImageView itemcheckView;
            private CustomListview childListview;

            private RelativeLayout rtParent;
            @Override
            public void convert(ViewHolder holder, MyRooms.DataBean item, int position) {
                holder.setText(R.id.tv_nameroom, item.getRoomName());
                itemcheckView = holder.getView(R.id.check_view);
                childListview = holder.getView(R.id.child_listview);
                rtParent = holder.getView(R.id.rt_parent);
                itemcheckView.setVisibility(View.GONE);
                childListview.setVisibility(View.VISIBLE);
                // Captured by the click listener below, so position indexes the same list the
                // nested adapter displays.
                List<MyRooms.DataBean.DevicesBean> devices = item.getDevices();
                childListview.setAdapter(new CommonAdapter<MyRooms.DataBean.DevicesBean>(AddAPADDevicesActivity.this, devices,R.layout.item_adddevice_checkbox_child) {
                    @Override
                    public void convert(ViewHolder holder, MyRooms.DataBean.DevicesBean item, int position) {
                        holder.setImageByUrl(R.id.iv_image, item.getIcon());
                        holder.setText(R.id.tv_name, item.getDevName());
                        ImageView itemcheckView = holder.getView(R.id.check_view);
                        // Marks the device whose number equals the "devNo" extra as the current
                        // selection. Because item.getDevNo() is the receiver of equals, it must be
                        // non-null, while a null extra simply marks nothing.
                        if(item.getDevNo().equals(AddAPADDevicesActivity.this.devNo)){
                            itemcheckView.setImageResource(R.mipmap.home_my_current);

                        }else{
                            itemcheckView.setImageResource(R.mipmap.home_my_currentunselect);
                        }

                    }


                });
                childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The nested adapter is built from this same pruned list, so the clicked
                        // position maps directly to the device shown.
                        MyRooms.DataBean.DevicesBean devicesBean = devices.get(position);
                        Intent intent = new Intent( );
                        intent.putExtra("json", JsonUtils.parseBeantojson(devicesBean));
                        // The chosen device goes back as JSON under "json".
                        AddAPADDevicesActivity.this.setResult(RESULT_OK,intent);
                        AddAPADDevicesActivity.this.finish();
                    }
                });
            }
        };
        lvListview.setAdapter(adapter);
    }
    @Override
    protected void initData() {
        gatewayCategory = getIntent().getStringExtra("gatewayCategory");
        gatewayDevno = getIntent().getStringExtra("gatewayDevno");
        devNo = getIntent().getStringExtra("devNo");
        // addAll copies references into this screen's own list, so the removals in resetData do
        // not shrink ConstantData.myHomeDevices.
        devicesBeansAll.addAll(ConstantData.myHomeDevices.getData());
        // Runs before the room request so removeDatas is filled when onSuccess prunes the rooms.
        resetData();

        initAdapter();
        // The reply arrives in onSuccess under HttpConstants.CODE_MYROOMS, or in onfailed.
        myPresenter.myroomsDevices(ConstantData.HOOMID);

    }

    // Keeps only devices of this gateway with a supported category; the rest are collected in removeDatas
    private void resetData() {
        for (Iterator<DeviceDateBean> iterator = devicesBeansAll.iterator();iterator.hasNext(); ) {
            DeviceDateBean temp = iterator.next();
            LogUtils.d("category========"+temp.getCategory()+"=="+temp.isLinkageAction());
            // A device with no gatewayNo, or one on another gateway, falls through to removal.
            // With gatewayDevno "G1", a device on "G2" is removed even if its category is RGB.
            if (temp.getGatewayNo() != null && gatewayDevno.equals(temp.getGatewayNo()) ) {
                // Splitting on spaces gives nine exact, case-sensitive category names, so "RGBW"
                // is kept but "rgbw" is not.
                if(Arrays.asList("D8 D6 OUT4 E8 E4 RGB RGBW W8 DMXRGB".split(" ")).contains(temp.getCategory())){
                    //留下来
                    continue;
                }
            }
            //将不符合条件的设备移除
            removeDatas.add(temp);
            // Removing through the iterator avoids the ConcurrentModificationException that
            // calling list.remove inside this loop would raise.
            iterator.remove();
        }

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择设备");
        varyViewHelper =VaryViewHelperUtils.getDefaultViewHelper(this, ltContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        varyViewHelper.setUpText("请先添加设备");
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int method, Object o) {
        hideLoaddialog();
        switch (method) {
            case HttpConstants.CODE_MYROOMS:
                myRooms = (MyRooms) o;
                // drop from each room the devices collected in removeDatas
                for (int i = 0; i < myRooms.getData().size(); i++) {
                    // Matches are collected first and removed after the scan, so the list indexed
                    // by j does not shift while it is read.
                    List<MyRooms.DataBean.DevicesBean> childData = new ArrayList<>();
                    for (int j = 0; j < myRooms.getData().get(i).getDevices().size(); j++) {
                        for (int k = 0; k < removeDatas.size(); k++) {
                            // A room device that is absent from the cached home list never enters
                            // removeDatas, so it stays in its room.
                            if (removeDatas.get(k).getId()==myRooms.getData().get(i).getDevices().get(j).getId()) {
                                LogUtils.d("删除的设备category="+myRooms.getData().get(i).getDevices().get(j).getCategory());
                                childData.add(myRooms.getData().get(i).getDevices().get(j));
                            }
                        }
                    }
                    myRooms.getData().get(i).getDevices().removeAll(childData);
                }

                // drop rooms left without devices
                for (Iterator<MyRooms.DataBean> iterator = myRooms.getData().iterator();iterator.hasNext();) {
                     MyRooms.DataBean temp = iterator.next();
                     // A room whose device list is null is kept; only a non-null empty list drops
                     // the room.
                     if(temp.getDevices()!=null && temp.getDevices().size() ==0) {

                        iterator.remove();
                     }
                }

                // After the reload, a zero count, for example when every room was emptied, shows
                // the empty view with the text set in initView.
                adapter.reloadListView(myRooms.getData(), true);
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
            // Method code 105 closes the screen and shows a toast.
            case 105:
                finish();
                UIUtils.showToast("保存成功");
                break;

        }
    }

    @Override
    public void onfailed(int method, String msg) {
        // Any failure, including the room request, hides the dialog, shows the server message and
        // falls back to the empty view.
        hideLoaddialog();
        UIUtils.showToast(msg);
        varyViewHelper.showEmptyView();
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

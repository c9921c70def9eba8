/*
 * Loads one home's devices, rooms and gateways through the presenter and turns the responses into
 * room tabs, Telink mesh nodes and MQTT topic subscriptions. A device-list response stores the
 * parsed list in ConstantData, asks for rooms and gateways, copies mesh-capable devices into
 * meshDeviceBeans and every device into setgatewaysbean, then subscribes "notice/" topics. The
 * rooms response builds one child fragment per room plus an "all" page and binds them to the tabs
 * and pager. The gateways response adds gateways to the same two lists, rebuilds the mesh node
 * list and subscribes "report/" topics. A sticky EventBus event also drives the
 * location-permission and Bluetooth checks.
 */
package com.solrelin.wywl.dxy.module.region;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.util.Arrays;
import com.solrelin.wywl.dxy.MQTT.MyServiceConnection;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayStateBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.bean.NewMyHomeDevicesBean;
import com.solrelin.wywl.dxy.bean.mesh.NodeAttributes;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.WyPrivateDevice;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.utils.LeBluetooth;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.pagehome.ManageRoomsActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.PermissinsUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.MyTabLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomDevicesFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    MyTabLayout tabLayout;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Last parsed device list; onResume reloads it while it is null or empty.
     */
    private MyHomeDevices myHomeDevices;
    @BindView(R.id.project_tablayout)
    TabLayout projectTablayout;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipRefresh;
    /**
     * Tab titles: index 0 is the "all" page, then one name per room in server order, so it stays
     * index-aligned with fragments.
     */
    private List<String> mDatasRoom = new ArrayList<>();
    /**
     * Index of the selected tab, shared by the tab listener and the room popup so the popup can
     * highlight the current room.
     */
    private int select;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * One entry per device and per gateway, each with connected set to 0 and a creation time; the
     * source for the MQTT topics and the cached "gateways" JSON.
     */
    private List<GatewayStateBean> setgatewaysbean = new ArrayList<>();
    /**
     * Topics of the last subscription pass; a set, so duplicate category/devNo pairs become a
     * single topic.
     */
    private Set<String> topicFilters = new HashSet<>();
    private Set<String> gidlist = new HashSet<>();
    /**
     * Mesh-capable devices and gateways collected from both responses; cleared only when a new
     * device list arrives.
     */
    private List<MeshDeviceBean> meshDeviceBeans = new ArrayList<>();
    private MyRooms myRooms;
    /**
     * ViewPager that already has the sync listeners, so repeated initTablayout calls add them only
     * once per pager instance.
     */
    private ViewPager listenedPager;


    /**
     * Fills nodeInfo from the server JSON of one mesh device; parse errors such as a non-numeric
     * meshid propagate to the caller.
     */
    private void createNewNode(MeshDeviceBean deviceDateBean, NodeInfo nodeInfo) {
        Gson gson = new Gson();
        String nodedata = deviceDateBean.getDevNo();
        // Puts a colon after every two characters except at the end, e.g. "A1B2C3" becomes
        // "A1:B2:C3"; the MAC is set even if a later check returns early.
        nodedata = nodedata.replaceAll(".{2}(?=.)", "$0:");

        nodeInfo.macAddress = nodedata;
        String devParams2 = deviceDateBean.getDevParams2();
        String devParams = deviceDateBean.getDevParams();
        if (devParams == null) {
            return;
        }
        if (devParams2 == null) {
            return;
        }
        NodeAttributes nodeAttributes = gson.fromJson(devParams, NodeAttributes.class);
        if (nodeAttributes != null) {
            String meshid = nodeAttributes.meshid;
            if (meshid != null) {
                // meshid arrives as a decimal string in devParams; it becomes the node's mesh
                // address.
                nodeInfo.meshAddress = Integer.parseInt(meshid);
                String pid = MeshProductUtils.getPid(deviceDateBean.getCategory());
                nodeInfo.pid = pid;
                // A non-empty devParams2 holds the provisioning data (UUID, composition data,
                // device key, key indices), all as hex or numeric strings.
                if (!TextUtils.isEmpty(devParams2)) {
                    nodeAttributes = gson.fromJson(devParams2, NodeAttributes.class);
                    nodeInfo.setNodeDeviceUUID(Arrays.hexToBytes(nodeAttributes.deviceUUID));
                    if (nodeAttributes.devCps != null) {
                        nodeInfo.compositionData = CompositionData.from(Arrays.hexToBytes(nodeAttributes.devCps));
                        nodeInfo.cpsData = nodeAttributes.devCps;
                    }
                    nodeInfo.deviceKey = Arrays.hexToBytes(nodeAttributes.deviceKey);
                    nodeInfo.appKeyIndex = Integer.parseInt(nodeAttributes.appKeyIndex);
                    nodeInfo.netKeyIndex = Integer.parseInt(nodeAttributes.netKeyIndex);
                } else if (!TextUtils.isEmpty(pid)) {
                    WyPrivateDevice productData = WyPrivateDevice.filterWithPid(pid);
                    if (productData != null) {
                        nodeInfo.compositionData = CompositionData.from(Arrays.hexToBytes(productData.getCpsData()));
                        nodeInfo.cpsData = nodeInfo.compositionData.cpsData;
                    }
                    nodeInfo.appKeyIndex = 0;
                    nodeInfo.netKeyIndex = 0;
                }
            }
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private static List<String> findDeniedPermissionss(String[] permissions, Activity activity0) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity0, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity0, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 检测权限后的状态返回
     *
     * @param permissions
     * @param activity
     */
    public void checkPermissionss(String[] permissions, Activity activity) {
        List<String> needRequestPermissionList = findDeniedPermissionss(permissions, activity);
        if (null != needRequestPermissionList
                && needRequestPermissionList.size() > 0) {
            requestPermissions(
                    needRequestPermissionList.toArray(
                            new String[needRequestPermissionList.size()]),
                    10);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roomdevices;
    }

    @Override
    protected void initView() {
        // The search screen gets the current area and home ids from ConstantData.
        findViewById(R.id.lt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),SearchDeviceActivity.class);
                intent.putExtra("areaId", ConstantData.AREAID);
                intent.putExtra("homeId", ConstantData.HOOMID);
                UIUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // initData runs again from the getQX handler, and EventBus rejects a second registration
        // of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupSmartSelect();
            }
        });
        // Pull-to-refresh reloads only the device list; rooms and gateways follow from that
        // response, and both onSuccess and onfailed stop the spinner.
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.myhomedevices(ConstantData.HOOMID);

            }
        });
    }

    /**
     * Runs after every rooms response: it swaps in a new pager adapter over fragments and
     * mDatasRoom, which must both hold rooms+1 entries.
     */
    private void initTablayout() {
        LogUtils.d("mDatasRoom=======" + mDatasRoom.size());
        tabLayout.setTitle(mDatasRoom);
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
                // Titles come from mDatasRoom by position, so position 0 is the "all" page.
                if (mDatasRoom != null && mDatasRoom.size() > 0) {
                    return mDatasRoom.get(position);
                } else {
                    return "";
                }
            }
        });
        // The pager is bound to projectTablayout, while tabLayout receives the titles and is kept
        // in sync by the two listeners below.
        projectTablayout.setupWithViewPager(vpContent);//绑定
        // The listeners stay attached to the pager, so adding them again on each rooms response
        // would stack duplicate callbacks.
        if (listenedPager == vpContent) {
            return;
        }
        listenedPager = vpContent;
        //添加页卡切换监听tabLayout
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                select = tab.getPosition();
                vpContent.setCurrentItem(select);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Pager to tab: a swipe selects the matching tab, which fires the tab listener above with
        // the same index.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; any later event posted to this fragment would
        // otherwise still reach it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a refresh event posted before registration is still delivered once the fragment
     * registers; it reloads the device list on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.deviceShuaXin event) {
        myPresenter.myhomedevices(ConstantData.HOOMID);
    }

    /**
     * Subscribes "report/<category>/<devNo>" for each entry in setgatewaysbean, e.g. category "gw"
     * and devNo "0011" give "report/gw/0011"; the entries are first cached as JSON under the
     * "gateways" key.
     */
    private void mqttSubscribe() {
        SPutils.put("gateways", JsonUtils.parseBeantojson(setgatewaysbean));
        topicFilters.clear();
        gidlist.clear();
        // Iteration runs on the caller's thread, like the clearing just above.
        Observable.fromIterable(setgatewaysbean).subscribeOn(Schedulers.trampoline()).subscribe(new Observer<GatewayStateBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GatewayStateBean gatewaysDataBean) {
                // Entries with an empty category get no topic.
                if (!TextUtils.isEmpty(gatewaysDataBean.getCategory())) {

                    String topicname = gatewaysDataBean.getCategory() + "/" + gatewaysDataBean.getDevno();
                    String reportTopic = "report/" + topicname;
                    //将订阅信息缓存
                    topicFilters.add(reportTopic);

                    // gidlist keeps the bare "<category>/<devNo>" part of each topic.
                    gidlist.add(topicname);

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            // The whole topic set is sent once, after iteration; if the MQTT binder is not bound
            // yet, nothing is sent on this pass.
            @Override
            public void onComplete() {
                if (MyServiceConnection.mqttBinder != null) {
                    MyServiceConnection.mqttBinder.sendTopics(new ArrayList<>(topicFilters));
                }
            }
        });
    }

    /*
     * 订阅通知主题
     * */
    private void mqttSubscribeNotice() {
        SPutils.put("gateways", JsonUtils.parseBeantojson(setgatewaysbean));
        topicFilters.clear();
        gidlist.clear();
        // Trampoline runs the iteration synchronously on the calling thread, so the clearing above
        // has finished before any topic is added.
        Observable.fromIterable(setgatewaysbean).subscribeOn(Schedulers.trampoline()).subscribe(new Observer<GatewayStateBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GatewayStateBean gatewaysDataBean) {
                if (!TextUtils.isEmpty(gatewaysDataBean.getCategory())) {

                    String topicname = gatewaysDataBean.getCategory() + "/" + gatewaysDataBean.getDevno();
                    String reportTopic = "notice/" + topicname;
                    //将订阅信息缓存
                    topicFilters.add(reportTopic);

                    gidlist.add(topicname);

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (MyServiceConnection.mqttBinder != null) {
                    MyServiceConnection.mqttBinder.sendTopics(new ArrayList<>(topicFilters));
                }
            }
        });
    }

    /**
     * Sticky event: when the location permissions are not all granted, it checks Bluetooth LE
     * support, turns Bluetooth on if it is off and requests the permissions unless an earlier
     * denial cleared isNeedCheck; it then reruns initData.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.getQX event) {
        if (!PermissinsUtils.checkCallingOrSelfPermission(activity2, needPermissions)) {
            LeBluetooth.getInstance().isSupport(activity2);
            if (!LeBluetooth.getInstance().isEnabled())
                LeBluetooth.getInstance().enable(activity2);
            if (isNeedCheck) {
                checkPermissionss(needPermissions, activity2);
            }
        }
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 10 is the request made in checkPermissionss.
        if (requestCode == 10) {
            // Any denial shows the settings dialog and stops later automatic requests; full
            // success posts getTure.
            if (!(verifyPermissions(grantResults))) {
                showMissingPermissionDialog(activity2);
                isNeedCheck = false;
            } else {
                EventBus.getDefault().post(new EventBuss.getTure());
            }
        }
    }

    /**
     * Passes only devices whose category maps to a non-empty mesh pid to MeshWebData; an empty
     * input still passes an empty list.
     */
    private void resetDevices(List<DeviceDateBean> deviceDateBeans) {
        ArrayList<DeviceDateBean> myDeviceList = new ArrayList<>();
        if (deviceDateBeans.size() > 0) {
            for (DeviceDateBean deviceDateBean : deviceDateBeans) {
                String pid = MeshProductUtils.getPid(deviceDateBean.getCategory());
                if (!TextUtils.isEmpty(pid)) {
                    myDeviceList.add(deviceDateBean);
                }
            }
        }
        MeshWebData.getInstance().setWebWithMeshData(myDeviceList);
    }

    /**
     * Builds a NodeInfo for each mesh device that has both devParams and devParams2, then hands
     * the full list to TelinkMeshApplication.resetNodes.
     */
    private void resetMeshDevices(List<MeshDeviceBean> deviceDateBeans) {
        ArrayList<NodeInfo> nodeInfos = new ArrayList<>();
        ArrayList<MeshDeviceBean> groupBeans = new ArrayList<>();
        if (deviceDateBeans.size() > 0) {
            for (MeshDeviceBean deviceDateBean : deviceDateBeans) {
                String pid = MeshProductUtils.getPid(deviceDateBean.getCategory());
                if (!TextUtils.isEmpty(pid)) {
                    LogUtils.e("为Mesh 设备：" + deviceDateBean.getCategory());
                    NodeInfo nodeInfo = new NodeInfo();
                    // Group categories create no node; they are skipped here even when they carry
                    // devParams.
                    if (MeshProductUtils.isGroup(deviceDateBean.getCategory())) {
                        if (!TextUtils.isEmpty(deviceDateBean.getDevParams())) {
                            groupBeans.add(deviceDateBean);
                        }
                        continue;
                    }
                    // A failure inside createNewNode drops only that device, because the node is
                    // added only after it returns.
                    try {
                        if (!TextUtils.isEmpty(deviceDateBean.getDevParams2()) && !TextUtils.isEmpty(deviceDateBean.getDevParams())) {
                            createNewNode(deviceDateBean, nodeInfo);
                            nodeInfos.add(nodeInfo);
                            groupBeans.add(deviceDateBean);
                        }
                    } catch (Exception e) {
                        LogUtils.e("node 配置出错");
                    }

                }
            }
        }
        TelinkMeshApplication.getInstance().resetNodes(nodeInfos);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fbw", "RoomDevicesFragment onResume ");
        // The device list is fetched once per screen visit until a non-empty list is loaded; a
        // pull-to-refresh forces a reload.
        if (myHomeDevices == null || myHomeDevices.getData().size() == 0) {
            myPresenter.myhomedevices(ConstantData.HOOMID);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        swipRefresh.setRefreshing(false);
        switch (requestCode) {
            case HttpConstants.CODE_MYHOMESDEVES:
                // A new device list starts both collections over; setgatewaysbean is replaced, not
                // cleared, before the gateways response appends to it.
                meshDeviceBeans.clear();
                setgatewaysbean = new ArrayList<>();
                // This response arrives as a raw JSON string and is parsed into two bean types.
                String string = (String) object;

                myHomeDevices = GsonUtil.getBean(string, MyHomeDevices.class);
                ConstantData.newMyHomeDevicesBean = GsonUtil.getBean(string, NewMyHomeDevicesBean.class);
                // Sorting uses the natural order of DeviceDateBean, so every reader of
                // ConstantData.myHomeDevices sees the sorted list.
                Collections.sort(myHomeDevices.getData()); // 设备列表排序
                ConstantData.myHomeDevices = myHomeDevices;

                // Rooms and gateways are requested only after a device list arrives; their
                // responses come back through onSuccess under their own codes.
                myPresenter.myrooms(ConstantData.HOOMID);

                resetDevices(myHomeDevices.getData());

                for (DeviceDateBean deviceDateBean : myHomeDevices.getData()) {
                    Log.d("ffffffff", "deviceDateBean:" + GsonUtil.getString(deviceDateBean));
                    String pid = MeshProductUtils.getPid(deviceDateBean.getCategory());

                    if (!TextUtils.isEmpty(pid)) {
                        MeshDeviceBean bean = new MeshDeviceBean();
                        bean.setDevNo(deviceDateBean.getDevNo());
                        bean.setDevParams(deviceDateBean.getDevParams());
                        bean.setDevParams2(deviceDateBean.getDevParams2());
                        bean.setCategory(deviceDateBean.getCategory());
                        meshDeviceBeans.add(bean);
                    }
                }
                myPresenter.gateways(ConstantData.HOOMID);
                if (myHomeDevices != null && myHomeDevices.getData() != null) {
                    // Every device, mesh-capable or not, also becomes a state entry with connected
                    // 0 and the current time, so it gets its own topics.
                    Observable.fromIterable(myHomeDevices.getData()).subscribe(new Consumer<DeviceDateBean>() {
                        @Override
                        public void accept(DeviceDateBean deviceDateBean) throws Exception {
                            GatewayStateBean gatewayStateBean = new GatewayStateBean();
                            gatewayStateBean.setCategory(deviceDateBean.getCategory());
                            gatewayStateBean.setDevno(deviceDateBean.getDevNo());
                            gatewayStateBean.setConnected(0);
                            gatewayStateBean.setTimesteap(System.currentTimeMillis());
                            setgatewaysbean.add(gatewayStateBean);
                        }
                    });
                }
                // Subscribes notice topics for the entries gathered so far; the gateways response
                // later subscribes report topics.
                mqttSubscribeNotice();
                break;

            // This response arrives already parsed as MyRooms.
            case HttpConstants.CODE_MYROOMS:
                mDatasRoom.clear();
                myRooms = (MyRooms) object;
                if (myRooms != null && myRooms.getData() != null) {
                    // The loop runs rooms+1 times: k = 0 adds "全部", then k adds room k-1, e.g.
                    // rooms [Kitchen, Bed] give ["全部", "Kitchen", "Bed"].
                    for (int k = 0; k < myRooms.getData().size() + 1; k++) {
                        if (k == 0) {
                            mDatasRoom.add(0, "全部");
                        } else {
                            mDatasRoom.add(k, myRooms.getData().get(k - 1).getRoomName());
                        }
                    }
                    setMyrooms(myRooms.getData());
                }
                break;

            // Gateways are appended after the device entries, keeping each gateway's newVersion,
            // and mesh-capable gateways join meshDeviceBeans.
            case HttpConstants.CODE_GATEWAYS:
                ConstantData.gatewaysOfHome = (GatewaysOfHome) object;
                if (ConstantData.gatewaysOfHome != null && ConstantData.gatewaysOfHome.getData() != null) {
                    Observable.fromIterable(ConstantData.gatewaysOfHome.getData()).subscribe(new Consumer<GatewaysOfHome.DataBean>() {
                        @Override
                        public void accept(GatewaysOfHome.DataBean dataBean) throws Exception {
                            GatewayStateBean gatewayStateBean = new GatewayStateBean();
                            gatewayStateBean.setCategory(dataBean.getCategory());
                            gatewayStateBean.setDevno(dataBean.getDevNo());
                            gatewayStateBean.setVersion(dataBean.getNewVersion());
                            gatewayStateBean.setConnected(0);
                            gatewayStateBean.setTimesteap(System.currentTimeMillis());
                            setgatewaysbean.add(gatewayStateBean);

                        }
                    });
                    for (GatewaysOfHome.DataBean deviceDateBean : ConstantData.gatewaysOfHome.getData()) {
                        String pid = MeshProductUtils.getPid(deviceDateBean.getCategory());

                        if (!TextUtils.isEmpty(pid)) {
                            MeshDeviceBean bean = new MeshDeviceBean();
                            bean.setDevNo(deviceDateBean.getDevNo());
                            bean.setDevParams(deviceDateBean.getDevParams());
                            bean.setDevParams2(deviceDateBean.getDevParams2());
                            bean.setCategory(deviceDateBean.getCategory());
                            meshDeviceBeans.add(bean);
                        }
                    }
                }
                // Runs even when the gateway data is null, so the mesh node list is rebuilt from
                // whatever mesh devices are already collected.
                resetMeshDevices(meshDeviceBeans);
                mqttSubscribe();
                break;
        }
    }

    /**
     * Records the default room id and creates one ItemDevicesFragment per tab title, then rebinds
     * the tabs.
     */
    private void setMyrooms(List<MyRooms.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            Log.d("fbw", "rooms:" + JsonUtils.parseBeantojson(data.get(i)));
            // A room with category 100 is stored as the default room; if several match, the last
            // one wins.
            if (data.get(i).getCategory() == 100) {
                ConstantData.DefaultRoomid = data.get(i).getId();
            }
        }

        fragments.clear();
        for (int i = 0; i < data.size() + 1; i++) {
            // Position 0 is the "all" page with roomId 0; position i shows room i-1, e.g. i = 2
            // gets the second room's id.
            int roomId = 0;
            if (i > 0) {
                roomId = data.get(i - 1).getId();
            }
            Fragment fragment = new ItemDevicesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("roomId", roomId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        initTablayout();

    }

    @Override
    public void onfailed(int requestCode, String error) {
        // Stops the refresh spinner for any failed request, whatever its code.
        swipRefresh.setRefreshing(false);
        LogUtils.e("sdad" + error);
    }

    /**
     * Location permissions checked and requested by the getQX handler.
     */
    private String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,

    };
    /**
     * Cleared after a denial, so later getQX events do not prompt again.
     */
    private boolean isNeedCheck = true;

    /**
     * Returns true only if every result is granted; an empty result array also returns true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 显示提示信息
     */
    public void showMissingPermissionDialog(Activity activity) {
        // The dialog cannot be cancelled, so the user must choose cancel or the settings button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsgs);

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shows a bottom popup listing mDatasRoom; picking an entry selects the matching tab, and the
     * tab listener then moves the pager.
     */
    private void showPopupSmartSelect() {
        final CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_select_room);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        TextView tvTitle;
        TextView roomSetting;
        GridView gvGridview;
        ImageView ivEdit;
        View menuView = popupWindow.getMenuView();
        tvTitle = (TextView) menuView.findViewById(R.id.tv_title);
        roomSetting = (TextView) menuView.findViewById(R.id.room_setting);
        ivEdit = (ImageView) menuView.findViewById(R.id.iv_edit);
        gvGridview = (GridView) menuView.findViewById(R.id.gv_gridview);
        popupWindow.showAtLocation(tabLayout, Gravity.BOTTOM, 0, 0);
        // The background is dimmed with 0.6 while the popup is open and restored to 1.0 by the
        // dismiss listener below.
        backgroundAlpha(0.6f);
        tvTitle.setText("请选择房间");
        roomSetting.setText("房间设置");
        CommonAdapter adapter = new CommonAdapter<String>(getContext(), mDatasRoom, R.layout.item_room_select) {
            private TextView tvRoom;

            @Override
            public void convert(ViewHolder holder, String s, int position) {
                tvRoom = (TextView) holder.getView(R.id.tv_room);
                tvRoom.setText(s);
                // The entry at index select, the current tab, gets the blue highlight; all others
                // use the white style.
                if (select == position) {
                    tvRoom.setTextColor(getResources().getColor(R.color.white));
                    tvRoom.setBackgroundResource(R.drawable.bgblue_oval_5);
                } else {
                    tvRoom.setTextColor(getResources().getColor(R.color.text_color6));
                    tvRoom.setBackgroundResource(R.drawable.bgwhite_oval_5);
                }
            }
        };
        gvGridview.setAdapter(adapter);

        gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select = position;
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();

                // Selecting the tab fires the tab listener, which updates select and the pager;
                // position 0 is the "all" page.
                tabLayout.getTabAt(select).select();
            }
        });

        roomSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.startActivity(ManageRoomsActivity.class);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens this app's system details page, found through the "package:" URI built from the
        // activity's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity2.getPackageName()));
        startActivityForResult(intent, 1);
    }


    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter reports back to this fragment through onSuccess and onfailed, keyed by
        // HttpConstants request codes.
        return new HomeDataPresenter(this);
    }
}

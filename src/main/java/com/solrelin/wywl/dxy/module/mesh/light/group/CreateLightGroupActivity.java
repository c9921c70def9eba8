/*
 * Lets the user pick online mesh lights and join them to a group, either a new one or an existing
 * one passed in as JSON. initData reads the group address, the room and the already-grouped lights
 * from the intent, and initView wires up the view models and observers. A button tap first runs
 * Bluetooth grouping through SubGroupViewModel. That result leads to a server create or update
 * request, to a partial-retry state, or to the failure screen. Server results come back as integer
 * codes on HttpCodeViewModel's live data, which both CreateGroupViewModel and GroupViewModel
 * report into.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.mesh.NodeAttributes;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.light.group.adapter.LightAdapter;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.SubDeviceBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.UpdateLightGroupBean;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.CreateGroupViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.GroupViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.HttpCodeViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.SubGroupViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateLightGroupActivity extends BaseActivity implements EventListener<String>{
    private static final String TAG=CreateLightGroupActivity.class.getSimpleName();
    @BindView(R.id.rlv_light_list)
    RecyclerView rlvLightList;
    private List<DeviceDateBean> mDevices = new ArrayList<>();
    private LightAdapter mListAdapter;
    private CreateGroupViewModel createGroupViewModel;
    private SubGroupViewModel subGroupViewModel;
    private HttpCodeViewModel httpCodeViewModel;
    @BindView(R.id.add_light_group)
    Button addLightGroup;
    /**
     * 组地址
     */
    private int groupAdr;

    /**
     * 向已创建组中添加数据
     */
    private DeviceDateBean deviceDateBean;

    /**
     * 添加设备按钮状态
     */
    private int btStatus = 0;

    private GroupViewModel groupViewModel;

    /**
     * 灯所在的空间的id
     */
    private int roomId;
    private String roomName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_light_group;
    }

    @Override
    protected void initData() {
        String stringExtra = getIntent().getStringExtra("groupAddress");
        roomId = getIntent().getIntExtra("roomId", 0);
        roomName = getIntent().getStringExtra("roomName");
        if (stringExtra != null) {
            // Integer.parseInt throws NumberFormatException on a non-numeric address. The value is
            // overwritten below when an existing group is passed in.
            groupAdr = Integer.parseInt(stringExtra);
        }
        String data = getIntent().getStringExtra("data");
        String lightData = getIntent().getStringExtra("lightData");
        // Lights already in the group. setOnlineDeviceData uses them to hide those devices from
        // the list, and updateLightGroupParams sends their devNos first.
        groupLightBeans = (List<GroupLightBean>) JsonUtils.parseJsonToList(lightData, new TypeToken<List<GroupLightBean>>() {
        }.getType());
        deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        // A non-null data extra means an existing group. The room and the group address then come
        // from its record, with the address parsed from the address string inside its devParams
        // JSON.
        if (data != null) {
            roomId = deviceDateBean.getRoomId();
            roomName = deviceDateBean.getRoomName();
            NodeAttributes attributes = JsonUtils.parseJsonToBean(deviceDateBean.getDevParams(), NodeAttributes.class);
            groupAdr = Integer.parseInt(attributes.address);
            titleBar.titleMiddle.setText(getString(R.string.string_sub_lightgroup));
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(getString(R.string.string_create_group));
        addLightGroup.setOnClickListener(this);
        mListAdapter = new LightAdapter(mDevices, this, false);
        rlvLightList.setLayoutManager(new LinearLayoutManager(this));
        rlvLightList.setAdapter(mListAdapter);
        ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        createGroupViewModel = new ViewModelProvider(this, instance).get(CreateGroupViewModel.class);
        subGroupViewModel = new ViewModelProvider(this, instance).get(SubGroupViewModel.class);
        httpCodeViewModel = new ViewModelProvider(this, instance).get(HttpCodeViewModel.class);
        groupViewModel = new ViewModelProvider(this, instance).get(GroupViewModel.class);
        setOnlineDeviceData();
        setSubDeviceLive();
        setHttpLive();
        createGroupViewModel.InitializationData();
        // Both view models get the same HttpCodeViewModel, so create and update results reach the
        // single observer registered in setHttpLive.
        createGroupViewModel.setHttpLiveData(httpCodeViewModel);
        groupViewModel.setHttpLiveData(httpCodeViewModel);


        mListAdapter.setOnChildClickListener((adp, view, position) -> {
            if (view.getId() == R.id.iv_sub_state) {
                DeviceDateBean itemData = mListAdapter.getItemData(position);
                // A light in state 3 moves to state 4 on tap instead of toggling its check; any
                // other state flips the check. Afterwards the button is enabled at full opacity
                // only while at least one light is checked, and is otherwise disabled at 0.3
                // alpha.
                if (itemData.getState() == 3) {
                    itemData.setState(4);
                } else {
                    itemData.setCheck(!itemData.isCheck());
                }
                mListAdapter.notifyItemChanged(position);
                addLightGroup.setEnabled(mListAdapter.getCheckData().size() != 0);
                addLightGroup.setAlpha(mListAdapter.getCheckData().size() == 0 ? 0.3f : 1.0f);
            } else if (view.getId() == R.id.bt_sub_retry) {
                // Retry sends only this one light through Bluetooth grouping again, to the same
                // group address.
                DeviceDateBean itemData = mListAdapter.getItemData(position);
                List<DeviceDateBean> strings = new ArrayList<>();
                strings.add(itemData);
                subGroupViewModel.subDevices2Group(true, strings, groupAdr);
            }
        });
    }

    private List<GroupLightBean> groupLightBeans = new ArrayList<>();

    /**
     * 获取在线设备数据
     */
    private void setOnlineDeviceData() {
        createGroupViewModel.getOnlineLights().observe(this, deviceDateBeans -> {
            // Filtering runs only when the group already has lights; for a new group the online
            // list is shown as is. The add button is hidden when nothing is left to show.
            if (groupLightBeans != null && groupLightBeans.size() > 0) {
                deviceDateBeans = comparisonData(deviceDateBeans);
            }
            addLightGroup.setVisibility(deviceDateBeans.size() != 0 ? View.VISIBLE : View.INVISIBLE);
            mListAdapter.setData(deviceDateBeans);
            mListAdapter.setAllChecks(deviceDateBeans);
        });

    }

    /**
     * Returns the online devices whose devNo matches no devNo in groupLightBeans, keeping their
     * order. For example, online [A,B,C] with grouped [B] gives [A,C]. An empty input gives an
     * empty list.
     */
    private List<DeviceDateBean> comparisonData(List<DeviceDateBean> deviceDateBeans) {
        List<DeviceDateBean> Beans = new ArrayList<>();
        if (deviceDateBeans.size() > 0) {
            for (DeviceDateBean deviceDateBean : deviceDateBeans) {
                boolean isShow = false;
                //具体判断规则
                for (GroupLightBean lightBean : groupLightBeans) {
                    if (deviceDateBean.getDevNo().equals(lightBean.getDevNo())) {
                        isShow = true;//重复,不增加
                        break;
                    }
                }
                if (!isShow) {//不重复，添加
                    Beans.add(deviceDateBean);
                }
            }
        }
        return Beans;
    }

    /**
     * 接收蓝牙入组结果
     */
    private void setSubDeviceLive() {
        subGroupViewModel.getSubDeviceLive().observe(this, equipmentBean -> {
            // When isSubType is true, only action 3 is handled. Its failures are compared with the
            // adapter's items, which buildDevice2Sub reduced to the selected lights. With 3
            // lights, 0 failures saves all 3, 1 or 2 failures re-enables the button in retry mode,
            // and 3 failures opens the failure screen and closes.
            if (equipmentBean.isSubType()) {
                if (equipmentBean.getAction() == 3) {
                    if (equipmentBean.getFailAdrs().size() == 0) {
                        saveDevices2Group(mListAdapter.getItem());
                    } else if (equipmentBean.getFailAdrs().size() < mListAdapter.getItem().size()) {
                        addLightGroup.setVisibility(View.VISIBLE);
                        addLightGroup.setEnabled(true);
                        addLightGroup.setAlpha(1.0f);
                        btStatus = 1;
                    } else {
                        step2FailedActivity();
                        finish();
                    }
                }
                mListAdapter.notifyDataSetChanged();
            } else {
                // When isSubType is false, action 3 hides loading and closes. The failure screen
                // opens first only when a new group is being created.
                if (equipmentBean.getAction() == 3) {
                    hideLoaddialog();
                    if (deviceDateBean==null){
                        step2FailedActivity();
                    }
                    finish();
                }
            }
        });
    }

    /**
     * 将入组成功的灯添加到组之后走网络请求入网
     */
    private void saveDevices2Group(List<DeviceDateBean> devices) {
        showLoaddialog();
        // deviceDateBean is set only when an existing group was passed in, so it decides between
        // updating that group and creating a new one with these lights.
        if (deviceDateBean != null) {
            updateLightGroupParams(devices);//调用修改组参数接口
        } else {
            createGroupViewModel.createGroup(devices, groupAdr, roomId, roomName,"灯组");
        }
    }

    /**
     * 接收网络请求入网结果
     */
    private void setHttpLive() {
        httpCodeViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // CREATE_GROUP_SUCCESS signals mesh device-add finished, opens the success screen
                // and closes. 23 reruns Bluetooth grouping for all listed lights. 33, the value
                // of both CREATE_GROUP_FAIL and UPDATE_GROUP_FAIL, only hides loading.
                // UPDATE_GROUP_SUCCESS hides loading and closes. Other codes are ignored.
                switch (integer) {
                    case CreateGroupViewModel.CREATE_GROUP_SUCCESS:
                        hideLoaddialog();
                        TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this,
                                "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
                        createGroupViewModel.step2CreateGroupSuccess(CreateLightGroupActivity.this);
                        finish();
                        break;
                    case 33:
                        hideLoaddialog();
                        break;
                    case 23:
                        subGroupViewModel.subDevices2Group(true, mListAdapter.getItem(), groupAdr);
                        break;
                    case GroupViewModel.UPDATE_GROUP_SUCCESS:
                        hideLoaddialog();
                        finish();
                        break;
                }
            }
        });
    }

    private boolean isGroupConfigSuccess() {
        List<DeviceDateBean> deviceDateBeans = mListAdapter.getItem();
        for (int i = 0; i < deviceDateBeans.size(); i++) {
            if (deviceDateBeans.get(i).getState() != 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将成功的灯添加到组去
     */
    private void saveSuccessDevices() {
        // Used in retry mode after a partial failure: it keeps only the listed lights in state 2
        // and passes them on, so failed lights are not saved.
        List<DeviceDateBean> deviceDateBeans = mListAdapter.getItem();
        List<DeviceDateBean> deviceDateBeanList = new ArrayList<>();
        for (int i = 0; i < deviceDateBeans.size(); i++) {
            if (deviceDateBeans.get(i).getState() == 2) {
                deviceDateBeanList.add(deviceDateBeans.get(i));
            }
        }
        saveDevices2Group(deviceDateBeanList);
    }

    /**
     * 蓝牙入组
     */
    private void buildDevice2Sub() {
        List<DeviceDateBean> mSelectDatas = mListAdapter.getCheckData();
        if (mSelectDatas.size() == 0) {
            UIUtils.showToast("请选择设备");
            return;
        }
        // Replacing the adapter data with the selection makes later getItem() calls in the result
        // observers refer only to these lights. The button stays hidden until a result comes back.
        mListAdapter.setData(mSelectDatas);
        subGroupViewModel.setDeviceDatas(mSelectDatas);
        addLightGroup.setVisibility(View.GONE);
        subGroupViewModel.subDevices2Group(true, mSelectDatas, groupAdr);
    }

    /**
     * 失败实验结果界面
     */
    private void step2FailedActivity() {
        // Passes on the intent extras this screen was opened with, so the failure screen can
        // relaunch it with the same group address, lights and room.
        createGroupViewModel.step2CreateGroupFail(this,
                getIntent().getStringExtra("lightData"),
                getIntent().getStringExtra("groupAddress"),
                getIntent().getStringExtra("roomName"),
                getIntent().getIntExtra("roomId", 0));
    }

    /**
     * 当存在该组是。调用修改组参数
     */
    private void updateLightGroupParams(List<DeviceDateBean> devices) {
        showLoaddialog();
        UpdateLightGroupBean mUpdateLightGroupBean = new UpdateLightGroupBean();
        mUpdateLightGroupBean.setDevNo(deviceDateBean.getDevNo());

        // The devNo list is the group's existing lights followed by the new ones. For example,
        // existing [A,B] and new [C] give [A,B,C], which is sent to the server as JSON.
        List<String> mUpLightDevNoList = new ArrayList<>();
        for (int i = 0; i < groupLightBeans.size(); i++) {
            mUpLightDevNoList.add(groupLightBeans.get(i).getDevNo());
        }
        for (int i = 0; i < devices.size(); i++) {
            mUpLightDevNoList.add(devices.get(i).getDevNo());
        }
            mUpdateLightGroupBean.setLightDevNoList(mUpLightDevNoList.toArray());
        groupViewModel.updateLightGroupParams(JsonUtils.parseBeantojson(mUpdateLightGroupBean));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.add_light_group:
                if (btStatus==1){
                    saveSuccessDevices();
                }else {buildDevice2Sub();}
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void performed(Event<String> event) {
        LogUtils.i("LightC event = "+event.getType());
    }
}

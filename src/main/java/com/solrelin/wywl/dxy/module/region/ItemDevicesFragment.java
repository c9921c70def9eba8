/*
 * Shows the devices of the home in a two-column grid, either all of them (position 0), those of
 * one room (matched by roomId), or, when position is -1, a list handed in through the public
 * refreshDeviceList(list) with a search-style empty view. Each cell gets a status badge and a
 * switch icon, and tapping the icon sends an on/off command by one of three routes: the
 * presenter's cloud "turn" control, a BLE mesh MeshCommand.setOnOff, or the MQTT gateway. Tapping
 * the cell asks the presenter for specifications, and onSuccess or onfailed then opens the device
 * page for the stored clickItem. Live updates come in as EventBus events (DeviceObject,
 * DeviceDateBean, DeleteDeviceDateBean) and Telink mesh events, and all of them edit the one
 * mdatasDeves list the adapter is built on. initData uses the RecyclerView layout manager and
 * varyViewHelper that initView creates, so initView has to run first.
 */
package com.solrelin.wywl.dxy.module.region;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.AbilitiesData;
import com.solrelin.wywl.dxy.bean.ApadOnOffBean;
import com.solrelin.wywl.dxy.bean.DeleteDeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.HomeDeviceNum;
import com.solrelin.wywl.dxy.bean.mesh.NodeAttributes;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.SetItemHomeStateUtils;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;
import com.solrelin.wywl.dxy.module.pagehome.AddNewDeviceActivity;
import com.solrelin.wywl.dxy.module.pagehome.DeviceCustomSortActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.MeshControlDialog;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;
import com.solrelin.wywl.dxy.view.SignDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ItemDevicesFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, EventListener<String> {
    /**
     * Built once in initAdapter over mdatasDeves, so every refresh has to change that list in
     * place for the adapter to see it.
     */
    private CommonRecyclerViewAdapter<DeviceDateBean> adapter;
    @BindView(R.id.home_recycleview)
    RecyclerView homeRecycleview;
    /**
     * Read from the "position" argument and 0 when none is given; 0 shows every device, -1 marks
     * the search-style list that never loads from ConstantData itself, and any other value filters
     * by roomId.
     */
    private int position;
    /**
     * Room to filter by when position is neither 0 nor -1; it falls back to 0 if the argument is
     * missing.
     */
    private int roomId;
    private VaryViewHelper varyViewHelper;
    private View emptyview;
    /**
     * The adapter's backing list, changed only by clear/addAll/add/set and never reassigned, so
     * the adapter built in initAdapter always sees the current contents.
     */
    private List<DeviceDateBean> mdatasDeves = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Scratch map for control payloads; each sender clears it before putting "state", so the JSON
     * sent holds only that key, e.g. {"state":1}.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Target switch value worked out by the breaker, cloud-mesh and default click paths, where 1
     * closes or turns on and 0 opens or turns off; controlDevice's parameter of the same name
     * hides this field.
     */
    private int STATE;
    /**
     * Adapter index of the last clicked item.
     */
    private int CLICKPOSITION;
    /**
     * Item that was clicked last, used when the specifications response arrives or fails.
     */
    private DeviceDateBean clickItem;
    /**
     * Kept in a field so the button listeners, which are built before create() returns, can still
     * reach the dialog and dismiss it.
     */
    private SignDialog signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_fragment;
    }

    @Override
    protected void initData() {
        // Registers the mesh listeners before building the adapter; the list load that follows
        // needs both the adapter and varyViewHelper.
        super.initData();
        initMesh();
        initAdapter();
        // The search-style fragment (position -1) is filled from outside through
        // refreshDeviceList(list), so it skips the ConstantData load here.
        if (position != -1) {
            refreshDeviceList();
        }

    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so it checks first in case the
        // view is set up again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        if (null != arguments) {
            position = arguments.getInt("position");
            roomId = arguments.getInt("roomId", 0);
        }
        // Two columns with a 9dp spacing decoration that is told the same span count, 2.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        homeRecycleview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(9), 2, true));
        homeRecycleview.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) homeRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        ViewUtils.setOnClickListeners(this);

        // The helper swaps the RecyclerView for the empty view when refreshes find no items.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), homeRecycleview, null);

        // Normal lists get an empty view whose click opens AddNewDeviceActivity; the search list
        // (-1) gets a plain empty view with no action.
        if (position != -1) {
            emptyview = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_adddevice, null);
            varyViewHelper.setUpEmptyView(emptyview, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtils.startActivity(AddNewDeviceActivity.class);

                }
            });
        } else {
            emptyview = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_search2, null);
            varyViewHelper.setUpEmptyView(emptyview);
        }

    }

    private void initMesh() {
        // Listeners for disconnect, node status, vendor status and mesh reset; onDestroy removes
        // all of them with a single removeEventListener call.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener(VendorStatusMessage.class.getName(), this);
        // SIG
        TelinkMeshApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The view fields below are reassigned on every convert call, so they point at the holder
        // bound most recently and only mean anything inside convert.
        adapter = new CommonRecyclerViewAdapter<DeviceDateBean>(getContext(), mdatasDeves)
        {
            public ImageView ivswitch;
            public TextView tvDescripe;
            public TextView tvName;
            public ConstraintLayout rtbackground;
            public TextView tvShushi;
            public TextView tvRoomname;
            public TextView tvState1;
            public TextView tvStatecontent;
            public TextView tvStatenum1;
            public TextView tvStatenum2;
            public TextView tvStatenum;
            public TextView tvStatewd;
            public TextView tvStatesd;
            public RelativeLayout rtState;
            public RelativeLayout rtStatewd;

            private void isDuanLuQi() {

            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, DeviceDateBean item, int position) {
                Log.d("fffffffffff", "item:" + JsonUtils.parseBeantojson(item.getDeviceObject()));
                rtbackground = holder.getView(R.id.rt_background);
                ivswitch = holder.getView(R.id.iv_switch);
                tvShushi = holder.getView(R.id.tv_shushi);
                tvRoomname = holder.getView(R.id.tv_roomname);
                tvDescripe = holder.getView(R.id.tv_descripe);
                tvState1 = holder.getView(R.id.tv_state1);
                tvStatenum = holder.getView(R.id.tv_statenum);
                tvStatecontent = holder.getView(R.id.tv_statecontent);
                tvStatenum1 = holder.getView(R.id.tv_statenum1);
                tvStatenum2 = holder.getView(R.id.tv_statenum2);
                tvStatewd = holder.getView(R.id.tv_statewd);
                tvStatesd = holder.getView(R.id.tv_statesd);
                rtStatewd = holder.getView(R.id.rt_statewd);
                rtState = holder.getView(R.id.rt_state);
                tvName = holder.getView(R.id.tv_name);

                // A virtual APAD item uses the "name" field of its devParams JSON when that parses
                // and is not empty; in every other case the cell shows devName.
                if ("APAD".equals(item.getCategory())&&item.isVirtual()){//添加中控大屏的虚拟设备的显示
                    if (!TextUtils.isEmpty(item.getDevParams())) {
                        ApadOnOffBean apadOnOffBean = JsonUtils.parseJsonToBean(item.getDevParams(), ApadOnOffBean.class);
                        if (null != apadOnOffBean && !TextUtils.isEmpty(apadOnOffBean.getName())) {
                            tvName.setText(apadOnOffBean.getName());
                        } else {
                            holder.setText(R.id.tv_name, item.getDevName());
                        }
                    } else {
                        holder.setText(R.id.tv_name, item.getDevName());
                    }
                }else {
                    holder.setText(R.id.tv_name, item.getDevName());
                }

                //根据图标类型判断显示
                holder.setImage(R.id.iv_icon, item.getIcon());

                // Badge order: a missing object or connected != 1 gives offline, then a fault
                // other than "0" gives fault, then an alarm other than "0" gives alarm, and
                // otherwise normal; e.g. connected=1, fault="0", alarm="2" shows the alarm badge.
                DeviceObject deviceObject = item.getDeviceObject();
                if (deviceObject == null) {
                    tvRoomname.setBackgroundResource(R.drawable.bgoffline_oval);
                    tvRoomname.setText("离线");//正常、预警 、故障
                    tvRoomname.setTextColor(ItemDevicesFragment.this.getContext().getResources().getColor(R.color.item_state_offline));
                } else {
                    if (deviceObject.getConnected() == 1) {
                        if (!deviceObject.getFault().equals("0")) {

                            tvRoomname.setBackgroundResource(R.drawable.bgitemfault_oval);
                            tvRoomname.setText("故障");
                            tvRoomname.setTextColor(ItemDevicesFragment.this.getContext().getResources().getColor(R.color.item_state_fault));
                        } else {
                            if (!deviceObject.getAlarm().equals("0")) {
                                tvRoomname.setBackgroundResource(R.drawable.bgitemalarm_oval);
                                tvRoomname.setText("预警");
                                tvRoomname.setTextColor(ItemDevicesFragment.this.getContext().getResources().getColor(R.color.item_state_alarm));
                            } else {
                                tvRoomname.setBackgroundResource(R.drawable.bgitemonline_oval);
                                tvRoomname.setText("正常");
                                tvRoomname.setTextColor(ItemDevicesFragment.this.getContext().getResources().getColor(R.color.item_state_online));
                            }
                        }

                    } else {
                        tvRoomname.setBackgroundResource(R.drawable.bgoffline_oval);
                        tvRoomname.setText("离线");//正常、预警 、故障
                        tvRoomname.setTextColor(ItemDevicesFragment.this.getContext().getResources().getColor(R.color.item_state_offline));
                    }
                }
                // Hands the item, its live object and all the cell views to SetItemHomeStateUtils,
                // including the badge view just set and the remote-control flag.
                SetItemHomeStateUtils.setState(context, item, item.getCategory(), item.getDevNo(), deviceObject, tvName, tvDescripe, tvShushi
                        , ivswitch, rtbackground, tvState1, rtState, tvStatenum, tvStatecontent, rtStatewd, tvStatenum1, tvStatenum2, tvStatewd, tvStatesd,
                        tvRoomname,item.isEnableRemoteControl());
                isDuanLuQi();
                //判断哪些设备可以显示开关图标
                if ("QF3,RCB1,RCB3,BRCB1,GBGS3,BS5,W3QF1,W3QF3,W3RCB1,W3RCB3,W3S,W3ZQF1,W3ZRCB1,W3ZQF2,W3ZRCB2,MB1M3"
                        .contains(item.getCategory())) {
                    if(item.enableRemoteControl){
                        ivswitch.setVisibility(View.VISIBLE);
                    } else {
                        ivswitch.setVisibility(View.GONE);
                    }
                }

                // Set again on every bind, replacing the previous listener, so a recycled view
                // always acts on the item it currently shows.
                ivswitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatches by category; a switch on a String throws NullPointerException
                        // if getCategory() returns null.
                        switch (item.getCategory()) {
                            // sig 联联开关
                            case "LNLNK1":
                                // With no cloud object, an LNLNK key tries only the local mesh;
                                // otherwise controlSingle tries the mesh first and falls back to
                                // MQTT for this key's switch field.
                                if (item.getDeviceObject() == null) {
                                    controlSigDevice(item);
                                } else {
                                    controlSingle("switch1", item, item.getDeviceObject().getSwitch1());
                                }
                                break;
                            case "LNLNK2":
                                if (item.getDeviceObject() == null) {
                                    controlSigDevice(item);
                                } else {
                                    controlSingle("switch2", item, item.getDeviceObject().getSwitch2());
                                }
                                break;
                            case "LNLNK3":
                                if (item.getDeviceObject() == null) {
                                    controlSigDevice(item);
                                } else {
                                    controlSingle("switch3", item, item.getDeviceObject().getSwitch3());
                                }
                                break;
                            case "W5QF1R":
                            case "W5RCB1R":
                            case "W5RCB3R":
                            case "W5QF3R":
                            case "W5QF1B":
                            case "W5QF3B":
                            case "QF1":
                            case "QF3":
                            case "RCB1":
                            case "RCB3":
                            case "W3QF1":
                            case "W3RCB1":
                            case "W3RCB3":
                            case "W3S":
                            case "W3ZQF1":
                            case "W3ZRCB1":
                            case "W3ZQF2":
                            case "W3ZRCB2":
                            case "W3QF3":
                                // Breaker types are toggled only through a confirmation dialog and
                                // only while connected; e.g. state 1 gives STATE 0 and a
                                // disconnect prompt.
                                if (item.getDeviceObject() == null)
                                    return;
                                if(item.getDeviceObject().getConnected()==1){
                                    // A null state is taken as off, as in the default branch.
                                    if (item.getDeviceObject().getState() == null || item.getDeviceObject().getState()==0){
                                        STATE=1;
                                    }else {
                                        STATE=0;
                                    }
                                    controlDevice(STATE,item.getDevNo());
                                }

                                break;
                            // Mesh 所有开关
                            case "BRCB1":
                            case "BS5":
                            case "GBGS3":
                            case "SK10T":
                            case "SK16T":
                            case "SK16S":
                            case "SK10S":
                            case "SK10US":
                            case "GMLT":
                            case "GML16T":
                            case "GMLIRT":
                            case "SK10LFS":
                                // These mesh switches prefer the local mesh node state and fall
                                // back to the cloud object inside controlMeshDevice.
                                controlMeshDevice(item);
                                break;
                            case "LGDP5B":
                                //sig开关
                                if (item.onoffState == null) {
                                    // onoffState is a local-only toggle that starts at 0; the new
                                    // value is stored even when it went by the cloud, so the next
                                    // tap flips it again without waiting for a report.
                                    item.onoffState = 0;
                                }
                                int state = item.onoffState == 1 ? 0 : 1;

                                // The group mesh command is tried first, and the cloud "turn" call
                                // is sent only if that is not possible or not accepted.
                                if (!controlSigGroup(item, state)) {
                                    map.clear();
                                    map.put("state", state);
                                    myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                }
                                //本地改变状态
                                item.onoffState = state;

                                break;
                            // 智能单控面板
                            case "LN1B":
                            case "LN2B":
                            case "LN3B":
                            case "URB":
                            case "DP4B":
                            case "DP5B":
                            case "DP2B":
                            case "DP3B":
                            case "DP1B":
                            case "DSCB":
                            case "D10B":
                                //sig开关
                                if (controlSigDevice(item)){
                                    break;
                                }
                                if (item.getDeviceObject() == null) {
                                    return;
                                }

                                if(item.getDeviceObject().getConnected()==1){
                                    // Here a null state targets 0 and only a non-null value other
                                    // than 1 targets 1; e.g. state 0 gives 1, state 1 or null
                                    // gives 0, unlike the default branch below.
                                    int turnState = item.getDeviceObject().getState() != null
                                            && item.getDeviceObject().getState() != 1 ? 1 : 0;
                                    map.clear();
                                    map.put("state", turnState);
                                    myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                }


                                break;
                            default:
                                // 普通单控IOT设备
                                if (item.getDeviceObject() == null) {
                                    return;
                                }
                                if(item.getDeviceObject().getConnected()==1){//如果正常走平台控制
                                    // Only state 1 targets 0; 0, other values and null all target
                                    // 1.
                                    if(item.getDeviceObject().getState()!=null && item.getDeviceObject().getState()==1){
                                        STATE=0;
                                    }else {
                                        STATE=1;
                                    }
                                    map.clear();
                                    map.put("state", STATE);
                                    myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                }
                                break;
                        }
                    }
                });
            }

            @Override
            public int getLayoutViewId(int viewType) {
                // Every cell uses the same layout, whatever the view type.
                return R.layout.item_home_room;

            }
        };

        homeRecycleview.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int clickPosition) {
                // Negative positions, such as RecyclerView's NO_POSITION (-1), are ignored.
                if (clickPosition < 0) {
                    return;
                }

                // The clicked item is kept because onSuccess and onfailed open its page when the
                // response arrives, after the list may have changed.
                CLICKPOSITION = clickPosition;
                clickItem = adapter.getItem(clickPosition);
                // Virtual APAD entries are queried under the "APAD" category with their own devNo.
                if ("APADVIRTUAL".equals(adapter.getItem(clickPosition).getCategory())) {
                    myPresenter.specifications("APAD",adapter.getItem(clickPosition).getDevNo());
                } else {
                    myPresenter.specifications(adapter.getItem(clickPosition).getCategory(),adapter.getItem(CLICKPOSITION).getDevNo());
                }
            }
        });
        adapter.setOnRecyclerViewItemLongClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on any cell opens the sort page; the pressed position is not used.
                UIUtils.startActivity(DeviceCustomSortActivity.class);
            }
        });

        // Whenever the scroll state changes, it saves the first visible child's top offset and
        // adapter position in static ConstantData fields, so the position outlives this fragment.
        homeRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取第一个可见的Item的View
                View firstVisibleView = gridLayoutManager.getChildAt(0);
                // 记录位置偏移量
                ConstantData.lastOffset = firstVisibleView.getTop();
                // 记录第一个可见Item的位置
                ConstantData.lastPosition = gridLayoutManager.getPosition(firstVisibleView);
            }

        });

        // 设置监听器
        homeRecycleview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 延迟滚动，确保布局完成
                homeRecycleview.post(() -> {
                    // Posted so that it runs after the current layout pass; e.g. a saved position
                    // 6 with offset -40 puts item 6 forty pixels above the top edge.
                    gridLayoutManager.scrollToPositionWithOffset(ConstantData.lastPosition, ConstantData.lastOffset);
                });
                // 移除监听器
                homeRecycleview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void controlDevice(final int STATE, final String devno) {
        // STATE 0 asks for confirmation to disconnect and 1 to close; only the right button sends
        // the command.
        String contentText = STATE == 0 ? "确定要断开吗?" : "确定要闭合吗?";
        String rightText = STATE == 0 ? "断开" : "闭合";
        signDialog=new SignDialog.Builder(getActivity())
                .setContentText(contentText)
                .setRightText(rightText)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        signDialog.dismiss();
                        map.clear();
                        map.put("state",STATE);
                        myPresenter.control(devno,"turn",JsonUtils.parseBeantojson(map));
                    }
                }).create();
        signDialog.show();
    }




    /**
     * Looks for a mesh node whose MAC without colons equals devNo, e.g. "A4:C1:38:00:11:22"
     * matches "A4C138001122"; a matching node whose onOff is not -1 gets a local dialog, and
     * anything else falls through to the cloud object.
     */
    private void controlMeshDevice(DeviceDateBean item) {
        List<NodeInfo> deviceList = TelinkMeshApplication.getInstance().getMesh().nodes;
        if (deviceList != null && !deviceList.isEmpty()) {
            for (NodeInfo node : deviceList) {
                if (Objects.equals(item.getDevNo(), node.macAddress.replace(":", ""))) {
                    if (node.getOnOff() != -1) {
                        MeshControlDialog mDialog = new MeshControlDialog(getActivity());
                        mDialog.setControlState(item.getCategory(), node.getOnOff() == 0);
                        mDialog.setLeftOnClickListener(v -> {
                            int state = node.getOnOff() == 0 ? 1 : 0;
                            int state_infp = node.getOnOff() == 0 ? 1 : 0;
                            // Sends the opposite of the node's state with the ack flag true, and
                            // writes the new state into the node only if the command was accepted.
                            boolean eventAdd = MeshCommand.getInstance().setOnOff(node.meshAddress, state
                                    , true, 0);
                            if (eventAdd) {
                                node.setOnOff(state_infp);
                            }
                            mDialog.dismiss();
                        });
                        mDialog.show();
                        return;
                    }
                    // A matching node with onOff -1 stops the search and goes on to the cloud path
                    // instead of trying other nodes.
                    break;
                }
            }
        }
        //云端获取
        if (item.getDeviceObject() == null || item.getDeviceObject().getConnected() != 1) {
            return;
        }
        MeshControlDialog mDialog = new MeshControlDialog(getActivity());
        // True when the cloud state is 0, which is the same condition the mesh path passes to
        // setControlState; it targets 1 when true and 0 otherwise, null included.
        boolean onState = item.getDeviceObject().getState() != null && item.getDeviceObject().getState() == 0;
        mDialog.setControlState(item.getCategory(), onState);
        boolean finalOnState = onState;
        mDialog.setLeftOnClickListener(v -> {
            if (finalOnState) {
                STATE = 1;
            } else {
                STATE = 0;
            }

            map.clear();
            map.put("state", STATE);

            myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
            mDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * Returns true only when a mesh exists, a node matches, its on/off value is not -1 and
     * MeshCommand accepts the command; callers read false as a cue to try the cloud or MQTT.
     */
    private boolean controlSigDevice(DeviceDateBean item) {

        MeshInfo meshInfo = TelinkMeshApplication.getInstance().getMesh();
        if (meshInfo == null) return false;
        String devNo = item.getDevNo();
        Integer address = null;
        // A devNo of the form "MAC$key" picks one key of a switch panel; Integer.parseInt throws
        // if the part after "$" is not a decimal number.
        if (devNo.contains("$")) {
            String[] parts = devNo.split("\\$");
            devNo = parts[0];
            address = Integer.parseInt(parts[1]);
        }

        // Puts a colon after every pair of characters except the last pair, and the lookahead
        // stops a trailing colon; e.g. "A4C138001122" becomes "A4:C1:38:00:11:22".
        String tempDevNo = devNo.replaceAll(".{2}(?=.)", "$0:");

        LogUtils.d("tempPanelDevNo======================" + devNo);
        LogUtils.d("tempDevNo======================" + tempDevNo);

        NodeInfo node = meshInfo.getDeviceByMecAddress(tempDevNo);

        if (node != null) {
            Integer onOff = null;
            Integer finalAddress = null;
            Integer address_mqtt = null;
            if (address != null) {
                // Keys are numbered from 1, so key 3 reads list index 2 and addresses element
                // meshAddress + 2, e.g. 0x0010 + 2 = 0x0012.
                SwitchPanelDevice device = node.getSwitchPanelList().get(address - 1);
                onOff = device.getOnOffStatus();
                finalAddress = node.meshAddress + (address - 1);
                LogUtils.d("keyIndex======================" + address);
                LogUtils.d("address======================" + finalAddress);
                LogUtils.d("item.getDevNo()======================" + item.getDevNo());
                address_mqtt = MeshWebData.getInstance().checkHasLink(item.getDevNo(), address);
            } else {
                onOff = node.getOnOff();
                finalAddress = node.meshAddress;
                address_mqtt = MeshWebData.getInstance().checkHasLink(item.getDevNo(), address);
            }
            if (onOff != -1) {
                Integer state;
                // If checkHasLink returns an address other than -1, the command goes there instead
                // of to the node or element address.
                if (address_mqtt != -1) {
                    state = address_mqtt;
                } else {
                    state = finalAddress;
                }
                LogUtils.d("onOffStatus========" + onOff);
                int onState = onOff == 0 ? 1 : 0;
                // Sends the opposite of the current value (0 to 1, anything else to 0) with the
                // ack flag false.
                boolean aBoolean = MeshCommand.getInstance().setOnOff(state, onState, false, 0);
                return aBoolean;
            }
        }
        return false;
    }

    /**
     * Works only while the mesh service reports a proxy login and devParams is not empty; the
     * address is parsed as decimal and a non-numeric value throws NumberFormatException.
     */
    private boolean controlSigGroup(DeviceDateBean item, int state) {
        if (MeshService.getInstance().isProxyLogin()) {
            String devParams = item.getDevParams();
            if (!TextUtils.isEmpty(devParams)) {
                NodeAttributes nodeAttributes = JsonUtils.parseJsonToBean(devParams, NodeAttributes.class);
                int address = Integer.parseInt(nodeAttributes.address);
                boolean aBoolean = MeshCommand.getInstance().setOnOff(address, state, true, 0);
                return aBoolean;
            }
        }
        return false;
    }

    /**
     * Mesh comes first; the MQTT fallback needs a connected cloud object, and the target is the
     * opposite of this key's switch value, with null giving 0, e.g. getSwitch2() = 0 sends 1 for
     * "switch2".
     */
    private void controlSingle(String switchName, DeviceDateBean item, Integer onoffState) {
        if (controlSigDevice(item) || item.getDeviceObject() == null) {
            return;
        }
        if (item.getDeviceObject().getConnected() == 1) {
            int stateResult = 0;
            if (onoffState != null) {
                if (onoffState == 1) {
                    stateResult = 0;
                } else {
                    stateResult = 1;
                }
            }
            LogUtils.d("item==============" + JsonUtils.parseBeantojson(item));
            mqttTurnState(item, switchName, stateResult);
        }
    }
    /**
     * 刷新设备列表
     */
    private void refreshDeviceList() {
        // Rebuilds the list from the shared ConstantData home devices: all of them for position 0,
        // otherwise only those whose roomId matches.
        mdatasDeves.clear();
        List<DeviceDateBean> data = ConstantData.myHomeDevices.getData();

        if (null != data && data.size() != 0) {
            // A getQX event is posted only when the shared device list is non-empty.
            EventBus.getDefault().post(new EventBuss.getQX(""));
        }
        if (null != data && !data.isEmpty()) {
            if (position == 0) {
                //点击的是全部
                mdatasDeves.addAll(data);
            } else {
                //点击其他分区，获取分区  按房间id分配的  所以根据房间roomid来重新匹配数据把设备加到对应房间集合里
                for (int i = 0; i < data.size(); i++) {
                    if (roomId == data.get(i).getRoomId()) {
                        mdatasDeves.add(data.get(i));
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        // The empty view depends on the filtered count, so a room with no devices shows it even
        // when the home has some.
        if (adapter.getItemCount() == 0) {
            //设备  分区没有设备  显示空界面
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
        if (null != data) {
            // Posts the size of the whole unfiltered list, e.g. 10 when the home has 10 devices
            // and this room shows 3.
            EventBus.getDefault().post(new HomeDeviceNum(data.size()));
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }


    /**
     * mqtt网关开关状态改变
     *
     */
    public void mqttTurnState(DeviceDateBean item, String switchName, int state) {
        // Drops any "$key" suffix, e.g. "AA11$2" becomes "AA11"; a devNo without "$" is passed on
        // whole.
        String devNo = item.getDevNo().split("\\$")[0];
        MqttSwitchUtils.setSwitchNew(switchName, state, item.getGatewayCategory(), item.getGatewayNo(), devNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeviceObject deviceObject) {
        Observable.create(new ObservableOnSubscribe<Integer>()
        {
            @Override
            public void subscribe(ObservableEmitter<Integer> integerObservableEmitter) throws Exception {
                // This runs on the main thread, where the adapter also reads mdatasDeves. One
                // index can be emitted several times when more than one rule
                // matches.
                for (int i = 0; i < mdatasDeves.size(); i++) {
                    DeviceDateBean item = mdatasDeves.get(i);
                    if (deviceObject.getDevno().equals(item.getDevNo())) {
                        // APAD entries that already hold an object merge the update into it
                        // instead of having it replaced.
                        if ("APAD".equals(item.getCategory()) && item.getDeviceObject() != null) {
                            DeviceObject deviceObject1 = item.getDeviceObject();
                            DeviceObject newDeviceObject = refreshApadDeviceObject(deviceObject1, deviceObject);
                            item.setDeviceObject(newDeviceObject);
                        } else {
                            item.setDeviceObject(deviceObject);
                        }
                        integerObservableEmitter.onNext(i);
                    }
                    // An LNLNK item takes a DeviceObject whose devno matches its devNo without the
                    // "$n" key suffix.
                    if ((item.getCategory().equals("LNLNK1") ||
                            item.getCategory().equals("LNLNK2") ||
                            item.getCategory().equals("LNLNK3"))
                            && deviceObject.getDevno().equals(item.getDevNo().split("\\$")[0])) {
                        item.setDeviceObject(deviceObject);
                        integerObservableEmitter.onNext(i);
                    }
                    // 网关
                    if ("GIR".equals(deviceObject.getCategory())) {
                        if (deviceObject.getDevno().equals(item.getGatewayNo())) {
                            item.setDeviceObject(deviceObject);
                            integerObservableEmitter.onNext(i);
                        }
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The payload 0 asks for a partial rebind of that cell and not a full one.
                        adapter.notifyItemChanged(integer, 0);
                        if (adapter.getItemCount() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private DeviceObject refreshApadDeviceObject(DeviceObject deviceObjectOld, DeviceObject newDeviceObject) {
        // Combines the stored APAD object with the partial update; which fields win is decided by
        // JsonUtils.mergeObject.
        return JsonUtils.mergeObject(deviceObjectOld, newDeviceObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, neither EventBus events nor mesh events reach the fragment.
        EventBus.getDefault().unregister(this);
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeleteDeviceDateBean deleteDeviceDateBean) {
        LogUtils.d("删除指定位置数据");
        if (null != adapter && position != -1) {
            refreshDeviceList();
        }
    }

    /**
     * 设备属性更新
     *
     */

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEventAsync(final DeviceDateBean device) {
        LogUtils.d("刷新指定位置数据");
        Observable.create(new ObservableOnSubscribe<Integer>()
        {
            @Override
            public void subscribe(ObservableEmitter<Integer> integerObservableEmitter) throws Exception {
                if (null == adapter) {
                    return;
                }
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (device.getDevNo().equals(adapter.getItem(i).getDevNo())) {
                        mdatasDeves.set(i, device);
                        integerObservableEmitter.onNext(i);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        adapter.notifyItemChanged(integer);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Puts the given list in place of the current contents; within this class it is the only way a
     * search list (position -1) gets items, since the other handlers only edit or replace existing
     * entries.
     */
    public void refreshDeviceList(List<DeviceDateBean> list) {
        mdatasDeves.clear();
        mdatasDeves.addAll(list);
        if (adapter.getItemCount() == 0) {
            //设备  分区没有设备  显示空界面
            varyViewHelper.showEmptyView();
            adapter.notifyDataSetChanged();
        } else {
            varyViewHelper.showDataView();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSuccess(int action, Object data) {
        // Only the abilities response is handled: it is attached to the stored clickItem, which is
        // then opened with its full JSON.
        if (action == HttpConstants.CODE_ABILITIES) {
            AbilitiesData abilities = (AbilitiesData) data;
            clickItem.setAbilities(abilities.getData());
            LogUtils.d("startActivity deviceObject = " + JsonUtils.parseBeantojson(clickItem.getDeviceObject()));
            StartActivityUtils.startActivity(getContext(), clickItem.getCategory(), clickItem.getDevNo(), JsonUtils.parseBeantojson(clickItem));
        }
    }

    @Override
    public void onfailed(int action, String msg) {
        // A failure shows the message if one is given; for the abilities request it still opens
        // the device page, just without abilities.
        if (!TextUtils.isEmpty(msg)){
            UIUtils.showToast(msg);
        }
        if (action==HttpConstants.CODE_ABILITIES){
            StartActivityUtils.startActivity(getContext(), clickItem.getCategory(), clickItem.getDevNo(), JsonUtils.parseBeantojson(clickItem));

        }
    }

    /**
     * InFace of Event handler.
     */
    @Override
    public void performed(Event<String> event) {
        // Disconnect, mesh reset and node status changes rebind every cell; vendor status events
        // match no case and do nothing here.
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
            case "com.telink.sig.mesh.EVENT_TYPE_MESH_RESET":
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                adapter.notifyDataSetChanged();
                break;
        }
    }
}

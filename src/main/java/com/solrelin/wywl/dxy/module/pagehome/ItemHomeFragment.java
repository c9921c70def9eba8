/*
 * Shows the home's devices in a two-column grid, either all of them or only one room's, taken from
 * the shared ConstantData.myHomeDevices list, and lets the user switch each device from its icon.
 * A switch tap picks a route by category: where possible it first sends an on/off over the
 * Bluetooth mesh through MeshCommand, and otherwise falls back to a server "turn" command through
 * the presenter or an MQTT switch message, sometimes after a confirmation dialog. Tapping a row
 * asks the presenter for the device's abilities, and onSuccess or onfailed then opens the device
 * screen for the saved clickItem. EventBus events and Telink mesh events patch or redraw the rows;
 * both listener sets are removed in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solrelin.wywl.dxy.cache.SPutils;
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
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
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

/**
 * Serves as the presenter's view, receiving HTTP results in onSuccess and onfailed, and as a mesh
 * event listener whose performed method is called for the event types added in initMesh.
 */
public class ItemHomeFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, EventListener<String> {
    /**
     * Built in initAdapter over mdatasDeves; this class only changes that list in place (clear,
     * add, set), never swapping in a new list.
     */
    private CommonRecyclerViewAdapter<DeviceDateBean> adapter;
    /**
     * The rows on screen, a filtered view of ConstantData.myHomeDevices rebuilt by
     * refreshDeviceList and patched row by row by the EventBus handlers.
     */
    private List<DeviceDateBean> mdatasDeves = new ArrayList<>();
    private View emptyview;
    /**
     * Both read from the fragment arguments in initData; position 0 shows every device, any other
     * position shows only devices whose roomId matches (default 0).
     */
    private int roomId;
    private int position;
    @BindView(R.id.home_recycleview)
    RecyclerView homeRecycleview;
    /**
     * One scratch map reused for every "turn" command body; each sender clears it first so the
     * JSON holds only the "state" entry, such as state 1.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Target state picked by the breaker branch, the default branch and the mesh fallback dialog
     * just before it is sent.
     */
    private int STATE;
    /**
     * Kept in a field so the two button listeners created in controlDevice can dismiss the dialog
     * they belong to.
     */
    private SignDialog signDialog;
    /**
     * Adapter position of the last row click, set together with clickItem.
     */
    private int CLICKPOSITION;
    /**
     * Row that was clicked last, opened when the abilities response arrives.
     */
    private DeviceDateBean clickItem;
    /**
     * Created in initView; switches the recycler area between the data view and the empty view
     * depending on whether the adapter has items.
     */
    private VaryViewHelper varyViewHelper;

    /**
     * Asks for confirmation before a breaker-style "turn" command. A state of 0 gives the
     * disconnect prompt and any other value the close prompt; for example a breaker reported as 0
     * arrives here with state 1 and is asked to close. Only the right button sends; the left one
     * just dismisses.
     */
    private void controlDevice(final int state, final String devNo) {
        String content = "确定要断开吗?";
        String right = "断开";
        if (state != 0) {
            content = "确定要闭合吗?";
            right = "闭合";
        }

        signDialog = new SignDialog.Builder(getActivity())

                .setContentText(content)
                .setRightText(right)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                        // The map is shared with the other senders, so it is cleared before the
                        // state is written.
                        map.clear();
                        map.put("state", state);
                        myPresenter.control(devNo, "turn", JsonUtils.parseBeantojson(map));
                    }
                }).create();
        signDialog.show();
    }
    /**
     * Creates the row adapter, binding each row's views and switch listener, and attaches row
     * click and long-click handlers.
     */
    private void initAdapter() {

        adapter = new CommonRecyclerViewAdapter<DeviceDateBean>(getContext(), mdatasDeves) {
            // These view fields live on the adapter, not the holder, and are overwritten on every
            // convert call; the switch listener uses the captured item, not these fields.
            public ConstraintLayout rtbackground;
            public ImageView ivswitch;
            public TextView tvShushi, tvRoomname, tvDescripe;
            public TextView tvState1;
            public TextView tvStatenum, tvStatecontent;
            public TextView tvStatenum1, tvStatenum2, tvStatewd, tvStatesd;
            public RelativeLayout rtStatewd, rtState;
            public TextView tvName;


            @Override
            public int getLayoutViewId(int itemtype) {
                return R.layout.item_home_room;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, final DeviceDateBean item, int position) {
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

                // A virtual APAD row may carry its own name in the devParams JSON; it is shown
                // only if the JSON parses to an ApadOnOffBean with a non-empty name, otherwise
                // devName is used as for every other row.
                if ("APAD".equals(item.getCategory()) && item.isVirtual() && !TextUtils.isEmpty(item.getDevParams())) {
                    ApadOnOffBean bean = JsonUtils.parseJsonToBean(item.getDevParams(), ApadOnOffBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                        tvName.setText(bean.getName());
                    } else {
                        holder.setText(R.id.tv_name, item.getDevName());
                    }
                } else {
                    holder.setText(R.id.tv_name, item.getDevName());
                }

                holder.setImage(R.id.iv_icon, item.getIcon());
                // GONE rather than INVISIBLE, so the row's layout closes up when there is no room
                // name.
                if (TextUtils.isEmpty(item.getRoomName())) {
                    tvRoomname.setVisibility(View.GONE);
                } else {
                    tvRoomname.setVisibility(View.VISIBLE);
                    tvRoomname.setText(item.getRoomName());
                }


                DeviceObject deviceObject = item.getDeviceObject();

                SetItemHomeStateUtils.setState(context, item, item.getCategory(), item.getDevNo(), deviceObject, tvName
                        , tvDescripe, tvShushi, ivswitch, rtbackground, tvState1, rtState, tvStatenum, tvStatecontent, rtStatewd, tvStatenum1, tvStatenum2, tvStatewd, tvStatesd, tvRoomname, item.isEnableRemoteControl());


                // A new listener is set on every bind, so a recycled view always acts on the item
                // it currently shows.
                ivswitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (item.getCategory()) {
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
                                // The mesh path is tried first; only when it returns false and the
                                // server reports the device connected (connected 1) is a server
                                // command sent.
                                if (!controlSigDevice(item)) {//尝试直连控制
                                    if (item.getDeviceObject() != null) {
                                        if (item.getDeviceObject().getConnected() == 1) {
                                            // Target from the server state: null gives 0, 1 gives
                                            // 0, and any other value gives 1, so a device at 0 is
                                            // sent 1.
                                            int state = 0;
                                            if (item.getDeviceObject().getState() == null) {
                                                state = 0;
                                            } else {
                                                if (!Objects.equals(item.getDeviceObject().getState(), 1)) {
                                                    state = 1;
                                                }
                                            }
                                            map.clear();
                                            map.put("state", state);
                                            myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                        }
                                    }
                                }
                                break;
                            // Link switch keys: with no server device object only the mesh path is
                            // tried; otherwise controlSingle tries the mesh, then MQTT with the
                            // key's current switch value.
                            case "LNLNK1":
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
                            // Breaker categories: nothing is sent unless the server reports the
                            // device connected; the state is flipped (0 gives 1, any other
                            // non-null value gives 0) and the user must confirm through
                            // controlDevice.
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
                            case "W5QF1R":
                            case "W5RCB1R":
                            case "W5RCB3R":
                            case "W5QF3R":
                            case "W5QF1B":
                            case "W5QF3B":
                                if (item.getDeviceObject() != null) {
                                    if (item.getDeviceObject().getConnected() == 1) {
                                        if (item.getDeviceObject().getState() != null) {
                                            if (item.getDeviceObject().getState() == 0) {
                                                STATE = 1;

                                            } else {
                                                STATE = 0;
                                            }
                                        } else {
                                            // A null device state is taken as off, as in the
                                            // default branch.
                                            STATE = 1;
                                        }
                                        controlDevice(STATE, item.getDevNo());

                                    }
                                }
                                break;

                            // Group category: the on/off state is tracked on the item itself, with
                            // null taken as 0, so the target is 0 only when onoffState is 1. The
                            // mesh group command is tried before the server command, and
                            // onoffState is set to the target whichever path ran; for example null
                            // becomes 0, the target is 1, and onoffState ends as 1.
                            case "LGDP5B":
                                    if (item.onoffState==null){
                                        item.onoffState=0;
                                    }
                                    Integer state =item.onoffState==1?0:1;
                                    if (!controlSigGroup(item,state)) {
                                        map.clear();
                                        map.put("state", state);
                                        myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                    }
                                    item.onoffState=state;
                                break;
                            // These mesh plug and light categories always open the control dialog
                            // built by controlMeshDevice.
                            case "SK10T":
                            case "SK16T":
                            case "SK16S":
                            case "SK10S":
                            case "SK10US":
                            case "BS5":
                            case "BRCB1":
                            case "GMLT":
                            case "GML16T":
                            case "GMLIRT":
                                controlMeshDevice(item);
                                break;
                            case "GBGS3":
                                controlMeshDevice(item);

                                break;
                            // Any other category is switched directly without confirmation when
                            // connected: state 1 gives 0, and 0 or null gives 1.
                            default:
                                if (item.getDeviceObject() != null) {
                                    if (item.getDeviceObject().getConnected() == 1) {
                                        if (item.getDeviceObject().getState() != null) {
                                            if (item.getDeviceObject().getState() == 1) {
                                                STATE = 0;
                                            } else {
                                                STATE = 1;
                                            }
                                        } else {
                                            STATE = 1;
                                        }
                                        map.clear();
                                        map.put("state", STATE);
                                        myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        };
        homeRecycleview.setAdapter(adapter);
        // A row tap first asks for the device's abilities; the device screen opens only when
        // onSuccess or onfailed receives the reply.
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A negative position has no item to look up, so it is dropped before getItem.
                if (position < 0) {
                    return;
                }
                //跳转调用网关接口
                CLICKPOSITION = position;
                // Saved because the reply is asynchronous; a second tap before the reply replaces
                // it, and the reply then opens the later row.
                clickItem = adapter.getItem(position);
                // Virtual APAD rows ask for the abilities of the APAD category, still with the
                // row's own device number.
                if ("APADVIRTUAL".equals(adapter.getItem(position).getCategory())) {
                    myPresenter.specifications("APAD", adapter.getItem(position).getDevNo());

                } else {
                    myPresenter.specifications(adapter.getItem(position).getCategory(), adapter.getItem(position).getDevNo());
                }

            }
        });

        // A long press on any row opens the custom sort screen; the position is not used.
        adapter.setOnRecyclerViewItemLongClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                UIUtils.startActivity(DeviceCustomSortActivity.class);
            }
        });
    }

    /**
     * Registers this fragment with the Telink application for four mesh event types; onDestroy
     * removes it again.
     */
    private void initMesh() {
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener(VendorStatusMessage.class.getName(), this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.item_home_fragment;
    }

    /**
     * Sends an on/off to a mesh group and returns whether it was sent. It returns false, so the
     * caller falls back to the server, when there is no proxy login or devParams is empty. The
     * group address is read from the "address" field of devParams as a decimal string; parseInt
     * throws on anything else.
     */
    private boolean controlSigGroup(DeviceDateBean item,int state) {
        if (!MeshService.getInstance().isProxyLogin()) {
            return false;
        }
        String attributes = item.getDevParams();
        if (TextUtils.isEmpty(attributes)) {
            return false;
        }
        NodeAttributes nodeAttributes = JsonUtils.parseJsonToBean(attributes, NodeAttributes.class);
        int groupId = Integer.parseInt(nodeAttributes.address);

        return MeshCommand.getInstance().setOnOff(groupId, state, true, 0);
    }

    /**
     * Toggles one node, or one key of a switch panel, over the mesh and returns whether the
     * command was sent. The device number is a MAC in hex without colons, optionally followed by
     * "$n" for panel key n. It returns false, letting the caller fall back, when no mesh is
     * loaded, no node has that MAC, or the node's on/off state is unknown.
     */
    private boolean controlSigDevice(DeviceDateBean item) {
        MeshInfo mesh = TelinkMeshApplication.getInstance().getMesh();

        if (mesh == null) {
            return false;
        }
        Integer keyIndex = null;
        String tempPanelDevNo = item.getDevNo();
        // Splits off the key index, for example "A1B2C3D4E5F6$2" gives the MAC part "A1B2C3D4E5F6"
        // and key 2; a non-numeric suffix makes parseInt throw.
        if (item.getDevNo().contains("$")) {
            String[] array = tempPanelDevNo.split("\\$");
            tempPanelDevNo = array[0];
            keyIndex = Integer.parseInt(array[1]);
        }

        // Inserts a colon after each pair of characters that still has a character after it, so
        // "A1B2C3" becomes "A1:B2:C3" with no trailing colon, matching the node MAC format used
        // for the lookup.
        String tempDevNo = tempPanelDevNo.replaceAll(".{2}(?=.)", "$0:");

        LogUtils.d("tempPanelDevNo======================" + tempPanelDevNo);
        LogUtils.d("tempDevNo======================" + tempDevNo);


        NodeInfo dev = mesh.getDeviceByMecAddress(tempDevNo);
        if (dev == null) {
            return false;
        }
        int onOffStatus;
        int address;

        int webBleAddress;
        if (keyIndex != null) {
            // Keys are 1-based: key n reads panel list entry n-1 and targets unicast address
            // meshAddress + n - 1, so key 2 of a node at address 16 uses entry 1 and address 17. A
            // key beyond the list size throws.
            SwitchPanelDevice panelDevice = dev.getSwitchPanelList().get(keyIndex - 1);
            onOffStatus = panelDevice.getOnOffStatus();
            address = dev.meshAddress + (keyIndex - 1);
            LogUtils.d("keyIndex======================" + keyIndex);
            LogUtils.d("address======================" + address);
            LogUtils.d("item.getDevNo()======================" + item.getDevNo());

            // A linked address from MeshWebData, when not -1, is used as the send target instead
            // of the computed one.
            webBleAddress = MeshWebData.getInstance().checkHasLink(item.getDevNo(), keyIndex);

        } else {
            onOffStatus = dev.getOnOff();
            address = dev.meshAddress;

            webBleAddress = MeshWebData.getInstance().checkHasLink(item.getDevNo(), keyIndex);

        }

        // -1 means the node's on/off state has not been reported yet, so no toggle is guessed.
        if (onOffStatus == -1) {
            return false;
        }
        Integer sendAddress = null;
        if (webBleAddress != -1) {
            sendAddress = webBleAddress;
        } else {
            sendAddress = address;
        }

        LogUtils.d("onOffStatus========" + onOffStatus);
        // The target inverts the node state: 0 gives 1 and any other value gives 0.
        int state = onOffStatus == 0 ? 1 : 0;

        int delay = 0;


        return MeshCommand.getInstance().setOnOff(sendAddress, state, false, delay);
    }

    /**
     * Opens a control dialog for a mesh plug or light. If a loaded node's MAC without colons
     * equals the device number and its state is known, the dialog toggles the node over the mesh.
     * Otherwise, when the server reports the device connected, a second dialog sends the server
     * "turn" command instead.
     */
    private void controlMeshDevice(DeviceDateBean item) {

        MeshInfo mesh = TelinkMeshApplication.getInstance().getMesh();
        List<NodeInfo> mNodeInfos = mesh == null ? null : mesh.nodes;

        if (mNodeInfos != null && !mNodeInfos.isEmpty()) {
            for (NodeInfo deviceInfo : mNodeInfos) {
                if (Objects.equals(item.getDevNo(), deviceInfo.macAddress.replace(":", ""))) {
                    // Unknown node state leaves the loop rather than returning, so the server
                    // fallback below still runs.
                    if (deviceInfo.getOnOff() == -1) {
                        break;
                    }
                    MeshControlDialog dialog = new MeshControlDialog(getActivity());
                    // The flag passed is true when the node reports 0.
                    dialog.setControlState(item.getCategory(),deviceInfo.getOnOff() == 0);
                    dialog.setLeftOnClickListener(view -> {

                        int onOff = 0;
                        int state = 0;
                        if (deviceInfo.getOnOff() == 0) {
                            state = 1;
                            onOff = 1;
                        } else {
                            state = 0;
                            onOff = 0;
                        }
                        // The cached node state is updated only when the send succeeds, so a
                        // failed send leaves the next dialog showing the old state.
                        boolean result = MeshCommand.getInstance().setOnOff(deviceInfo.meshAddress, onOff, true, 0);
                        if (result) {
                            deviceInfo.setOnOff(state);
                        }
                        dialog.dismiss();
                    });

                    dialog.show();
                    // Returning here keeps the server fallback dialog from opening as well.
                    return;
                }
            }
        }

        if (item.getDeviceObject() != null && item.getDeviceObject().getConnected() == 1) {
            MeshControlDialog dialog = new MeshControlDialog(getActivity());
            // Server state 0 sets the flag, and the button then sends 1; any other value,
            // including null, sends 0.
            boolean isOpen = item.getDeviceObject().getState() != null && item.getDeviceObject().getState() == 0;
            dialog.setControlState(item.getCategory(),isOpen);
            dialog.setLeftOnClickListener(view -> {
                if (isOpen) {
                    STATE = 1;
                } else {
                    STATE = 0;
                }
                map.clear();
                map.put("state", STATE);
                myPresenter.control(item.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Switches one key of a link switch: the mesh path first, then MQTT if the server reports the
     * device connected. The target comes from the key's current value: 1 gives 0, 0 gives 1, and
     * null gives 0.
     */
    private void controlSingle(String key, DeviceDateBean item, Integer onOff) {
        if (controlSigDevice(item)) {
            return;
        }
        if (item.getDeviceObject() == null || item.getDeviceObject().getConnected() != 1) {
            return;
        }
        int state = 0;
        if (onOff != null) {

            if (onOff == 1) {
                state = 0;
            } else {
                state = 1;
            }
        }
        LogUtils.d("item==============" + JsonUtils.parseBeantojson(item));
        // The fallback for link keys goes over MQTT, not through the presenter.
        mqttTurnState(item, key, state);


    }


    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        homeRecycleview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(9), 2, true));
        homeRecycleview.setLayoutManager(manager);
        ((SimpleItemAnimator) homeRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        ViewUtils.setOnClickListeners(this);
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), homeRecycleview, null);
        // The user id in SPutils is compared with ConstantData.OWNERID as text; the owner's empty
        // view opens the add-device screen on click, while other users get a different layout with
        // no click action.
        if((ConstantData.OWNERID+"").equals(SPutils.get("userid"))){
            emptyview= LayoutInflater.from(getContext())
                    .inflate(R.layout.empty_item_home_fragment, null);

            varyViewHelper.setUpEmptyView(emptyview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.startActivity(AddNewDeviceActivity.class);
                }
            });
        }else {
            emptyview= LayoutInflater.from(getContext())
                    .inflate(R.layout.empty_item_home_fragment_notmine, null);
            varyViewHelper.setUpEmptyView(emptyview, null);
        }

    }


    /**
     * Strips any "$n" key suffix so MQTT addresses the physical device, for example "A1B2$3" is
     * sent as "A1B2", with the key name picking the switch.
     */
    public void mqttTurnState(DeviceDateBean item, String key, int state) {
        String devInfo = item.getDevNo();
        String target = devInfo.split("\\$")[0];

        MqttSwitchUtils.setSwitchNew(key, state, item.getGatewayCategory(), item.getGatewayNo(), target);
    }

    @Override
    protected void initData() {

        super.initData();
        initMesh();
        initAdapter();
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            roomId = getArguments().getInt("roomId", 0);
            if (ConstantData.myHomeDevices == null || ConstantData.myHomeDevices.getData() == null) {
                return;
            }

        } else {
            return;
        }
        // onSubscribe is called on the calling thread during subscribe, so refreshDeviceList runs
        // right away; the emission made on the io thread then redraws and rechecks the empty state
        // again on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                        emitter.onNext(0);
                        emitter.onComplete();

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        refreshDeviceList();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    /**
     * Rebuilds mdatasDeves in place from the shared list, all devices for position 0 or only those
     * with a matching roomId, then redraws and picks the empty or data view. The posted
     * HomeDeviceNum carries the full list size, not the filtered count, so ten devices with three
     * in this room still post 10.
     */
    private void refreshDeviceList() {
        mdatasDeves.clear();

        List<DeviceDateBean> datas = ConstantData.myHomeDevices.getData();
        if (datas != null && !datas.isEmpty()) {
            if (position == 0) {
                mdatasDeves.addAll(datas);
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (roomId == datas.get(i).getRoomId()) {
                        mdatasDeves.add(datas.get(i));
                    }
                }
            }

        }

        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
        if (datas != null) {
            EventBus.getDefault().post(new HomeDeviceNum(datas.size()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeviceObject deviceObject) {
        // The loop runs on the main thread, like the list rebuilds, and changes items in
        // mdatasDeves. The same index may be emitted more than once.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                for (int i = 0; i < mdatasDeves.size(); i++) {
                    DeviceDateBean deviceDate = mdatasDeves.get(i);
                    if (deviceObject.getDevno().equals(deviceDate.getDevNo())) {
                        if ("APAD".equals(deviceDate.getCategory()) && deviceDate.getDeviceObject() != null) {
                            deviceDate.setDeviceObject(refreshApadDeviceObject(deviceDate.getDeviceObject(), deviceObject));
                        } else {
                            deviceDate.setDeviceObject(deviceObject);
                        }
                        emitter.onNext(i);
                    }
                    // A link switch row takes a device object whose number matches its own
                    // without the "$n" key suffix.
                    if ((deviceDate.getCategory().equals("LNLNK1") || deviceDate.getCategory().equals("LNLNK2") || deviceDate.getCategory().equals("LNLNK3"))
                            && deviceObject.getDevno().equals(deviceDate.getDevNo().split("\\$")[0])) {
                        deviceDate.setDeviceObject(deviceObject);
                        emitter.onNext(i);
                    }
                    // One GIR status updates every row behind that gateway, not only the gateway's
                    // own row.
                    if ("GIR".equals(deviceObject.getCategory()) && deviceObject.getDevno().equals(deviceDate.getGatewayNo())) {
                        deviceDate.setDeviceObject(deviceObject);
                        emitter.onNext(i);
                    }
                }

            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer position) {
                        adapter.notifyItemChanged(position, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onMessageEventAsync onError = " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Merges the new status into the old object with JsonUtils.mergeObject; the result replaces
     * the row's object.
     */
    private DeviceObject refreshApadDeviceObject(DeviceObject deviceObject, DeviceObject newDeviceObject) {
        return JsonUtils.mergeObject(deviceObject, newDeviceObject);
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are undone here: EventBus for this object and the Telink listener for
        // all event types.
        EventBus.getDefault().unregister(this);

        TelinkMeshApplication.getInstance().removeEventListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeleteDeviceDateBean deviceDateBean) {
        LogUtils.d("删除指定位置数据");
        if (adapter == null) {
            return;
        }
        List<DeviceDateBean> datalist = ConstantData.myHomeDevices.getData();
        if(datalist!=null) {
            int size = datalist.size();
            for (int i = 0; i < size; i++) {
                if (Objects.equals(datalist.get(i).getDevNo(), deviceDateBean.getDevNo())) {
                    datalist.remove(i);
                    // Stopping after the removal keeps the loop from reading past the end, since
                    // size was read before the list shrank.
                    break;
                }
            }
        }
        refreshDeviceList();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEventAsync(final DeviceDateBean deviceDateBean) {
        LogUtils.d("刷新指定位置数据");
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // Without an adapter nothing is emitted and the stream simply never
                        // completes.
                        if (adapter == null) {
                            return;
                        }
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (deviceDateBean.getDevNo().equals(adapter.getItem(i).getDevNo())) {
                                mdatasDeves.set(i, deviceDateBean);
                                emitter.onNext(i);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        adapter.notifyItemChanged(integer);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void showLoading() {
        showLoaddialog();
    }


    @Override
    public void onSuccess(int requestCode, Object content) {


        switch (requestCode) {
            case HttpConstants.CODE_ABILITIES:
                AbilitiesData abilitiesData = (AbilitiesData) content;
                clickItem.setAbilities(abilitiesData.getData());
                LogUtils.d("startActivity deviceObject = "+ JsonUtils.parseBeantojson(clickItem.getDeviceObject()));
                StartActivityUtils.startActivity(getContext(), clickItem.getCategory(), clickItem.getDevNo(), JsonUtils.parseBeantojson(clickItem));

                break;


        }


    }

    @Override
    public void onfailed(int requestCode, String failed) {
        if (!TextUtils.isEmpty(failed)) {
            UIUtils.showToast(failed);
        }
        switch (requestCode) {

            case HttpConstants.CODE_ABILITIES:
                StartActivityUtils.startActivity(getContext(), clickItem.getCategory(), clickItem.getDevNo(), JsonUtils.parseBeantojson(clickItem));

                break;
        }
    }

    @Override
    public void performed(Event<String> event) {
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
            case "com.telink.sig.mesh.EVENT_TYPE_MESH_RESET":
                LogUtils.i("ItemHomeFragment event = " + event.getType());
                adapter.notifyDataSetChanged();
                break;

        }
    }
}

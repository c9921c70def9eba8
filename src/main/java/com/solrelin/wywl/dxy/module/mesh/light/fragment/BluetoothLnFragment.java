/*
 * Shows and drives up to three on/off switches of one mesh device, where switch N normally lives
 * at mesh address mMeshAddress + (N - 1). Taps toggle a switch over Bluetooth mesh first and fall
 * back to MQTT "switchN" commands when only 4G is online. Status arrives through
 * node-status-changed events, which the fragment registers for in initData and unregisters in
 * onDestroy. Those events, or cloud values from deviceObject when 4G is online, update mOnOff1..3
 * and redraw. On every resume the device record is reloaded from MeshWebData and its params are
 * parsed into button labels, with the category (LN1B, LN2B, LN3B) deciding which buttons are
 * visible.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;
import com.solrelin.wywl.dxy.mesh.utils.ClickDelayTimeUtils;
import com.solrelin.wywl.dxy.mesh.utils.LeBluetooth;
import com.solrelin.wywl.dxy.mesh.utils.MessageDelay;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.EditDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BluetoothLnFragment extends BaseMeshFragment implements EventListener<String> {
    @BindView(R.id.ln1)
    ImageView ln1;
    @BindView(R.id.ln2)
    ImageView ln2;
    @BindView(R.id.ln3)
    ImageView ln3;
    @BindView(R.id.ln1Text)
    TextView ln1Text;
    @BindView(R.id.ln2Text)
    TextView ln2Text;
    @BindView(R.id.ln3Text)
    TextView ln3Text;
    @BindView(R.id.lnAllOff)
    View lnAllOff;
    @BindView(R.id.lnAllOn)
    View lnAllOn;
    /**
     * Each state is 0 or 1. refreshSwitch draws only the value 1 as on, so the initial 0 renders
     * as off.
     */
    private byte mOnOff1;  //当前开关状态
    private byte mOnOff2;
    private byte mOnOff3;
    private KeyViewModel keyViewModel;
    /**
     * Starts empty so refreshText changes nothing until parsingLnParam replaces or fills it.
     */
    private List<String> switchNames = new ArrayList<>();
    private LnParamsBean mLnParamsBean;
    private EditDialog mEditDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bluetooth_ln;
    }

    @Override
    protected void initData() {
        super.initData();
        // This type string must match the one checked in performed, or every event is ignored.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        // get status
        if (isBluetoothOnline()) {
            // Queries the three consecutive element addresses through the MessageDelay queue; the
            // replies come back as status events handled by performed.
            MessageDelay.getInstance().addDatas(MeshCommand.getInstance().buildGetOnOff(mMeshAddress));
            MessageDelay.getInstance().addDatas(MeshCommand.getInstance().buildGetOnOff(mMeshAddress + 1));
            MessageDelay.getInstance().addDatas(MeshCommand.getInstance().buildGetOnOff(mMeshAddress + 2));
        }
        refreshUi();
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the key-setting state lives as long as the fragment does.
        keyViewModel = new ViewModelProvider(BluetoothLnFragment.this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(KeyViewModel.class);

        ln1.setOnClickListener(this);
        ln2.setOnClickListener(this);
        ln3.setOnClickListener(this);
        lnAllOff.setOnClickListener(this);
        lnAllOn.setOnClickListener(this);

        refreshUI1();
        refreshUI2();
        refreshUI3();

        // A long press on a switch opens key setting for key 1 to 3 with the switch's current
        // label. Any other view returns false, leaving the press unconsumed.
        View.OnLongClickListener onLongClickListener = v -> {
            String name = "";
            int key = 1;
            switch (v.getId()) {
                case R.id.ln1:
                    key = 1;
                    name = ln1Text.getText().toString();
                    break;
                case R.id.ln2:
                    key = 2;
                    name = ln2Text.getText().toString();
                    break;
                case R.id.ln3:
                    key = 3;
                    name = ln3Text.getText().toString();
                    break;
                default:
                    return false;
            }
            if (LeBluetooth.getInstance().isEnabled()) {
                keyViewModel.step2KeySetting(getActivity(), key, name);
            } else {
                ((BaseActivity) activity).showBleEnableDialog();
            }
            return true;
        };
        ln1.setOnLongClickListener(onLongClickListener);
        ln2.setOnLongClickListener(onLongClickListener);
        ln3.setOnLongClickListener(onLongClickListener);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        // This starting value is overwritten in every toggle branch; the all-on and all-off
        // branches do not read it.
        int newOnOff = mOnOff1;
        switch (v.getId()) {
            case R.id.ln1:
                if (mDeviceInfo == null)
                    return;
                if (!ClickDelayTimeUtils.isFastClick()) return;
                // Inverts the state, so any nonzero value becomes 0 and 0 becomes 1.
                newOnOff = mOnOff1 == 0 ? 1 : 0;
                int switchGroupId1 = getGroupAddress(1);
                // With no linked group, getGroupAddress gives -1 and the element address is used;
                // for example, with mMeshAddress 0x10, switch 1 goes to 0x10.
                int address = switchGroupId1 == -1 ? mMeshAddress : switchGroupId1;
                boolean result1 = setOnOff(address, (byte) newOnOff);
                // Local state and the image change only when the send reports success, so a failed
                // send leaves the display as it was.
                if (result1) {
                    mOnOff1 = ((byte) newOnOff);
                    refreshUI1();
                }
                break;
            case R.id.ln2:
                if (mDeviceInfo == null)
                    return;
                if (!ClickDelayTimeUtils.isFastClick()) return;
                newOnOff = mOnOff2 == 0 ? 1 : 0;
                int switchGroupId2 = getGroupAddress(2);
                int address2 = switchGroupId2 == -1 ? mMeshAddress + 1 : switchGroupId2;
                boolean result2 = setOnOff(address2, (byte) newOnOff);
                if (result2) {
                    mOnOff2 = ((byte) newOnOff);
                    refreshUI2();
                }
                break;
            case R.id.ln3:
                if (mDeviceInfo == null)
                    return;
                if (!ClickDelayTimeUtils.isFastClick()) return;
                newOnOff = mOnOff3 == 0 ? 1 : 0;
                int switchGroupId3 = getGroupAddress(3);
                int address3 = switchGroupId3 == -1 ? mMeshAddress + 2 : switchGroupId3;
                boolean result3 = setOnOff(address3, (byte) newOnOff);
                if (result3) {
                    mOnOff3 = ((byte) newOnOff);
                    refreshUI3();
                }
                break;
            case R.id.lnAllOff:
                allOff();
                break;
            case R.id.lnAllOn:
                allOn();
                break;
        }
    }

    /**
     * The position is the 1-based switch index; callers treat -1 as meaning no linked group.
     */
    private int getGroupAddress(int position) {
        return MeshWebData.getInstance().checkHasLink(deviceData.getDevNo(), position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
        // Drops any pending handler work so that none of it runs after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (deviceData != null) {
            // Reloading on every resume lets labels edited through key setting show up when the
            // user returns.
            keyViewModel.InitializationData(deviceData.getDevNo());
            parsingLnParam();
        }
    }

    /**
     * EventListener
     *
     * @param event 偵聽設備狀態變化事件
     */
    @Override
    public void performed(Event<String> event) {
        if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED")) {
            final NodeInfo nodeInfo = ((NodeStatusChangedEvent) event).getNodeInfo();
            LogUtils.d("nodeInfo=======================" + JsonUtils.parseBeantojson(nodeInfo));
            LogUtils.d("getDeviceInfo=======================" + JsonUtils.parseBeantojson(getDeviceInfo()));

            MeshLogger.e("刷新UI");
            if (getDeviceInfo() == null) {
                return;
            }
            // Only events whose MAC matches this device apply. While isOperate is set, events are
            // skipped so an action in progress is not overwritten.
            if (nodeInfo != null && nodeInfo.macAddress.equals(getDeviceInfo().macAddress) && !isOperate) {
                final List<SwitchPanelDevice> datats = nodeInfo.getOnOffEleStatus();
                // A node that reports fewer elements updates only those; for example, a list of
                // size 2 sets mOnOff1 and mOnOff2 and leaves mOnOff3 unchanged.
                if (datats.size() > 0)
                    mOnOff1 = (byte) datats.get(0).getOnOffStatus();
                if (datats.size() >= 2)
                    mOnOff2 = (byte) datats.get(1).getOnOffStatus();
                if (datats.size() >= 3)
                    mOnOff3 = (byte) datats.get(2).getOnOffStatus();

                refreshUi();
            }
        }
    }

    @Override
    public void refreshUi() {
        if (!isOperate) {
            // Runs before the redraw so that, when 4G is online, the cloud values replace the
            // local states first.
            showPanelOnOff();
            refreshUI1();
            refreshUI2();
            refreshUI3();
        }
    }

    private void allOff() {
        if (!ClickDelayTimeUtils.isFastClick()) return;
        if (mDeviceInfo == null)
            return;
        // Sends 0 to every switch of the device's category, then forces all three images to off,
        // hidden ones included.
        setOnOffMessage((byte) 0);
        switchOnOff(0);
    }

    private void allOn() {
        if (mDeviceInfo == null)
            return;
        if (!ClickDelayTimeUtils.isFastClick()) return;
        // Sends 1 to every switch of the category, then forces all three images to on.
        setOnOffMessage((byte) 1);
        switchOnOff(1);
    }

    /**
     * 设置开关的状态
     *
     * @param address 设置状态的地址
     * @param onOff   目标开关状态
     * @return 是否已发送
     */
    private boolean setOnOff(int address, byte onOff) {
        // Tries Bluetooth mesh first. If the device is offline there, or the send returns false,
        // it falls back to MQTT when 4G is online and an activity is attached.
        LogUtils.d("address=" + address);
        LogUtils.d("mMeshAddress=" + mMeshAddress);
        startTask();
        if (isBluetoothOnline()) {
            boolean result1 = setOnOff(address, onOff, true);
            if (result1)
                return true;
        }
        BaseMeshActivity activity = (BaseMeshActivity) getActivity();
        if (is4gOnline() && activity != null) {
            // MQTT knows only the three element addresses. A linked group address matches none of
            // them and returns false; for example, mMeshAddress + 1 maps to "switch2".
            if (address == mMeshAddress) {
                activity.mqttSetSwitch("switch1", onOff);
            } else if (address == mMeshAddress + 1) {
                activity.mqttSetSwitch("switch2", onOff);
            } else if (address == mMeshAddress + 2) {
                activity.mqttSetSwitch("switch3", onOff);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    private void setOnOffMessage(byte onOff) {
        startTask();
        // Over Bluetooth, messages go through the MessageDelay queue rather than being sent at
        // once; over 4G each one goes through setOnOff.
        if (isBluetoothOnline()) {
            buildMeshMessage(mMeshAddress, onOff);
        } else if (is4gOnline()) {
            setOnOff(mMeshAddress, onOff);
        }
        // The local states are set whatever the send outcome was.
        mOnOff1 = onOff;
        // LN2B also drives element +1, and LN3B drives both +1 and +2, so LN1B sends only to the
        // base address.
        if (Objects.equals(mCategory, "LN2B") || Objects.equals(mCategory, "LN3B")) {
            ClickDelayTimeUtils.isFastClick();
            mOnOff2 = onOff;
            if (isBluetoothOnline()) {
                buildMeshMessage(mMeshAddress + 1, onOff);
            } else if (is4gOnline()) {
                setOnOff(mMeshAddress + 1, onOff);
            }
        }
        if (Objects.equals(mCategory, "LN3B")) {
            mOnOff3 = onOff;
            if (isBluetoothOnline()) {
                buildMeshMessage(mMeshAddress + 2, onOff);
            } else if (is4gOnline()) {
                setOnOff(mMeshAddress + 2, onOff);
            }
        }
        // When 4G is online, refreshUi reloads the states from deviceObject, which replaces the
        // values just set.
        refreshUi();
    }

    /**
     * The parameter shadows the field, so the address passed in is the one used.
     */
    private void buildMeshMessage(int mMeshAddress, byte onOff) {
        MeshMessage meshMessage = MeshCommand.getInstance().buildOnOff(mMeshAddress, onOff);
        MessageDelay.getInstance().addDatas(meshMessage);
    }

    private boolean setOnOff(int address, byte onOff, boolean ack) {
        // Returns whether MeshCommand reported the on/off message as sent, with fixed arguments
        // false and 0.
        return MeshCommand.getInstance().setOnOff(address, onOff, false, 0);
    }

    private void refreshUI1() {
        refreshSwitch(ln1, ln1Text, mOnOff1);
    }

    private void refreshUI2() {
        refreshSwitch(ln2, ln2Text, mOnOff2);
    }

    private void refreshUI3() {
        refreshSwitch(ln3, ln3Text, mOnOff3);
    }

    private void refreshSwitch(ImageView ln, TextView text, byte mOnOff) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) text.getLayoutParams();
        // On draws dark text at bias 0.8. Off draws the same color at alpha 0x80, nudged up to
        // bias 0.78.
        if (mOnOff == 1) {
            ln.setBackgroundResource(R.mipmap.bg_ln_on);
            text.setTextColor(Color.parseColor("#17232E"));
            lp.verticalBias = 0.8f;
        } else {
            ln.setBackgroundResource(R.mipmap.bg_ln_off);
            text.setTextColor(Color.parseColor("#8017232E"));
            lp.verticalBias = 0.78f;
        }
        // Assigns the layout params back so the new vertical bias takes effect.
        text.setLayoutParams(lp);
    }

    //不发送开关消息，修改UI呈现开关状态
    private void switchOnOff(int I) {
        // Applies the same state to all three buttons without touching mOnOff1..3.
        refreshSwitch(ln1, ln1Text, (byte) I);
        refreshSwitch(ln2, ln2Text, (byte) I);
        refreshSwitch(ln3, ln3Text, (byte) I);
    }

    private void showPanelOnOff() {
        BaseMeshActivity activity = (BaseMeshActivity) getActivity();
        // The cloud values replace the local states only when 4G is online and an activity is
        // attached; otherwise they stay as they are.
        if (is4gOnline() && activity != null) {
            mOnOff1 = deviceObject.getSwitch1().byteValue();
            mOnOff2 = deviceObject.getSwitch2().byteValue();
            mOnOff3 = deviceObject.getSwitch3().byteValue();
        }
    }

    private void refreshText() {
        // Labels are applied in order; if the list is short, the remaining buttons keep their
        // current text.
        if (switchNames.size() > 0)
            ln1Text.setText(switchNames.get(0));
        if (switchNames.size() > 1)
            ln2Text.setText(switchNames.get(1));
        if (switchNames.size() > 2)
            ln3Text.setText(switchNames.get(2));
    }

    private void parsingLnParam() {
        // Fetches a fresh record by devNo, so deviceData must be non-null here; onResume checks
        // this.
        deviceData = MeshWebData.getInstance().getSingleDevice(deviceData.getDevNo());
        LogUtils.d("mDataBean===============" + JsonUtils.parseBeantojson(deviceData));
        try {
            mLnParamsBean = JsonUtils.parseJsonToBean(deviceData.getDevParams(), LnParamsBean.class);
            switchNames = mLnParamsBean.getSwitchNames();
        } catch (Exception e) {
            LogUtils.d("mLnParamsBean error :" + e.getMessage());
        }
        // mCategory must be non-null, since a switch on a null String throws; any other category
        // changes no visibility and adds no defaults.
        switch (mCategory) {
            case "LN1B":
                if (switchNames.size() == 0) {
                    switchNames.add(getString(R.string.string_ln_only));
                }
                break;
            case "LN2B":
                ln2.setVisibility(View.VISIBLE);
                ln2Text.setVisibility(View.VISIBLE);
                if (switchNames.size() == 0) {
                    // Default labels run right, middle, left across ln1 to ln3.
                    switchNames.add(getString(R.string.string_ln_right));
                    switchNames.add(getString(R.string.string_ln_left));
                }
                break;
            case "LN3B":
                ln3.setVisibility(View.VISIBLE);
                ln3Text.setVisibility(View.VISIBLE);
                ln2.setVisibility(View.VISIBLE);
                ln2Text.setVisibility(View.VISIBLE);
                if (switchNames.size() == 0) {
                    switchNames.add(getString(R.string.string_ln_right));
                    switchNames.add(getString(R.string.string_ln_middle));
                    switchNames.add(getString(R.string.string_ln_left));
                }
                break;
        }
        refreshText();
    }
}

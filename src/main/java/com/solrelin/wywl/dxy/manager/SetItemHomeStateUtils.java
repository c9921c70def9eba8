/*
 * Sets the status widgets of one device row (name color, online/offline text, switch icon, key
 * label and sensor readings) from a device category and its state. The first setState handles some
 * categories itself: blank panels, a switch drawn from the bean, and switch-type devices whose
 * state is read first from the Telink mesh node found by address, then from the DeviceObject.
 * Every other category, and those switch types when no mesh is loaded, is passed to the second
 * setState, which decides online versus offline from the DeviceObject alone and then formats
 * per-category readings. setSwitchChildState picks the icon for one channel of a multi-channel
 * panel. No fields are kept: all output goes into the views passed in, so any view a branch leaves
 * untouched keeps what an earlier call set.
 */
package com.solrelin.wywl.dxy.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NetworkUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.List;
import java.util.Objects;

/**
 * Stateless helper: every method is static and works only on its arguments plus the application's
 * mesh singleton.
 */
public class SetItemHomeStateUtils {

    /**
     * Entry point for a row backed by a DeviceDateBean. deviceCategory must be non-null, because a
     * switch on a null String throws NullPointerException. mMecAddress is read only for the
     * mesh-capable categories and may carry a key number after a '$'. Every branch either returns
     * after writing the views or breaks out to the call on the second overload at the end, so each
     * call gets exactly one visibility pass.
     */
    public static void setState(Context context, DeviceDateBean bean, String deviceCategory, String mMecAddress, DeviceObject deviceObject, TextView mTvName, TextView mTvState, TextView mTvSmartRoomState, ImageView mIvSmartRoomState, View mIvSmartRoomStateBg, TextView mTvSmartRoomKey, RelativeLayout mRlSmartRoomSating, TextView mTvSmartRoomSatingValue, TextView mTvSmartRoomSatingUnit, RelativeLayout mRlTWSating, TextView mTvSmartSatingH, TextView mTvSmartSatingT, TextView mTvSmartSatingTTag, TextView mTvSmartSatingHTag, TextView mTvMode, boolean isAlarm) {
        MeshLogger.e(deviceCategory);
        // Stays null unless the address carries a '$' suffix; a non-null value makes the mesh path
        // read one entry of the node's switch panel list instead of the node-wide on/off value.
        Integer keyIndex = null;
        switch (deviceCategory) {
            // These categories show no state at all: the row is styled as online whatever the bean
            // or DeviceObject says, and both the state text and the switch icon are hidden.
            // INVISIBLE is used for the icon, key and value views so they still reserve layout
            // space, while GONE takes the whole reading blocks out of the layout.
            case "SE2B":
            case "SE4B":
            case "SE6B":
            case "WR2B":
            case "WR4B":
            case "WR6B":
                //空白不显示
                mIvSmartRoomStateBg.setBackgroundResource(R.drawable.bgwhite_oval_5);
                // The online text is written before the view is hidden, so the view never keeps an
                // offline label left from an earlier call.
                mTvState.setText(UIUtils.getString(context, R.string.online));
                mTvState.setVisibility(View.GONE);
                mTvName.setTextColor(UIUtils.getColor(R.color.black));
                mRlTWSating.setVisibility(View.GONE);
                mRlSmartRoomSating.setVisibility(View.GONE);
                mTvSmartRoomState.setVisibility(View.GONE);
                mIvSmartRoomState.setVisibility(View.INVISIBLE);
                mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                return;
            // The icon here comes from the bean's own onoffState, not from the mesh or the
            // DeviceObject, and the row is always drawn online.
            case "LGDP5B":
                mIvSmartRoomStateBg.setBackgroundResource(R.drawable.bgwhite_oval_5);
                mTvState.setText(UIUtils.getString(context, R.string.online));
                mTvState.setVisibility(View.GONE);
                mTvName.setTextColor(UIUtils.getColor(R.color.black));
                mRlTWSating.setVisibility(View.GONE);
                mRlSmartRoomSating.setVisibility(View.GONE);
                mTvSmartRoomState.setVisibility(View.GONE);
                mIvSmartRoomState.setVisibility(View.VISIBLE);
                mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                // A null onoffState is written back into the bean as 0, so later readers of the
                // same bean also see 0; only 1 gives the open switch image, and 0 or any other
                // value gives the closed one.
                if (bean.onoffState == null) {
                    bean.onoffState = 0;
                }
                int onoffState = bean.onoffState;
                mIvSmartRoomState.setImageResource(onoffState == 1 ? R.mipmap.switch_open : R.mipmap.switch_close);
                return;
            // These categories are read from the mesh first and from the DeviceObject second; both
            // of those paths end in a return, so the second overload handles them only when the
            // mesh singleton is null.
            case "DP1B":
            case "DP2B":
            case "DP3B":
            case "DP5B":
            case "DP4B":
            case "D10B":
            case "DSCB":
            case "URB":
            case "LN1B":
            case "LN2B":
            case "LN3B":
            case "BRCB1":
            case "BS5":
            case "GBGS3":
            case "SK10T":
            case "SK16T":
            case "SK10S":
            case "SK16S":
            case "SK10LFS":
            case "GBT":
            case "SK10US":
            case "GMLT":
            case "GML16T":
            case "GMLIRT":
            case "EXISTB":
            case "LNLNK1":
            case "LNLNK2":
            case "LNLNK3":
                //针对不同的情况有不同的显示
                MeshInfo meshInfo = TelinkMeshApplication.getInstance().getMesh();
                // With no mesh, break leaves the switch and the call at the end hands the row to
                // the second overload, which ignores mMecAddress and keyIndex.
                if (meshInfo == null) {
                    break;
                }

                // An address such as "A1B2C3D4E5F6$2" is split into the bare address and key
                // number 2. The part after '$' must parse as an integer, otherwise
                // Integer.parseInt throws NumberFormatException.
                if (mMecAddress.contains("$")) {
                    //获取当前子设备
                    String[] split = mMecAddress.split("\\$");
                    // Only the local parameter is reassigned; the caller's string is unchanged.
                    mMecAddress = split[0];
                    keyIndex = Integer.parseInt(split[1]);
                }

                // The regex inserts a colon after every two characters that are followed by at
                // least one more, so "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6" with no trailing
                // colon; this colon form is what getDeviceByMecAddress is queried with. An address
                // that already has colons gets extra ones, e.g. "A1:B2" becomes "A1::B:2".
                mMecAddress = mMecAddress.replaceAll(".{2}(?=.)", "$0:");
                // A null node, meaning the address is not in this mesh, skips the mesh block and
                // falls through to the DeviceObject check below.
                NodeInfo nodeInfo = meshInfo.getDeviceByMecAddress(mMecAddress);
                if (nodeInfo != null) {
                    // An on/off value of -1 is treated as no mesh state and also falls through to
                    // the DeviceObject check; any other value draws the row online from mesh data.
                    int onOffState = nodeInfo.getOnOff();
                    if (onOffState != -1) {
                        //有按键序号时取对应子设备的状态
                        if (keyIndex != null) {
                            List<SwitchPanelDevice> swithPanelList = nodeInfo.getSwitchPanelList();
                            LogUtils.d("蓝牙状态======" + JsonUtils.parseBeantojson(swithPanelList));
                            LogUtils.d("蓝牙状态======keyIndex=" + keyIndex);
                            // keyIndex is 1-based: key 2 reads list index 1. The list must hold at
                            // least keyIndex entries, otherwise get throws
                            // IndexOutOfBoundsException.
                            onOffState = swithPanelList.get(keyIndex - 1).getOnOffStatus();
                        }
                        // Only 1 counts as on; 0 or any other reported value draws the closed
                        // switch.
                        mIvSmartRoomState.setImageResource(onOffState == 1 ? R.mipmap.switch_open : R.mipmap.switch_close);
                        mIvSmartRoomStateBg.setBackgroundResource(R.drawable.bgwhite_oval_5);
                        mTvState.setText(UIUtils.getString(context, R.string.online));
                        mTvState.setVisibility(View.GONE);
                        mTvName.setTextColor(UIUtils.getColor(R.color.black));
                        mRlTWSating.setVisibility(View.GONE);
                        mRlSmartRoomSating.setVisibility(View.GONE);
                        mTvSmartRoomState.setVisibility(View.GONE);
                        mIvSmartRoomState.setVisibility(View.VISIBLE);
                        mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                        mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                        mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                        // Category tweaks on top of the common online layout: the first group
                        // hides the switch icon altogether, and the three LNLNK channels show a
                        // gray key label. In this path the LNLNK icon already reflects the panel
                        // entry chosen by keyIndex.
                        switch (deviceCategory) {
                            case "GBT":
                            case "URB":
                            case "GMLT":
                            case "LN1B":
                            case "LN2B":
                            case "LN3B":
                            case "EXISTB":
                                mIvSmartRoomState.setVisibility(View.GONE);
                                break;
                            case "LNLNK1"://联生蓝牙面板通道1
                                mTvSmartRoomKey.setVisibility(View.VISIBLE);
                                mTvSmartRoomKey.setTextColor(context.getResources().getColor(R.color.text_gray9));
                                mTvSmartRoomKey.setText("开关|右键");
                                break;
                            case "LNLNK2"://联生蓝牙面板通道2
                                // Channel 2 is labeled as the left key when its parent panel is
                                // LN2B and as the middle key otherwise; channels 1 and 3 have
                                // fixed labels.
                                if ("LN2B".equals(bean.getParentCategory())) {
                                    mTvSmartRoomKey.setText("开关|左键");
                                } else {
                                    mTvSmartRoomKey.setText("开关|中键");
                                }
                                mTvSmartRoomKey.setVisibility(View.VISIBLE);
                                mTvSmartRoomKey.setTextColor(context.getResources().getColor(R.color.text_gray9));
                                break;
                            case "LNLNK3"://联生蓝牙面板通道3
                                mTvSmartRoomKey.setVisibility(View.VISIBLE);
                                mTvSmartRoomKey.setTextColor(context.getResources().getColor(R.color.text_gray9));
                                mTvSmartRoomKey.setText("开关|左键");
                                break;
                        }
                        // Returning here skips the DeviceObject fallback, so mesh state wins
                        // whenever the node is found and reports a value other than -1.
                        return;
                    }
                }
                // Fallback when the mesh gives no usable state. The row is online only if the
                // DeviceObject is non-null, reports connected equal to 1 and the phone has a
                // network connection; Objects.equals keeps a null connected value from throwing.
                // Otherwise the offline layout in the else branch is used.
                if (deviceObject != null && Objects.equals(deviceObject.getConnected(), 1) && NetworkUtils.isConnected()) {
                    // Only a state of exactly 1 shows the open image; null, 0 and other values
                    // show closed. For LNLNK channels this image is replaced below by
                    // setSwitchChildState.
                    if (deviceObject.getState() != null && Objects.equals(deviceObject.getState(), 1)) {
                        mIvSmartRoomState.setImageResource(R.mipmap.switch_open);
                    } else {
                        mIvSmartRoomState.setImageResource(R.mipmap.switch_close);
                    }
                    mIvSmartRoomStateBg.setBackgroundResource(R.drawable.bgwhite_oval_5);
                    mTvState.setText(UIUtils.getString(context, R.string.online));
                    mTvState.setVisibility(View.GONE);
                    mTvName.setTextColor(UIUtils.getColor(R.color.black));
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mIvSmartRoomState.setVisibility(View.VISIBLE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    // Same category tweaks as the mesh path, but the LNLNK icons come from
                    // setSwitchChildState with the matching switch1, switch2 or switch3 value,
                    // since this path does no keyIndex lookup.
                    switch (deviceCategory) {
                        case "GBT":
                        case "URB":
                        case "GMLT":
                        case "LN1B":
                        case "LN2B":
                        case "LN3B":
                        case "EXISTB":
                            mIvSmartRoomState.setVisibility(View.GONE);
                            break;
                        case "LNLNK1"://联生蓝牙面板通道1
                            setSwitchChildState(deviceObject, mIvSmartRoomState, deviceObject.getSwitch1());
                            mTvSmartRoomKey.setVisibility(View.VISIBLE);
                            mTvSmartRoomKey.setTextColor(context.getResources().getColor(R.color.text_gray9));
                            mTvSmartRoomKey.setText("开关|右键");
                            break;
                        case "LNLNK2"://联生蓝牙面板通道2
                            setSwitchChildState(deviceObject, mIvSmartRoomState, deviceObject.getSwitch2());
                            mTvSmartRoomKey.setVisibility(View.VISIBLE);
                            mTvSmartRoomKey.setTextColor(context.getResources().getColor(R.color.text_gray9));
                            mTvSmartRoomKey.setText("LN2B".equals(bean.getParentCategory()) ? "开关|左键" : "开关|中键");
                            break;
                        case "LNLNK3"://联生蓝牙面板通道3
                            setSwitchChildState(deviceObject, mIvSmartRoomState, deviceObject.getSwitch3());
                            mTvSmartRoomKey.setVisibility(View.VISIBLE);
                            mTvSmartRoomKey.setTextColor(context.getResources().getColor(R.color.text_gray9));
                            mTvSmartRoomKey.setText("开关|左键");
                            break;
                    }
                } else {
                    // Offline layout: outlined background, visible offline text, gray name, and a
                    // closed, hidden switch icon. The value and unit views keep whatever
                    // visibility they already had.
                    mIvSmartRoomStateBg.setBackgroundResource(R.drawable.bgwhite_oval_stroke_outline);
                    mTvState.setText(UIUtils.getString(context, R.string.outline));
                    mIvSmartRoomState.setImageResource(R.mipmap.switch_close);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvState.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mRlTWSating.setVisibility(View.GONE);
                    mTvName.setTextColor(UIUtils.getColor(R.color.text_gray9));
                }
                return;
            default:
                break;
        }
        // Reached for every category not listed above, and for the mesh-capable ones when no mesh
        // is loaded.
        setState(context, deviceCategory, deviceObject, mTvName, mTvState, mTvSmartRoomState, mIvSmartRoomState, mIvSmartRoomStateBg, mTvSmartRoomKey, mRlSmartRoomSating, mTvSmartRoomSatingValue, mTvSmartRoomSatingUnit, mRlTWSating, mTvSmartSatingH, mTvSmartSatingT, mTvSmartSatingTTag, mTvSmartSatingHTag, mTvMode, isAlarm);
    }


    /**
     * Draws the row from the DeviceObject alone. A null DeviceObject or a connected value other
     * than 1 gives the offline layout; unlike the first overload, the phone's network state is not
     * checked. Online rows first get the shared styling, then the category switch decides which of
     * the key label, state text, value/unit block, temperature-humidity block and switch icon are
     * shown.
     */
    public static void setState(Context context, String deviceCategory, DeviceObject deviceObject, TextView mTvName, TextView mTvState, TextView mTvSmartRoomState, ImageView mIvSmartRoomState, View mIvSmartRoomStateBg, TextView mTvSmartRoomKey, RelativeLayout mRlSmartRoomSating, TextView mTvSmartRoomSatingValue, TextView mTvSmartRoomSatingUnit, RelativeLayout mRlTWSating, TextView mTvSmartSatingH, TextView mTvSmartSatingT, TextView mTvSmartSatingTTag, TextView mTvSmartSatingHTag, TextView mTvMode, boolean isAlarm) {
        LogUtils.d("category:" + deviceCategory);
        if (deviceObject != null && deviceObject.getConnected() == 1) {
            // The null check comes first, so an unset state draws the closed switch.
            if (deviceObject.getState() != null && deviceObject.getState() == 1) {
                mIvSmartRoomState.setImageResource(R.mipmap.switch_open);
            } else {
                mIvSmartRoomState.setImageResource(R.mipmap.switch_close);
            }
            mIvSmartRoomStateBg.setBackgroundResource(R.drawable.bgwhite_oval_5);
            mTvState.setText(UIUtils.getString(context, R.string.online));
            mTvState.setVisibility(View.GONE);
            mTvName.setTextColor(UIUtils.getColor(R.color.black));
            switch (deviceCategory) {
                case "GWM":
                case "GWMS":
                case "E1":
                case "E4":
                case "E8":
                case "OUT4":
                case "ZIL":
                case "ZIP":
                case "ZSLP":
                case "D6":
                case "D8":
                case "ZID":
                case "QF1":
                case "QF3":
                case "RCB1":
                case "RCB3":
                case "MCB":
                case "SWT":
                case "DMXRGB":
                case "RGB":
                case "RGBW":
                case "NAIR":
                case "FHT":
                case "W3ZQF1":
                case "W3ZRCB1":
                case "W3GO2":
                case "W3ZQF2":
                case "W3ZRCB2":
                case "W5QF1R":
                case "W5RCB1R":
                case "W5RCB3R":
                case "W5QF3R":
                    // For these categories only the switch icon can appear, and only when the
                    // caller passes isAlarm as true; the state text and reading blocks are
                    // removed.
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    if (isAlarm) {
                        mIvSmartRoomState.setVisibility(View.VISIBLE);
                    } else {
                        mIvSmartRoomState.setVisibility(View.GONE);
                    }
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    break;
                case "W3QF1":
                case "W3QF3":
                case "W3RCB1":
                case "W3RCB3":
                case "W3S":
                    // A Wmode of 1 hides the switch icon and any other non-null value shows it; a
                    // null Wmode leaves the icon's visibility as an earlier call set it.
                    if (deviceObject.getWmode() != null) {
                        if (deviceObject.getWmode() == 1) {
                            mIvSmartRoomState.setVisibility(View.GONE);
                        } else {
                            mIvSmartRoomState.setVisibility(View.VISIBLE);
                        }
                    }
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    break;
                case "ZIC":
                case "W8":
                case "AQD":
                    // All readings and the icon are hidden; the value view's visibility is not
                    // touched in this branch.
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    break;
                case "ACC":
                case "GAC":
                    // The reading block is set GONE and later INVISIBLE. The later call is the one
                    // that stands, so the block keeps its space while the state text, icon and key
                    // label become visible.
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomState.setVisibility(View.VISIBLE);
                    mIvSmartRoomState.setVisibility(View.VISIBLE);
                    mTvSmartRoomKey.setVisibility(View.VISIBLE);
                    mRlSmartRoomSating.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    String mode1 = deviceObject.getMode();
                    String modeName = "";
                    // Mode strings "1" to "4" map to the cooling, dehumidify, fan and heating
                    // labels; any other value leaves the label empty.
                    switch (mode1) {
                        case "1":
                            modeName = "制冷";
                            break;
                        case "2":
                            modeName = "除湿";
                            break;
                        case "3":
                            modeName = "送风";
                            break;
                        case "4":
                            modeName = "制热";
                            break;
                    }
                    // With state 1 the key label shows room temperature (the raw value divided by
                    // 100), a tab and the mode label. Any other non-null state clears the label,
                    // and a null state leaves the previous text.
                    if (deviceObject.getState() != null) {
                        if (deviceObject.getState() == 1) {
                            mTvSmartRoomKey.setText("室温 " + deviceObject.getTemperature() / 100 + "°C\t" + modeName);
                        } else {
                            mTvSmartRoomKey.setText("");
                        }
                    }
                    break;
                case "ZSP":
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.VISIBLE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    if (deviceObject.getState() != null) {
                        // State 0 writes the no-one text but hides the view; state 1 shows the
                        // someone-present text. Other values leave the view visible with whatever
                        // text it held before.
                        if (deviceObject.getState() == 0) {//无人
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.nopeople));
                            mTvSmartRoomState.setVisibility(View.GONE);
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.themcolor));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                        } else if (deviceObject.getState() == 1) {//有人
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.havepeople));
                            mTvSmartRoomState.setVisibility(View.VISIBLE);
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.themcolor));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                        }
                    }
                    break;
                case "ZSD":
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.VISIBLE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    if (deviceObject.getState() != null) {
                        // The closed state writes its text but hides the view; the open state
                        // shows it on a red background. Text color is set only in the open case.
                        if (deviceObject.getState() == 0) {//关窗闭户
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.closedor));
                            mTvSmartRoomState.setVisibility(View.GONE);
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                        } else if (deviceObject.getState() == 1) {//开窗开户
                            mTvSmartRoomState.setVisibility(View.VISIBLE);
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.opendor));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.themcolor));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bgred_oval);
                        }
                    }
                    break;
                case "ZSPM":
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    // The value and the fixed unit label are shown. The state text's visibility is
                    // not set before the reading is checked.
                    mTvSmartRoomSatingValue.setVisibility(View.VISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.VISIBLE);
                    mTvSmartRoomSatingUnit.setText("PM2.5/1h");
                    // A null or empty PM2.5 string skips the rating, so the value and state views
                    // keep their previous text and the state view its previous visibility. A
                    // non-empty string must be an integer, or parseInt throws
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(deviceObject.getPM25())) {
                        int pm25 = Integer.parseInt(deviceObject.getPM25());
                        mTvSmartRoomSatingValue.setText(pm25 + "");
                        // Bands: up to 35 optimal, 36 to 75 good, 76 to 115 mild, 116 to 150
                        // moderate, 151 to 250 severe, above 250 serious, in green, orange and red
                        // pairs. For example, 80 lands in 76 to 115 and shows the mild text in
                        // orange. The bands leave no gap, so every integer, including a negative
                        // one, gets a label. The single & here gives the same result as &&.
                        if (pm25 <= 35) {
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.optimal));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.themcolor));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                        } else if (pm25 > 35 & pm25 <= 75) {
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.good));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.themcolor));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                        } else if (pm25 > 75 & pm25 <= 115) {
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.mild));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.oriange));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bgorigin_oval);
                        } else if (pm25 > 115 & pm25 <= 150) {
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.moderate));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.oriange));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bgorigin_oval);
                        } else if (pm25 > 150 & pm25 <= 250) {
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.severe));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.red));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bgred_oval);
                        } else if (pm25 > 250) {
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.serious));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.red));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bgred_oval);
                        }
                        // The state text is made visible only once a reading has been parsed and
                        // rated.
                        mTvSmartRoomState.setVisibility(View.VISIBLE);
                    }
                    break;
                case "ZSG":
                case "ZSW":
                case "ZSB":
                case "ZSA":
                case "ZS1":
                case "ZSS":
                case "GSMS1":
                case "GGIS1":
                case "GGFS1":
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.INVISIBLE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    // State 0 writes the normal text but keeps the view INVISIBLE, holding its
                    // space; state 1 shows the abnormal text in red. Text color is set only for
                    // state 1.
                    if (deviceObject.getState() != null) {
                        if (deviceObject.getState() == 0) {//否
                            mTvSmartRoomState.setVisibility(View.INVISIBLE);
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.normal));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                        } else if (deviceObject.getState() == 1) {//是
                            mTvSmartRoomState.setVisibility(View.VISIBLE);
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.abnormal));
                            mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.red));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bgred_oval);
                        }
                    }
                    break;
                case "ZSR":
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.VISIBLE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    // An SOS value of 1 overrides the arm state and shows the abnormal text in
                    // red. Otherwise state 0 shows disarmed on a gray-black background, any other
                    // non-null state shows armed in green, and a null state leaves the earlier
                    // text.
                    if (deviceObject.getSos() == 1) {//报警
                        mTvSmartRoomState.setText(UIUtils.getString(context, R.string.abnormal));
                        mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.red));
                        mTvSmartRoomState.setBackgroundResource(R.drawable.bgred_oval);
                    } else {
                        if (deviceObject.getState() != null) {
                            if (deviceObject.getState() == 0) {//撤防
                                mTvSmartRoomState.setText(UIUtils.getString(context, R.string.removal));
                                mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.black));
                                mTvSmartRoomState.setBackgroundResource(R.drawable.bggrayblack_oval);
                            } else {//布防
                                mTvSmartRoomState.setText(UIUtils.getString(context, R.string.bufang));
                                mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.themcolor));
                                mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                            }
                        }
                    }

                    break;
                case "ZSM"://人体红外
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    // Text and background follow state 0 (no movement) or 1 (movement); the unit
                    // view's visibility is not changed in this branch.
                    if (deviceObject.getState() != null) {
                        if (deviceObject.getState() == 0) {//未检测
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.nomove));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                        } else if (deviceObject.getState() == 1) {//检测到移动
                            mTvSmartRoomState.setText(UIUtils.getString(context, R.string.havemove));
                            mTvSmartRoomState.setBackgroundResource(R.drawable.bgred_oval);
                        }
                    }
                    break;
                case "ZSL"://光照
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.VISIBLE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    // Only the band is shown, not the number: up to 120 dim in blue, 121 to 240
                    // comfortable in green, above 240 bright in orange. For example, 200 reads as
                    // comfortable.
                    int brightness = deviceObject.getBrightness();
                    if (brightness <= 120) {//室内光线昏暗
                        mTvSmartRoomState.setText(UIUtils.getString(context, R.string.dim));
                        mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.blue));
                        mTvSmartRoomState.setBackgroundResource(R.drawable.bgblue_oval);
                    } else if (brightness > 120 & brightness <= 240) {//室内光线舒适
                        mTvSmartRoomState.setText(UIUtils.getString(context, R.string.comfortable));
                        mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.themcolor));
                        mTvSmartRoomState.setBackgroundResource(R.drawable.bggreen_oval);
                    } else if (brightness > 240) {//室内光线明亮
                        mTvSmartRoomState.setText(UIUtils.getString(context, R.string.bright));
                        mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.oriange));
                        mTvSmartRoomState.setBackgroundResource(R.drawable.bgorigin_oval);
                    }
                    break;
                case "ZST"://温湿度
                case "THS"://温湿度
                    // Both the temperature-humidity block and the reading block are shown, while
                    // the single state text, icon and value views are hidden.
                    mRlTWSating.setVisibility(View.VISIBLE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    // Raw values are hundredths: 2350 becomes 23.5. The shown number is rounded
                    // with Math.round, but the band uses the unrounded value, so 2640 shows 26°C
                    // yet is tagged hot because 26.4 is above 26, and 1560 shows 16°C yet is
                    // tagged cold because 15.6 is below 16.
                    double temperature = deviceObject.getTemperature();
                    temperature = temperature / 100.0;
                    mTvSmartSatingT.setText(UIUtils.getString(context, R.string.wen) + Math.round(temperature) + "°C");
                    // Below 16 is cold in blue, 16 to 26 inclusive is comfortable in green, and
                    // everything else is hot in red.
                    if (temperature < 16) {
                        mTvSmartSatingTTag.setText(UIUtils.getString(context, R.string.hanleng));
                        mTvSmartSatingT.setTextColor(UIUtils.getColor(R.color.blue));
                        mTvSmartSatingTTag.setTextColor(UIUtils.getColor(R.color.blue));
                        mTvSmartSatingTTag.setBackgroundResource(R.drawable.bgblue_oval);
                    } else if (16 <= temperature && temperature <= 26) {
                        mTvSmartSatingTTag.setText(UIUtils.getString(context, R.string.comfortable));
                        mTvSmartSatingT.setTextColor(UIUtils.getColor(R.color.themcolor));
                        mTvSmartSatingTTag.setTextColor(UIUtils.getColor(R.color.themcolor));
                        mTvSmartSatingTTag.setBackgroundResource(R.drawable.bggreen_oval);
                    } else {
                        mTvSmartSatingTTag.setText(UIUtils.getString(context, R.string.yanre));
                        mTvSmartSatingT.setTextColor(UIUtils.getColor(R.color.red));
                        mTvSmartSatingTTag.setTextColor(UIUtils.getColor(R.color.red));
                        mTvSmartSatingTTag.setBackgroundResource(R.drawable.bgred_oval);
                    }
                    // Humidity uses the same scaling and rounding split: 3960 is 39.6, shown as
                    // 40% but tagged dry because it is below 40. From 40 to 60 inclusive is
                    // comfortable in green; anything higher is humid in red.
                    double humidity = deviceObject.getHumidity();
                    humidity = humidity / 100.0;
                    mTvSmartSatingH.setText(UIUtils.getString(context, R.string.shi) + Math.round(humidity) + "%");
                    if (humidity < 40) {
                        mTvSmartSatingHTag.setText(UIUtils.getString(context, R.string.ganzao));
                        mTvSmartSatingH.setTextColor(UIUtils.getColor(R.color.blue));
                        mTvSmartSatingHTag.setTextColor(UIUtils.getColor(R.color.blue));
                        mTvSmartSatingHTag.setBackgroundResource(R.drawable.bgblue_oval);
                    } else if (40 <= humidity && humidity <= 60) {
                        mTvSmartSatingHTag.setText(UIUtils.getString(context, R.string.comfortable));
                        mTvSmartSatingH.setTextColor(UIUtils.getColor(R.color.themcolor));
                        mTvSmartSatingHTag.setTextColor(UIUtils.getColor(R.color.themcolor));
                        mTvSmartSatingHTag.setBackgroundResource(R.drawable.bggreen_oval);
                    } else {
                        mTvSmartSatingHTag.setText(UIUtils.getString(context, R.string.chaoshi));
                        mTvSmartSatingH.setTextColor(UIUtils.getColor(R.color.red));
                        mTvSmartSatingHTag.setTextColor(UIUtils.getColor(R.color.red));
                        mTvSmartSatingHTag.setBackgroundResource(R.drawable.bgred_oval);
                    }
                    break;
                case "IRFAN":
                case "IRTV":
                case "IRIPTV":
                case "IRWATER":
                case "IRARC":
                case "IRTVBOX":
                case "IRPJT":
                case "IRSLR":
                case "IRDVD":
                case "EIBOX":
                    // These categories show only the name and the online styling; every reading
                    // view and the icon are hidden.
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    break;
                case "FAD":
                    LogUtils.d("FAD=" + JsonUtils.parseBeantojson(deviceObject));
                    mRlTWSating.setVisibility(View.GONE);
                    mRlSmartRoomSating.setVisibility(View.VISIBLE);
                    mTvSmartRoomState.setVisibility(View.VISIBLE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    // A warning of exactly "1" shows the abnormal text in red; any other string
                    // hides the state text.
                    if (deviceObject.getWarning().equals("1")) {
                        mTvSmartRoomState.setText(UIUtils.getString(context, R.string.abnormal));
                        mTvSmartRoomState.setTextColor(UIUtils.getColor(R.color.red));
                        mTvSmartRoomState.setBackgroundResource(R.drawable.bgred_oval);
                    } else {
                        mTvSmartRoomState.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Categories not listed get the plain online layout with the icon and every
                    // reading view hidden.
                    mRlTWSating.setVisibility(View.GONE);
                    mTvSmartRoomState.setVisibility(View.GONE);
                    mIvSmartRoomState.setVisibility(View.GONE);
                    mTvSmartRoomKey.setVisibility(View.INVISIBLE);
                    mRlSmartRoomSating.setVisibility(View.GONE);
                    mTvSmartRoomSatingUnit.setVisibility(View.INVISIBLE);
                    mTvSmartRoomSatingValue.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            // Same offline layout as in the first overload; the value and unit views keep their
            // visibility.
            mIvSmartRoomStateBg.setBackgroundResource(R.drawable.bgwhite_oval_stroke_outline);
            mTvState.setText(UIUtils.getString(context, R.string.outline));
            mIvSmartRoomState.setImageResource(R.mipmap.switch_close);
            mIvSmartRoomState.setVisibility(View.GONE);
            mTvState.setVisibility(View.VISIBLE);
            mTvSmartRoomState.setVisibility(View.GONE);
            mRlSmartRoomSating.setVisibility(View.GONE);
            mTvSmartRoomKey.setVisibility(View.INVISIBLE);
            mRlTWSating.setVisibility(View.GONE);
            mTvName.setTextColor(UIUtils.getColor(R.color.text_gray9));
        }
    }

    /**
     * Chooses the icon for one channel of a multi-channel panel. A state of 0 or more decides by
     * itself, open only for 1, and a null state draws closed. For example, state -1 with switch2
     * equal to 1 draws open for LNLNK2, while state 0 draws closed whatever switch2 holds.
     */
    private static void setSwitchChildState(DeviceObject deviceObject, ImageView iv, Integer ggSateState) {
        if (deviceObject.getState() != null) {
            if (deviceObject.getState() < 0) { //负值时使用对应按键的状态
                iv.setImageResource((ggSateState == 1) ? R.mipmap.switch_open : R.mipmap.switch_close);
            } else {
                iv.setImageResource((deviceObject.getState() == 1) ? R.mipmap.switch_open : R.mipmap.switch_close);
            }
        } else {
            iv.setImageResource(R.mipmap.switch_close);
        }
    }
}

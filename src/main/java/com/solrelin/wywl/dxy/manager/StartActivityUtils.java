/*
 * Maps a device category code to the Android screen for that device. Each method builds an Intent
 * that carries the device's identifiers and hands it to UIUtils.startActivity. startActivity is
 * the main dispatcher: one switch on the category string picks the target class, isNewDevice
 * splits one group of breaker and switch codes between two screens, and a few branches read the
 * JSON payload or add extras. startActivitys gives AirMateML and X1GPAD their own handling; for
 * X1GPAD it also rewrites the payload and asks the bound MQTT service to subscribe to the device's
 * report topic through the shared topicFilters set. The four gateway methods use the same
 * category-to-screen checks and differ mainly in the extras they attach.
 */
package com.solrelin.wywl.dxy.manager;

import android.content.Context;
import android.content.Intent;

import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.MQTT.MyServiceConnection;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.module.alarmdevice.AddFireDeviceActivity;
import com.solrelin.wywl.dxy.module.alarmdevice.AddSmokeDeviceActivity;
import com.solrelin.wywl.dxy.module.devices.W3DeviceTestActivity;
import com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerActivity;
import com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerConfigureActivity;
import com.solrelin.wywl.dxy.module.devices.x1g.X1gActivity;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxManageActivity;
import com.solrelin.wywl.dxy.module.electricalbox.IntelligentBoxActivity;
import com.solrelin.wywl.dxy.module.gateway.BluGatewayBindListActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothLightCActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothLnOnOffActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothSingleLightActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothSwitchRGBActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothUrActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.BleGroupLightActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.SwitchShortCutKeyActivity;
import com.solrelin.wywl.dxy.module.mesh.socket.NewSocketActivity;
import com.solrelin.wywl.dxy.module.mesh.socket.SocketActivity;
import com.solrelin.wywl.dxy.module.mesh.socket.ZhongjiActivity;
import com.solrelin.wywl.dxy.module.mesh.sys.ScenePanelActivity;
import com.solrelin.wywl.dxy.module.pagehome.APADS8AND10Activity;
import com.solrelin.wywl.dxy.module.pagehome.AirCleanerActivity;
import com.solrelin.wywl.dxy.module.pagehome.ApadOnOffActivity;
import com.solrelin.wywl.dxy.module.pagehome.AqdActivity;
import com.solrelin.wywl.dxy.module.pagehome.CameraActivity;
import com.solrelin.wywl.dxy.module.pagehome.ConditionActivity;
import com.solrelin.wywl.dxy.module.pagehome.DDSU1PNML1Activity;
import com.solrelin.wywl.dxy.module.pagehome.DVDActivity;
import com.solrelin.wywl.dxy.module.pagehome.FDIPC4GR90Activity;
import com.solrelin.wywl.dxy.module.pagehome.FaultArcActivity;
import com.solrelin.wywl.dxy.module.pagehome.FloorHeatingActivity;
import com.solrelin.wywl.dxy.module.pagehome.GatewayActivity;
import com.solrelin.wywl.dxy.module.pagehome.GatewayDetailActivity;
import com.solrelin.wywl.dxy.module.pagehome.GatewayMeshActivity;
import com.solrelin.wywl.dxy.module.pagehome.HeaterActivity;
import com.solrelin.wywl.dxy.module.pagehome.HumanExistTouchActivity;
import com.solrelin.wywl.dxy.module.pagehome.IN4Activity;
import com.solrelin.wywl.dxy.module.pagehome.InfraredActivity;
import com.solrelin.wywl.dxy.module.pagehome.LisActivity;
import com.solrelin.wywl.dxy.module.pagehome.MAGActivity;
import com.solrelin.wywl.dxy.module.pagehome.MCCBActivity;
import com.solrelin.wywl.dxy.module.pagehome.MeshDeviceActivity;
import com.solrelin.wywl.dxy.module.pagehome.NewAirFlyActivity;
import com.solrelin.wywl.dxy.module.pagehome.NullSuportDeviceActivity;
import com.solrelin.wywl.dxy.module.pagehome.PPadActivity;
import com.solrelin.wywl.dxy.module.pagehome.PjLinkActivity;
import com.solrelin.wywl.dxy.module.pagehome.ProjectorActivity;
import com.solrelin.wywl.dxy.module.pagehome.SPadActivity;
import com.solrelin.wywl.dxy.module.pagehome.SceneSwitchActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchConditionerActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchCurtainActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchInfraredActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchIntelligentCurtainActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchLockActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchMPADNewActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchModeKeyActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchMusicActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchPADNewActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchSmartLightActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchSocketActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchTcurtainActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchVideoPlayActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchW8IntelligentCurtainActivity;
import com.solrelin.wywl.dxy.module.pagehome.SwitchZelpPadActivity;
import com.solrelin.wywl.dxy.module.pagehome.TvControlActivity;
import com.solrelin.wywl.dxy.module.pagehome.ZSPlinechartActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds only static members. Every method builds a fresh Intent on each call, so topicFilters is
 * the only state kept between calls.
 */
public class StartActivityUtils {


    /**
     * Report topics that startActivitys sends to the MQTT service. Being static, the set is shared
     * by all callers; it is cleared before each X1GPAD launch adds its topic, so after that path
     * it holds that one device's topic.
     */
    private static Set<String> topicFilters = new HashSet<>();

    /**
     * Returns true when category is one of the listed codes, using chained equals calls that stop
     * at the first match. An empty string or any unlisted code returns false, and a null category
     * throws NullPointerException because equals is called on it. startActivity checks it only
     * inside its breaker and switch group: QF3 is listed and opens W3DeviceTestActivity, while QF1
     * is not and opens SwitchActivity. BRCB1, BS5 and GBGS3 are also listed but are matched by
     * their own cases first, and E1S has no case, so it reaches the default branch.
     */
    public static boolean isNewDevice(String category) {
        return category.equals("QF3")||
                category.equals("RCB1")||
                category.equals("RCB3")||
                category.equals("BRCB1")||
                category.equals("GBGS3")||
                category.equals("BS5")||
                category.equals("W3QF1")||
                category.equals("W3QF3")||
                category.equals("W3RCB1")||
                category.equals("W3RCB3")||
                category.equals("W3S")||
                category.equals("W3ZQF1")||
                category.equals("W3ZRCB1")||
                category.equals("W3ZQF2")||
                category.equals("W3ZRCB2")||
                category.equals("E1S")||
                category.equals("W5QF1R")||
                category.equals("W5RCB1R")||
                category.equals("W5QF3R")||
                category.equals("W5QF1B")||
                category.equals("W5QF3B")||
                category.equals("W5RCB3B")||
                category.equals("W5RCB1B")||
                category.equals("W5RCB3R");
    }

    //启动设备页面
    public static void startActivity(Context context, String category, String devno, String data) {
        // Opens the screen for one device. The three extras are put before the switch, so every
        // branch, including the default, passes data, category and devno under the same keys;
        // branches only pick the target class and sometimes add extras. A null category throws as
        // soon as the switch evaluates it.
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.putExtra("category", category);
        intent.putExtra("devno", devno);
        // Each case group ends with break, so codes listed together share one target and no branch
        // runs into the next. Matching is exact and case-sensitive: qf1 would not match QF1 and
        // would fall to the default branch.
        switch (category) {
            case "GWM":
            case "GWMS":
            case "E1":
            case "E4":
            case "E8":
            case "OUT4":
            case "ZSA":
            case "QF1":
            case "QF3":
            case "RCB1":
            case "RCB3":
            case "W3QF1":
            case "W3QF3":
            case "W3RCB1":
            case "W3RCB3":
            case "MCB":
            case "SWT":
            case "W3S":
            case "W3ZQF1":
            case "W3ZRCB1":
            case "W3ZQF2":
            case "W3ZRCB2":
            case "W3GO2":
            case "W5GO2":
            case "W5QF1R":
            case "W5RCB1R":
            case "W5RCB3R":
            case "W5QF3R":
            case "W5QF1B":
            case "W5QF3B":
            case "W5RCB3B":
            case "W5RCB1B":
                // Only some codes in this group appear in isNewDevice's list. For example, W3QF1
                // and W5RCB3B go to W3DeviceTestActivity, while GWM, E1, MCB, SWT or QF1 go to
                // SwitchActivity.
                if (isNewDevice(category)) {
                    intent.setClass(context, W3DeviceTestActivity.class);
                } else {
                    intent.setClass(context, SwitchActivity.class);
                }
                UIUtils.startActivity(intent);
                break;
            case "LN1B":
            case "LN2B":
            case "LN3B":
                intent.setClass(context, BluetoothLnOnOffActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "BRCB1":
            case "BS5":
            case "GBGS3":
                // These three codes are also in isNewDevice's list, yet they open
                // MeshDeviceActivity because this case matches them before that check could run.
                intent.setClass(context, MeshDeviceActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "SK10T":
            case "SK16T":
            case "SK16S":
            case "SK10S":
            case "SK10US":
            case "GML16T":
            case "GMLIRT":
                // Seven socket codes share SocketActivity, while SK10LFS below has its own page,
                // NewSocketActivity, even though the shared SK10 prefix might suggest the same
                // one.
                intent.setClass(context, SocketActivity.class);//排插
                UIUtils.startActivity(intent);
                break;
            case "SK10LFS":
                intent.setClass(context, NewSocketActivity.class);//排插
                UIUtils.startActivity(intent);
                break;
            case "GBT":
                intent.setClass(context, ZhongjiActivity.class);//中继器
                UIUtils.startActivity(intent);
                break;
            case "WR2B":
            case "WR4B":
            case "WR6B":
            case "SE2B":
            case "SE4B":
            case "SE6B":
                // Two-, four- and six-key panels of both the WR and SE series share one scene
                // panel screen.
                intent.setClass(context, ScenePanelActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "LGDP5B":
                intent.setClass(context, BleGroupLightActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "ZIP"://插座
                intent.setClass(context, SwitchSocketActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "ZIC"://窗帘
            case "W8":
                intent.setClass(context, SwitchCurtainActivity.class);
                intent.setClass(context, SwitchW8IntelligentCurtainActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "ZIW"://窗帘
                intent.setClass(context, SwitchTcurtainActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "DP5B"://全彩灯
            case "DP4B":
                // Lighting codes split across three screens by group: DP5B and DP4B go to the RGB
                // page, DP2B and DP3B to the single-light page, and DP1B, D10B and DSCB to
                // BluetoothLightCActivity.
                intent.setClass(context, BluetoothSwitchRGBActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "DP2B"://单灯
            case "DP3B":
                intent.setClass(context, BluetoothSingleLightActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "DP1B":
            case "D10B":
            case "DSCB":
                intent.setClass(context, BluetoothLightCActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "URB":
                intent.setClass(context, BluetoothUrActivity.class);
                UIUtils.startActivity(intent);
                break;
            // These codes set no class and start nothing, so choosing one opens no page and,
            // unlike the default branch, shows no toast.
            case "RGB":
            case "DMXRGB":
            case "D6":
            case "D8":
            case "ZID":
            case "ZSLP":
            case "RGBW":
                break;
            case "ZIL":
                intent.setClass(context, SwitchSmartLightActivity.class);
                UIUtils.startActivity(intent);
                break;
            // ACC and GAC share the conditioner switch page. AirMateML is handled separately
            // further down.
            case "ACC"://空调
            case "GAC":
                intent.setClass(context, SwitchConditionerActivity.class);
                UIUtils.startActivity(intent);
                break;
            // Input-style codes share IN4Activity. GSMS1 and GGFS1 land here, while their
            // BT-prefixed forms BTGSMS1 and BTGGFS1 further down open AddSmokeDeviceActivity
            // instead.
            case "IN4":
            case "W3GI3":
            case "W3GI2":
            case "W3GI1":
            case "W5GI1":
            case "W5GI3":
            case "GSMS1":
            case "GGIS1":
            case "GGFS1":
                intent.setClass(context, IN4Activity.class);
                UIUtils.startActivity(intent);
                break;
            // Twelve ZS-prefixed codes share one line-chart page. ZSA is not among them; it
            // belongs to the breaker group at the top.
            case "ZS1":
            case "ZSP":
            case "ZSS":
            case "ZSG":
            case "ZSD":
            case "ZSM":
            case "ZSW":
            case "ZSB":
            case "ZSL":
            case "ZST":
            case "ZSPM":
            case "ZSR":
                intent.setClass(context, ZSPlinechartActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "APAD":
                intent.setClass(context, ApadOnOffActivity.class);
                UIUtils.startActivity(intent);
                break;
            // APAD2B opens the same page with the same extras as APAD; it only uses a separate
            // case.
            case "APAD2B":
                intent.setClass(context, ApadOnOffActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "ACPAD":
                // ACPAD only shows a toast with the panel's name and starts no activity, so the
                // intent prepared above goes unused.
                UIUtils.showToast("空调面板");
                break;
            case "XPAD":
            case "EIBOX":
                // XPAD and EIBOX share PPadActivity, whereas EIBOX2 further down opens
                // IntelligentBoxActivity, so the trailing digit changes the target.
                intent.setClass(context, PPadActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "PAD":
                intent.setClass(context, SwitchPADNewActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "MPAD":
                intent.setClass(context, SwitchMPADNewActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "SPAD":
                intent.setClass(context, SPadActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "MP":
                intent.setClass(context, SwitchMusicActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "CAM":
                intent.setClass(context, SwitchVideoPlayActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "ZIDL":
                intent.setClass(context, SwitchLockActivity.class);
                UIUtils.startActivity(intent);
                break;
            // The four IR remote codes share TvControlActivity and differ only in the int tvType
            // extra: IRTV 0, IRIPTV 1, IRTVBOX 2, IRFAN 3. That extra is the only part of the
            // intent that tells these four apart.
            case "IRTV":
                intent.setClass(context, TvControlActivity.class);
                intent.putExtra("tvType", 0);
                UIUtils.startActivity(intent);
                break;
            case "IRIPTV":
                intent.setClass(context, TvControlActivity.class);
                intent.putExtra("tvType", 1);
                UIUtils.startActivity(intent);
                break;
            case "IRTVBOX":
                intent.setClass(context, TvControlActivity.class);
                intent.putExtra("tvType", 2);
                UIUtils.startActivity(intent);
                break;
            case "IRFAN":
                intent.setClass(context, TvControlActivity.class);
                intent.putExtra("tvType", 3);
                UIUtils.startActivity(intent);
                break;
            // Each of the remaining IR appliance codes has its own page, and none of them adds an
            // extra beyond the shared three.
            case "IRARC":
                intent.setClass(context, ConditionActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "IRWATER":
                intent.setClass(context, HeaterActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "IRAIR":
                intent.setClass(context, AirCleanerActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "IRDVD":
                intent.setClass(context, DVDActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "IRPJT":
                intent.setClass(context, ProjectorActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "IRSLR":
                intent.setClass(context, CameraActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "FAD":
            case "FDD":
                intent.setClass(context, FaultArcActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "NAIR":
                intent.setClass(context, NewAirFlyActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "FHT":
                intent.setClass(context, FloorHeatingActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "ZELP":
                intent.setClass(context, SwitchZelpPadActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "WP8":
                intent.setClass(context, SwitchIntelligentCurtainActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "TU_wxkg":
                intent.setClass(context, SwitchModeKeyActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "TU_cjkg":
                intent.setClass(context, SceneSwitchActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "AQD":
                intent.setClass(context, AqdActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "LIS":
                intent.setClass(context, LisActivity.class);
                UIUtils.startActivity(intent);
                break;
            // IR opens InfraredActivity, while IRDV opens SwitchInfraredActivity; the two similar
            // codes do not share a page.
            case "IR":
                intent.setClass(context, InfraredActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "IRDV":
                intent.setClass(context, SwitchInfraredActivity.class);
                UIUtils.startActivity(intent);
                break;
                // All four MB codes share the MCCB page with no extra to separate them.
                case "MB1M3":
            case "MB2M3":
            case "MB3M3P":
            case "MB3SM3":
                intent.setClass(context, MCCBActivity.class);
                UIUtils.startActivity(intent);
                break;
            // The three LNLNK codes share the shortcut-key page, in the same way LN1B to LN3B
            // share one on/off page above.
            case "LNLNK1":
            case "LNLNK2":
            case "LNLNK3":
                intent.setClass(context, SwitchShortCutKeyActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "OHP":
                intent.setClass(context, PjLinkActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "IPC2CSFML":
            case "FDIPC4GR90":
                intent.setClass(context, FDIPC4GR90Activity.class);
                UIUtils.startActivity(intent);
                break;
            // IPC2CSFML4VB shares SceneSwitchActivity with TU_cjkg, while the related IPC2CSFML
            // goes to FDIPC4GR90Activity above.
            case "IPC2CSFML4VB":
                intent.setClass(context, SceneSwitchActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "EXISTB":
                intent.setClass(context, HumanExistTouchActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "MAG":
                intent.setClass(context, MAGActivity.class);
                UIUtils.startActivity(intent);
                break;
            // BTGSMS1, NBBTSOS1 and BTGGFS1 each have their own case, yet all three open
            // AddSmokeDeviceActivity with identical extras.
            case "BTGSMS1":
                intent.setClass(context, AddSmokeDeviceActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "NBBTSOS1":
                intent.setClass(context, AddSmokeDeviceActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "BTGGFS1":
                intent.setClass(context, AddSmokeDeviceActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "ELMML01":
                intent.setClass(context, AddFireDeviceActivity.class);
                UIUtils.startActivity(intent);
                break;
            // This branch opens IntelligentBoxActivity for EIBOX2 unconditionally;
            // startGatewayActivitys reaches the same page only when its from argument equals
            // DeviceManageActivity.
            case "EIBOX2":
                intent.setClass(context, IntelligentBoxActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "AirMateML":
                // Only this case parses the payload: data is mapped to DeviceDateBean, and
                // getDevParams is then called on the result.
                DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
                String devParams = deviceDateBean.getDevParams();
                //未配置参数时先进入配置页面
                if (devParams==null||devParams.isEmpty()){
                    intent.setClass(context, ConditionerConfigureActivity.class);
                    UIUtils.startActivity(intent);
                }else{
                    // Any non-empty devParams, such as a single character, opens the control page
                    // instead. The same three extras are sent either way.
                    intent.setClass(context, ConditionerActivity.class);
                    UIUtils.startActivity(intent);
                }
                break;
            case "X1GPAD":
                // X1GPAD adds type X1G and isShow false on top of the shared extras, the same pair
                // startActivitys sets for this category.
                intent.putExtra("type", "X1G");
                intent.putExtra("isShow",false);
                intent.setClass(context, X1gActivity.class);
                UIUtils.startActivity(intent);
                break;
            case "DDSU1PNMLR1":
            case "DTSU3PNMLR1":
                // The single-phase and three-phase meter codes share one page and are told apart
                // only by the category extra.
                intent.setClass(context, DDSU1PNML1Activity.class);
                UIUtils.startActivity(intent);
                break;

            case "APADS8AND10":
                intent.setClass(context, APADS8AND10Activity.class);
                UIUtils.startActivity(intent);
                break;
            default:
                // Any code not listed, including an empty string, still opens
                // NullSuportDeviceActivity with the standard extras. It then shows a toast of the
                // category followed by a not-yet-available notice, so unknown devices get a
                // placeholder page rather than nothing.
                intent.setClass(context, NullSuportDeviceActivity.class);
                UIUtils.startActivity(intent);
                UIUtils.showToast(category + "     暂未开放");
                break;
        }
    }

    //启动设备页面
    public static void startActivitys(Context context, String category, String devno, String data) {
        // Starts from the same three extras as startActivity but gives only AirMateML and X1GPAD
        // special handling. AirMateML always opens the configuration page here, whatever devParams
        // holds, whereas startActivity checks devParams first. A null category throws at the first
        // equals call.
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.putExtra("category", category);
        intent.putExtra("devno", devno);
        if (category.equals("AirMateML")) {
            intent.setClass(context, ConditionerConfigureActivity.class);
        } else if (category.equals("X1GPAD")) {
            // Clearing first means the list sent to the MQTT service below contains only this
            // device's topic, not topics left by earlier X1GPAD launches.
            topicFilters.clear();
            intent.setClass(context, X1gActivity.class);
            // The payload is parsed, its device object is marked connected with the value 1, and
            // the bean is serialized back to JSON. Putting that JSON under data replaces the raw
            // payload stored above, because a second putExtra with the same key overwrites the
            // first.
            DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            deviceDateBean.getDeviceObject().setConnected(1);
            String json = JsonUtils.parseBeantojson(deviceDateBean);
            intent.putExtra("data", json);
            intent.putExtra("type", "X1G");
            intent.putExtra("isShow",false);
            // first carries the fixed string first, an extra that no other path here sets.
            intent.putExtra("first","first");
            intent.setClass(context, ElectricBoxManageActivity.class);
            //订阅该设备的上报主题
            String DEV_TOPIC = category + "/" + devno;
            // Builds the topic from category and devno with a report prefix; for devno 1001 it is
            // report/X1GPAD/1001. The HashSet would keep a repeated topic only once.
            String REPORT_TOPIC = "report/" + DEV_TOPIC;
            topicFilters.add(REPORT_TOPIC);
            // mqttBinder is read statically from MyServiceConnection. When it is null, no topics
            // are sent and the set still holds the topic, but the page is opened anyway.
            MQTTService.MyBinder myBinder = MyServiceConnection.mqttBinder;
            if (myBinder != null) {
                // sendTopics receives a new ArrayList copied from the set, so later clearing of
                // topicFilters does not change the list already handed over.
                ArrayList<String> topicList = new ArrayList<>(topicFilters);
                myBinder.sendTopics(topicList);
            }
        }
        // Placed after the topic work, so for X1GPAD the subscription request is sent before the
        // page starts.
        UIUtils.startActivity(intent);
    }

    /**
     * Chooses a gateway screen: G1 or G4 opens GatewayDetailActivity, GBGS3 opens
     * GatewayMeshActivity, GMLT opens BluGatewayBindListActivity, and any other code, including an
     * empty one, opens GatewayActivity. GBGS3 therefore gets a different page here than in
     * startActivity. Unlike startActivity, it passes only category and devno, with no data extra.
     */
    public static void startGatewayActivity(Context context, String category, String devno) {
        Intent intent = new Intent();
        if (category.equals("G1") || category.equals("G4")) {
            intent.setClass(context, GatewayDetailActivity.class);
        } else if (category.equals("GBGS3")) {
            intent.setClass(context, GatewayMeshActivity.class);
        } else if (category.equals("GMLT")) {
            intent.setClass(context, BluGatewayBindListActivity.class);
        }else {
            intent.setClass(context, GatewayActivity.class);
        }
        intent.putExtra("category", category);
        intent.putExtra("devno", devno);
        UIUtils.startActivity(intent);
    }


    /**
     * Uses the same checks plus one case: EIBOX2 opens IntelligentBoxActivity only when from
     * equals DeviceManageActivity, and from any other caller EIBOX2 falls to GatewayActivity.
     * Because from.equals runs before the category test in that condition, a null from throws
     * whenever category is none of G1, G4, GBGS3 or GMLT.
     */
    public static void startGatewayActivitys(Context context, String category, String devno, String ids,String version, String from) {
        Intent intent = new Intent();
        if (category.equals("G1") || category.equals("G4")) {
            intent.setClass(context, GatewayDetailActivity.class);
        } else if (category.equals("GBGS3")) {
            intent.setClass(context, GatewayMeshActivity.class);
        } else if (category.equals("GMLT")) {
            intent.setClass(context, BluGatewayBindListActivity.class);
        }else if (from.equals("DeviceManageActivity")&&category.equals("EIBOX2")){
            intent.setClass(context, IntelligentBoxActivity.class);
        }else {
            intent.setClass(context, GatewayActivity.class);
        }
        intent.putExtra("category", category);
        intent.putExtra("devno", devno);
        // ids and version are passed as String extras under those keys, whichever screen was
        // chosen.
        intent.putExtra("ids", ids);
        intent.putExtra("version", version);
        UIUtils.startActivity(intent);
    }

    /**
     * Uses the four-way checks with no EIBOX2 case of its own, so an EIBOX2 category opens
     * GatewayActivity here. It adds the devName and GatewayNo extras, whose key spellings differ
     * from the parameter names, so the receiving side must use those exact keys.
     */
    public static void startGatewayEIBOX2Activity(Context context, String category, String devno, String DevName,String GatewayNo) {
        Intent intent = new Intent();
        if (category.equals("G1") || category.equals("G4")) {
            intent.setClass(context, GatewayDetailActivity.class);
        } else if (category.equals("GBGS3")) {
            intent.setClass(context, GatewayMeshActivity.class);
        } else if (category.equals("GMLT")) {
            intent.setClass(context, BluGatewayBindListActivity.class);
        }else {
            intent.setClass(context, GatewayActivity.class);
        }
        intent.putExtra("category", category);
        intent.putExtra("devno", devno);
        intent.putExtra("devName", DevName);
        intent.putExtra("GatewayNo", GatewayNo);
        UIUtils.startActivity(intent);
    }

    /**
     * Overload that also passes an int extra under id. It picks the same screen as the
     * three-argument form; callers select it by argument list alone.
     */
    public static void startGatewayActivity(Context context, String category, String devno, int id) {
        Intent intent = new Intent();
        if (category.equals("G1") || category.equals("G4")) {
            intent.setClass(context, GatewayDetailActivity.class);
        } else if (category.equals("GBGS3")) {
            intent.setClass(context, GatewayMeshActivity.class);
        } else if (category.equals("GMLT")) {
            intent.setClass(context, BluGatewayBindListActivity.class);
        }else {
            intent.setClass(context, GatewayActivity.class);
        }
        intent.putExtra("category", category);
        intent.putExtra("devno", devno);
        intent.putExtra("id", id);
        UIUtils.startActivity(intent);
    }
}

/*
 * Builds Telink mesh messages for lights, sockets, curtains, panel keys, human sensors, time and
 * node reset. Each message is either sent at once through the MeshService singleton or returned
 * unsent by a build method so the caller can dispatch it. Every message uses appKeyIndex, which
 * stays 0 because nothing in the class assigns it. The shared instance owns one background
 * HandlerThread whose Handler forwards queued MeshMessages to MeshService; only the human sensor
 * get and set use it, sending after a 500 ms delay. getInstance must run before those two methods,
 * since it creates the thread and the handler.
 */
package com.solrelin.wywl.dxy.mesh.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.telink.ble.mesh.core.MeshUtils;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.config.NodeResetMessage;
import com.telink.ble.mesh.core.message.generic.OnOffGetMessage;
import com.telink.ble.mesh.core.message.generic.OnOffSetMessage;
import com.telink.ble.mesh.core.message.generic.PowerUpSetMessage;
import com.telink.ble.mesh.core.message.lighting.CtlGetMessage;
import com.telink.ble.mesh.core.message.lighting.CtlSetMessage;
import com.telink.ble.mesh.core.message.lighting.CtlTemperatureSetMessage;
import com.telink.ble.mesh.core.message.lighting.HslGetMessage;
import com.telink.ble.mesh.core.message.lighting.HslSetMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessGetMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessSetMessage;
import com.telink.ble.mesh.core.message.time.TimeSetMessage;
import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.UnitConvert;
import com.solrelin.wywl.dxy.mesh.curtain.CurtainScene;
import com.solrelin.wywl.dxy.mesh.curtain.CurtainVendorMessageGet;
import com.solrelin.wywl.dxy.mesh.curtain.CurtainVendorMessageSet;
import com.solrelin.wywl.dxy.mesh.json.KeyScene;
import com.solrelin.wywl.dxy.mesh.panelkey.KeySceneMessage;
import com.solrelin.wywl.dxy.mesh.sensor.HumanSensorVendorScene;
import com.solrelin.wywl.dxy.mesh.sensor.SceneHumanModeGet;
import com.solrelin.wywl.dxy.mesh.sensor.SceneHumanModeSet;
import com.solrelin.wywl.dxy.mesh.socket.NewSocketGetMessage;
import com.solrelin.wywl.dxy.mesh.socket.SocketOnOffMessage;
import com.solrelin.wywl.dxy.mesh.socket.VendorGetFaultMessage;
import com.solrelin.wywl.dxy.mesh.socket.VendorGetFlagMessage;
import com.solrelin.wywl.dxy.mesh.socket.VendorGetStateMessage;

import java.util.List;

/**
 * 构建并发送 mesh 指令
 */

public class MeshCommand {
    private static MeshCommand commandManager;
    private boolean kickDirect;
    private long transTranTimes = 300;
    private int rspMax;
    private long startTime;
    static HandlerThread downloadThread;
    static Handler downloadHandler;
    private static final String TAG = "MeshMessageCommand";
    private int appKeyIndex = 0;
    private static final String TAG_ALL_ON = "ALL_ON";
    private static final String TAG_ALL_OFF = "ALL_OFF";
    /**
     * 设备列表
     */
    private List<NodeInfo> mDevices;

    /**
     * Synchronized so that concurrent first calls create one instance and start one HandlerThread;
     * later calls return the same object and leave the thread alone.
     */
    public static synchronized MeshCommand getInstance() {
        if (commandManager == null) {
            commandManager = new MeshCommand();
            //延时发送消息的线程
            downloadThread = new HandlerThread("downloadImage");
            downloadThread.start();
            // The handler runs on the background thread's looper and passes each queued Message to
            // MessageSend, which sends its obj as a MeshMessage.
            downloadHandler = new Handler(downloadThread.getLooper(), new MessageSend());
        }
        return commandManager;
    }

    /**
     * 设置开关
     */
    public boolean setOnOff(int address, int isOn, boolean needResponse, int responseMax) {
        // Builds the generic on/off set for the element address, passing needResponse and
        // responseMax through; the returned boolean is MeshService's answer to whether the message
        // was accepted for sending.
        OnOffSetMessage onOffSetMessage = OnOffSetMessage.getSimple(address,
                appKeyIndex,
                isOn,
                needResponse,
                responseMax);
        // isOn is also cast to a byte and written onto the message, so only its low 8 bits are
        // kept, e.g. 257 becomes 1.
        onOffSetMessage.setOnOff((byte) isOn);
        return sendMessage(onOffSetMessage);
    }

    /**
     * 获取面板开关状态
     *
     * @param address
     */
    public void getOnOff(int address) {
        OnOffGetMessage onOffGetMessage = new OnOffGetMessage(address, appKeyIndex);
        sendMessage(onOffGetMessage);
    }

    /**
     * Returns the on/off get without sending it, so callers can batch or schedule it themselves.
     */
    public MeshMessage buildGetOnOff(int address) {
        return new OnOffGetMessage(address, appKeyIndex);
    }

    /**
     * 设置亮度
     */
    public boolean setLightness(int address, int lightNess, boolean needResponse, int responseMax) {
        // The caller's lightness is in the app's lum units and is converted by
        // UnitConvert.lum2lightness before it goes into the message; the send goes straight to
        // MeshService, the same call sendMessage makes.
        LightnessSetMessage p = LightnessSetMessage.getSimple(address,
                appKeyIndex,
                UnitConvert.lum2lightness(lightNess),
                needResponse,
                responseMax);
        return MeshService.getInstance().sendMeshMessage(p);
    }

    /**
     * 亮度以及色温直接设置
     */
    public boolean setCtlWithLightness(int address, int temp, int lightness) {
        // Sets lightness and colour temperature in one message: lightness goes through
        // lum2lightness and temp through UnitConvert.temp100ToTemp, and the remaining arguments
        // are fixed at 0, false and 0, unlike setCTL, which lets the caller choose ack and rspMax.
        CtlSetMessage ctlSetMessage = CtlSetMessage.getSimple(address,
                appKeyIndex,
                UnitConvert.lum2lightness(lightness),
                UnitConvert.temp100ToTemp(temp),
                0, false,
                0);
        return sendMessage(ctlSetMessage);
    }

    /**
     * 仅设置色温（开启明亮和亮度状态下）
     */
    public boolean setCTL(int address, int temp, boolean ack, int rspMax) {
        // Changes only the temperature; the rspMax parameter shadows the field of the same name,
        // so the caller's value is used.
        CtlTemperatureSetMessage ctlSetMessage = CtlTemperatureSetMessage.getSimple(address,
                appKeyIndex,
                UnitConvert.temp100ToTemp(temp),
                0,
                ack,
                rspMax);
        return sendMessage(ctlSetMessage);
    }

    public boolean setHSL(int address, float[] hsb) {
        // Scales the HSB floats into 16-bit mesh values: hue in degrees maps 0-360 onto 0-65535,
        // and saturation and brightness map 0-1 onto 0-65535. For example, hsb {180, 0.5, 1} gives
        // level 32768, saturation 32768 and liLum 65535. hsb needs at least three entries.
        int level = Math.round(hsb[0] * 65535 / 360f);
        int saturation = Math.round(hsb[1] * 65535);
        int liLum = Math.round(hsb[2] * 65535);
        // liLum is the first value argument, ahead of level and saturation, and the trailing
        // arguments are false and 0.
        return sendMessage(HslSetMessage.getSimple(address,
                appKeyIndex,
                liLum,
                level,
                saturation,
                false,
                0));
    }

    /**
     * The get methods send immediately and return nothing; any reply arrives later as a separate
     * status message, not as a result of this call.
     */
    public void getHSL(int address) {
        sendMessage(HslGetMessage.getSimple(address,
                appKeyIndex,
                0));
    }

    /**
     * The same HSL get as getHSL, returned unsent.
     */
    public MeshMessage buildHsl(int address) {
        return HslGetMessage.getSimple(address, appKeyIndex, 0);
    }

    public void getCTL(int address) {
        sendMessage(CtlGetMessage.getSimple(address, appKeyIndex, 0));
    }

    public MeshMessage buildCtl(int address) {
        return CtlGetMessage.getSimple(address, appKeyIndex, 0);
    }


    public void getLightness(int address) {
        sendMessage(LightnessGetMessage.getSimple(address, appKeyIndex, 0));
    }

    public MeshMessage buildLightness(int address) {
        return LightnessGetMessage.getSimple(address, appKeyIndex, 0);
    }


    public void subOrUnSubGroup(int dstAdr, int adr, boolean clearAll) {
    }


    /**
     * Unsent on/off set; it passes false and the rspMax field, which stays 0 because nothing in
     * this class assigns it.
     */
    public MeshMessage buildOnOff(int address, int isOn) {
        OnOffSetMessage onOffSetMessage = OnOffSetMessage.getSimple(address,
                appKeyIndex,
                isOn,
                false,
                rspMax);
        onOffSetMessage.setOnOff((byte) isOn);
        return onOffSetMessage;
    }


    /**
     * Power-up variant built the same way as buildOnOff, also with the byte-cast value set on the
     * message.
     */
    public MeshMessage buildPowerUpOnOff(int address, int isOn) {
        PowerUpSetMessage onOffSetMessage = PowerUpSetMessage.getSimple(address,
                appKeyIndex,
                isOn,
                false,
                rspMax);
        onOffSetMessage.setOnOff((byte) isOn);
        return onOffSetMessage;
    }


    /**
     * Vendor flag request to dstAddr; returns whether MeshService accepted it.
     */
    public boolean getVendorFlag(int dstAddr) {
        VendorGetFlagMessage getFlag = VendorGetFlagMessage.createInstance(dstAddr);
        return sendMessage(getFlag);
    }

    public boolean getVendorSate(int dstAddr) {
        VendorGetStateMessage vendorGetStateMessage = VendorGetStateMessage.createInstance(dstAddr);
        return sendMessage(vendorGetStateMessage);
    }

    public void setCurtain(CurtainScene curtainScene) {
        // Overwrites the caller's attrType with {0x01, 0x06} before building the set, so the
        // CurtainScene passed in is changed in place; the get variants write {0x02, 0x06} instead.
        curtainScene.attrType = new byte[]{0x01, 0x06};
        CurtainVendorMessageSet mesh_set_curtain = CurtainVendorMessageSet.getSimple(curtainScene.address, appKeyIndex, curtainScene, false, 0);
        sendMessage(mesh_set_curtain);
    }

    /**
     * The same set as setCurtain, returned unsent, with the same side effect on curtainScene.
     */
    public MeshMessage buildCurtain(CurtainScene curtainScene) {
        curtainScene.attrType = new byte[]{0x01, 0x06};
        CurtainVendorMessageSet mesh_set_curtain = CurtainVendorMessageSet.getSimple(curtainScene.address, appKeyIndex, curtainScene, false, 0);
        return mesh_set_curtain;
    }

    public void getCurtain(CurtainScene curtainScene) {
        curtainScene.attrType = new byte[]{0x02, 0x06};
        CurtainVendorMessageGet mesh_set_curtain =
                CurtainVendorMessageGet.getSimple(curtainScene.address, appKeyIndex, curtainScene,
                        false, 0);
        sendMessage(mesh_set_curtain);
    }

    public MeshMessage buildGetCurtain(CurtainScene curtainScene) {
        // Changes curtainScene in the same way as getCurtain and returns the get unsent.
        curtainScene.attrType = new byte[]{0x02, 0x06};
        return CurtainVendorMessageGet.getSimple(curtainScene.address, appKeyIndex, curtainScene,
                false, 0);
    }

    /**
     * 构建窗帘指令，funParam 为空时不带参数
     */
    public MeshMessage buildCurtainMsg(int address, int fun, Integer funParam) {
        // Starts from a fresh CurtainScene, so any field not set here keeps its default; the
        // message is built as a get with attrType {0x02, 0x06}.
        CurtainScene curtainScene = new CurtainScene();
        curtainScene.address = address;
        curtainScene.attrType = new byte[]{0x02, 0x06};
        curtainScene.fun = (byte) fun;
        // When funParam is null, funParams is left as it is; otherwise it holds one byte with the
        // low 8 bits, e.g. 300 gives 44.
        if (funParam != null) {
            curtainScene.funParams = new byte[]{(byte) funParam.intValue()};
        }
        return CurtainVendorMessageGet.getSimple(address, appKeyIndex, curtainScene, false, 0);
    }

    /**
     * 获取人体传感器状态
     */
    public void getHumanSensor(int meshAdr, int actionType) {
        // The scene object fills itself from meshAdr and actionType and is then wrapped into the
        // vendor get message.
        HumanSensorVendorScene humanSensorVendorScene = new HumanSensorVendorScene();
        humanSensorVendorScene.getSensorStatus(meshAdr, actionType);
        SceneHumanModeGet humanModeSet = SceneHumanModeGet.createInstance(humanSensorVendorScene);
        // The message is queued on the background handler with a 500 ms delay instead of being
        // sent here, so nothing is returned and a failed send is not reported to the caller.
        Message message = Message.obtain();
        message.obj = humanModeSet;
        //延时发送
        downloadHandler.sendMessageDelayed(message, 500);
    }

    /**
     * The same sensor get as getHumanSensor, returned at once with no delay.
     */
    public MeshMessage buildGetHumanSensor(int meshAdr, int actionType) {
        HumanSensorVendorScene humanSensorVendorScene = new HumanSensorVendorScene();
        humanSensorVendorScene.getSensorStatus(meshAdr, actionType);

        return SceneHumanModeGet.createInstance(humanSensorVendorScene);
    }

    /**
     * 设置面板按键场景
     */
    public void setKeyScene(int meshAdr, KeyScene keyScene) {
        // Sent directly through MeshService with true and 0 as the trailing arguments; the result
        // of the send is dropped.
        KeySceneMessage keyPanelSetScene = KeySceneMessage.getSimple(meshAdr, appKeyIndex, keyScene, true, 0);
        MeshService.getInstance().sendMeshMessage(keyPanelSetScene);
    }

    public boolean getNewSocketStateMessage(int dstAdr,byte index) {
        NewSocketGetMessage getMessage=NewSocketGetMessage.createInstance(dstAdr,index);
        return sendMessage(getMessage);
    }

    public boolean setSocketOnOff(int dstAdr,boolean isOn, int index) {
        // index is narrowed to a byte, so only its low 8 bits reach the message.
        SocketOnOffMessage message=SocketOnOffMessage.createInstance(dstAdr,(byte) index,isOn);
        return sendMessage(message);
    }


    /**
     * 设置人体传感器参数
     */
    public void setHumanSensor(int meshAdr, int actionType, int detailType) {
        // Like getHumanSensor but filled through setAramDetail; it is also delivered after 500 ms
        // on the background thread.
        HumanSensorVendorScene humanSensorVendorScene = new HumanSensorVendorScene();
        humanSensorVendorScene.setAramDetail(meshAdr, actionType, detailType);
        SceneHumanModeSet humanModeSet = SceneHumanModeSet.createInstance(humanSensorVendorScene);
        Message message = Message.obtain();
        message.obj = humanModeSet;
        //延时发送
        downloadHandler.sendMessageDelayed(message, 500);
    }

    /**
     * 设置时间
     *
     * @param groupAddress
     */
    public void setTime(int groupAddress) {
        // Takes the current TAI time from MeshUtils and the zone offset from UnitConvert, then
        // sends the time set to address 0xffff with ack turned off, so no status reply is
        // requested.
        long time = MeshUtils.getTaiTime();
        int zone = UnitConvert.getZoneOffset();
        TimeSetMessage timeSetMessage = TimeSetMessage.getSimple(0xffff, appKeyIndex,
                time, zone, 1);
        timeSetMessage.setAck(false);
        sendMessage(timeSetMessage);
    }

    public boolean getFaultMessage(int adr) {
        VendorGetFaultMessage message = VendorGetFaultMessage.createInstance(adr);
        return sendMessage(message);
    }

    public boolean reset(int meshAddr) {
        // Config reset for the node at meshAddr, sent straight through MeshService; the result
        // tells whether it was accepted.
        NodeResetMessage message = new NodeResetMessage(meshAddr);
        return MeshService.getInstance().sendMeshMessage(message);
    }

    /**
     * Common send path for most methods here; it returns MeshService's result unchanged.
     */
    public boolean sendMessage(MeshMessage message) {
        return MeshService.getInstance().sendMeshMessage(message);
    }

    /**
     * 发送消息
     */
    static class MessageSend implements Handler.Callback {
        /**
         * Runs on the background thread; msg.obj must be a MeshMessage or the cast throws.
         * Returning false lets the Handler continue to its own handleMessage.
         */
        @Override
        public boolean handleMessage(Message msg) {
            MeshMessage messageSend = (MeshMessage) msg.obj;
            MeshService.getInstance().sendMeshMessage(messageSend);
            return false;
        }
    }


}

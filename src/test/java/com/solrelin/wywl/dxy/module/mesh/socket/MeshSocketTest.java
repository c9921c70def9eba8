package com.solrelin.wywl.dxy.module.mesh.socket;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow;
import com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.generic.OnOffSetMessage;
import com.telink.ble.mesh.foundation.MeshService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.devices.DeviceStates;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mesh sockets and breakers reached from the project's device list: a socket switched on through
 * its gateway (confirmed in its control dialog) reads back on, and its electrical readings show on
 * the data screen; one in Bluetooth reach, added after a two-key panel, answers and is switched over the mesh; a newer socket shows its
 * readings reached through its gateway (also once back from its settings), and in reach what it answers to the screen's poll and, for
 * its warning, its alarm details, shown only while a warning lasts; a repeater shows itself online.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshSocketTest {

    @Test
    public void aSocketIsSwitchedOnAndItsReadingsShown() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "SK10S", "客厅插座", "A4C138000401");
        SocketActivity socket = MeshDeviceFlow.open("客厅插座", SocketActivity.class);
        TextView state = socket.findViewById(R.id.tv_switch_state);
        assertEquals("已关闭", state.getText().toString());

        AppDriver.click(socket, R.id.tv_switch);
        AppDriver.click(socket, R.id.tv_left);
        assertTrue("the socket did not read back on", AppDriver.until(() -> "已开启".contentEquals(state.getText()), 15000));

        // the socket reports its readings through the gateway
        MQTTService.publish("report/G4/G4000000001", "{\"actionType\":\"substate\",\"actionTarget\":\"turn\",\"targetId\":\"A4C138000401\",\"data\":\""
                + Base64Utils.base64Encode("{\"devno\":\"A4C138000401\",\"connected\":1,\"state\":1,\"voltage\":22000,\"electric\":1500}") + "\"}");
        TextView voltage = socket.findViewById(R.id.mesh_device_v);
        assertTrue("no voltage shown", AppDriver.until(() -> "电压\n22.0V".contentEquals(voltage.getText()), 15000));
        BreakerDataActivity data = AppDriver.tap(socket, R.id.meshDeviceData, BreakerDataActivity.class);
        assertTrue("no readings", HomeDeviceFlow.shows(data.findViewById(R.id.meshDataList), "电压"));
    }

    @Test
    public void aSocketInReachIsSwitchedOverTheMesh() {
        StandInServer server = MeshDeviceFlow.backend();
        // added in one search right after a two-key panel: its address follows the panel's two elements
        MeshDeviceFlow.meshDevices(server, "LN2B", "过道开关", "A4C138000432", "SK10T", "阳台插座", "A4C138000431");
        SocketActivity socket = MeshDeviceFlow.open("阳台插座", SocketActivity.class, "A4C138000432", "A4C138000431");
        assertEquals("连接方式\n蓝牙", ((TextView) socket.findViewById(R.id.mesh_device_linkmode)).getText().toString());

        AppDriver.click(socket, R.id.tv_switch);
        AppDriver.click(socket, R.id.tv_left);
        assertEquals("已开启", ((TextView) socket.findViewById(R.id.tv_switch_state)).getText().toString());
        // the screen's reading queries go out 300 ms apart, the switch's set among them
        MeshMessage sent = MeshService.getInstance().handedOver().stream().filter(m -> m instanceof OnOffSetMessage).reduce((a, b) -> b).get();
        assertEquals(1, sent.getParams()[0]);
    }

    @Test
    public void aRepeaterShowsItselfOnline() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "GBT", "走廊中继器", "A4C138000411");
        ZhongjiActivity repeater = MeshDeviceFlow.open("走廊中继器", ZhongjiActivity.class);
        assertEquals("在线", ((TextView) repeater.findViewById(R.id.tv_online)).getText().toString());
        assertEquals("ID:A4C138000411", ((TextView) repeater.findViewById(R.id.device_id)).getText().toString());
    }

    @Test
    public void aNewSocketShowsItIsReachedThroughItsGateway() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "SK10LFS", "书房插座", "A4C138000421");
        NewSocketActivity socket = MeshDeviceFlow.open("书房插座", NewSocketActivity.class);
        assertEquals("连接方式\n网关", ((TextView) socket.findViewById(R.id.mesh_device_linkmode)).getText().toString());
        assertEquals("电压\n220.0V", ((TextView) socket.findViewById(R.id.mesh_device_v)).getText().toString());
        // back from its settings, it still shows what its gateway reports
        RegionUi.back(AppDriver.tap(socket, R.id.title_image_right, MeshDeviceSettingActivity.class), socket);
        MQTTService.publish("report/G4/G4000000001", "{\"actionType\":\"substate\",\"actionTarget\":\"turn\",\"targetId\":\"A4C138000421\",\"data\":\""
                + Base64Utils.base64Encode("{\"devno\":\"A4C138000421\",\"connected\":1,\"voltage\":23000}") + "\"}");
        TextView voltage = socket.findViewById(R.id.mesh_device_v);
        assertTrue("no report heard after its settings", AppDriver.until(() -> "电压\n230.0V".contentEquals(voltage.getText()), 15000));
    }

    @Test
    public void aNewSocketInReachAnswersItsPollAndItsAlarmDetails() {
        StandInServer server = MeshDeviceFlow.backend();
        // an overload warning (warning bit 3), and 3 A drawn
        JsonObject states = MeshDeviceFlow.meshDevice(server, "SK10LFS", "卧室插座", "A4C138000422").getAsJsonObject("states");
        states.addProperty("alarm", "8");
        states.addProperty("electric", 3000);
        NewSocketActivity socket = MeshDeviceFlow.open("卧室插座", NewSocketActivity.class, "A4C138000422");
        TextView mode = socket.findViewById(R.id.mesh_device_linkmode);
        assertTrue("the poll got no answer", AppDriver.until(() -> "连接方式\n蓝牙".contentEquals(mode.getText()), 15000));
        assertEquals("电流\n3.0A", ((TextView) socket.findViewById(R.id.mesh_device_current)).getText().toString());
        assertTrue(HomeDeviceFlow.shows(socket.findViewById(R.id.alarm_list_main), "过载预警"));

        assertTrue("no alarm details", AppDriver.until(() -> socket.bean8f != null, 15000));
        AppDriver.click(socket, R.id.alarm_detail);
        View detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue("no readings in the details", AppDriver.until(() -> HomeDeviceFlow.shows(detail, "电流3.0A"), 5000));
        assertEquals("检测到过载预警", ((TextView) detail.findViewById(R.id.alarm_name)).getText().toString());
        detail.findViewById(R.id.pop_cancel).performClick();

        // the warning ends at the socket: the banner hides, and its 告警详情 with it
        states.addProperty("alarm", "0");
        DeviceStates.known("A4C138000422", "SK10LFS", states.toString());
        View banner = socket.findViewById(R.id.alarm_ll_main);
        assertTrue("the warning still shows", AppDriver.until(() -> !banner.isShown(), 15000));
        assertFalse("告警详情 shown with no warning", socket.findViewById(R.id.alarm_detail).isShown());

        // an over-voltage warning (warning bit 0): 告警详情 is back and names it
        states.addProperty("alarm", "1");
        DeviceStates.known("A4C138000422", "SK10LFS", states.toString());
        assertTrue("no over-voltage warning", AppDriver.until(() -> banner.isShown() && HomeDeviceFlow.shows(banner, "过压预警"), 15000));
        AppDriver.click(socket, R.id.alarm_detail);
        View overVoltage = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("检测到过压预警", ((TextView) overVoltage.findViewById(R.id.alarm_name)).getText().toString());
    }
}

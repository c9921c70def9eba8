package com.solrelin.wywl.dxy.module.mesh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.telink.ble.mesh.core.message.Opcode;
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage;
import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothSingleLightActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.SetGateWayActivity;
import com.solrelin.wywl.dxy.module.mesh.devsetting.SocketGateWaySettingActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.ApadAddChildActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.ApadAddFailActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.ApadAddSuccessActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.ApadListActivity;
import com.solrelin.wywl.dxy.module.mesh.socket.SocketActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mesh light's settings as the user changes them, from the light's screen (the project's device
 * list, the light's row, its settings icon): unlinking its gateway, renaming it, and saving, each
 * kept by the stand-in server; and the server's message when it no longer knows the light.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshSettingsTest {

    private StandInServer server;
    private JsonObject row;

    @Before
    public void aLightInTheHome() {
        server = HomeDeviceFlow.backend();
        row = HomeDeviceFlow.device(server, "DP2B", "灯");
        // as the server lists a mesh device it was given: its mesh address in devParams
        row.addProperty("devParams", "{\"meshid\":\"2\"}");
    }

    @After
    public void lightGone() {
        // one server for the test class: the next test's light is the only one named so
        server.store().delete("devices", "devNo", row.get("devNo").getAsString());
        server.store().delete("devices", "category", "GML16T");
    }

    @Test
    public void aLightIsUnlinkedFromItsGatewayRenamedAndSaved() {
        CommonSettingActivity settings = openSettings();
        assertEquals("灯", text(settings, R.id.meshSettingNameContent));

        // unlink the gateway on its own screen
        SetGateWayActivity gateway = AppDriver.tap(settings, R.id.tv_mesh_link, SetGateWayActivity.class);
        assertEquals(row.get("gatewayNo").getAsString(), text(gateway, R.id.tv_gateway_devno));
        gateway.findViewById(R.id.tv_unlink).performClick();
        assertTrue("the gateway screen did not close", AppDriver.until(gateway::isFinishing, 10000));
        assertEquals("notbind", device().get("gatewayNo").getAsString());
        shadowOf(settings).receiveResult(gateway.getIntent(), Activity.RESULT_OK, new Intent());
        AppDriver.idle();
        assertEquals(settings.getString(R.string.string_unlink_gateway), text(settings, R.id.tv_gateway_name));

        // rename through the name editor, then save
        settings.findViewById(R.id.meshSettingNameTitle).performClick();
        Intent toName = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertNotNull(toName);
        shadowOf(settings).receiveResult(toName, Activity.RESULT_OK, new Intent().putExtra("name", "客厅灯"));
        AppDriver.idle();
        assertEquals("客厅灯", text(settings, R.id.meshSettingNameContent));
        settings.findViewById(R.id.title_right).performClick();
        assertTrue("saving did not close the screen", AppDriver.until(settings::isFinishing, 10000));
        assertEquals("客厅灯", device().get("devName").getAsString());
    }

    @Test
    public void unlinkingALightTheServerNoLongerKnowsShowsItsMessageAndStays() {
        SetGateWayActivity gateway = AppDriver.tap(openSettings(), R.id.tv_mesh_link, SetGateWayActivity.class);
        // another member of the home removed the light meanwhile
        server.store().delete("devices", "devNo", row.get("devNo").getAsString());
        gateway.findViewById(R.id.tv_unlink).performClick();
        assertTrue("no message", AppDriver.until(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!gateway.isFinishing());
    }

    @Test
    public void theFirmwareCheckSaysTheLightIsUpToDate() {
        Dialog dialog = firmwareDialog(false);
        assertEquals("未发现新版本", ((TextView) dialog.findViewById(R.id.tv_firm_title)).getText().toString());
        assertEquals("目前已经是最新版本: V1.0.0", ((TextView) dialog.findViewById(R.id.tv_firm_version)).getText().toString());
    }

    @Test
    public void aNewerFirmwareIsOfferedRefusedOfflineAndSentOnceTheLightReports() {
        JsonObject firmware = new JsonObject();
        firmware.addProperty("category", "DP2B");
        firmware.addProperty("version", "V1.0.1");
        firmware.addProperty("file", "dp2b-101.bin");
        firmware.addProperty("firmwareUrl", server.url() + "firmware/dp2b-101.bin");
        firmware.addProperty("image", "image");
        server.store().insert("firmwares", firmware);
        try {
            Dialog dialog = firmwareDialog(true);
            assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_firm_title)).getText().toString());
            dialog.findViewById(R.id.tv_firm_update).performClick();
            assertEquals("设备不在线，无法升级", ShadowToast.getTextOfLatestToast());

            // the light reports itself on: now the update is downloaded and sent, and no light answers it here
            int address = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress("A4:C1:38:00:06:01").meshAddress;
            MeshService.getInstance().nodeSends(address, Opcode.G_ONOFF_STATUS.value, new byte[]{1}, new OnOffStatusMessage());
            AppDriver.idle();
            dialog.findViewById(R.id.tv_firm_update).performClick();
            assertTrue("no outcome shown", AppDriver.until(() -> dialog.isShowing()
                    && dialog.getContext().getString(R.string.string_firm_update_fail).equals(((TextView) dialog.findViewById(R.id.tv_firm_title)).getText().toString()), 10000));
        } finally {
            server.store().delete("firmwares", "category", "DP2B");
        }
    }

    /**
     * The light added by scan instead, reached from the project opened again; its settings' firmware
     * row tapped (once the settings show the update dot, when a newer firmware is offered).
     */
    private Dialog firmwareDialog(boolean newer) {
        server.store().delete("devices", "devNo", row.get("devNo").getAsString());
        row = MeshDeviceFlow.meshDevice(MeshDeviceFlow.backend(), "DP2B", "灯", "A4C138000601");
        BluetoothSingleLightActivity light = MeshDeviceFlow.open("灯", BluetoothSingleLightActivity.class);
        CommonSettingActivity settings = AppDriver.tap(light, R.id.title_image_right, CommonSettingActivity.class);
        if (newer) {
            assertTrue("no update offered", AppDriver.until(() -> settings.findViewById(R.id.tv_device_point).getVisibility() == View.VISIBLE, 10000));
        }
        AppDriver.click(settings, R.id.tv_mesh_firm);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aLightIsLinkedToTheSocketGatewayFromTheGatewaysSettings() {
        JsonObject gateway = socketGateway();
        ApadAddChildActivity add = openAddChild();
        HomeDeviceFlow.tapRow(add, "灯");
        AppDriver.tap(add, R.id.apadAddBtn, ApadAddSuccessActivity.class);
        assertEquals(gateway.get("devNo").getAsString(), device().get("gatewayNo").getAsString());
        assertEquals("GML16T", device().get("gatewayCategory").getAsString());
        // Reopened, the gateway's linked devices list the light.
        SocketActivity socket = HomeDeviceFlow.open("插座网关", SocketActivity.class);
        SocketGateWaySettingActivity settings = AppDriver.tap(socket, R.id.title_image_right, SocketGateWaySettingActivity.class);
        HomeDeviceFlow.awaitRow(AppDriver.tap(settings, R.id.tv_mesh_link, ApadListActivity.class), "灯");
    }

    @Test
    public void linkingALightTheServerNoLongerKnowsReportsTheFailure() {
        socketGateway();
        ApadAddChildActivity add = openAddChild();
        HomeDeviceFlow.tapRow(add, "灯");
        server.store().delete("devices", "devNo", row.get("devNo").getAsString());
        AppDriver.tap(add, R.id.apadAddBtn, ApadAddFailActivity.class);
    }

    /** A socket gateway in the home; the light is linked to none. */
    private JsonObject socketGateway() {
        row.addProperty("gatewayNo", "notbind");
        JsonObject gateway = HomeDeviceFlow.device(server, "GML16T", "插座网关");
        gateway.addProperty("devParams", "{\"meshid\":\"3\"}");
        return gateway;
    }

    /** Signs in, opens the socket gateway, its settings, its linked devices and the devices to add. */
    private static ApadAddChildActivity openAddChild() {
        SocketActivity socket = HomeDeviceFlow.open("插座网关", SocketActivity.class);
        SocketGateWaySettingActivity settings = AppDriver.tap(socket, R.id.title_image_right, SocketGateWaySettingActivity.class);
        ApadListActivity linked = AppDriver.tap(settings, R.id.tv_mesh_link, ApadListActivity.class);
        return AppDriver.tap(linked, R.id.apadAddBtn, ApadAddChildActivity.class);
    }

    /** Signs in, opens the light from the project's device list, then its settings. */
    private static CommonSettingActivity openSettings() {
        BluetoothSingleLightActivity light = HomeDeviceFlow.open("灯", BluetoothSingleLightActivity.class);
        return AppDriver.tap(light, R.id.title_image_right, CommonSettingActivity.class);
    }

    private JsonObject device() {
        return server.store().find("devices", "devNo", row.get("devNo").getAsString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

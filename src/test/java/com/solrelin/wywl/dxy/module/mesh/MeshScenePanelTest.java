package com.solrelin.wywl.dxy.module.mesh;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.sys.ScenePanelActivity;
import com.solrelin.wywl.dxy.module.mesh.sys.SelectSceneActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.telink.ble.mesh.core.message.Opcode;
import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.foundation.MeshService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mesh scene panel (two keys) of the home: a key set to one of the home's scenes on the panel's
 * screen, kept by the server; and, on a panel added by scan, a key the server maps to a scene,
 * pressed once the project is opened again, runs the scene (the panel's report read by MeshParser,
 * which asks the server to run it).
 */
@RunWith(RobolectricTestRunner.class)
public class MeshScenePanelTest {

    private static final String PANEL = "A4C138000021";

    private StandInServer server;
    private JsonObject scene;
    private JsonObject panel;

    @Before
    public void aPanelAndASceneInTheHome() {
        server = HomeDeviceFlow.backend();
        MeshAddDeviceTest.bluetoothOn();
        // one server for the test class: the panel and the scene are put in once
        panel = server.store().find("devices", "devNo", PANEL);
        if (panel == null) {
            panel = HomeDeviceFlow.device(server, "SE2B", "场景面板");
            panel.addProperty("devNo", PANEL);
            scene = new JsonObject();
            scene.add("homeId", panel.get("homeId"));
            scene.addProperty("sceneName", "观影模式");
            scene.addProperty("Uid", "U0001");
            scene.addProperty("order", 1);
            scene.addProperty("onRunning", true);
            scene.addProperty("enable", true);
            scene.addProperty("onServer", true);
            scene.addProperty("sceneIcon", "");
            server.store().insert("scenes", scene);
        }
        scene = server.store().find("scenes", "Uid", "U0001");
    }

    @Test
    public void aKeySetToASceneIsShownAndKept() {
        panel.addProperty("devParams", "{\"mac\":\"" + PANEL + "\",\"meshid\":\"5\"}");
        ScenePanelActivity screen = HomeDeviceFlow.open("场景面板", ScenePanelActivity.class);
        // a two-key panel shows keys 1 and 2: key 1 is the lower one
        screen.findViewById(R.id.tv_key_six).performClick();
        AppDriver.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_scene).performClick();
        SelectSceneActivity select = AppDriver.open(SelectSceneActivity.class);
        HomeDeviceFlow.tapRow(select, "观影模式");
        assertTrue(select.isFinishing());
        shadowOf(screen).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        AppDriver.idle();

        assertTrue(HomeDeviceFlow.shows(screen.findViewById(R.id.clKey_vertical), "观影模式"));
        assertTrue("the key was not saved", AppDriver.until(() -> devParams().contains("keyParams"), 10000));
        assertTrue(devParams(), devParams().contains("\\\"sceneId\\\":" + scene.get("id").getAsInt()));
        assertTrue(devParams().contains("\\\"order\\\":1"));
    }

    @Test
    public void thePanelsInstallDirectionIsChosenInItsSettingsAndKept() {
        panel.addProperty("devParams", "{\"mac\":\"" + PANEL + "\",\"meshid\":\"5\"}");
        ScenePanelActivity screen = HomeDeviceFlow.open("场景面板", ScenePanelActivity.class);
        CommonSettingActivity settings = AppDriver.tap(screen, R.id.title_image_right, CommonSettingActivity.class);
        AppDriver.click(settings, R.id.tv_mesh_installation);
        AppDriver.click(settings, R.id.tv_direction_horizontal);
        assertEquals(settings.getString(R.string.string_select_horizontal),
                ((TextView) settings.findViewById(R.id.tv_installation_name)).getText().toString());
        assertTrue("the direction was not kept", AppDriver.until(() -> devParams().contains("\\\"putType\\\":1"), 10000));
    }

    @Test
    public void pressingAKeyMappedToASceneRunsIt() {
        // a panel added by scan, its key 1 on the scene as the server keeps it; the project opened again
        JsonObject added = MeshDeviceFlow.meshDevice(server, "SE2B", "门厅面板", "A4C138000022");
        JsonObject params = JsonParser.parseString(added.get("devParams").getAsString()).getAsJsonObject();
        params.addProperty("keyParams", "{\"putType\":0,\"map\":[{\"order\":1,\"actionType\":1,\"sceneId\":"
                + scene.get("id").getAsInt() + ",\"actionName\":\"观影模式\"}]}");
        added.addProperty("devParams", params.toString());

        MeshDeviceFlow.open("门厅面板", ScenePanelActivity.class);
        int address = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress("A4:C1:38:00:00:22").meshAddress;
        // key 1 pressed: the panel reports it (tid, attribute, key)
        MeshService.getInstance().nodeSends(address, Opcode.VD_MESH_STATUS.value, new byte[]{0x01, 0x02, 0x0A, 0x01}, new VendorStatusMessage());
        assertTrue("the scene did not run", AppDriver.until(() -> !server.store().findAll("sceneruns", "sceneId", scene.get("id").getAsString()).isEmpty(), 10000));
    }

    private String devParams() {
        return server.store().find("devices", "devNo", PANEL).get("devParams").getAsString();
    }
}

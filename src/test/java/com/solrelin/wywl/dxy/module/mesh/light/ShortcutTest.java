/*
 * Drives the shortcut screens against a local server and the mesh service, checking the server's
 * devices rows and the last message MeshService was handed. A shortcut is a devices row whose
 * devNo is the panel's MAC, a dollar sign and the key's index, so the tests find it with find on
 * devNo. Results from the icon picker, the name editor and the settings screen are handed back to
 * the screen that opened them with MeshDeviceFlow.returnResult after each step. The first test
 * creates shortcuts and then switches one over the mesh, and the second seeds one by hand and
 * drives it through the gateway.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.AddShortCutActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.SelectLightDeviceActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.ShortCutKeySettingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.SwitchShortCutKeyActivity;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.foundation.MeshService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Shortcuts: both keys of a two-key panel made devices of their own from the panel's settings, one
 * with an icon picked for it, the right one then switched over the mesh; and such a key, opened
 * from the device list, renamed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    @Test
    public void aPanelKeyIsMadeAShortcutWithAPickedIcon() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "LN2B", "卧室开关", "A4C138000501");
        BluetoothLnOnOffActivity panel = MeshDeviceFlow.open("卧室开关", BluetoothLnOnOffActivity.class);
        CommonSettingActivity settings = AppDriver.tap(panel, R.id.title_image_right, CommonSettingActivity.class);
        AddShortCutActivity add = AppDriver.tap(settings, R.id.tv_lightgroup_manager, AddShortCutActivity.class);

        AppDriver.click(add, R.id.bt_complete);
        // With no key ticked, completing is refused with this toast.
        assertEquals("请选择需要创建的按键", ShadowToast.getTextOfLatestToast());

        // Tapping the right key's icon title opens the icon picker for that key.
        MeshDeviceFlow.tapInRow(add, R.id.rlv_panel_keys, "右键", R.id.tv_icontitle);
        SelectLightDeviceActivity icons = AppDriver.open(SelectLightDeviceActivity.class);
        HomeDeviceFlow.tapRow(icons, "筒灯");
        AppDriver.click(icons, R.id.bt_complete);
        // Returns the picked icon to the add screen before the keys are ticked.
        MeshDeviceFlow.returnResult(add, icons);
        MeshDeviceFlow.tapInRow(add, R.id.rlv_panel_keys, "右键", R.id.cb_checkbox);
        MeshDeviceFlow.tapInRow(add, R.id.rlv_panel_keys, "左键", R.id.cb_checkbox);
        AppDriver.click(add, R.id.bt_complete);

        assertTrue("the screen stayed", AppDriver.until(add::isFinishing, 15000));
        // both keys kept, each as its key of the two (the right one second)
        JsonObject key = server.store().find("devices", "devNo", "A4C138000501$2");
        assertNotNull("no shortcut on the server", key);
        assertEquals("LNLNK1", key.get("category").getAsString());
        // Only the right key got a picked icon, so only its icon URL is checked.
        assertTrue(key.get("icon").getAsString().endsWith("type-2.png"));
        assertEquals("LNLNK2", server.store().find("devices", "devNo", "A4C138000501$1").get("category").getAsString());

        // the project reopened, the right key (the panel's last) switches over the mesh at its own element
        SwitchShortCutKeyActivity right = MeshDeviceFlow.open(key.get("devName").getAsString(), SwitchShortCutKeyActivity.class, "A4C138000501");
        AppDriver.click(right, R.id.iv_switch);
        List<MeshMessage> sent = MeshService.getInstance().handedOver();
        int panelAddress = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress("A4:C1:38:00:05:01").meshAddress;
        // The right key goes to its own element: with the panel at mesh address N, the message
        // goes to N + 1.
        assertEquals(panelAddress + 1, sent.get(sent.size() - 1).getDestinationAddress());
        // A themcolor background on cl_switch is how the screen shows the key on.
        int on = right.getColor(R.color.themcolor);
        assertTrue("the key did not read back on", AppDriver.until(() ->
                ((ColorDrawable) right.findViewById(R.id.cl_switch).getBackground()).getColor() == on, 15000));
    }

    @Test
    public void aShortcutKeyIsSwitchedRenamedAndDeleted() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "LN3B", "床头开关", "A4C138000511");
        // Seeded by hand as key 3 of a three-key panel, tied to that panel through states.devno,
        // puid and parentCategory.
        JsonObject key = HomeDeviceFlow.device(server, "LNLNK1", "床头灯");
        key.addProperty("devNo", "A4C138000511$3");
        key.getAsJsonObject("states").addProperty("devno", "A4C138000511");
        key.addProperty("puid", "A4C138000511");
        key.addProperty("parentCategory", "LN3B");
        // No MAC is passed, so nothing is in Bluetooth reach.
        SwitchShortCutKeyActivity shortcut = MeshDeviceFlow.open("床头灯", SwitchShortCutKeyActivity.class);
        // On a three-key panel, index 3 is labelled as the right key.
        assertEquals("开关|右键", ((TextView) shortcut.findViewById(R.id.tv_keylablename)).getText().toString());

        // off, so the tap turns the panel's right key on through the gateway, and it reads back on
        AppDriver.click(shortcut, R.id.iv_switch);
        int on = shortcut.getColor(R.color.themcolor);
        assertTrue("the key did not read back on", AppDriver.until(() ->
                ((ColorDrawable) shortcut.findViewById(R.id.cl_switch).getBackground()).getColor() == on, 15000));

        ShortCutKeySettingActivity settings = AppDriver.tap(shortcut, R.id.title_image_right, ShortCutKeySettingActivity.class);
        EditorRoomNameActivity editor = AppDriver.tap(settings, R.id.lt_name, EditorRoomNameActivity.class);
        ((EditText) editor.findViewById(R.id.et_name)).setText("床头灯键");
        AppDriver.click(editor, R.id.title_right);
        MeshDeviceFlow.returnResult(settings, editor);
        // Polls the server's row, since the rename is saved only after the editor's result is
        // handed back.
        assertTrue("not renamed", AppDriver.until(() -> "床头灯键".equals(server.store().find("devices", "devNo", "A4C138000511$3").get("devName").getAsString()), 15000));

        AppDriver.click(settings, R.id.bt_complete);
        // bt_complete asks to delete and tv_right confirms it.
        AppDriver.click(settings, R.id.tv_right);
        assertTrue("the settings stayed", AppDriver.until(settings::isFinishing, 15000));
        assertNull(server.store().find("devices", "devNo", "A4C138000511$3"));
        // Once the settings screen's result reaches it, the shortcut screen closes as well, since
        // its device is gone.
        MeshDeviceFlow.returnResult(shortcut, settings);
        assertTrue(shortcut.isFinishing());
    }
}

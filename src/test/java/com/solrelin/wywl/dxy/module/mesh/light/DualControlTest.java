package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.LightPanelLinkActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.LinkPanelActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.LnSelectKeyActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.SelectPanelKeyActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.SmartPanelListActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.SingleLightActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyHttpViewModel;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.telink.ble.mesh.core.message.Opcode;
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage;
import com.telink.ble.mesh.foundation.MeshService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Dual control of a light: from its settings it is linked to a key of a switch panel in reach (not
 * while the light is out of reach), the link kept on the server; its link-panel screen then finds that panel to cancel the link, and,
 * the project reopened, the key reported off shows the light off. Two
 * panels' keys in reach are linked once their nodes have taken the key scenes; the server keeps the
 * link and the key screen reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class DualControlTest {

    @Test
    public void aLightIsLinkedToAPanelKeyAndTheLinkFoundAgain() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "DP2B", "客厅灯", "A4C138000101");
        MeshDeviceFlow.meshDevice(server, "LN3B", "客厅开关", "A4C138000102");
        BluetoothSingleLightActivity light = MeshDeviceFlow.open("客厅灯", BluetoothSingleLightActivity.class, "A4C138000102");
        CommonSettingActivity settings = AppDriver.tap(light, R.id.title_image_right, CommonSettingActivity.class);

        LinkPanelActivity panels = AppDriver.tap(settings, R.id.tv_link_panel, LinkPanelActivity.class);
        AppDriver.click(panels, R.id.bt_cancel_link);
        assertTrue("no message", AppDriver.until(() -> panels.getString(R.string.string_no_link_panel).equals(ShadowToast.getTextOfLatestToast()), 15000));
        MeshDeviceFlow.tapInRow(panels, R.id.rlv_panel_list, "客厅开关", R.id.itemGroupContainer);
        LightPanelLinkActivity keys = AppDriver.open(LightPanelLinkActivity.class);
        // The screen has its free group address before a key is linked.
        assertTrue("the screen did not settle", AppDriver.until(AppDriver::settled, 15000));
        AppDriver.click(keys, R.id.bt_link);
        assertEquals("请选择按键", ShadowToast.getTextOfLatestToast());
        AppDriver.click(keys, R.id.ln3);
        AppDriver.click(keys, R.id.bt_link);
        // the light out of reach takes no link: the screen says so and stays for another try
        assertTrue("no failure shown", AppDriver.until(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertFalse(keys.isFinishing());
        MeshDeviceFlow.inReach("A4C138000101");
        AppDriver.click(keys, R.id.bt_link);
        assertTrue("the key screen stayed", AppDriver.until(keys::isFinishing, 15000));
        JsonObject link = server.store().find("switchgroups", "type", "2");
        assertNotNull("no link on the server", link);
        assertEquals(2, link.getAsJsonArray("items").size());

        LinkPanelActivity again = AppDriver.tap(settings, R.id.tv_link_panel, LinkPanelActivity.class);
        AppDriver.click(again, R.id.bt_cancel_link);
        SingleLightActivity linked = AppDriver.open(SingleLightActivity.class);
        assertEquals("客厅开关", ((TextView) linked.findViewById(R.id.tv_device_name)).getText().toString());

        // the project reopened, the light on: the linked key (the panel's third element) reported off turns it off on screen
        BluetoothSingleLightActivity shown = MeshDeviceFlow.open("客厅灯", BluetoothSingleLightActivity.class, "A4C138000101", "A4C138000102");
        MeshService.getInstance().nodeSends(address("A4:C1:38:00:01:01"), Opcode.G_ONOFF_STATUS.value, new byte[]{1}, new OnOffStatusMessage());
        assertTrue("the light did not show on", AppDriver.until(() -> shown.findViewById(R.id.meshRgbScreen).getVisibility() == View.GONE, 5000));
        MeshService.getInstance().nodeSends(address("A4:C1:38:00:01:02") + 2, Opcode.G_ONOFF_STATUS.value, new byte[]{0}, new OnOffStatusMessage());
        assertTrue("the light still shows on", AppDriver.until(() -> shown.findViewById(R.id.meshRgbScreen).getVisibility() == View.VISIBLE, 5000));
    }

    private static int address(String mac) {
        return TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(mac).meshAddress;
    }

    @Test
    public void twoPanelsKeysInReachAreLinkedAndTheLinkKept() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "LN2B", "门口开关", "A4C138000111");
        MeshDeviceFlow.meshDevice(server, "LN2B", "床头开关", "A4C138000112");
        BluetoothLnOnOffActivity panel = MeshDeviceFlow.open("门口开关", BluetoothLnOnOffActivity.class, "A4C138000111", "A4C138000112");
        CommonSettingActivity settings = AppDriver.tap(panel, R.id.title_image_right, CommonSettingActivity.class);
        SelectPanelKeyActivity keys = AppDriver.tap(settings, R.id.tv_link_panel, SelectPanelKeyActivity.class);
        SmartPanelListActivity panels = AppDriver.tap(keys, R.id.ln1, SmartPanelListActivity.class);
        MeshDeviceFlow.tapInRow(panels, R.id.rlv_panel_list, "床头开关", R.id.itemGroupContainer);
        LnSelectKeyActivity other = AppDriver.open(LnSelectKeyActivity.class);
        // the screen has the group address the link takes
        KeyHttpViewModel otherData = new ViewModelProvider(other).get(KeyHttpViewModel.class);
        assertTrue("no address", AppDriver.until(() -> otherData.getAddress() != null, 15000));

        int sent = MeshService.getInstance().handedOver().size();
        int kept = server.store().rows("switchgroups").size();
        AppDriver.click(other, R.id.ln2);
        AppDriver.click(other, R.id.add_panel_key);
        assertTrue("the key screen stayed", AppDriver.until(other::isFinishing, 15000));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue("nothing went to the mesh", MeshService.getInstance().handedOver().size() > sent);
        assertEquals(kept + 1, server.store().rows("switchgroups").size());
        JsonObject link = server.store().rows("switchgroups").get(kept);
        assertEquals(2, link.getAsJsonArray("items").size());

        // read back: the two keys are known as linked, so they can't be linked again
        SmartPanelListActivity again = AppDriver.tap(keys, R.id.ln1, SmartPanelListActivity.class);
        MeshDeviceFlow.tapInRow(again, R.id.rlv_panel_list, "床头开关", R.id.itemGroupContainer);
        LnSelectKeyActivity linked = AppDriver.open(LnSelectKeyActivity.class);
        KeyHttpViewModel linkedData = new ViewModelProvider(linked).get(KeyHttpViewModel.class);
        assertTrue("the link is not read", AppDriver.until(() -> !linkedData.getPanelKeyList("A4C138000111").isEmpty()
                && !linkedData.getPanelKeyList("A4C138000112").isEmpty(), 15000));
        AppDriver.click(linked, R.id.ln2);
        AppDriver.click(linked, R.id.add_panel_key);
        assertEquals("两个设备都有配置，无法再进行配置", ShadowToast.getTextOfLatestToast());
    }
}

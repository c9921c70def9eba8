package com.solrelin.wywl.dxy.module.mesh.light;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.mesh.P12Flow;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.AddShortCutActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.SelectLightDeviceActivity;
import com.solrelin.wywl.dxy.module.pagehome.P10Flow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shortcuts: a switch panel's key made a device of its own from the panel's settings, with an
 * icon picked for it; and such a key, opened from the device list, renamed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    @Test
    public void aPanelKeyIsMadeAShortcutWithAPickedIcon() {
        StandInServer server = P10Flow.backend();
        P12Flow.meshDevice(server, "LN3B", "卧室开关", "A4C138000501", 5);
        BluetoothLnOnOffActivity panel = P10Flow.open("卧室开关", BluetoothLnOnOffActivity.class);
        CommonSettingActivity settings = AppDriver.tap(panel, R.id.title_image_right, CommonSettingActivity.class);
        AddShortCutActivity add = AppDriver.tap(settings, R.id.tv_lightgroup_manager, AddShortCutActivity.class);

        AppDriver.click(add, R.id.bt_complete);
        assertEquals("请选择需要创建的按键", ShadowToast.getTextOfLatestToast());

        P12Flow.tapInRow(add, R.id.rlv_panel_keys, "右键", R.id.tv_icontitle);
        SelectLightDeviceActivity icons = AppDriver.open(SelectLightDeviceActivity.class);
        P10Flow.tapRow(icons, "筒灯");
        AppDriver.click(icons, R.id.bt_complete);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        P12Flow.tapInRow(add, R.id.rlv_panel_keys, "右键", R.id.cb_checkbox);
        AppDriver.click(add, R.id.bt_complete);

        assertTrue("the screen stayed", AppDriver.until(add::isFinishing, 5000));
        JsonObject key = server.store().find("devices", "devNo", "A4C138000501$3");
        assertNotNull("no shortcut on the server", key);
        assertEquals("LNLNK1", key.get("category").getAsString());
        assertTrue(key.get("icon").getAsString().endsWith("type-2.png"));
    }
}

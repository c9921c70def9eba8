package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.curtain.CurtainVendorMessageSet;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.BluetoothLnFragment;
import com.solrelin.wywl.dxy.module.pagehome.MeshUrSettingActivity;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.config.ModelPublicationSetMessage;
import com.telink.ble.mesh.core.message.generic.OnOffSetMessage;
import com.telink.ble.mesh.core.message.lighting.HslSetMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessSetMessage;
import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshWhiteLightFragment;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A single mesh light, added through the scan screens, reached from the project's device list: out
 * of Bluetooth reach, the switch goes out through the gateway and reads back on, and the white
 * light's lightness bar sets the lightness. A curtain motor in Bluetooth reach is opened over the
 * mesh (the Telink stand-in is handed the curtain command) and its settings open; so is a switch
 * panel's key, a colour light switched on (shown on once it answers) and off and its colour picked
 * on its wheel (it answers with the colour), and a dimmable light's lightness. An offline light
 * shows it is offline and, brought near, is repaired through 修复.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleLightTest {

    @Test
    public void aWhiteLightIsTurnedOnAndDimmed() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "DP2B", "客厅灯", "A4C138000301");
        BluetoothSingleLightActivity light = MeshDeviceFlow.open("客厅灯", BluetoothSingleLightActivity.class);
        assertEquals(View.VISIBLE, light.findViewById(R.id.meshRgbScreen).getVisibility());

        AppDriver.click(light, R.id.iv_switch);
        assertTrue("the light did not read back on",
                AppDriver.until(() -> light.findViewById(R.id.meshRgbScreen).getVisibility() == View.GONE, 15000));

        Fragment panel = light.getSupportFragmentManager().findFragmentById(R.id.meshRgbSwitchContainer);
        assertEquals(MeshWhiteLightFragment.class, panel.getClass());
        SeekBar lightness = panel.getView().findViewById(R.id.meshWhiteLightness);
        lightness.setProgress(40);
        shadowOf(lightness).getOnSeekBarChangeListener().onStopTrackingTouch(lightness);
        assertEquals("40%", ((TextView) panel.getView().findViewById(R.id.meshWhiteLightnessText)).getText().toString());
    }

    @Test
    public void aCurtainInReachIsOpenedOverTheMeshAndItsSettingsOpen() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "URB", "卧室窗帘", "A4C138000311");
        BluetoothUrActivity curtain = MeshDeviceFlow.open("卧室窗帘", BluetoothUrActivity.class, "A4C138000311");

        AppDriver.click(curtain, R.id.bluetoothUrOpen);
        List<MeshMessage> sent = MeshService.getInstance().handedOver();
        assertEquals(CurtainVendorMessageSet.class, sent.get(sent.size() - 1).getClass());

        MeshUrSettingActivity settings = AppDriver.tap(curtain, R.id.title_image_right, MeshUrSettingActivity.class);
        assertEquals("卧室窗帘", ((TextView) settings.findViewById(R.id.meshSettingNameContent)).getText().toString());
    }

    @Test
    public void aPanelKeyInReachIsSwitchedOverTheMesh() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "LN2B", "过道开关", "A4C138000321");
        BluetoothLnOnOffActivity panel = MeshDeviceFlow.open("过道开关", BluetoothLnOnOffActivity.class, "A4C138000321");
        BluetoothLnFragment keys = (BluetoothLnFragment) panel.getSupportFragmentManager().getFragments().get(0);

        int sent = MeshService.getInstance().handedOver().size();
        keys.getView().findViewById(R.id.ln1).performClick();
        List<MeshMessage> handed = MeshService.getInstance().handedOver();
        assertEquals(sent + 1, handed.size());
        assertEquals(OnOffSetMessage.class, handed.get(sent).getClass());
    }

    @Test
    public void aColourLightInReachIsColouredOverTheMesh() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "DP5B", "餐厅彩灯", "A4C138000331");
        BluetoothSwitchRGBActivity light = MeshDeviceFlow.open("餐厅彩灯", BluetoothSwitchRGBActivity.class, "A4C138000331");
        // off: the switch turns it on over the mesh, the light answers and shows on; the next tap sends off
        AppDriver.click(light, R.id.iv_switch);
        assertTrue("the light did not show on", AppDriver.until(() -> light.findViewById(R.id.meshRgbScreen).getVisibility() == View.GONE, 5000));
        AppDriver.click(light, R.id.iv_switch);
        List<MeshMessage> switched = MeshService.getInstance().handedOver();
        assertEquals(OnOffSetMessage.class, switched.get(switched.size() - 1).getClass());
        assertEquals(0, switched.get(switched.size() - 1).getParams()[0]);

        AppDriver.click(light, R.id.tv_color);
        View wheel = light.findViewById(R.id.meshRgbPick);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 600, 600);

        int sent = MeshService.getInstance().handedOver().size();
        long now = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 450, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300, 450, 0));
        AppDriver.idle();
        List<MeshMessage> handed = MeshService.getInstance().handedOver();
        assertTrue("no colour went to the mesh", handed.size() > sent);
        assertEquals(HslSetMessage.class, handed.get(handed.size() - 1).getClass());
        // the light answers with its colour: the node keeps the hue sent (a quarter of the wheel)
        byte[] hsl = handed.get(handed.size() - 1).getParams();
        assertEquals((hsl[2] & 0xFF) | (hsl[3] & 0xFF) << 8, TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress("A4:C1:38:00:03:31").hue);
    }

    @Test
    public void anOfflineLightBroughtInReachIsRepairedThroughItsFix() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "DP1B", "阳台灯", "A4C138000351").getAsJsonObject("states").addProperty("connected", 0);
        BluetoothLightCActivity light = MeshDeviceFlow.open("阳台灯", BluetoothLightCActivity.class);
        assertEquals(View.VISIBLE, light.findViewById(R.id.include_outline).getVisibility());
        assertEquals("设备离线", ((TextView) light.findViewById(R.id.tv_offline_tip1)).getText().toString());
        assertTrue("no 修复", light.findViewById(R.id.tv_fix).isShown());

        // near the light, which reports nothing: 修复 sets its publications again and it reports its state
        NodeInfo node = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress("A4:C1:38:00:03:51");
        MeshService.getInstance().putNodeInReach(node.meshAddress, node.macAddress);
        AppDriver.click(light, R.id.tv_fix);
        assertEquals("正在修复连接…", ((TextView) light.findViewById(R.id.tv_offline_tip1)).getText().toString());
        assertEquals(View.INVISIBLE, light.findViewById(R.id.tv_fix).getVisibility());
        List<MeshMessage> sent = MeshService.getInstance().handedOver();
        assertEquals(ModelPublicationSetMessage.class, sent.get(sent.size() - 1).getClass());
        assertTrue("the light was not repaired",
                AppDriver.until(() -> light.findViewById(R.id.include_outline).getVisibility() == View.GONE, 10000));
    }

    @Test
    public void aDimmableLightInReachIsDimmedOverTheMesh() {
        StandInServer server = MeshDeviceFlow.backend();
        MeshDeviceFlow.meshDevice(server, "DP1B", "书房灯", "A4C138000341");
        BluetoothLightCActivity light = MeshDeviceFlow.open("书房灯", BluetoothLightCActivity.class, "A4C138000341");
        SeekBar lightness = light.findViewById(R.id.lightCLightness);
        int sent = MeshService.getInstance().handedOver().size();
        lightness.setProgress(30);
        shadowOf(lightness).getOnSeekBarChangeListener().onStopTrackingTouch(lightness);
        // (the publications set while adding it may still be going out)
        List<MeshMessage> handed = MeshService.getInstance().handedOver();
        assertTrue(handed.subList(sent, handed.size()).stream().anyMatch(m -> m instanceof LightnessSetMessage));
    }
}

package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.curtain.CurtainVendorMessageSet;
import com.solrelin.wywl.dxy.module.pagehome.MeshUrSettingActivity;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.module.mesh.P12Flow;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshWhiteLightFragment;
import com.solrelin.wywl.dxy.module.pagehome.P10Flow;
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
 * A single mesh light reached from the project's device list: with no Bluetooth proxy (the Telink
 * stand-in never sends), the switch goes out through the gateway and reads back on, and the white
 * light's lightness bar sets the lightness. A curtain motor in Bluetooth reach is opened over the
 * mesh (the Telink stand-in is handed the curtain command) and its settings open.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleLightTest {

    @Test
    public void aWhiteLightIsTurnedOnAndDimmed() {
        StandInServer server = P10Flow.backend();
        P12Flow.meshDevice(server, "DP2B", "客厅灯", "A4C138000301", 2);
        BluetoothSingleLightActivity light = P10Flow.open("客厅灯", BluetoothSingleLightActivity.class);
        assertEquals(View.VISIBLE, light.findViewById(R.id.meshRgbScreen).getVisibility());

        AppDriver.click(light, R.id.iv_switch);
        assertTrue("the light did not read back on",
                AppDriver.until(() -> light.findViewById(R.id.meshRgbScreen).getVisibility() == View.GONE, 5000));

        Fragment panel = light.getSupportFragmentManager().findFragmentById(R.id.meshRgbSwitchContainer);
        assertEquals(MeshWhiteLightFragment.class, panel.getClass());
        SeekBar lightness = panel.getView().findViewById(R.id.meshWhiteLightness);
        lightness.setProgress(40);
        shadowOf(lightness).getOnSeekBarChangeListener().onStopTrackingTouch(lightness);
        assertEquals("40%", ((TextView) panel.getView().findViewById(R.id.meshWhiteLightnessText)).getText().toString());
    }

    @Test
    public void aCurtainInReachIsOpenedOverTheMeshAndItsSettingsOpen() {
        StandInServer server = P10Flow.backend();
        P12Flow.meshDevice(server, "URB", "卧室窗帘", "A4C138000311", 7);
        BluetoothUrActivity curtain = P10Flow.open("卧室窗帘", BluetoothUrActivity.class);
        P12Flow.inReach("A4C138000311");

        AppDriver.click(curtain, R.id.bluetoothUrOpen);
        List<MeshMessage> sent = MeshService.getInstance().handedOver();
        assertEquals(CurtainVendorMessageSet.class, sent.get(sent.size() - 1).getClass());

        MeshUrSettingActivity settings = AppDriver.tap(curtain, R.id.title_image_right, MeshUrSettingActivity.class);
        assertEquals("卧室窗帘", ((TextView) settings.findViewById(R.id.meshSettingNameContent)).getText().toString());
    }
}

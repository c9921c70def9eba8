package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.P8TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Commands go out over MQTT through the device's gateway and the screen shows the state the
 * device reports back: a socket, a light, a panel's switch, an air conditioner; a panel key named
 * and saved; a floor heater's energy use by period.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {

    @Test
    public void socketTurnedOnReadsBackOn() {
        StandInServer server = P10Flow.backend();
        P10Flow.device(server, "ZIP", "客厅插座");
        SwitchSocketActivity socket = P10Flow.open("客厅插座", SwitchSocketActivity.class);
        TextView label = socket.findViewById(R.id.tv_switch);
        String turnOff = socket.getString(R.string.close);

        AppDriver.click(socket, R.id.lt_switch);

        // On, the button offers to turn it off.
        await(() -> turnOff.contentEquals(label.getText()));
    }

    @Test
    public void lightTurnedOnShowsItsControls() {
        StandInServer server = P10Flow.backend();
        P10Flow.device(server, "ZIL", "书房灯");
        // Brightness, colour and colour temperature show once the light reports it is on.
        switchingOnTurns("书房灯", SwitchSmartLightActivity.class, R.id.iv_switch, R.id.lt_container, View.INVISIBLE, View.VISIBLE);
    }

    /**
     * Opens the device's screen, waits for the view to show it off, taps the switch and waits for
     * the view to show the state the device reports back.
     */
    private static void switchingOnTurns(String name, Class<? extends Activity> screen, int switchId, int viewId, int off, int on) {
        Activity device = P10Flow.open(name, screen);
        View view = device.findViewById(viewId);
        await(() -> view.getVisibility() == off);

        AppDriver.click(device, switchId);

        await(() -> view.getVisibility() == on);
    }

    @Test
    public void panelKeyNamedShowsOnThePanel() {
        StandInServer server = P10Flow.backend();
        JsonObject row = P10Flow.device(server, "PAD", "客厅面板");
        // One key that runs a scene, with no name yet.
        row.addProperty("devParams", "{\"type\":1,\"map\":[{\"typeKey\":1,\"actionType\":\"scene\",\"actionName\":\"回家\",\"targetId\":\"S1\",\"name\":\"\"}]}");
        SwitchPADNewActivity panel = P10Flow.open("客厅面板", SwitchPADNewActivity.class);
        TextView key = panel.findViewById(R.id.tv_onekey_one);
        assertEquals("未设置", key.getText().toString());
        key.performLongClick();
        PadTouchSetActivity keySet = AppDriver.open(PadTouchSetActivity.class);

        // A key needs a name before it is saved.
        AppDriver.click(keySet, R.id.title_right);
        assertEquals(keySet.getString(R.string.please_inputkeyname), ShadowToast.getTextOfLatestToast());

        AppDriver.click(keySet, R.id.lt_name);
        EditorRoomNameActivity rename = AppDriver.open(EditorRoomNameActivity.class);
        ((EditText) rename.findViewById(R.id.et_name)).setText("回家键");
        AppDriver.click(rename, R.id.title_right);
        P8TestSupport.returnResult(keySet, rename);
        AppDriver.click(keySet, R.id.title_right);
        await(keySet::isFinishing);
        P8TestSupport.returnResult(panel, keySet);

        assertEquals("回家键", key.getText().toString());
        assertTrue(row.get("devParams").getAsString().contains("\"name\":\"回家键\""));
    }

    @Test
    public void panelSwitchTurnedOnReadsBackOn() {
        StandInServer server = P10Flow.backend();
        P10Flow.device(server, "APAD", "卧室面板");
        ApadOnOffActivity panel = P10Flow.open("卧室面板", ApadOnOffActivity.class);
        TextView first = panel.findViewById(R.id.tv_switch1);
        TextView second = panel.findViewById(R.id.tv_switch2);

        AppDriver.click(panel, R.id.lt_switch1);

        await(() -> panel.getString(R.string.open).contentEquals(first.getText()));
        assertEquals(panel.getString(R.string.close), second.getText().toString());
    }

    @Test
    public void conditionerSwitchedOnShowsItRunning() {
        StandInServer server = P10Flow.backend();
        JsonObject conditioner = P10Flow.device(server, "ACC", "客厅空调");
        conditioner.getAsJsonObject("states").addProperty("ctemp", 26);
        // "Turned off" goes once the conditioner reports it runs.
        switchingOnTurns("客厅空调", SwitchConditionerActivity.class, R.id.tv_switch, R.id.tv_allready_close, View.VISIBLE, View.GONE);
    }

    @Test
    public void floorHeaterShowsItsEnergyUseByPeriod() {
        StandInServer server = P10Flow.backend();
        JsonObject heater = P10Flow.device(server, "FHT", "地暖");
        JsonObject states = heater.getAsJsonObject("states");
        states.addProperty("state", 1);
        states.addProperty("mode", "0");
        states.addProperty("temperature", 2300);
        FloorHeatingActivity screen = P10Flow.open("地暖", FloorHeatingActivity.class);

        AppDriver.click(screen, R.id.tv_electric);
        FloorElectricityActivity use = AppDriver.open(FloorElectricityActivity.class);
        TextView total = use.findViewById(R.id.tv_total);
        // The stand-in meters 0.10 an hour (or a day) while the heater runs: 24 hours today.
        await(() -> "2.40".contentEquals(total.getText()));

        AppDriver.click(use, R.id.tv_week);
        await(() -> "0.70".contentEquals(total.getText()));
    }
}

package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.P8TestSupport.await;

/**
 * Commands go out over MQTT through the device's gateway and the screen shows the state the
 * device reports back: a socket, a panel's switch, an air conditioner.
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
    public void panelSwitchTurnedOnReadsBackOn() {
        StandInServer server = P10Flow.backend();
        P10Flow.device(server, "APAD", "卧室面板");
        ApadOnOffActivity panel = P10Flow.open("卧室面板", ApadOnOffActivity.class);
        TextView first = panel.findViewById(R.id.tv_switch1);
        TextView second = panel.findViewById(R.id.tv_switch2);

        AppDriver.click(panel, R.id.lt_switch1);

        await(() -> panel.getString(R.string.open).contentEquals(first.getText()));
        org.junit.Assert.assertEquals(panel.getString(R.string.close), second.getText().toString());
    }

    @Test
    public void conditionerSwitchedOnShowsItRunning() {
        StandInServer server = P10Flow.backend();
        JsonObject conditioner = P10Flow.device(server, "ACC", "客厅空调");
        conditioner.getAsJsonObject("states").addProperty("ctemp", 26);
        SwitchConditionerActivity screen = P10Flow.open("客厅空调", SwitchConditionerActivity.class);
        View stopped = screen.findViewById(R.id.tv_allready_close);
        await(() -> stopped.getVisibility() == View.VISIBLE);

        AppDriver.click(screen, R.id.tv_switch);

        await(() -> stopped.getVisibility() == View.GONE);
    }
}

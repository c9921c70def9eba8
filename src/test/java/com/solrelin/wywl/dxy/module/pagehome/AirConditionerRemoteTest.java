package com.solrelin.wywl.dxy.module.pagehome;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestBroker;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;

/**
 * An infrared air conditioner opened from the project's device list: its remote's keys go to the
 * hub over MQTT, each as the command its ability names.
 */
@RunWith(RobolectricTestRunner.class)
public class AirConditionerRemoteTest {

    @Test
    public void theRemotesPowerKeyGoesToTheHub() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject conditioner = HomeDeviceFlow.device(server, "IRARC", "客厅空调");
        List<String> sent = new CopyOnWriteArrayList<>();
        MqttClient hub = TestBroker.subscriber("execute/#", (topic, message) -> sent.add(topic + " " + new String(message.getPayload(), "UTF-8")));
        try {
            ConditionActivity remote = HomeDeviceFlow.open("客厅空调", ConditionActivity.class);
            String power = "execute/G4/" + DeviceControlSupport.GATEWAY;
            // Commands are dropped until the app's MQTT client is connected, so the key is pressed again.
            assertTrue(AppDriver.until(() -> {
                remote.findViewById(R.id.iv_open).performClick();
                return sent.stream().anyMatch(m -> m.startsWith(power) && m.contains("\"ARC_Power\"")
                        && m.contains(conditioner.get("devNo").getAsString()));
            }, 10000));
        } finally {
            hub.disconnect();
        }
    }
}

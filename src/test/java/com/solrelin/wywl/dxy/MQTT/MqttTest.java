package com.solrelin.wywl.dxy.MQTT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.MqttConfirmBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.testsupport.TestBroker;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.utils.Base64Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.devices.StandInDevices;
import standin.server.AccountRoutes;
import standin.server.StandInServer;

/**
 * The MQTT link (MQTTService bound through MyServiceConnection) against the in-process broker and
 * the stand-in gateways and devices behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttTest {

    private static final String GATEWAY = "G4000000001";
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private ServiceController<MQTTService> service;

    @Subscribe
    public void onEvent(DeviceObject deviceObject) {
        events.add(deviceObject);
    }

    @Subscribe
    public void onEvent(Map<String, Object> values) {
        events.add(values);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * A switch command built by MqttSwitchUtils goes through the broker to the device, and the
     * device's state report comes back to the bound callback and, decoded, as a DeviceObject.
     */
    @Test
    public void switchTurnedOnReadsBackOn() throws Exception {
        List<String> messages = bindService();
        String topicTemplate = "execute/G4/" + GATEWAY;
        String payloadTemplate = "{\"actionType\":\"service\",\"actionTarget\":\"turn\",\"targetId\":\"SK0001\"}";
        DeviceObject on = await(() -> {
            for (Object event : events) {
                if (event instanceof DeviceObject && "SK0001".equals(((DeviceObject) event).getDevno())) {
                    return (DeviceObject) event;
                }
            }
            // Commands are dropped until the client is connected, so the tap is repeated.
            MqttSwitchUtils.turnOn(1, topicTemplate, payloadTemplate);
            return null;
        });
        assertEquals(Integer.valueOf(1), on.getState());
        assertTrue(messages.stream().anyMatch(m -> m.contains("\"substate\"")));
    }

    /**
     * A message that is not JSON is skipped without losing the connection; a settings write is
     * confirmed by its evtId, and a read hands the values on as a map (the earth-fault screens).
     */
    @Test
    public void settingsWriteIsConfirmedAndReadBack() throws Exception {
        bindService();
        String gnd = Base64Utils.base64Encode("{\"name\":\"GND_ChargeCheck\",\"GND1_32\":5}");
        String write = "{\"actionType\":\"setting\",\"actionTarget\":\"write\",\"targetId\":\"" + GATEWAY
                + "\",\"evtId\":\"e1\",\"data\":\"" + gnd + "\"}";
        MqttConfirmBean confirm = await(() -> {
            MqttConfirmBean sticky = EventBus.getDefault().getStickyEvent(MqttConfirmBean.class);
            if (sticky != null) {
                return sticky;
            }
            MQTTService.publish("report/G4/" + GATEWAY, "not json");
            MQTTService.publish("execute/G4/" + GATEWAY, write);
            return null;
        });
        assertEquals("e1", confirm.getEvtId());
        assertEquals(Integer.valueOf(1), confirm.getResult());

        String read = "{\"actionType\":\"setting\",\"actionTarget\":\"read\",\"targetId\":\"" + GATEWAY
                + "\",\"data\":\"" + Base64Utils.base64Encode("{\"name\":\"GND_ChargeCheck\"}") + "\"}";
        MQTTService.publish("notice/G4/" + GATEWAY, read);
        Map<?, ?> values = await(() -> {
            for (Object event : events) {
                if (event instanceof Map && ((Map<?, ?>) event).containsKey("GND1_32")) {
                    return (Map<?, ?>) event;
                }
            }
            return null;
        });
        assertEquals(5.0, ((Number) values.get("GND1_32")).doubleValue(), 0);
    }

    /** Signs in, starts the service against the stand-ins and binds it as the home screen does. */
    private List<String> bindService() {
        StandInServer server = TestServer.start();
        StandInDevices.start(TestBroker.start());
        SPutils.put("token", server.store().issueToken(server.store().find("users", "phone", AccountRoutes.PHONE)));
        EventBus.getDefault().register(this);
        List<String> messages = new CopyOnWriteArrayList<>();
        MyServiceConnection connection = new MyServiceConnection();
        connection.setIGetMessageCallBack(messages::add);
        service = Robolectric.buildService(MQTTService.class).create();
        connection.onServiceConnected(null, service.get().onBind(new Intent()));
        // Subscribed before the connection is up, as the home screen does.
        MyServiceConnection.mqttBinder.sendTopics(new ArrayList<>(Collections.singletonList("report/G4/" + GATEWAY)));
        return messages;
    }

    private static <T> T await(Supplier<T> check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        T result = null;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            result = check.get();
            if (result == null) {
                Thread.sleep(300);
            }
        }
        assertNotNull("no answer within 20 s", result);
        return result;
    }
}

package com.solrelin.wywl.dxy.testsupport;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.ServerSocket;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One in-process MQTT broker (moquette) per JVM on 127.0.0.1 and a free port; start() points the
 * app at it through the setting dxy.mqtt.url and returns that URL.
 */
public final class TestBroker {

    private static String url;
    /** Each subscription the broker has taken, as "clientId topic". */
    private static final Set<String> subscriptions = ConcurrentHashMap.newKeySet();

    private TestBroker() {
    }

    public static synchronized String start() {
        // The free port is probed, then bound by the broker: another JVM may take it in between,
        // so the broker is started again on another port until a client reaches it.
        for (int attempt = 0; url == null; attempt++) {
            Server server = new Server();
            try {
                int port;
                try (ServerSocket probe = new ServerSocket(0)) {
                    port = probe.getLocalPort();
                }
                Properties props = new Properties();
                props.setProperty("host", "127.0.0.1");
                props.setProperty("port", String.valueOf(port));
                props.setProperty("persistence_enabled", "false");
                props.setProperty("allow_anonymous", "true");
                props.setProperty("telemetry_enabled", "false");
                server.startServer(new MemoryConfig(props));
                server.addInterceptHandler(new AbstractInterceptHandler() {
                    @Override
                    public String getID() {
                        return "subscriptions";
                    }

                    @Override
                    public void onSubscribe(InterceptSubscribeMessage message) {
                        subscriptions.add(message.getClientID() + " " + message.getTopicFilter());
                    }

                    @Override
                    public void onSessionLoopError(Throwable error) {
                    }
                });
                MqttClient probe = new MqttClient("tcp://127.0.0.1:" + port, "probe-" + System.nanoTime(), new MemoryPersistence());
                probe.connect();
                probe.disconnect();
                probe.close();
                url = "tcp://127.0.0.1:" + port;
            } catch (Exception e) {
                server.stopServer();
                if (attempt == 4) throw new IllegalStateException("MQTT broker did not start", e);
            }
        }
        System.setProperty("dxy.mqtt.url", url);
        return url;
    }

    /**
     * A client of the broker subscribed to the topic. The broker (moquette 0.17) may read a
     * SUBSCRIBE that comes right after its CONNACK before it marks the connection connected, and
     * drop the client; a new client then subscribes again, as the app's own client reconnects.
     */
    public static MqttClient subscriber(String topic, IMqttMessageListener listener) throws MqttException {
        for (int attempt = 0; ; attempt++) {
            MqttClient client = new MqttClient(start(), "hub-" + System.nanoTime(), new MemoryPersistence());
            client.connect();
            try {
                client.subscribe(topic, listener);
                return client;
            } catch (MqttException e) {
                client.close(true);
                if (attempt == 4) throw e;
            }
        }
    }

    /** Whether the client has subscribed to the topic on the broker. */
    public static boolean subscribed(String clientId, String topic) {
        return subscriptions.contains(clientId + " " + topic);
    }
}

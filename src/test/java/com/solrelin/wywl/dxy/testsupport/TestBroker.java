package com.solrelin.wywl.dxy.testsupport;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.net.ServerSocket;
import java.util.Properties;

/**
 * One in-process MQTT broker (moquette) per JVM on 127.0.0.1 and a free port; start() points the
 * app at it through the setting dxy.mqtt.url and returns that URL.
 */
public final class TestBroker {

    private static String url;

    private TestBroker() {
    }

    public static synchronized String start() {
        if (url == null) {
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
                new Server().startServer(new MemoryConfig(props));
                url = "tcp://127.0.0.1:" + port;
            } catch (Exception e) {
                throw new IllegalStateException("MQTT broker did not start", e);
            }
        }
        System.setProperty("dxy.mqtt.url", url);
        return url;
    }
}

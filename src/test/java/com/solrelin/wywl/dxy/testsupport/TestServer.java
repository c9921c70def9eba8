package com.solrelin.wywl.dxy.testsupport;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.server.StandInServer;

/**
 * One stand-in backend per test JVM: start() starts it on the first call (a free port on 127.0.0.1),
 * points the app at it (system property dxy.server.url) and returns it; later calls return the same
 * server and set the property again.
 */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("dxy.server.url", server.url());
        return server;
    }
}

package com.beltavia.client;

import com.beltavia.server.BeltaviaServer;

/**
 * One server replacement for the whole test run, on a free port; the app's addresses
 * (constant.Api) are pointed at it before they are first read.
 */
public final class TestServer {
    private static BeltaviaServer server;

    private TestServer() {
    }

    /**
     * Port 0 takes any free port. Only the first call starts a server, so every test class shares
     * its store and its sessions.
     */
    public static synchronized BeltaviaServer start() throws Exception {
        if (server == null) {
            server = BeltaviaServer.start(0);
            System.setProperty("beltavia.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }
}

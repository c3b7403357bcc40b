package com.selralin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.GatewayServer;

/**
 * Test support: the gateway stand-in (stubs/stubserver) on a free loopback port, which the app
 * reaches through the gateway.url setting, and a wait for the app's network answers.
 */
public final class Gateway {

    private static GatewayServer server;

    private Gateway() {
    }

    /** Starts the stand-in once per test sandbox and puts its store back to the seed. */
    public static GatewayServer start() throws Exception {
        if (server == null) {
            server = GatewayServer.start(0);
            System.setProperty("gateway.url", "http://127.0.0.1:" + server.port() + "/");
        }
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

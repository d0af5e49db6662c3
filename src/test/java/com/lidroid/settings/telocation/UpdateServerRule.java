package com.lidroid.settings.telocation;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import updateserver.UpdateServer;

/**
 * Starts the update server stand-in on a free loopback port and points the JVM's HTTP proxy at
 * it, as the README's start does; background tasks run at once, so each test reads their results
 * right after the main looper idles.
 */
public class UpdateServerRule extends ExternalResource {
    private UpdateServer mServer;

    @Override
    protected void before() throws Throwable {
        mServer = new UpdateServer(0, new File(UpdateServer.DEFAULT_DATA));
        pointAt(mServer.getPort());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Override
    protected void after() {
        mServer.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Points the app's HTTP requests at a loopback port where nothing listens. */
    public void pointAtClosedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            pointAt(socket.getLocalPort());
        }
    }

    /** Points the app's HTTP requests at another loopback port. */
    public void pointAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }
}

package com.lidroid.settings.telocation;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import updateserver.UpdateServer;

/**
 * Starts the update server stand-in on a free loopback port and points the JVM's HTTPS proxy at
 * it, as the README's start does; background tasks run at once, so each test reads their results
 * right after the main looper idles.
 */
public class UpdateServerRule extends ExternalResource {
    private UpdateServer mServer;

    @Override
    protected void before() throws Throwable {
        mServer = new UpdateServer(0, new File(UpdateServer.DEFAULT_DATA));
        mServer.useFromThisJvm();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Override
    protected void after() {
        try {
            mServer.stop();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Points the app's HTTPS requests at a loopback port where nothing listens. */
    public void pointAtClosedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    public void answerWith(HttpHandler handler) {
        mServer.answerWith(handler);
    }
}

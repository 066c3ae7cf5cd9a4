package com.valsato.handball.testing;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.ApiServer;
import stubserver.Fail;

/**
 * The local API server in-process on a free loopback port, with the app pointed at it:
 * handball.api for the HTTP layer, http.proxyHost/http.proxyPort for other plain-http traffic
 * (images, downloads). As a rule it starts before each test and stops after it.
 */
public class LocalApi extends ExternalResource {

    private ApiServer server;
    private int port;
    private boolean running;

    public ApiServer server() {
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Makes the route at this path refuse with the message; the flag turns true once it has. */
    public AtomicBoolean failing(String path, String message) {
        AtomicBoolean failed = new AtomicBoolean();
        server.route(path, req -> {
            failed.set(true);
            throw new Fail(message);
        });
        return failed;
    }

    public LocalApi start() throws IOException {
        server = new ApiServer();
        port = server.start(0);
        running = true;
        System.setProperty("handball.api", url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return this;
    }

    /** Stops the server; the properties stay, so requests now find it down. */
    public void stopServer() {
        if (running) {
            server.stop();
            running = false;
        }
    }

    public void stop() {
        stopServer();
        System.clearProperty("handball.api");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Override
    protected void before() throws IOException {
        start();
    }

    @Override
    protected void after() {
        stop();
    }
}

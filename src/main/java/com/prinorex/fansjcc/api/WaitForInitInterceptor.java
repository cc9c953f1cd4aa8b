/*
 * Holds back GET and POST requests to hosts matched by BuildEnvManager until markInitialized is
 * called, but only while UserSpManager's flag is set; every other request passes straight through.
 * The shared instance comes from InstanceHolder, and an instance made with new has its own
 * separate gate.
 */
package com.prinorex.fansjcc.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.prinorex.fansjcc.buildenv.BuildEnvManager;
import com.prinorex.fansjcc.session.UserSpManager;

import java.io.IOException;

public class WaitForInitInterceptor implements Interceptor {
    /**
     * Being volatile lets the check before locking see the write from markInitialized without
     * taking the lock. Once set to true it never returns to false.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public WaitForInitInterceptor(ConstructorMarker marker) {
        this();
    }

    public WaitForInitInterceptor() {}

    public static WaitForInitInterceptor getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final WaitForInitInterceptor instance = new WaitForInitInterceptor();

        public static WaitForInitInterceptor getInstance() {
            return instance;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        boolean isUrl = BuildEnvManager.matchesRequestHost(originalRequest.url().host());
        if(("POST".equalsIgnoreCase(originalRequest.method()) && isUrl)  || ("GET".equalsIgnoreCase(originalRequest.method()) && isUrl)){

            // 标志未开启时直接放行请求，无需等待
            if (!UserSpManager.getInstance().isFlagSetQ()) {
                return chain.proceed(chain.request());
            }

            if (!initialized) {
                synchronized (lock) {
                    // The loop re-checks after every wake-up, so a spurious wake-up does not
                    // release a request early.
                    while (!initialized) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            // The interrupt flag is restored, and the request fails with an
                            // IOException instead of being sent.
                            Thread.currentThread().interrupt();
                            throw new IOException("Interrupted while waiting for initialization", e);
                        }
                    }
                }
            }
        }


        return chain.proceed(chain.request());
    }

    /**
     * Opens the gate permanently and wakes every blocked request thread; later calls change
     * nothing.
     */
    public void markInitialized() {
        synchronized (lock) {
            initialized = true;
            lock.notifyAll();
        }
    }
}

/*
 * Exercises the app's network callback path against a local server. setUp starts the server with
 * no preloaded data, initialises RetrofitManager with its address and creates FansApi through
 * create2. Each test subscribes a Recorder, a BaseCallBack that keeps what it receives, and
 * awaitMain pumps the main looper until that Recorder's outcome is set. One test expects a success
 * envelope parsed into typed data. The other expects a path with no data, and then a stopped
 * server, both to reach onFailed with their codes.
 */
package com.prinorex.fansjcc.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.prinorex.fansjcc.api.FansApi;
import com.prinorex.fansjcc.data.response.AppBannerListResp;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The network path every screen rests on: RetrofitManager's client, the app's CallAdapterFactory and
 * Call.subscribe, and BaseCallBack's reading of the response envelope, against the stand-in API.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {
    private final StandInApiServer server = new StandInApiServer();
    private FansApi api;

    @Before
    public void setUp() throws Exception {
        String base = server.start((java.io.InputStream) null);
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), base, null, false);
        api = RetrofitManager.getInstance().create2(FansApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the callback has answered (callbacks are delivered on the main thread). */
    private static void awaitMain(AtomicReference<?> done) throws InterruptedException {
        // At most 500 rounds of idle plus 10 ms sleep, about 5 s of real time. On timeout it
        // returns quietly, so the caller's assertEquals reports the missing outcome.
        for (int i = 0; i < 500 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static final class Recorder<T> extends BaseCallBack<T> {
        /**
         * Set last in both callbacks, after data or code and message, so once awaitMain sees it
         * the other fields are already filled.
         */
        final AtomicReference<Object> outcome = new AtomicReference<>();
        T data;
        int code;
        String message;

        @Override
        public void onSuccess3(T t) {
            data = t;
            outcome.set("success");
        }

        @Override
        public void onFailed(int code, String message) {
            this.code = code;
            this.message = message;
            outcome.set("failed");
        }
    }

    @Test
    public void successEnvelopeDeliversParsedDataOnTheMainThread() throws Exception {
        // Only the data array is registered, yet the result is a parsed List, so BaseCallBack must
        // unwrap an envelope around it: one banner with imageUrl a.png.
        server.put("app/banner/list", "[{\"imageUrl\":\"a.png\",\"interactionType\":2}]");
        Recorder<List<AppBannerListResp>> cb = new Recorder<>();
        api.listBanners().subscribe(cb);
        awaitMain(cb.outcome);
        assertEquals("success", cb.outcome.get());
        assertEquals(1, cb.data.size());
        assertEquals("a.png", cb.data.get(0).getImageUrl());
    }

    @Test
    public void failureCodeAndTransportErrorReachOnFailed() throws Exception {
        // No data for the path: the envelope carries a non-success code and its message.
        Recorder<Boolean> refused = new Recorder<>();
        api.checkDynamicResource("1", "x").subscribe(refused);
        awaitMain(refused.outcome);
        assertEquals("failed", refused.outcome.get());
        assertEquals(404, refused.code);
        assertNotNull(refused.message);
        // onSuccess3 never ran, so data keeps its default null.
        assertNull(refused.data);

        // The server is gone: a connection failure is reported as -100.
        server.shutdown();
        // A fresh Recorder is needed because awaitMain stops as soon as an outcome is already set.
        Recorder<Boolean> offline = new Recorder<>();
        api.checkDynamicResource("1", "x").subscribe(offline);
        awaitMain(offline.outcome);
        assertEquals("failed", offline.outcome.get());
        assertEquals(-100, offline.code);
    }
}

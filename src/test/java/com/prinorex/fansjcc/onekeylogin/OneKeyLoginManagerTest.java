package com.prinorex.fansjcc.onekeylogin;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A tap that needs a login, where no carrier gateway can be had, opens the SMS login page once. Where
 * the gateway answers, the app's handler of the carrier SDK's answer takes over: a login token (600000) is
 * verified by the server, then sent to phone login, and the user is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginManagerTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void carrierTokenLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/one-key-login.json"));
        pointApiHostAt(app, base);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Navigator.openLogin(host); // what a tap that needs a login does
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNull("one tap, one login page", shadowOf(host).getNextStartedActivity());

        OneKeyLoginManager manager = ActivityCleanup.managers.get(host);
        manager.startTokenRequest(host);
        manager.tokenListener.onTokenSuccess("{\"code\":\"600000\",\"token\":\"carrier-token-77\"}");

        assertTrue("the carrier token logs in", settleUntil(() -> LoginManager.getInstance().isLoggedIn()));
        assertEquals("u5005", LoginManager.getInstance().getCurrentUserId());
        try (Response sent = new OkHttpClient().newCall(new Request.Builder().url(base + "app/auth/phoneLogin").build()).execute()) {
            assertTrue("phone login carried the carrier token", sent.body().string().contains("carrier-token-77"));
        }
    }
}

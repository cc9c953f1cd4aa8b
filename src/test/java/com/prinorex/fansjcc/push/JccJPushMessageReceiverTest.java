package com.prinorex.fansjcc.push;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.message_center.RichTextActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * A tap on a system push (type 2 with rich text) while the app is in the background opens the rich-text
 * page (started together with Main as its back-stack root), and the page renders the pushed content; a logged-in
 * user's Main binds the push registration id (system/messages/bindPlatformId), and binds it again when another
 * account logs in while Main runs.
 */
@RunWith(RobolectricTestRunner.class)
public class JccJPushMessageReceiverTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void systemPushTapOpensRichTextOverMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "Notice";
        message.notificationExtras = "{\"type\":2,\"newPage\":\"<p>Stand-in push body</p>\"}";

        new JccJPushMessageReceiver().onNotifyMessageOpened(app, message);

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(RichTextActivity.class.getName(), page.getComponent().getClassName());

        Activity richText = Robolectric.buildActivity(RichTextActivity.class, page).setup().get();
        settle();
        WebView web = findWebView(richText.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Stand-in push body"));

        // a tap on a push with no page to open still brings the app up on Main
        shadowOf(app).clearNextStartedActivities();
        message.notificationExtras = "{\"type\":2}";
        new JccJPushMessageReceiver().onNotifyMessageOpened(app, message);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertTrue("the tap opens Main", main != null && MainActivity.class.getName().equals(main.getComponent().getClassName()));

        String base = server.start((InputStream) null);
        pointApiHostAt(app, base);
        logIn();
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        String id = JPushInterface.getRegistrationID(app);
        assertTrue("Main binds the push id " + id, id != null && settleUntil(() -> get(base + "system/messages/bindPlatformId").contains(id)));

        // another account logs in while Main runs (single task: it is not created again)
        server.put("system/messages/bindPlatformId", "null");
        UserInfo next = new UserInfo();
        next.setUserId("900002");
        next.setToken("stand-in-token");
        LoginManager.getInstance().onLoginSuccess(next, () -> { });
        assertTrue("the id is bound to the new account", settleUntil(() -> {
            String sent = get(base + "system/messages/bindPlatformId");
            return sent.contains(id) && sent.contains("900002");
        }));
    }

    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** What the login screen does after a successful login answer. */
    private static void logIn() {
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

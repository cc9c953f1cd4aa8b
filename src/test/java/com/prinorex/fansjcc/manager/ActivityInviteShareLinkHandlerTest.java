/*
 * Follows an invite link opened by a guest. The agreement is accepted and MainActivity built, then
 * UrlRouter routes a common_h5_webview target carrying an activityInviteCode, and a LoginActivity
 * start must follow. logIn then feeds a UserInfo straight into LoginManager, after which a
 * HybridActivity intent must appear with the invite URL and a success bind-toast type. startedOf
 * drains MainActivity's recorded starts while polling, so each check consumes every intent
 * recorded up to that point.
 */
package com.prinorex.fansjcc.manager;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.h5shop.HybridActivity;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A guest opens an invite share link; the app sends them to login and, once logged in, binds the
 * invite and opens the activity's H5 page with the bind result.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityInviteShareLinkHandlerTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void guestInviteLinkBindsAfterLoginAndOpensResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host is pointed before acceptAgreement and the setup of MainActivity, so any request
        // they make reaches this server.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/invite-bind.json")));
        acceptAgreement();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();

        // The target URL is percent-encoded with Uri.encode so its own ':' and '/' stay inside one
        // query value, and INV42 rides along as a second parameter.
        UrlRouter.getInstance().route(main, "common_h5_webview",
                "targetUrl=" + Uri.encode("https://h5.example.com/share") + "&activityInviteCode=INV42");
        assertNotNull("a guest is sent to login", startedOf(main, LoginActivity.class));

        // LoginActivity is never built here: the test steps straight to what a successful login
        // does, and the rest of the flow then runs from MainActivity.
        logIn();
        Intent result = startedOf(main, HybridActivity.class);
        assertNotNull("the bind result page opens", result);
        // The expected URL differs from the routed targetUrl (share versus invite), so this checks
        // that the page opened is the one produced after binding, not the shared link itself.
        assertEquals("https://h5.example.com/invite", result.getStringExtra("webview_url"));
        assertEquals("success", result.getStringExtra(HybridActivity.EXTRA_REFERRAL_BIND_TOAST_TYPE));
    }

    /**
     * Polls with settleUntil, popping every intent MainActivity has started so far and keeping the
     * last whose component class equals cls; intents with no component are skipped. Popped intents
     * of other classes are gone for later calls. Returns null if the polling ends without a match.
     */
    private static Intent startedOf(Activity activity, Class<?> cls) throws InterruptedException {
        // A one-slot array because the lambda may only capture effectively final locals, yet must
        // hand back a result.
        Intent[] found = new Intent[1];
        settleUntil(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What the login screen does after a successful login answer. */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Tester");
        user.setToken("stand-in-token");
        // Any earlier login state is reset first. setIntValue(1) is stored before onLoginSuccess,
        // which receives an empty callback.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** What the splash's agreement dialog does on confirm (a user who accepted it before). */
    private static void acceptAgreement() {
        // clearFlagA followed by initModules stands for a user who accepted the agreement before;
        // both run on the test application before MainActivity is built.
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
    }
}

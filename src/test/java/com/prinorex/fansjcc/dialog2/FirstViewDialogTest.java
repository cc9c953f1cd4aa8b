/*
 * Covers a race at Main start. The server answers the version check with a required but not forced
 * update, and the first-view check with flag 1. The test waits for the update prompt, clicks
 * R.id.N5, then runs looper tasks one at a time only until the server records the first-view
 * request, and finishes Main before that answer is handled. A second MainActivity must then show
 * the popup containing 关注你喜欢的明星.
 */
package com.prinorex.fansjcc.dialog2;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** At Main start a logged-in user on a first view gets the first-follow popup, also after leaving Main while the check was out. */
@RunWith(RobolectricTestRunner.class)
public class FirstViewDialogTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstFollowPopupShowsOnReturnAfterMainWasLeftMidCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start((java.io.InputStream) null));
        // Version 99.0.0 with requiredUpdate true is what makes Main show the update prompt this
        // test waits for.
        server.put("app/version/verification", "{\"forcedUpdate\": false, \"requiredUpdate\": true, \"version\": \"99.0.0\"}");
        server.put("actor/isFirstView", "{\"firstViewFlag\": 1}");
        logIn();

        // Main is left right after the update prompt is skipped, before the first-view check answers
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        assertTrue("the update prompt shows", settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.N5) != null));
        // The click is the step that lets Main go on to the first-view request the loop below
        // waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.N5).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Single tasks rather than a full settle, since settling would also deliver the first-view
        // answer, which must still be pending when Main finishes. Sleeping 2 ms when idle gives
        // the server's thread time to take the request, and 5000 rounds cap the wait.
        for (int i = 0; i < 5000 && !server.asked("actor/isFirstView"); i++) {
            if (looper.isIdle()) Thread.sleep(2); else looper.runOneTask();
        }
        assertTrue("Main asks whether this is the first view", server.asked("actor/isFirstView"));
        main.finish();
        // Settling after finish lets Main run its teardown before the second instance is built.
        settle();

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // All shown dialogs are searched, not only the latest, since dialogs from the first
        // instance remain in ShadowDialog's record.
        assertTrue("the first-follow popup shows when Main opens again", settleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("关注你喜欢的明星"))));
    }

    /** What the login screen does after a successful login answer. */
    private static void logIn() {
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Tester");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}

/*
 * Runs the doll-adopt flow end to end against a StandInApiServer loaded from a JSON fixture. The
 * test logs a user in, routes the "diy_doll_adopt" link from a bare host activity, and builds the
 * screen from the intent the host's shadow captured. It then taps Tx, types a name into w9 and
 * taps D1, and follows the latest dialog from the confirm to the ID card. Every wait goes through
 * runUntil, which advances the main looper clock, and every tap lets 700 ms pass first.
 */
package com.prinorex.fansjcc.diydoll.adopt;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.prinorex.fansjcc.R;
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
import org.robolectric.shadows.ShadowDialog;

/** The adopt link opens the adopt page; gender + name pass eligibility, the confirm adopts, the ID card shows. */
@RunWith(RobolectricTestRunner.class)
public class DiyDollAdoptActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs even after a failed assertion, so the server is always stopped.
        server.shutdown();
    }

    @Test
    public void adoptLinkAdoptsADollAndShowsItsIdCard() throws Exception {
        // The server must be started, and the API host pointed at it, before any screen is built.
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/diy-doll.json")));
        logIn("1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // route returns true only for a link name it handles; the intent is read back from the
        // shadow rather than launched.
        assertTrue(UrlRouter.getInstance().route(host, "diy_doll_adopt", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DiyDollAdoptActivity.class.getName(), intent.getComponent().getClassName());
        DiyDollAdoptActivity adopt = Robolectric.buildActivity(DiyDollAdoptActivity.class, intent).setup().get();

        // The condition is already true, so this idles a single 100 ms slice and lets the screen's
        // first work run before the taps.
        runUntil(() -> true);
        tap(adopt.findViewById(R.id.Tx));
        ((EditText) adopt.findViewById(R.id.w9)).setText("Bobo");
        tap(adopt.findViewById(R.id.D1));
        assertTrue("eligibility passes and the confirm opens", runUntil(() -> showing(R.id.btnConfirm)));

        // The confirm is found on the latest dialog, the one showing checked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        // The latest dialog is fetched again on every poll because the ID card replaces the
        // confirm as the latest one.
        assertTrue("the ID card shows the adopted doll", runUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && texts(d.getWindow().getDecorView()).contains("Bobo");
        }));
    }

    /**
     * Only the most recent dialog is checked; this returns false while there is none, while it is
     * hidden, or while it lacks the view.
     */
    private static boolean showing(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(viewId) != null;
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(String userId) {
        // resetLoginState runs before onLoginSuccess so no earlier session carries into this one;
        // the empty callback ignores completion.
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccessToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** Lets the main looper's clock run (frames, delayed posts, click throttles) until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 100 ms come to 10 s of looper time; each round also sleeps 20 ms of real
        // time so other threads can run before the check.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** A user's tap: some time passes first (the app's click throttle counts from the device's uptime). */
    private static void tap(android.view.View view) {
        // performClick returns true only when the view has a click listener, so tapping a view
        // without one fails the test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue("a tap lands", view.performClick());
    }
}

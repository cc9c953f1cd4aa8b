/*
 * Checks the fan-club manage screen against my-fan-clubs.json. After logIn, a bare Activity calls
 * CommonFanClubMgrActivity.start, and the recorded intent builds the screen, which must list two
 * clubs. The test clicks UB in Alan's row and waits until only Bea remains. It then builds the
 * screen again from the same intent and taps UB on both rows back to back. shown wraps settleUntil
 * with 100 ms clock advances, so list rows get laid out while it waits.
 */
package com.prinorex.fansjcc.activity;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Mine -> fan clubs -> manage lists the user's clubs; removing one makes it disappear. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CommonFanClubMgrActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void removedClubDisappears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/my-fan-clubs.json")));
        logIn();

        // The plain Activity only supplies a context for start; its shadow records the intent to
        // build from.
        Activity mineTab = Robolectric.buildActivity(Activity.class).setup().get();
        CommonFanClubMgrActivity.start(mineTab);
        Intent intent = shadowOf(mineTab).getNextStartedActivity();
        assertNotNull(intent);
        Activity manage = Robolectric.buildActivity(CommonFanClubMgrActivity.class, intent).setup().get();
        // Kept so its children can be scanned below; rows exist only after the layout passes that
        // shown drives.
        RecyclerView list = manage.findViewById(com.prinorex.fansjcc.R.id.recyclerView);
        assertTrue("clubs listed: " + texts(manage), shown(() -> texts(manage).contains("Alan Stand-in") && texts(manage).contains("Bea Stand-in")));

        View alan = null;
        // Scans the attached rows for one whose texts include Alan; if several match, the last one
        // wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Alan Stand-in")) alan = list.getChildAt(i);
        }
        assertTrue("a divider separates the first club from the next",
                alan.findViewById(com.prinorex.fansjcc.R.id.L7).getVisibility() == View.VISIBLE);
        alan.findViewById(com.prinorex.fansjcc.R.id.UB).performClick(); // the row's remove button
        // Both halves are required, so a reload that empties the whole list does not pass as a
        // removal.
        assertTrue("the removed club disappears: " + texts(manage),
                shown(() -> !texts(manage).contains("Alan Stand-in") && texts(manage).contains("Bea Stand-in")));

        // Opened again, both clubs are removed with the second tap before the first removal answers.
        Activity again = Robolectric.buildActivity(CommonFanClubMgrActivity.class, intent).setup().get();
        // A fresh instance built from the saved intent loads the list again.
        RecyclerView rows = again.findViewById(com.prinorex.fansjcc.R.id.recyclerView);
        // Waiting for exactly two children makes sure both rows are bound before indices 0 and 1
        // are clicked.
        assertTrue("clubs listed again: " + texts(again), shown(() -> rows.getChildCount() == 2));
        rows.getChildAt(0).findViewById(com.prinorex.fansjcc.R.id.UB).performClick();
        rows.getChildAt(1).findViewById(com.prinorex.fansjcc.R.id.UB).performClick();
        // Both names must be gone; if either club is still listed after the two removals, the test
        // fails.
        assertTrue("both removed clubs disappear: " + texts(again),
                shown(() -> !texts(again).contains("Alan Stand-in") && !texts(again).contains("Bea Stand-in")));
    }

    /** Settles with the clock running, so layout passes (list rows) happen; at most about ten seconds. */
    private static boolean shown(BooleanSupplier condition) throws InterruptedException {
        return settleUntil(() -> {
            // idleFor moves the paused main looper's clock forward 100 ms and runs every task due
            // by then. Without it, delayed posts such as layout would never run inside the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        // Builds a user with id, access token and nickname, then calls resetLoginState,
        // setIntValue(1) and onLoginSuccess in that order. settle() lets tasks posted by the login
        // run before any screen is built.
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        user.setNickname("Tester");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        settle();
    }
}

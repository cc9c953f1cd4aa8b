/*
 * Takes a team leader through manage to dismiss against a StandInApiServer primed from
 * fans-team-dismiss.json. A bare host activity launches FansTeamMgrActivity for team 7. Each
 * following screen is built from the intent the previous one started, using the start helper. The
 * test waits until the dismiss screen's action text reads the dismiss string and taps it. It then
 * swaps the fansGroup/detail answer and confirms in the dialog. Finally it waits until the same
 * text reads the cancel-dismissal string and the countdown view is visible.
 */
package com.prinorex.fansjcc.activity.teams;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityTeamDismissBinding;
import com.prinorex.fansjcc.databinding.ActivityTeamMgrBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Manage -> dismiss; confirming dissolves the team and the countdown with "cancel dismissal" shows. */
@RunWith(RobolectricTestRunner.class)
public class FansTeamDismissActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void dismissStartsTheCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/fans-team-dismiss.json")));
        logIn();

        Activity teamPage = Robolectric.buildActivity(Activity.class).setup().get();
        FansTeamMgrActivity.Companion.start(teamPage, 7L);
        Activity mgr = start(shadowOf(teamPage).getNextStartedActivity());
        settle();
        // Advances the main looper clock one second so delayed work posted while the manage screen
        // was set up runs before its third entry is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityTeamMgrBinding.bind(content(mgr)).thirdLayout.performClick();
        Activity dismiss = start(shadowOf(mgr).getNextStartedActivity());
        ActivityTeamDismissBinding screen = ActivityTeamDismissBinding.bind(content(dismiss));
        String dismissText = dismiss.getString(R.string.fans_team_dismiss);
        // contentEquals compares the resource string with whatever CharSequence the TextView
        // currently holds.
        assertTrue(settleUntil(() -> dismissText.contentEquals(screen.actionText.getText())));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.actionText.performClick();
        // The new detail answer is stored before confirming, so any detail request made after the
        // confirm gets this body instead of the fixture's.
        server.put("fansGroup/detail", "{\"id\": 7, \"myRole\": 2, \"status\": 2, \"dismissExpireValue\": 86400000}");
        // The latest dialog is the one opened by the action tap; its K5 view is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.K5).performClick();
        String cancelText = dismiss.getString(R.string.fans_team_cancel_dismiss);
        assertTrue("dissolving shows cancel: " + screen.actionText.getText(),
                settleUntil(() -> cancelText.contentEquals(screen.actionText.getText())));
        assertEquals(View.VISIBLE, screen.countDownView.getVisibility());
    }

    /**
     * Returns the first child of the content frame, which is the root of the activity's own
     * layout, so generated bindings can attach to it.
     */
    private static ViewGroup content(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Fails here if no intent was started, then loads the class named by the intent's component
     * and builds that activity with the intent, so its extras reach it.
     */
    private static Activity start(Intent intent) throws Exception {
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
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

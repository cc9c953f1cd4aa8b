/*
 * Follows a team from manage to its applicants list against a StandInApiServer primed from
 * fans-team-mgr.json. FansTeamMgrActivity is launched for team 7 from a bare host activity, and
 * each next screen is built from the intent the previous one started. Once an applicant row shows,
 * the applications answer is replaced by an empty list and the approve-all control is tapped. The
 * test then waits for the list to reload without the applicant. The shown helper keeps the clock
 * moving while polling, because rows only appear after layout passes.
 */
package com.prinorex.fansjcc.activity.teams;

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
import android.view.ViewGroup;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityTeamMgrBinding;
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

/** Team page -> manage -> applicants; "approve all" passes them and the list reloads empty. */
@RunWith(RobolectricTestRunner.class)
public class FansTeamMemberApproveListActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void applicantsShownAndApproveAllEmptiesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/fans-team-mgr.json")));
        logIn();

        Activity teamPage = Robolectric.buildActivity(Activity.class).setup().get();
        FansTeamMgrActivity.Companion.start(teamPage, 7L);
        Activity mgr = start(shadowOf(teamPage).getNextStartedActivity());
        settle();
        // One second of clock time lets delayed setup work on the manage screen run before
        // firstLayout is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityTeamMgrBinding.bind(content(mgr)).firstLayout.performClick();
        Activity list = start(shadowOf(mgr).getNextStartedActivity());
        assertTrue("the applicant is listed: " + texts(list), shown(() -> texts(list).contains("Applicant One")));

        // The key puts the method before the path; from here that request answers an empty list,
        // so the reload after approval has no rows to show.
        server.put("POST fansGroup/applications", "[]");
        // Advancing the clock before the tap lets the list finish any pending work first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewById(R.id.JR).performClick(); // the header's "approve all"
        assertTrue("the list reloads without the passed applicant: " + texts(list),
                shown(() -> !texts(list).contains("Applicant One")));
    }

    /** Settles with the clock running, so layout passes (list rows) happen; at most about ten seconds. */
    private static boolean shown(BooleanSupplier condition) throws InterruptedException {
        // Each poll runs 100 ms of main looper time and then evaluates the condition, so the
        // result reflects the latest layout.
        return settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Root of the activity's own layout, the first child of the content frame, for bindings to
     * attach to.
     */
    private static ViewGroup content(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Asserts an intent was started, then builds the activity class named by its component,
     * passing the intent along.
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

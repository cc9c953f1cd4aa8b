/*
 * Checks that a team leader can launch the star rally from the team screen and that the card then
 * shows it as scheduled. The test logs in as user 1001, opens FansTeamDetailActivity for group 7
 * through its launch helper, and waits for the sign-up text on x2. After clicking it, the test
 * changes the server's current-activity answer before confirming the picker, so the reload that
 * follows sees the scheduled rally. Waiting relies on settle and settleUntil from AppTestSupport,
 * and shown also runs the looper clock on each poll so list rows get laid out.
 */
package com.prinorex.fansjcc.fragment;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** The leader launches the team's star rally from the Activity tab; the rally card then shows it scheduled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FansGroupActivityFragmentTest {
    /**
     * A fresh server for each test method, shut down in tearDown.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs even when an assertion fails, so the server is always stopped.
        server.shutdown();
    }

    @Test
    public void leaderLaunchesTheStarRally() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The API host is pointed at the server before login and before any screen is built.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/fans-team-rally.json")));
        logIn();

        Activity rankScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an intent from the given activity, so it is read back from that
        // activity's shadow and built here.
        FansTeamDetailActivity.launch(rankScreen, 7L);
        Intent intent = shadowOf(rankScreen).getNextStartedActivity();
        assertNotNull(intent);
        FansTeamDetailActivity team = Robolectric.buildActivity(FansTeamDetailActivity.class, intent).setup().get();
        String signUp = team.getString(R.string.sign_up);
        // Waits until x2 is shown and reads exactly the sign-up string.
        assertTrue("the rally card offers the launch", shown(() -> signUpButton(team, signUp) != null));

        // Clicked without letting time pass first; settle then lets the picker dialog come up.
        signUpButton(team, signUp).performClick();
        settle();
        // Assumes the latest dialog after settling is the picker; if no dialog opened, the next
        // line fails with an exception.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Replaced after the picker opened and before confirming, so the load after the confirm
        // gets this answer for group 7 and id 31.
        server.put("starRallyActivity/getCurrentActivityInfo/V2",
                "{\"groupId\": 7, \"id\": 31, \"role\": 2, \"status\": 0, \"startTime\": \"2099-01-01T20:00:00\"}");
        // The confirm id belongs to the com.dataeye.design resources, not to the app's own R.
        picker.findViewById(com.dataeye.design.R.id.dialog_picker_confirm).performClick();
        String enter = team.getString(R.string.enter_activity);
        // All three must hold together: the sign-up state is gone, x2 reads the literal "编辑", and
        // c2 reads the enter_activity string.
        assertTrue("the card shows the scheduled rally", shown(() -> signUpButton(team, signUp) == null
                && team.findViewById(R.id.x2) != null && "编辑".contentEquals(((android.widget.TextView) team.findViewById(R.id.x2)).getText())
                && enter.contentEquals(((android.widget.TextView) team.findViewById(R.id.c2)).getText())));
    }

    /** The header's second button while it reads "sign up" (the launch entry). */
    private static View signUpButton(Activity activity, String signUp) {
        // findViewById gives null until the layout holds x2; isShown also needs every ancestor to
        // be visible.
        android.widget.TextView second = activity.findViewById(R.id.x2);
        return second != null && second.isShown() && signUp.contentEquals(second.getText()) ? second : null;
    }

    /** Settles with the clock running, so layout passes (list rows) happen; at most about ten seconds. */
    private static boolean shown(BooleanSupplier condition) throws InterruptedException {
        // The idle is done inside the condition, so each poll moves the looper clock on 100 ms
        // before checking.
        return settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        // The user id and token are fixed, so every run logs in as the same user.
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        user.setNickname("Tester");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        // Settles after onLoginSuccess so any work the login posts is done before screens are
        // built.
        settle();
    }
}

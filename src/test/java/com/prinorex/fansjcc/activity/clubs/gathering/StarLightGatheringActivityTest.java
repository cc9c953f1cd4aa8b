/*
 * Drives the star rally screen end to end under Robolectric, against a local API server whose
 * answers come from a JSON resource. The test logs a user in, opens the rally through Navigator
 * and waits for the polled actor progress. It then taps send and reads back from the server what
 * the send carried. Next it advances the main looper's clock until the rally starts the
 * contribution screen, builds that screen from the intent, and checks that the total and the
 * countdown have height before taking a screenshot.
 */
package com.prinorex.fansjcc.activity.clubs.gathering;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.screen;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.clubs.gathering_rank.GatheringContributionActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityStarlightGatheringBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** A fans team's live star rally shows the polled actor progress; sending star light reaches the rally; its end opens the contribution page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StarLightGatheringActivityTest {
    /**
     * Each test instance gets its own server, and start returns the base URL that the request
     * paths are appended to.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when the test fails, so the server is always stopped before the
        // next test.
        server.shutdown();
    }

    @Test
    public void liveRallyPollsAndSendsStarLight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/live-star-rally.json"));
        // Makes the app send its API calls to this server's base URL.
        pointApiHostAt(app, base);
        logIn();
        // A bare Activity is only the caller here; its shadow records the intents that Navigator
        // starts from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The two IDs come back in the send's body as groupId and groupActivityId, checked below.
        Navigator.openStarLightGatheringDetail(host, "401", "9001");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(StarLightGatheringActivity.class.getName(), intent.getComponent().getClassName());
        Activity rally = Robolectric.buildActivity(StarLightGatheringActivity.class, intent).setup().get();
        // The layout's root is the first child of android.R.id.content, so binding it gives typed
        // access to the views the activity already inflated.
        ActivityStarlightGatheringBinding binding = ActivityStarlightGatheringBinding.bind(((ViewGroup) rally.findViewById(android.R.id.content)).getChildAt(0));
        // The failure message carries the texts that were actually shown, so a failed wait says
        // what was on screen.
        assertTrue("the polled actor progress: " + texts(binding.actorInfoView),
                settleUntil(() -> texts(binding.actorInfoView).contains("Rally Star Alan")));

        binding.bottomView.findViewById(R.id.rally_bottom_send_button).performClick();
        assertTrue("the send reaches the rally", settleUntil(() -> {
            try {
                // Reading the send path back from the server gives what the app posted. Until the
                // send has arrived, the read throws or has no body, and the lambda returns false
                // so that settleUntil keeps trying.
                String sent = get(base + "starRallyActivity/sendStarLight/V2");
                return sent.contains("\"groupActivityId\":\"9001\"") && sent.contains("\"groupId\":\"401\"");
            } catch (Exception notYet) {
                return false;
            }
        }));

        // The rally's countdown ends and, a second later, its contribution page opens with the countdown and the total.
        // When the page's first frame comes before the server's answers (as on a phone), the list first lays the
        // countdown out hidden; it must still get its height once the answers show it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This pops the intent the rally started after its countdown ran out; if nothing was
        // started yet, getComponent would fail here.
        Intent next = shadowOf(rally).getNextStartedActivity();
        assertEquals(GatheringContributionActivity.class.getName(), next.getComponent().getClassName());
        Activity contribution = Robolectric.buildActivity(GatheringContributionActivity.class, next).setup().get();
        assertTrue("the total: " + texts(contribution), settleUntil(() -> texts(contribution).contains("4321")));
        // The total is found by its text and the countdown by its id. Both need a non-zero height
        // after layout, and the countdown must also be VISIBLE.
        View total = findText(contribution.getWindow().getDecorView(), "4321");
        View countdown = contribution.findViewById(R.id.z7);
        assertTrue("the total and the countdown have height: " + total.getHeight() + ", " + countdown.getHeight(),
                total.getHeight() > 0 && countdown.getHeight() > 0 && countdown.getVisibility() == View.VISIBLE);
        screen(contribution, "34-rally-contribution");
    }

    /**
     * Reads the whole body as one UTF-8 string, because the "\\A" delimiter matches only at the
     * start of input. An error status makes getInputStream throw, and an empty body makes next()
     * throw; the caller counts both as not yet sent.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn() {
        // Fills in the same UserInfo fields a login answer would. resetLoginState runs before
        // onLoginSuccess so the singleton starts from a cleared login, and the empty callback
        // ignores completion.
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        user.setOffAccount(0);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}

/*
 * Checks the firework rank screen of the spring event against spring-festival.json. logIn first
 * records a user in UserSpManager and LoginManager. A host activity then calls
 * Navigator.openFireWorkRank with FireWorkRankParams(101L), and FireWorkRankActivity is built from
 * the Intent this starts. The test polls the screen's text until the drama name, a ranked fan's
 * name and the nickname logIn set all appear together.
 */
package com.prinorex.fansjcc.activity.spingacts.rank;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.prinorex.fansjcc.data.local.FireWorkRankParams;
import com.prinorex.fansjcc.session.Navigator;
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

/** The event's firework ranks show the drama's standing, the ranked fans and the user's own rank row. */
@RunWith(RobolectricTestRunner.class)
public class FireWorkRankActivityTest {
    /**
     * A new server for each test instance; tearDown stops it after every test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fireworkRanksShowTheDramaAndItsFans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The API host is set before logIn and before any screen is built, so every request the
        // test causes goes to this server.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/spring-festival.json")));
        logIn();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the event page's rank link (its page itself needs a media player for its music, which the host lacks)
        Navigator.openFireWorkRank(host, new FireWorkRankParams(101L));
        // Taken from the host's shadow, so the activity receives exactly the extras
        // openFireWorkRank put on the Intent.
        Intent ranks = shadowOf(host).getNextStartedActivity();
        FireWorkRankActivity rank = Robolectric.buildActivity(FireWorkRankActivity.class, ranks).setup().get();
        assertTrue("firework ranks: " + texts(rank), settleUntil(() -> texts(rank).contains("Stand-in Drama One")
                && texts(rank).contains("Stand-in Firework Fan") && texts(rank).contains("Stand-in Fan")));
    }

    /**
     * Repeats the login success steps with a fixed user id, token and nickname, resetting the
     * stored state first so earlier tests leave nothing behind.
     */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("9001");
        user.setToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}

package com.prinorex.fansjcc.activity.follow;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab's following counter opens the follow list, which shows the users from personCenter/listFollow. */
@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void followListShowsFollowedUsers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/follow-list.json")));

        UserSpManager.getInstance().clearFlagA(); // the agreement was accepted at an earlier start
        RApplication.initModules(app);
        UserInfo user = new UserInfo();
        user.setUserId("70001");
        user.setToken("stand-in-token");
        // Login state is reset and the int value is set before onLoginSuccess, the same order
        // every log-in helper in these tests uses; the empty callback ignores completion.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.vr).performClick(); // the Mine tab
        // Advances the main looper's clock by one second so work queued by the tab switch runs
        // before the counter is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.my_info_follow_layout).performClick();
        // Robolectric only records started activities; the queue may hold other intents before the
        // follow list, so this drains until a FollowListActivity component turns up, skipping
        // intents with no component.
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !FollowListActivity.class.getName().equals(intent.getComponent().getClassName()))) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(FollowListActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is launched by hand, so the follow list gets the extras MainActivity
        // put in it.
        FollowListActivity activity = Robolectric.buildActivity(FollowListActivity.class, intent).setup().get();

        // Both names must be present at once; the failure message lists every text on the screen
        // so a mismatch can be read directly.
        assertTrue("followed users shown: " + texts(activity), settleUntil(() ->
                texts(activity).contains("Followed Fan Dora") && texts(activity).contains("Alan Stand-in")));
    }
}

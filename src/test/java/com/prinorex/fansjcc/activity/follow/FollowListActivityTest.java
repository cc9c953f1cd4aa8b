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

import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: the following counter opens the follow list, which shows the users from personCenter/listFollow. */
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

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the page whose counter is tapped
        Navigator.openFollowList(host, "70001", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FollowListActivity.class.getName(), intent.getComponent().getClassName());
        FollowListActivity activity = Robolectric.buildActivity(FollowListActivity.class, intent).setup().get();

        assertTrue("followed users shown: " + texts(activity), settleUntil(() ->
                texts(activity).contains("Followed Fan Dora") && texts(activity).contains("Alan Stand-in")));
    }
}

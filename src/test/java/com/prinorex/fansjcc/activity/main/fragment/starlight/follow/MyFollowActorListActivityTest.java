package com.prinorex.fansjcc.activity.main.fragment.starlight.follow;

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

/** "my followed actors" lists the followed actors of starlightHonor/followActorsV3. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActorListActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void followedActorsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host is pointed at the server before any activity is built, so the list's requests
        // receive the answers loaded from this resource.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/my-follow-actors.json")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the Honor tab's "my follows" view
        Navigator.openMyFollowActorList(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MyFollowActorListActivity.class.getName(), intent.getComponent().getClassName());
        MyFollowActorListActivity activity = Robolectric.buildActivity(MyFollowActorListActivity.class, intent).setup().get();

        // Both names are required, so a list that binds only its first row fails; texts(activity)
        // in the message shows what was on screen.
        assertTrue("followed actors shown: " + texts(activity), settleUntil(() ->
                texts(activity).contains("Alan Stand-in") && texts(activity).contains("Cara Stand-in")));
    }
}

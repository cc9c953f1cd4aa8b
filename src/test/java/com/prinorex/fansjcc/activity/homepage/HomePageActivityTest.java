package com.prinorex.fansjcc.activity.homepage;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: the link star_user_profile opens the actor's home page with the actor's header from actor/actorInfo. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void actorLinkShowsActorHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/actor-home.json")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the screen a link is opened from
        assertTrue(UrlRouter.getInstance().route(host, "star_user_profile", "{\"celebrityId\":\"10001\"}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();

        assertTrue("actor header shown: " + texts(activity), settleUntil(() -> texts(activity).contains("Alan Stand-in")));
    }
}

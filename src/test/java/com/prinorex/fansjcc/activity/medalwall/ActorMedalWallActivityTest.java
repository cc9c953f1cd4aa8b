/*
 * Checks the path from a bare host activity to the actor medal wall. The local API server is
 * started from the medal-wall JSON resource, and the app's API host is pointed at the base URL it
 * returns. Navigator.openActorMedalWall is then called from the host. The intent it starts must
 * target ActorMedalWallActivity and is used to build that activity. The test waits until the
 * grid's adapter reports two items, and the server is shut down after each test.
 */
package com.prinorex.fansjcc.activity.medalwall;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The medal icon opens the actor's medal wall, whose grid holds the medals of actor/actorMedalWall. */
@RunWith(RobolectricTestRunner.class)
public class ActorMedalWallActivityTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own server,
     * and tearDown shuts it down.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void medalWallShowsActorsMedals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/medal-wall.json")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the actor header whose medal is tapped
        Navigator.openActorMedalWall(host, new ActorMedalWallParams(0, "10001", "Alan Stand-in"));
        // Robolectric records a started activity on the host's shadow instead of launching it, so
        // the test takes the intent and builds the target itself.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActorMedalWallActivity.class.getName(), intent.getComponent().getClassName());
        ActorMedalWallActivity activity = Robolectric.buildActivity(ActorMedalWallActivity.class, intent).setup().get();

        // The check is retried through settleUntil instead of being asserted once after setup,
        // because the adapter may be null or short of items until the server's answer has been
        // applied.
        assertTrue("the medal grid fills", settleUntil(() -> {
            RecyclerView grid = activity.findViewById(R.id.actor_medal_wall_recycler_view);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2;
        }));
    }
}

/*
 * Checks the monthly honor rank against starlight-honor.json. A host activity calls
 * Navigator.openHonorRankForMonth with month argument 1, and the test checks that the started
 * Intent targets HomeStarLightHonorRankActivity. It builds that activity from the Intent and polls
 * until both Honor Star Alan and Honor Star Ben appear in its text. No login is set up for this
 * screen.
 */
package com.prinorex.fansjcc.activity.starlight;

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
import org.robolectric.annotation.Config;

/** The Find tab's honor card opens the monthly honor rank, which lists the month's ranked actors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeStarLightHonorRankActivityTest {
    /**
     * A new server for each test instance; tearDown stops it after every test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void honorRankListsTheMonthsActors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/starlight-honor.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // openHonorRankForMonth only starts an Intent; 1 is passed as the month argument.
        Navigator.openHonorRankForMonth(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeStarLightHonorRankActivity.class.getName(), intent.getComponent().getClassName());
        Activity rank = Robolectric.buildActivity(HomeStarLightHonorRankActivity.class, intent).setup().get();

        // Both names must show in the same poll, and the failure message shows the screen's full
        // text.
        assertTrue("rank rows from the month's list: " + texts(rank),
                settleUntil(() -> texts(rank).contains("Honor Star Alan") && texts(rank).contains("Honor Star Ben")));
    }
}

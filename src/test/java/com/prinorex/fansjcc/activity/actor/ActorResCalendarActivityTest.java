/*
 * Opens the actor resource calendar through UrlRouter. route gets the link name and a JSON
 * argument with celebrityId, actorName and monthDate; it must return true and record an intent for
 * ActorResCalendarActivity, which is then built. The test waits for a resource name from
 * res-calendar.json. It also checks that the body sent to exposureResources/calendar carries the
 * linked month, and that the leading December days appear in order.
 */
package com.prinorex.fansjcc.activity.actor;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.sent;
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
import org.robolectric.annotation.Config;

import java.util.List;

/** The link exposure_calendar_detail opens the actor's resource calendar and lists the month's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ActorResCalendarActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void calendarLinkListsResources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // base is kept because sent looks requests up by full URL, base plus path.
        String base = server.start(getClass().getResourceAsStream("/standin/res-calendar.json"));
        pointApiHostAt(app, base);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the screen a link is opened from
        // The monthDate given here, 2025-01, is the value the later sent check expects in the
        // request body.
        assertTrue(UrlRouter.getInstance().route(host, "exposure_calendar_detail",
                "{\"celebrityId\":\"10001\",\"actorName\":\"Alan Stand-in\",\"monthDate\":\"2025-01\"}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActorResCalendarActivity.class.getName(), intent.getComponent().getClassName());
        ActorResCalendarActivity activity = Robolectric.buildActivity(ActorResCalendarActivity.class, intent).setup().get();

        assertTrue("resources listed: " + texts(activity), settleUntil(() -> texts(activity).contains("Harbour Square Billboard")));
        // A substring match on the sent body, so the check holds whatever order the other JSON
        // fields come in.
        assertTrue("the calendar asks for the linked month", settleUntil(() -> sent(base + "exposureResources/calendar").contains("\"monthDate\":\"2025-01\"")));
        // January 2025 starts on a Wednesday: the cells before the 1st read 29, 30, 31 of December.
        assertTrue("leading days ascend: " + texts(activity), settleUntil(() -> {
            // indexOf gives the first occurrence of each text, and a missing one gives -1. So 29
            // must be present, and 30 and 31 must follow it in turn. For example, positions 4, 5
            // and 6 pass; if 30 is missing, its -1 fails 29 < 30.
            List<String> shown = texts(activity);
            return shown.indexOf("29") >= 0 && shown.indexOf("29") < shown.indexOf("30") && shown.indexOf("30") < shown.indexOf("31");
        }));
    }
}

package com.prinorex.fansjcc.activity.main.fragment.info;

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

/** Job 19: the Find tab's search entry opens the aggregated search, which shows the search-history chips. */
@RunWith(RobolectricTestRunner.class)
public class SearchStarInfoActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchOpensWithHistoryChips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/search.json")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the Find tab's entry
        Navigator.openFeatureWithType(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchStarInfoActivity.class.getName(), intent.getComponent().getClassName());
        SearchStarInfoActivity activity = Robolectric.buildActivity(SearchStarInfoActivity.class, intent).setup().get();

        assertTrue("history chips shown: " + texts(activity), settleUntil(() ->
                texts(activity).contains("Alan Stand-in") && texts(activity).contains("Moonlight Harbour")));
    }
}

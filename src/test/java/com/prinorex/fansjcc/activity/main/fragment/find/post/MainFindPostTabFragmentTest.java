/*
 * Follows the link home_post_recs_tab from a bare host activity: UrlRouter must accept it, and the
 * intent it starts is used to build MainActivity. The test waits until the card text "Feed post:
 * lantern night", served from post-feed.json, appears. It then climbs from that text to its list
 * row, clicks the row, and expects an intent for NewsDetailActivity. acceptAgreement prepares the
 * app state before any activity is built.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.post;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The link home_post_recs_tab opens Main on Find's Posts sub-tab; cards come from the feed; a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainFindPostTabFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postsTabShowsRecommendedPostsAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/post-feed.json")));
        // acceptAgreement runs before the activities are built, so MainActivity starts with the
        // agreement state already set and the API host already pointed at the server.
        acceptAgreement(app);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the screen a link is opened from
        // route's return value is only checked to be true; where it leads is read from the host's
        // started intents.
        assertTrue(UrlRouter.getInstance().route(host, "home_post_recs_tab", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // texts(main) is in the message, so a failure lists what was on screen instead of the
        // card.
        assertTrue("feed cards shown: " + texts(main),
                settleUntil(() -> findText(main.getWindow().getDecorView(), "Feed post: lantern night") != null));

        View card = findText(main.getWindow().getDecorView(), "Feed post: lantern night");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        // Settling before reading the started intent includes any start that the click queued.
        settle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertNotNull("a tap opens the post", detail);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** What the splash's agreement dialog does on confirm. */
    private static void acceptAgreement(Application app) {
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(app);
    }
}

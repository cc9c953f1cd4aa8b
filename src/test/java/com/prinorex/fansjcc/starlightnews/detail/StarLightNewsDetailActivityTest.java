/*
 * Runs the starlight_news_detail link end to end under Robolectric. A StandInApiServer fed from a
 * JSON resource becomes the API host. UrlRouter turns the link into an Intent on a bare host
 * activity, and that Intent builds the real detail activity. The test then waits for the network
 * answers and checks the publisher, a comment, the button labels and the like count before and
 * after a tap.
 */
package com.prinorex.fansjcc.starlightnews.detail;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The link starlight_news_detail opens the news with its publisher and comments; a like counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StarLightNewsDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newsLinkShowsArticleCommentsAndCountsALike() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // pointApiHostAt runs before any activity is built, so NetTask builds the network stack
        // from the base URL that start returns.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/starlight-news.json")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the screen a link is opened from
        // route must report true for this JSON payload. The Intent it started on host is then
        // taken from the shadow's queue of started activities.
        assertTrue(UrlRouter.getInstance().route(host, "starlight_news_detail", "{\"newsId\":\"7001\"}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        StarLightNewsDetailActivity activity =
                Robolectric.buildActivity(StarLightNewsDetailActivity.class, intent).setup().get();

        // settleUntil keeps idling the main looper for up to about ten seconds, so the texts are
        // checked only after the server's answers have been delivered.
        assertTrue("publisher and comments shown: " + texts(activity), settleUntil(() ->
                texts(activity).contains("Star News Desk") && texts(activity).contains("Congratulations Alan!")));

        assertTrue("the comments button says so", texts(activity.findViewById(R.id.Xq)).contains(activity.getString(R.string.comments)));
        assertTrue("the share button says so", texts(activity.findViewById(R.id.q2)).contains(activity.getString(R.string.share)));
        TextView likes = activity.findViewById(R.id.jQ);
        assertEquals("5", likes.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the tap throttle
        // tapWord first asserts that the word shows whole on one line, then sends a down/up pair
        // to the window root, so the tap goes through real touch dispatch rather than
        // performClick.
        tapWord(activity.findViewById(R.id.cq), "赞");
        // One accepted like takes the 5 shown before to 6. contentEquals compares against the
        // CharSequence directly.
        assertTrue("like count rises: " + likes.getText(), settleUntil(() -> "6".contentEquals(likes.getText())));
    }
}

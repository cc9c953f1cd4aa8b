/*
 * Opens the detail page for drama id 101 through its start helper on a bare host and builds it
 * from the recorded intent. After a direct login and a one-second looper advance, it waits for the
 * title and 想看 in the header. The server's fans-data answer is then replaced and the R.id.fr view
 * clicked, and 已想看 must appear.
 */
package com.prinorex.fansjcc.short_drama;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prinorex.fansjcc.R;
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

/** A tapped drama opens its detail header; "want to watch" is sent and the refreshed state shows. */
@RunWith(RobolectricTestRunner.class)
public class ShortDramaDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void detailShowsTheDramaAndWantToWatchTakesEffect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // short-drama-detail.json supplies the first answers; the put further down changes one of
        // them partway through the test.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/short-drama-detail.json")));
        logIn();
        // a phone has been up for a while: the app's click throttle compares against uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, start only records the intent, so the activity is built from it to
        // receive the extras start put there, including 101L.
        ShortDramaDetailActivity.start(host, 101L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShortDramaDetailActivity activity = Robolectric.buildActivity(ShortDramaDetailActivity.class, intent).setup().get();
        // Both texts must show in the same poll, so a header with only the title, or only the
        // button text, keeps waiting.
        assertTrue("drama header: " + texts(activity), settleUntil(() -> texts(activity).contains("Stand-in Drama One")
                && texts(activity).contains("想看")));

        // the server's fans data once the want-to-watch is recorded; only a refetch after wantWatch shows it
        server.put("playlet/getFansUsersData", "{\"isCurrentUserRated\":false,\"isCurrentUserWantWatch\":true,"
                + "\"playletRatingNum\":0,\"playletWantWatchNum\":5}");
        // The click comes after the put, so any fetch of playlet/getFansUsersData that the click
        // triggers sees isCurrentUserWantWatch true.
        activity.findViewById(R.id.fr).performClick();
        assertTrue("want-to-watch state: " + texts(activity), settleUntil(() -> texts(activity).contains("已想看")));
    }

    /**
     * Any earlier login state is reset, setIntValue(1) is stored, then onLoginSuccess runs with an
     * empty callback before the page is opened.
     */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("9001");
        user.setToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}

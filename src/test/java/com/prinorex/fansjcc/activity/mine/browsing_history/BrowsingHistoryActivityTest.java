/*
 * Checks that the history row in Settings leads to BrowsingHistoryActivity and that the page shows
 * a viewed post from the server. The local API server is started from browsing-history.json and
 * the app's API host is set to its base URL. User u3003 is logged in as the login page would do
 * it, and Settings is opened through Navigator.openMine. Clicking the Es row must start
 * BrowsingHistoryActivity, which is built from that intent and polled until its texts include the
 * viewed post's title.
 */
package com.prinorex.fansjcc.activity.mine.browsing_history;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.mine.MineActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings -> history row; the viewed-posts tab lists the server's history. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryActivityTest {
    /**
     * Started inside the test with its JSON resource and shut down in tearDown, so no server
     * outlives its test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void historyRowListsViewedPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/browsing-history.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = logIn("{\"userId\":\"u3003\",\"nickname\":\"History Fan\",\"accessToken\":\"tok-3003\"}");
        // Takes the activity the login starts off the host, so the next read returns the intent
        // from openMine.
        shadowOf(host).getNextStartedActivity();

        Navigator.openMine(host, user);
        MineActivity settings = Robolectric.buildActivity(MineActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.Es).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(BrowsingHistoryActivity.class.getName(), intent.getComponent().getClassName());

        BrowsingHistoryActivity history = Robolectric.buildActivity(BrowsingHistoryActivity.class, intent).setup().get();
        // The list is filled from the server's answer after setup, so the title is polled for with
        // settleUntil. On failure, the message lists every text on the page.
        assertTrue("the viewed post is listed: " + texts(history),
                settleUntil(() -> texts(history).contains("Viewed: Harbour premiere night")));
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // Parses the JSON into UserInfo, resets the stored login state, sets its int value to 1
        // and calls onLoginSuccess with an empty callback, as the login page does on success.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}

/*
 * Walks from Settings to the privacy explanation and cancels the account there. setUp starts the
 * local API server from settings.json, points the app's API host at it, builds a bare host
 * activity, logs a user in and drops the activity that the login starts. openSettings opens
 * MineActivity through Navigator.openMine rather than through the Mine tab, so this test builds no
 * MainActivity. The test follows the intent from view Xs to PrivacyExplainActivity, clicks mz
 * there and K5 in the latest dialog, then checks that the page finishes and that no user is logged
 * in.
 */
package com.prinorex.fansjcc.activity.mine;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings -> privacy explanation -> cancel account; after the confirm the account is gone and the session ends. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyExplainActivityTest {
    private final StandInApiServer server = new StandInApiServer();
    private Activity host;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/settings.json")));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        user = logIn("{\"userId\":\"u2002\",\"nickname\":\"Settings Fan\",\"accessToken\":\"tok-2002\"}");
        shadowOf(host).getNextStartedActivity(); // the Main page login opens
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cancelAccountFromPrivacyExplanationEndsTheSession() throws Exception {
        MineActivity settings = openSettings();
        settings.findViewById(R.id.Xs).performClick();
        // If the Xs click started nothing, explain is null and the next line fails on
        // getComponent.
        Intent explain = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyExplainActivity.class.getName(), explain.getComponent().getClassName());
        PrivacyExplainActivity page = Robolectric.buildActivity(PrivacyExplainActivity.class, explain).setup().get();
        page.findViewById(R.id.mz).performClick();
        // getLatestDialog returns the most recent dialog shown in this test, which is looked up
        // right after the mz click.
        ShadowDialog.getLatestDialog().findViewById(R.id.K5).performClick();
        // The page may finish only after the cancellation has been handled, which can be after the
        // click returns, so isFinishing is polled.
        assertTrue("a cancelled account closes the page", settleUntil(page::isFinishing));
        assertTrue(!LoginManager.getInstance().isLoggedIn());
    }

    private MineActivity openSettings() throws Exception {
        Navigator.openMine(host, user);
        // Robolectric records rather than launches this activity, so the intent is read off the
        // host and MineActivity is built from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MineActivity settings = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        settle();
        return settings;
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // Parses the JSON into UserInfo, resets the stored login state, sets its int value to 1
        // and calls onLoginSuccess with an empty callback, in that order.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}

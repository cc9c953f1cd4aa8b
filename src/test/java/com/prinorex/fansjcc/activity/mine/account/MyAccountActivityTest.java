/*
 * Checks that picking another account on the account page changes the logged-in user. The local
 * API server is started from my-account.json, user 8008 is logged in and Settings is opened
 * through Navigator.openMine. Settings' Ts row must carry the settings_account text, and clicking
 * it must start MyAccountActivity. Once the page lists Second Fan, the test runs the looper
 * forward a second, climbs from that text to the nearest view with a click listener and clicks it.
 * It then expects the page to finish with 8009 as the current user id.
 */
package com.prinorex.fansjcc.activity.mine.account;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.mine.MineActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings -> account row lists the linked accounts; tapping another one switches the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tappingAnotherAccountSwitchesToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/my-account.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = logIn("{\"userId\":\"8008\",\"nickname\":\"First Fan\",\"accessToken\":\"tok-8008\"}");
        // Drops the intent the login starts, so the next intent read from the host is the one from
        // openMine.
        shadowOf(host).getNextStartedActivity();

        Navigator.openMine(host, user);
        MineActivity settings = Robolectric.buildActivity(MineActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertNotNull("the account row names itself", findText(settings.findViewById(R.id.Ts), settings.getString(R.string.settings_account)));
        settings.findViewById(R.id.Ts).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), intent.getComponent().getClassName());
        MyAccountActivity page = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        // The list is filled from the server after setup, so the test waits for Second Fan to
        // appear. The failure message carries every text on the page.
        assertTrue("both accounts are listed: " + texts(page), settleUntil(() -> texts(page).contains("Second Fan")));

        // uptime past any click throttle, as on a phone that has been on a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = findText(page.getWindow().getDecorView(), "Second Fan");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertTrue("the switch closes the page", settleUntil(page::isFinishing));
        // The logged-in id must have changed from 8008 to 8009, the id the test expects for Second
        // Fan.
        assertEquals("8009", LoginManager.getInstance().getCurrentUserId());
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // Same sequence as the login page's success path: parse the JSON, reset the stored login
        // state, set its int value to 1, then call onLoginSuccess with an empty callback.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}

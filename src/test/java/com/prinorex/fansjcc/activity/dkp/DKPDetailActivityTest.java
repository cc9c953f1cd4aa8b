/*
 * Logs in with a DKP balance of 10000 cached on the user, opens the DKP detail through Navigator,
 * and checks that two history entries, their signed amounts and the balance appear. The balance is
 * checked as string a4 formatted with "123", which differs from the cached value, so the expected
 * text relies on the screen showing the balance from the server's answer.
 */
package com.prinorex.fansjcc.activity.dkp;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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

/** The DKP entry opens the balance and the paged DKP history. */
@RunWith(RobolectricTestRunner.class)
public class DKPDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void dkpEntryShowsBalanceAndRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server's answers come from the dkp JSON resource, and the app's API host is pointed
        // at it in the same step.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/dkp.json")));
        logIn(10000L); // the balance cached at login; the screen fetches the current one (12300)

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openDkpDetail(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DKPDetailActivity activity = Robolectric.buildActivity(DKPDetailActivity.class, intent).setup().get();
        // Both entries must be present, so the wait lasts until the history list has loaded and
        // bound its rows.
        assertTrue("DKP records: " + texts(activity), settleUntil(() -> texts(activity).contains("Stand-in daily sign-in")
                && texts(activity).contains("Stand-in frame exchange")));
        // This check does not wait again: the texts are read once, after the records wait above
        // has passed.
        assertTrue("balance and amounts: " + texts(activity), texts(activity).contains(activity.getString(
                com.prinorex.fansjcc.R.string.a4, "123")) && texts(activity).contains("+5") && texts(activity).contains("-10"));
    }

    /**
     * The given balance is put on UserInfo before onLoginSuccess, so it is the value the session
     * holds right after login.
     */
    private static void logIn(long dkpBalance) {
        UserInfo user = new UserInfo();
        user.setUserId("9001");
        user.setToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        user.setDkpBalance(dkpBalance);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}

/*
 * Drives the Mine tab of MainActivity to the Settings screen (MineActivity) and checks its version
 * text, its customer service entry and its logout. setUp points the app at a local API server
 * loaded from settings.json, builds a bare host activity and logs a user in the way the login page
 * would. The activity that this login starts is taken off the host's queue, so later reads see
 * only their own intents. The test runs in native graphics mode at 360x800 dp, the layout in which
 * 个人资料 is found and tapped by its word.
 */
package com.prinorex.fansjcc.activity.mine;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.screen;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dataeye.design.widget.TitleBarView;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Settings (opened by a finger on the Mine header's 个人资料 at phone size) shows the app's version; customer service opens its page; log out ends the session and closes Settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class MineActivityTest {
    private final StandInApiServer server = new StandInApiServer();
    /**
     * Bare activity used as the starting context; intents it starts are recorded on its shadow
     * rather than launched.
     */
    private Activity host;
    /**
     * Set in setUp; openSettings waits for this user's nickname to show in the Mine header.
     */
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
    public void logoutFromSettingsEndsTheSession() throws Exception {
        MineActivity settings = openSettings();
        // R.string.T9 is formatted with "2.15.0" and looked for among the screen's texts; the full
        // text list is the failure message, so a miss shows what was on screen.
        assertTrue(texts(settings).toString(), texts(settings).contains(settings.getString(R.string.T9, "2.15.0")));
        settings.findViewById(R.id.Hs).performClick(); // customer service
        Intent service = shadowOf(settings).getNextStartedActivity();
        ContactCustomerServiceActivity contact = Robolectric.buildActivity(ContactCustomerServiceActivity.class, service).setup().get();
        assertEquals(contact.getString(R.string.contact_service), ((TitleBarView) contact.findViewById(R.id.titleBar)).getTitle());
        settings.findViewById(R.id.Ls).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.K5).performClick();
        // The logout may complete after performClick returns, so isFinishing is polled through
        // settleUntil rather than read once.
        assertTrue("logout closes settings", settleUntil(settings::isFinishing));
        // Read through LoginManager.getInstance(), the same object that onLoginSuccess in setUp
        // went through, so this sees the state the logout left.
        assertTrue(!LoginManager.getInstance().isLoggedIn());
    }

    private MineActivity openSettings() throws Exception {
        UserSpManager.getInstance().clearFlagA(); // the agreement was accepted at an earlier start
        RApplication.initModules(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(host, MainActivity.class)).setup().get();
        main.findViewById(R.id.vr).performClick(); // the Mine tab
        assertTrue("the Mine header shows the nickname", settleUntil(() -> texts(main).contains(user.getNickname())));
        assertFalse("私信 shows only on another user's page: " + texts(main), texts(main).contains("私信"));
        screen(main, "mine-header");
        tapWord(main.getWindow().getDecorView(), "个人资料");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Tapping 个人资料 may start more than one activity, so intents are drained in order until one
        // targets MineActivity. An intent with no component is skipped rather than dereferenced.
        // If none matches, intent ends up null and the next assertion fails.
        while (intent != null && (intent.getComponent() == null || !MineActivity.class.getName().equals(intent.getComponent().getClassName()))) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        assertTrue("个人资料 opens Settings", intent != null);
        MineActivity settings = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        // Called once after setup, so Settings gets a chance to finish pending work before the
        // test reads it.
        settle();
        return settings;
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // Gson fills UserInfo from the userId, nickname and accessToken fields of the JSON.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        // The stored login state is reset and its int value set to 1 before onLoginSuccess runs.
        // The empty callback means nothing follows the login in the test.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}

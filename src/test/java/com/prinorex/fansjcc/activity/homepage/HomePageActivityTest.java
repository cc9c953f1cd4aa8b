package com.prinorex.fansjcc.activity.homepage;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.session.LoginManager;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * The link star_user_profile opens the actor's home page with the actor's header from actor/actorInfo;
 * its fans-team tab lists the teams, each level and member count on one line beside the row's button; a logged-in
 * club member sees 发帖 on the fans-club tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics: the rows' widths are what a phone shows
public class HomePageActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void actorLinkShowsActorHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setShowSwitchConfig(true); // the fans-team tab shows with the community on
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/actor-home.json")));
        UserInfo user = new UserInfo(); // what the login page does with a successful answer
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the screen a link is opened from
        assertTrue(UrlRouter.getInstance().route(host, "star_user_profile", "{\"celebrityId\":\"10001\"}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();

        assertTrue("actor header shown: " + texts(activity), settleUntil(() -> texts(activity).contains("Alan Stand-in")));

        assertTrue(activity.selectPage(activity.indexOfTabType(2)));
        assertTrue("team rows: " + texts(activity), settleUntil(() -> texts(activity).contains("37/60")));
        for (String shown : new String[] {"LV4", "LV2", "37/60", "9/60"}) {
            TextView view = (TextView) findText(activity.getWindow().getDecorView(), shown);
            assertTrue(shown + " on one line, " + view.getWidth() + " px wide", view.getWidth() > 0 && view.getLineCount() == 1);
        }

        assertTrue(activity.selectPage(activity.indexOfTabType(3)));
        assertTrue("the club member's post bar: " + texts(activity), settleUntil(() -> texts(activity).contains("发帖")));
    }
}

/*
 * Checks another user's home page reached through the user_profile route: the header, the
 * counters, the fans and chat taps, and following. The viewer logs in as 70009 and opens 70001, so
 * the page is not the viewer's own. Taps on words go through the shared tapWord helper, and each
 * started intent is read from the activity's recorded queue. Following is confirmed by the toast
 * the app shows.
 */
package com.prinorex.fansjcc.activity.homepage;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.screen;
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
import android.os.Looper;
import android.view.View;

import com.prinorex.app.privatechat.PrivateChatActivity;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.fans.FansListActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The link user_profile opens a user's home page with the user's header from personCenter/getInfo and counters (fans list); a finger on 私信 opens the chat; follow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class UserHomePageTest {
    /**
     * Fed the user-home fixture and shut down after each test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void userLinkShowsUserHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/user-home.json")));
        UserInfo me = new UserInfo();
        // Viewer 70009 differs from the opened profile 70001, which is why the 个人资料 entry must be
        // absent.
        me.setUserId("70009");
        me.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        LoginManager.getInstance().onLoginSuccess(me, () -> { });

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the screen a link is opened from
        // The route's argument is a JSON string carrying the profile's userId.
        assertTrue(UrlRouter.getInstance().route(host, "user_profile", "{\"userId\":\"70001\"}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();

        // Waits for the header name, so the counters below are read after the page has loaded.
        assertTrue("user header shown: " + texts(activity), settleUntil(() -> texts(activity).contains("Poster One")));

        // A one-second clock advance before measuring lets layout give the counters real sizes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View fans = activity.findViewById(R.id.my_info_fans_layout);
        // isShown together with a non-zero width proves the fans counter is laid out on screen,
        // not just present in the tree.
        assertTrue("the user's counters show: " + texts(activity), fans.isShown() && fans.getWidth() > 0 && texts(activity).contains("33"));
        assertFalse("个人资料 shows only on the Mine header: " + texts(activity), texts(activity).contains("个人资料"));
        screen(activity, "user-home-page");
        tapWord(activity.getWindow().getDecorView(), "粉丝");
        Intent fansList = shadowOf(activity).getNextStartedActivity();
        assertEquals(FansListActivity.class.getName(), fansList.getComponent().getClassName());
        // The fans list gets the viewed profile's id, 70001, not the viewer's 70009.
        assertEquals("70001", fansList.getStringExtra("user_id"));
        tapWord(activity.getWindow().getDecorView(), "私信");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Checked before dereferencing, so a tap that starts nothing fails with this message.
        assertTrue("a finger on 私信 starts something", chat != null);
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat peer is the profile owner, read through the activity's own extra key.
        assertEquals("70001", chat.getStringExtra(PrivateChatActivity.EXTRA_PEER_USER_ID));

        activity.findViewById(R.id.my_info_follow_button).performClick();
        // The toast must equal 已关注 exactly; the message shows the last toast produced.
        assertTrue("followed: " + ShadowToast.getTextOfLatestToast(), settleUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast())));
    }

}

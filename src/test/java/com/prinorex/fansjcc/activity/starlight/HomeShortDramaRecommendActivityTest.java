/*
 * Checks the ranked drama screen reached through UrlRouter with the key home_starlight_drama_rank,
 * against short-drama-rank.json. After logging in and moving the looper a second forward, the test
 * builds HomeShortDramaRecommendActivity from the routed Intent and waits for a drama name to
 * appear. It then clicks tvSign, taps 确定 in the dialog containing GG, and waits for a different
 * dialog showing 连续推荐3天. Finally get reads back from the server what it stored for
 * playlet/recommend/vote.
 */
package com.prinorex.fansjcc.activity.starlight;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.prinorex.fansjcc.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The drama rank link opens the ranked cards; voting on a card sends the vote and shows the streak. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class HomeShortDramaRecommendActivityTest {
    /**
     * A new server for each test instance; tearDown stops it after every test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void rankLinkShowsDramasAndAVoteReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // base is kept so the test can read the stored vote from the same server afterwards.
        String base = server.start(getClass().getResourceAsStream("/standin/short-drama-rank.json"));
        pointApiHostAt(app, base);
        logIn();
        // a phone has been up for a while: the app's click throttle compares against uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // route must return true for this key, and the Intent it started is read from the host's
        // shadow just below.
        assertTrue(UrlRouter.getInstance().route(host, "home_starlight_drama_rank", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        HomeShortDramaRecommendActivity activity =
                Robolectric.buildActivity(HomeShortDramaRecommendActivity.class, intent).setup().get();
        assertTrue("ranked cards: " + texts(activity),
                settleUntil(() -> texts(activity).contains("Stand-in Drama One")));

        activity.findViewById(R.id.tvSign).performClick();
        // Requiring a view with id GG tells this dialog apart from any dialog shown earlier.
        assertTrue("the vote dialog opens", settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.GG) != null));
        Dialog voteDialog = ShadowDialog.getLatestDialog();
        // tapWord finds the view showing 确定 inside the dialog's decor view and clicks it.
        tapWord(voteDialog.getWindow().getDecorView(), "确定");
        // The reference check keeps the vote dialog itself from passing the poll; only a newer
        // dialog with 连续推荐3天 counts.
        assertTrue("the streak dialog follows the vote", settleUntil(() -> ShadowDialog.getLatestDialog() != voteDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("连续推荐3天")));
        // The stored body is read only after the streak dialog has appeared.
        String sent = get(base + "playlet/recommend/vote");
        // The check only looks for the substring 101 in the stored body.
        assertTrue("the vote names the first drama: " + sent, sent.contains("101"));
    }

    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("9001");
        user.setToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** What the stand-in stored for a path (a POST's body comes back inside the envelope). */
    private static String get(String url) throws Exception {
        // getInputStream throws IOException for an error status, which fails the test with that
        // exception.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            // readAllBytes needs Java 9 or later, and the body is decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

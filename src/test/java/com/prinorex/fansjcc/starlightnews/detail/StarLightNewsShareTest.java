/*
 * Checks that sharing a news item from its detail screen is reported to the server. The test
 * points the API host at a StandInApiServer, logs a user in through LoginManager, and registers a
 * package name in the shadow PackageManager. It then routes the starlight_news_detail link from
 * MainActivity and builds the detail activity from the Intent that was started. Next it opens the
 * share sheet, taps one of its options, and polls the server's starlightNews/share path until the
 * stored body carries the news id. The helpers find the showing ShareDialog, read a URL as text,
 * and drain the started-activity queue for an Intent of one class.
 */
package com.prinorex.fansjcc.starlightnews.detail;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.dialog4.ShareDialog;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The share sheet of a star-light news item sends it to Douyin (installed on this device) and
 * reports the share to the server (starlightNews/share).
 */
@RunWith(RobolectricTestRunner.class)
public class StarLightNewsShareTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newsShareToDouyinIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // base is kept because the final check reads the reported share back from it.
        String base = server.start(getClass().getResourceAsStream("/standin/share-news.json"));
        pointApiHostAt(app, base);
        // Logging in comes after pointApiHostAt and before any activity is built.
        logIn();
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // The package, which has only a name, is recorded in Robolectric's shadow PackageManager;
        // nothing is launched. App code that queries installed packages will find it.
        shadowOf(app.getPackageManager()).installPackage(douyin);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // This payload is in the query style newsId=77, and the final check expects 77 back as a
        // number in the reported body.
        UrlRouter.getInstance().route(main, "starlight_news_detail", "newsId=77");
        // startedOf is used because the helper skips every other Intent queued on main, keeping
        // only one for the detail activity.
        Intent open = startedOf(main, StarLightNewsDetailActivity.class);
        assertNotNull("the news detail opens", open);
        StarLightNewsDetailActivity news = Robolectric.buildActivity(StarLightNewsDetailActivity.class, open).setup().get();

        // A non-null detail value in the activity's viewModel means the news answer has landed.
        assertTrue("news loaded", settleUntil(() -> news.viewModel.getDetail().getValue() != null));
        // Each 700 ms idle moves the main looper's clock forward before the click that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        news.findViewById(R.id.q2).performClick();
        assertTrue("share sheet", settleUntil(() -> sheet(news) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // getDialog() is non-null here because sheet only returns ShareDialogs whose dialog
        // already exists.
        sheet(news).getDialog().findViewById(R.id.t8).performClick();

        // get yields "" on any failure, so a failed read just makes settleUntil try again until
        // its ten seconds run out.
        assertTrue("the share is reported", settleUntil(() -> get(base + "starlightNews/share").contains("\"newsId\":77")));
    }

    /**
     * Returns the first attached ShareDialog that has a created Dialog, or null. A fragment that
     * is added but not yet showing is therefore not counted.
     */
    private static DialogFragment sheet(FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialog && ((ShareDialog) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * This is a plain GET. Any exception, including an error status thrown by getInputStream,
     * yields the empty string.
     */
    private static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * On each settle round, takes every Intent the activity has started and keeps the last one
     * whose component class name equals cls. Returns null if none turns up within settleUntil's
     * limit. The one-element array lets the lambda store its result.
     */
    private static Intent startedOf(Activity activity, Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        settleUntil(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What the login screen does after a successful login answer. */
    private static void logIn() {
        // Unlike the other tests' login helpers, this one clears the flag and runs initModules
        // before logging in.
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Tester");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        // onLoginSuccess gets an empty callback, so nothing further runs after the login.
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}

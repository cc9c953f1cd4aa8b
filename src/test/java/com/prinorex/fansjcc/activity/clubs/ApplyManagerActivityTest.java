/*
 * Follows a club assistant application with club-apply.json. After logIn,
 * AssistingManagerListActivity.Companion.start records an intent from a bare Activity, and the
 * list built from it must show a manager. Clicking manager_sd_text opens the apply form. The
 * form's headerText must become enabled, and a click on it must finish the form. The body stored
 * for fansClub/apply/V2 must carry celebrityId 55 and applyRole 2. base is a field so that get can
 * build URLs after the test has started the server.
 */
package com.prinorex.fansjcc.activity.clubs;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityApplyManagerBinding;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The club's manager list, then the application form; a qualified user's application is sent and the form closes. */
@RunWith(RobolectricTestRunner.class)
public class ApplyManagerActivityTest {
    private final StandInApiServer server = new StandInApiServer();
    /**
     * Set once the server starts in the test; get builds its URLs from it.
     */
    private String base;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void qualifiedUserAppliesAsAssistant() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        base = server.start(getClass().getResourceAsStream("/standin/club-apply.json"));
        pointApiHostAt(app, base);
        logIn();

        Activity clubHeader = Robolectric.buildActivity(Activity.class).setup().get();
        // 55 is the celebrity id the list starts with, and it comes back in the posted body
        // checked at the end.
        AssistingManagerListActivity.Companion.start(clubHeader, "55", "Alan Stand-in");
        Activity list = start(shadowOf(clubHeader).getNextStartedActivity());
        assertTrue("managers listed: " + texts(list), settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(list).contains("Helper Thirty-One");
        }));

        // Advances the paused main clock a second before the click; the same step comes before the
        // header click below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewById(com.prinorex.fansjcc.R.id.manager_sd_text).performClick(); // "apply"
        Activity form = start(shadowOf(list).getNextStartedActivity());
        ActivityApplyManagerBinding binding = ActivityApplyManagerBinding.bind(content(form));
        // isEnabled is polled rather than read once, so the button may turn on only after a later
        // answer.
        assertTrue("the apply button is enabled for a qualified user", settleUntil(binding.headerText::isEnabled));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.headerText.performClick();
        assertTrue("the form closes after applying", settleUntil(form::isFinishing));
        // The server answers a GET on the path with the body it stored for the POST. The check
        // searches that raw JSON text, with 55 quoted and 2 as a number.
        String sent = get("fansClub/apply/V2");
        assertTrue(sent, sent.contains("\"celebrityId\":\"55\"") && sent.contains("\"applyRole\":2"));
    }

    /** What the stand-in stored for a POST (a later GET of the path returns it). */
    private String get(String path) throws Exception {
        // try-with-resources closes the OkHttp response, and body().string() reads the whole body.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(base + path).build()).execute()) {
            return r.body().string();
        }
    }

    private static ViewGroup content(Activity activity) {
        // android.R.id.content holds the view set by setContentView as its first child, which is
        // the root the generated binding expects.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Activity start(Intent intent) throws Exception {
        // Fails with a clear message when nothing was started, before getComponent would throw on
        // a null intent.
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        user.setNickname("Tester");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        settle();
    }
}

/*
 * Covers sending a team message and reading it back, against a StandInApiServer primed from
 * fans-team-mgr.json. From a bare host activity the test opens FansTeamMgrActivity for team 7 and
 * takes its fifth entry to the send form. It fills the title and content, sends, and waits for the
 * form to finish. It then checks with a GET what the server stored for sendGroupMessage. It also
 * opens the fans-team message list from the same host, taps the first row and waits for the notice
 * to show. base is set by start and read by get, so get works only after start.
 */
package com.prinorex.fansjcc.activity.teams;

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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityTeamMgrBinding;
import com.prinorex.fansjcc.databinding.ActivityTeamMsgBinding;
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

/**
 * Manage -> send message; title and content reach fansGroup/sendGroupMessage and the screen closes. The
 * Message tab's fans-team item lists the team, whose notices open.
 */
@RunWith(RobolectricTestRunner.class)
public class FansTeamSendMsgActivityTest {
    private final StandInApiServer server = new StandInApiServer();
    private String base;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void leaderSendsATeamMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        base = server.start(getClass().getResourceAsStream("/standin/fans-team-mgr.json"));
        pointApiHostAt(app, base);
        logIn();

        Activity teamPage = Robolectric.buildActivity(Activity.class).setup().get();
        FansTeamMgrActivity.Companion.start(teamPage, 7L);
        Activity mgr = start(shadowOf(teamPage).getNextStartedActivity());
        settle();
        // One second of clock time lets delayed setup work on the manage screen run before
        // fifthLayout is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityTeamMgrBinding.bind(content(mgr)).fifthLayout.performClick();
        Activity send = start(shadowOf(mgr).getNextStartedActivity());

        ActivityTeamMsgBinding form = ActivityTeamMsgBinding.bind(content(send));
        // secondInput carries the title and firstInput the content, as the body check below
        // confirms.
        form.secondInput.setText("Rally tonight");
        form.firstInput.setText("Meet at eight");
        form.sendText.performClick();
        assertTrue("the screen closes after sending", settleUntil(send::isFinishing));
        String sent = get("fansGroup/sendGroupMessage");
        // groupId must be the string "7", the team id 7L passed to the manage screen; the keys are
        // matched as substrings with no spaces around the colons.
        assertTrue(sent, sent.contains("\"groupId\":\"7\"") && sent.contains("\"title\":\"Rally tonight\"")
                && sent.contains("\"content\":\"Meet at eight\""));

        FansGroupMsgListActivity.start(teamPage); // the Message tab's fans-team item
        Activity groups = start(shadowOf(teamPage).getNextStartedActivity());
        assertTrue("team listed: " + texts(groups), settleUntil(() -> texts(groups).contains("Stand-in Team")));
        // The first child of the FC view group is taken as the first row; it must exist once the
        // team name shows, or the click throws.
        android.view.View row = ((ViewGroup) groups.findViewById(R.id.FC)).getChildAt(0);
        row.performClick();
        Activity notices = start(shadowOf(groups).getNextStartedActivity());
        assertTrue("notice shown: " + texts(notices), settleUntil(() -> texts(notices).contains("Rally tonight")));
    }

    /** What the stand-in stored for a POST (a later GET of the path returns it). */
    private String get(String path) throws Exception {
        // A new OkHttpClient fetches base + path, and the response is closed after its body string
        // is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(base + path).build()).execute()) {
            return r.body().string();
        }
    }

    private static ViewGroup content(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Activity start(Intent intent) throws Exception {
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

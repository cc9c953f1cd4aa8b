/*
 * Runs the team-creation form end to end under Robolectric against a StandInApiServer primed from
 * fans-team-create.json. The test points the app's API host at that server and logs a user in. It
 * then launches the form from a bare host activity, opens the actor picker and waits for its row,
 * fills the name and intro fields and taps send. Finally it reads back with a plain GET what the
 * server kept for fansGroup/create. The base field is set by start and read by get, so get only
 * works once the server has started; tearDown shuts the server down after each run.
 */
package com.prinorex.fansjcc.activity.teams;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityCreateTeamBinding;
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

/** The actor page's "create" opens the form; name and intro are sent to fansGroup/create and the form closes. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrUpdateFansTeamActivityTest {
    private final StandInApiServer server = new StandInApiServer();
    private String base;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void createSendsTheFormAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start loads the routes from the fixture resource and returns the base URL that both the
        // app and the get helper use.
        base = server.start(getClass().getResourceAsStream("/standin/fans-team-create.json"));
        pointApiHostAt(app, base);
        logIn();

        ActorInfoResponse actor = new ActorInfoResponse();
        actor.setCelebrityId("c-55");
        actor.setNickname("Alan Stand-in");
        Activity actorPage = Robolectric.buildActivity(Activity.class).setup().get();
        // The form is started from a plain Activity so its launch intent can be taken from that
        // activity's shadow and passed to buildActivity with whatever extras Launcher.start put in
        // it.
        CreateOrUpdateFansTeamActivity.Launcher.start(actorPage, false, actor, 0);
        Intent intent = shadowOf(actorPage).getNextStartedActivity();
        assertNotNull(intent);
        CreateOrUpdateFansTeamActivity form = Robolectric.buildActivity(CreateOrUpdateFansTeamActivity.class, intent).setup().get();
        settle();

        // The generated binding attaches to the first child of the content frame, which is the
        // root of the form's own layout.
        ActivityCreateTeamBinding binding = ActivityCreateTeamBinding.bind(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        binding.linearLayout1.performClick(); // the actor picker
        SelectActorActivity picker = Robolectric.buildActivity(SelectActorActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertTrue("the picker shows the actor's name as the name", settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View name = findText(picker.getWindow().getDecorView(), "Bea Stand-in");
            return name != null && name.getId() == R.id.C;
        }));
        binding.editText2.setText("Stand-in Team");
        binding.editText1.setText("We cheer together");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the user types for a while
        binding.sdTextView.performClick();

        // settleUntil polls until the form reports isFinishing, which becomes true once finish has
        // been called on it.
        assertTrue("the form closes after fansGroup/create", settleUntil(form::isFinishing));
        String sent = get("fansGroup/create");
        // The body is matched by substring, so the posted JSON must use these exact keys with no
        // spaces around the colons; celebrityId must be c-55, the id set on the actor passed at
        // launch, and the failure message is the whole body.
        assertTrue(sent, sent.contains("\"name\":\"Stand-in Team\"") && sent.contains("\"celebrityId\":\"c-55\"")
                && sent.contains("\"intro\":\"We cheer together\""));
    }

    /** What the stand-in stored for a POST (a later GET of the path returns it). */
    private String get(String path) throws Exception {
        // A new OkHttpClient fetches base + path, and try-with-resources closes the response once
        // the body string has been read.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(base + path).build()).execute()) {
            return r.body().string();
        }
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        user.setNickname("Tester");
        // Login state is reset before the new user is applied; onLoginSuccess then runs with a
        // no-op callback, and settle drains the work it queued.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        settle();
    }
}

/*
 * Follows the real-name path from a logged-in profile. logIn records a user whose isAuth is 0, and
 * Navigator.openEditInfo opens EditInfoActivity. Clicking gv must start RealNameAuthActivity,
 * which the test builds from that Intent. There the Hr click on the select fragment brings up the
 * mainland fragment, whose two EditTexts are filled before b and then O2 are clicked. The test
 * polls the server's stored body for the entered name, then advances the looper until the select
 * fragment's original view is shown again. fragment finds attached fragments by class, and stored
 * reads the server's state back over HTTP.
 */
package com.prinorex.fansjcc.activity.real;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.mine.editinfo.EditInfoActivity;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Edit profile -> real-name row -> mainland ID form; the filled form reaches the server and the flow returns to the type choice. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthActivityTest {
    /**
     * A new server for each test instance; tearDown shuts it down after every test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void mainlandFormIsSubmitted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // base is kept, not only passed to pointApiHostAt, because stored later reads from the
        // same server.
        String base = server.start(getClass().getResourceAsStream("/standin/real-name.json"));
        pointApiHostAt(app, base);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = logIn("{\"userId\":\"u9009\",\"nickname\":\"Real Fan\",\"accessToken\":\"tok-9009\",\"isAuth\":0}");
        // Drains the Intent queued during login, so the next getNextStartedActivity returns the
        // one openEditInfo starts.
        shadowOf(host).getNextStartedActivity();

        Navigator.openEditInfo(host, user);
        EditInfoActivity profile = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The following assertion requires this gv click on the profile screen to start
        // RealNameAuthActivity.
        profile.findViewById(R.id.gv).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(RealNameAuthActivity.class.getName(), intent.getComponent().getClassName());
        RealNameAuthActivity page = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        settle();

        // Kept as a View so the final poll can check that this same view is shown again after the
        // submission.
        View select = fragment(page, RealNameAuthSelectFragment.class).getView();
        select.findViewById(R.id.Hr).performClick();
        settle();
        // This lookup runs after the Hr click and settle, so the mainland fragment has to be
        // attached by then or fragment throws.
        View form = fragment(page, RealNameAuthMainLandFragment.class).getView();
        ((EditText) form.findViewById(R.id.x9)).setText("Zhang San");
        assertTrue("the ID field is named: " + texts(form), texts(form).contains(page.getString(R.string.id_number)));
        ((EditText) form.findViewById(R.id.r9)).setText("110101199003074514");
        form.findViewById(R.id.b).performClick();
        form.findViewById(R.id.O2).performClick();

        // stored returns an empty string while nothing has arrived or the read fails, so the poll
        // keeps trying until the name appears.
        assertTrue("the server got the form", settleUntil(() -> stored(base).contains("Zhang San")));
        assertTrue("success returns to the type choice", settleUntil(() -> {
            // Each poll moves the main looper 100 ms forward, so work posted with a delay can run
            // before the shown check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return select.isShown();
        }));
    }

    /**
     * Returns the first attached fragment of the class, or throws AssertionError naming the class
     * so the test fails with a clear message.
     */
    private static Fragment fragment(RealNameAuthActivity page, Class<?> cls) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String stored(String base) {
        // A GET on fansClub/realNameV2 returns what the server holds for that path; a new
        // OkHttpClient per call is enough for one read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + "fansClub/realNameV2").build()).execute()) {
            return r.body().string();
        } catch (Exception e) {
            // Any exception, including a null body, gives an empty string instead, which
            // settleUntil treats as not yet.
            return "";
        }
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // Builds the user from the same JSON shape a login answer carries, here with isAuth 0.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        // Login state is reset first so nothing from an earlier test carries over, then set to 1
        // before onLoginSuccess runs.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        // The empty callback means nothing runs after the login success handling.
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}

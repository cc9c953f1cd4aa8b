/*
 * Drives the login flow under Robolectric: StandInApiServer is started with the answers in
 * login.json and the app is pointed at it, Navigator.openLogin is called from a bare host
 * activity, and the intent it starts is used to build the real LoginActivity. The test then fills
 * the EditText Pp, clicks Kp and then Wv, and waits for Mp to show. It checks Mp's laid-out
 * height, types a code into Mp, and expects the activity to finish with LoginManager holding user
 * u1001.
 */
package com.prinorex.fansjcc.activity.login;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A login-required action opens login (no carrier one-key login here), the SMS code logs the user in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LoginActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Shutting down in @After runs even when an assertion fails, so the server started inside
        // the test does not outlive it.
        server.shutdown();
    }

    @Test
    public void smsCodeLogsInAndClosesLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host is set before either activity is built, so any request the login screens make
        // goes to this server.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/login.json")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openLogin(host);
        // Settling before reading the started intent lets any work that openLogin queued finish
        // first.
        settle();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertNotNull("without one-key login the SMS login page opens", login);
        // Building LoginActivity from the captured intent keeps whatever extras openLogin put on
        // it.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        settle();

        ((EditText) activity.findViewById(R.id.Pp)).setText("13800138000");
        // Kp is clicked before Wv; the wait below needs Mp to become shown, so it fails if this
        // pair of clicks does not lead there.
        activity.findViewById(R.id.Kp).performClick();
        activity.findViewById(R.id.Wv).performClick();
        assertTrue("the sent code moves to the code page",
                settleUntil(() -> activity.findViewById(R.id.Mp) != null && activity.findViewById(R.id.Mp).isShown()));
        View code = activity.findViewById(R.id.Mp);
        // The height is read from the current layout before re-measuring. Measuring at the
        // laid-out width (EXACTLY) with an UNSPECIFIED height gives the height Mp asks for. The
        // assertion passes only if the laid-out height is at least that: for example, 120 laid out
        // against 140 wanted fails with "120 < 140".
        int height = code.getHeight();
        code.measure(MeasureSpec.makeMeasureSpec(code.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue("the six code slots lie within the field: " + height + " < " + code.getMeasuredHeight(), height >= code.getMeasuredHeight());

        ((EditText) activity.findViewById(R.id.Mp)).setText("246810");
        // Setting the code is the only input after Mp appears; success is judged by the activity
        // finishing, not by a newly started screen.
        assertTrue("a valid code closes login", settleUntil(activity::isFinishing));
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals("u1001", LoginManager.getInstance().getCurrentUserId());
    }
}
